/*
 * Declares checking a session id and getting back the User it belongs to, optionally with
 * AdditionalParameters.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;

/**
 * Provides methods managing a user's session
 *
 */
public interface ISessionService extends IAPIService {

	User validateSession(String sessionId) throws ApiException;
	
	User validateSession(String sessionId, AdditionalParameters additionalParams) throws ApiException;
	
}
