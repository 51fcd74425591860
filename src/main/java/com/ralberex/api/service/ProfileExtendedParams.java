package com.ralberex.api.service;

/**
 * Optional parts of a profile that /profile/get includes when the request carries the named
 * parameter with the given value.
 */
public enum ProfileExtendedParams {

	/** The extended profile, as the boolean getProfile overloads ask for it. */
	EXTENDED("get_extended_profile", "true"),
	/** All of the member's goals. */
	ALLGOALS("get_all_goals", "true");

	private final String name;
	private final String value;

	private ProfileExtendedParams(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
