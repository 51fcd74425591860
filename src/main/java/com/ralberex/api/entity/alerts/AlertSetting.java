/*
 * One user's delivery choice for one alert type: which AlertVia channels are set for that
 * AlertType. equals and hashCode cover the type, channels and user id, so instances can serve as
 * set elements or map keys. valueOf rebuilds an instance from JSON through the shared Jackson
 * mapper, and returns null after logging if that fails.
 */
package com.ralberex.api.entity.alerts;

import com.ralberex.alertpersistence.entities.AlertType;
import com.ralberex.api.jackson.JacksonFactory;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Set;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlertSetting implements Serializable {

	private static final long serialVersionUID = 1L;

	private static Logger log =
			LoggerFactory.getLogger(AlertSetting.class);
	
	/**
	 * Starts as an empty EnumSet, so an instance built with no arguments has no channels rather
	 * than null. The constructor and setter store the caller's set reference as given.
	 */
	private Set<AlertVia> alertVia = EnumSet.noneOf(AlertVia.class);
	private AlertType alertType;
	private Long userId;
	
	/**
	 * A no-argument constructor lets Jackson create the object before it sets the properties.
	 */
	public AlertSetting(){}

	public AlertSetting(AlertType alertType, Set<AlertVia> alertVia,
			Long userId) {
		super();
		this.alertType = alertType;
		this.alertVia = alertVia;
		this.userId = userId;
	}
	
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public AlertType getAlertType() {
		return alertType;
	}

	public void setAlertType(AlertType alertType) {
		this.alertType = alertType;
	}

	public Set<AlertVia> getAlertVia() {
		return alertVia;
	}

	public void setAlertVia(Set<AlertVia> alertVia) {
		this.alertVia = alertVia;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("AlertSetting");
		sb.append("{alertType=").append(alertType);
		sb.append(", alertVia=").append(alertVia);
		sb.append(", userId=").append(userId);
		sb.append('}');
		return sb.toString();
	}
	
	@Override
    public boolean equals(Object o) {
        if (this == o) 
        	return true;
        if (o == null || getClass() != o.getClass()) 
        	return false;

        AlertSetting that = (AlertSetting) o;

        // Identity comparison is enough here because AlertType values are enum constants.
        if (alertType != that.alertType) 
        	return false;
        // Set equality compares contents, so an EnumSet and another Set holding the same channels
        // are equal.
        if (alertVia != null ? !alertVia.equals(that.alertVia) : that.alertVia != null) 
        	return false;
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) 
        	return false;

        return true;
    }

    @Override
    public int hashCode() {
    	int result = 0;
    	// Uses the same three fields as equals, combined with the factor 31, so equal settings
    	// produce equal hashes.
    	result = (alertType != null ? alertType.hashCode() : 0);
        result = 31 * result + (alertVia != null ? alertVia.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }
	
	/**
	 * Malformed or null data is logged and gives null, so callers must check the result.
	 */
	public static AlertSetting valueOf(String data) {

		AlertSetting alertSetting = null;

		try {

			// The guard avoids building the message string when debug logging is off.
			if (log.isDebugEnabled())
				log.debug("Hydrating from: " + data);

			ObjectMapper om = JacksonFactory.getInstance()
					.createDefaultObjectMapper();

			alertSetting = om.readValue(data, AlertSetting.class);
		} catch (Exception e) {
			log.error("Error creating AlertSetting from: " + data, e);

		}
		return alertSetting;
	}
}
