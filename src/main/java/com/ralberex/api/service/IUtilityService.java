/*
 * Declares sending an exception message and a stack trace, tagged with a language string.
 */
package com.ralberex.api.service;

import com.ralberex.api.exception.ApiException;

public interface IUtilityService extends IAPIService {

	void reportException(String exceptionMessage, String stackTrace, String language) throws ApiException;
	
}
