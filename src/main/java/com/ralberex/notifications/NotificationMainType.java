/*
 * Enum of notification channels, each with a lowercase label; notificationMainType turns a string
 * of any case into a constant.
 */
package com.ralberex.notifications;

public enum NotificationMainType {
	
	EMAIL("email"), 
	SMS("sms");
	
	private String mainType;

	NotificationMainType(String mainType) {
		this.mainType = mainType;
	}

	public String getMainType() {
		return mainType;
	}

	public void setMainType(String mainType) {
		this.mainType = mainType;
	}
	
	/** 
	 * Simple convenience to return enum from string parameter
	 */
	public static NotificationMainType notificationMainType(String mt) {
		// Null is rejected here before toUpperCase is called; for example "sms" becomes "SMS" and
		// resolves to SMS, while an unknown name makes valueOf throw IllegalArgumentException.
		if ( mt == null) {
			throw new IllegalArgumentException(" Invalid parameter passed to notificationMainType ");
		} else 
		return NotificationMainType.valueOf(mt.toUpperCase());
	}
	
}
