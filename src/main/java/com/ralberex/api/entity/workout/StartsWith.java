/*
 * A value object holding one starts-with filter string, with predefined markers for alphabetic,
 * non-alphabetic and numeric filters and an empty string for ALL. Its methods never change an
 * instance: setStartsWithStr returns a new object. valueOf builds an instance from JSON through a
 * Jackson ObjectMapper that binds the annotated field. equals and hashCode compare only that
 * string, so a parsed marker equals its predefined constant.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.jackson.JacksonFactory;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StartsWith implements Serializable {
	private static final long serialVersionUID = -1;
	private static final Logger log = LoggerFactory.getLogger(StartsWith.class);

	// Predefined instances
	public static final StartsWith ALPHA_ONLY = new StartsWith("||ALPHA||");
	public static final StartsWith NON_ALPHA_ONLY = new StartsWith("||NONALPHA||");
	public static final StartsWith NUMERIC_ONLY = new StartsWith("||NUMERIC||");
	public static final StartsWith ALL = new StartsWith();

	/**
	 * Annotated so Jackson binds the private field itself; the empty default is the value that ALL
	 * and the public constructor hold.
	 */
	@JsonProperty
	private String startsWithStr = "";

	public StartsWith() {
	}

	private StartsWith(String startsWithStr) {
		this.startsWithStr = startsWithStr;
	}

	public String getStartsWithString() {
		return this.startsWithStr;
	}

	/**
	 * Create a new instance using startWith string; this instance is left unchanged.
	 * 
	 * @param startsWithStr
	 * @return the new instance
	 */
	public StartsWith setStartsWithStr(String startsWithStr) {
		// The receiver is untouched, so callers must use the returned object.
		return new StartsWith(startsWithStr);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		StartsWith that = (StartsWith) o;

		if (startsWithStr != null ? !startsWithStr.equals(that.startsWithStr) : that.startsWithStr != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return startsWithStr != null ? startsWithStr.hashCode() : 0;
	}

	public static StartsWith valueOf(String json) {
		StartsWith startsWith = null;
		try {
			ObjectMapper jsonMapper = new ObjectMapper();
			JacksonFactory.getInstance().configureObjectMapper(jsonMapper);
			// Turns off setter auto-detection so the JSON is bound through the annotated field.
			jsonMapper.configure(DeserializationConfig.Feature.AUTO_DETECT_SETTERS, false);
			startsWith = jsonMapper.readValue(json, StartsWith.class);

		} catch (Exception e) {
			// Any failure is logged and swallowed, so for malformed JSON the caller gets null.
			log.warn("Could not convert " + json + " to StartsWith object");
		}

		return startsWith;
	}

	public static StartsWith startsWith(String startsWith) {
		return new StartsWith(startsWith);
	}

}
