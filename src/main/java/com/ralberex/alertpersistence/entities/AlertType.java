/*
 * Kinds of alert, each with a set of delivery channels on by default and a set of channels a user
 * may choose. A constant with no arguments turns on and allows every AlertVia value. One argument
 * gives the defaults and allows every channel. Two arguments give both sets.
 */
package com.ralberex.alertpersistence.entities;

import com.ralberex.api.entity.alerts.AlertVia;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum AlertType {
	FOLLOWING, GROUP_APPROVE, GROUP_JOINED, GROUP_INVITE_ACCEPT,
	FRIEND_REQUEST(EnumSet.of(AlertVia.EMAIL), EnumSet.of(AlertVia.EMAIL, AlertVia.MOBILE_PUSH, AlertVia.SMS)), FRIEND_ACCEPTED,
    GALLERY_COMMENT, INSPIRATIONAL, GALLERY_RATING,
    PROFILE_COMMENT(EnumSet.of(AlertVia.EMAIL, AlertVia.MOBILE_PUSH, AlertVia.SMS, AlertVia.SITE)),
    PROFILE_PENDING_COMMENT(EnumSet.of(AlertVia.EMAIL, AlertVia.MOBILE_PUSH, AlertVia.SMS, AlertVia.SITE)),
    GROUP_JOIN_REQUEST(EnumSet.of(AlertVia.EMAIL), EnumSet.of(AlertVia.EMAIL, AlertVia.MOBILE_PUSH, AlertVia.SMS)),
	GROUP_INVITE(EnumSet.of(AlertVia.EMAIL), EnumSet.of(AlertVia.EMAIL, AlertVia.MOBILE_PUSH, AlertVia.SMS));
	
	private Set<AlertVia> alertViaDefaults;
	private Set<AlertVia> allowedSettings;
	
	private AlertType(Set<AlertVia> alertViaDefaults){
		// Wrapped as unmodifiable, so callers cannot change a type's sets through the getters.
		this.alertViaDefaults = Collections.unmodifiableSet(alertViaDefaults);
		this.allowedSettings = Collections.unmodifiableSet(EnumSet.allOf(AlertVia.class));
	}
	
	private AlertType(Set<AlertVia> alertViaDefaults, Set<AlertVia> allowedSettings){
		this.alertViaDefaults = Collections.unmodifiableSet(alertViaDefaults);
		this.allowedSettings = Collections.unmodifiableSet(allowedSettings);
	}
	
	private AlertType(){
		this.alertViaDefaults = Collections.unmodifiableSet(EnumSet.allOf(AlertVia.class));
		this.allowedSettings = Collections.unmodifiableSet(EnumSet.allOf(AlertVia.class));
	}

	public Set<AlertVia> getAlertViaDefaults() {
		return alertViaDefaults;
	}
	
	public Set<AlertVia> getAllowedSettings(){
		return allowedSettings;
	}
	
	/**
	 * Example: FRIEND_REQUEST allows only EMAIL, MOBILE_PUSH and SMS, so
	 * isSettingAllowed(AlertVia.SITE) returns false for it.
	 */
	public boolean isSettingAllowed(AlertVia alertVia){
		return allowedSettings.contains(alertVia);
	}
}
