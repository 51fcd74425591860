package com.ralberex.api.entity;

import java.io.Serializable;

/**
 * The answer of /index/login: the session token and the member's id.
 */
public class UserLogin implements Serializable {

	private static final long serialVersionUID = 1L;

	private String token;
	private long userId;

	public String getToken() {
		return token;
	}

	public long getUserId() {
		return userId;
	}
}
