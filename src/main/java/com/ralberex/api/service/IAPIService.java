package com.ralberex.api.service;

import com.ralberex.api.entity.UserLogin;

/**
 * Every service interface here extends this one, so each service also carries the token accessors
 * and both login overloads.
 */
public interface IAPIService {

	String getToken();
	
	void setToken(String newToken);
	
	/**
	 * Logs into bodybuilding.com and gets a {@link UserLogin} object
	 * 
	 * @param username the username of the user to login
	 * @param password the password of the user to login
	 * @return a {@link UserLogin} object for the logged in user
	 */
	UserLogin login(String username, String password);

	/**
	 * Logs into bodybuilding.com and gets a {@link UserLogin} object
	 * 
	 * @param username the username of the user to login
	 * @param password the password of the user to login
	 * @param clientId the clientId for the API in use
	 * @param clientSecret the clientSecret for the API in use
	 * @return a {@link UserLogin} object for the logged in user
	 */
	UserLogin login(String username, String password, String clientId, String clientSecret);
	
}
