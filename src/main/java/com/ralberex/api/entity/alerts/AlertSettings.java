/*
 * Serializable holder for a list of AlertSetting entries. toString prints one entry per line, and
 * valueOf deserializes from JSON, logging the error and returning null when parsing fails.
 */
package com.ralberex.api.entity.alerts;

import com.ralberex.api.jackson.JacksonFactory;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlertSettings implements Serializable{

	private static final long serialVersionUID = 1L;

	private static Logger log =
			LoggerFactory.getLogger(AlertSettings.class);
	
	/**
	 * Jackson binds the JSON "settings" property to this field through its getter and setter.
	 */
	List<AlertSetting> settings;

	public List<AlertSetting> getSettings() {
		return settings;
	}

	public void setSettings(List<AlertSetting> settings) {
		this.settings = settings;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder(this.getClass().getSimpleName() + " [");
		// A null list prints only the class name and brackets. Each entry goes on its own
		// tab-indented line.
		if (this.settings != null) {
			for (AlertSetting alert : this.settings) {
				result.append("\n\t").append(alert.toString());

			}
		}
		result.append("\n]");

		return result.toString();
	}
	
	public static AlertSettings valueOf(String data) {

		AlertSettings alertSettings = null;

		try {

			if (log.isDebugEnabled())
				log.debug("Hydrating from: " + data);

			ObjectMapper om = JacksonFactory.getInstance()
					.createDefaultObjectMapper();

			alertSettings = om.readValue(data, AlertSettings.class);
		} catch (Exception e) {
			log.error("Error creating AlertSettings from: " + data, e);

		}
		return alertSettings;
	}
	
}
