/*
 * Contract for API clients that run single or batch requests, either of which may throw
 * NoTokenException.
 */
package com.ralberex.api;

import com.ralberex.api.exception.NoTokenException;

public interface IBatchApiClient {

	public APIResponse execute(APIRequest apiRequest) throws NoTokenException;

	public APIResponse executeBatch(APIRequest apiRequest) throws NoTokenException;
	
	public boolean isActive();
}
