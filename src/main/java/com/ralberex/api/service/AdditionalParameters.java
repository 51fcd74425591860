package com.ralberex.api.service;

/**
 * Extra values a caller can attach to a request; the user agent is sent in the request's
 * USER_AGENT field.
 */
public class AdditionalParameters {

	private final String userAgent;

	public AdditionalParameters(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getUserAgent() {
		return userAgent;
	}
}
