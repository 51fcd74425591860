package com.ralberex.api.exception;

import com.ralberex.api.type.ReturnCode;

/**
 * An Exception thrown by the API.
 *
 */
public class ApiException extends Exception {
	
	/**
	 * Return code for the failure, so callers can branch on it instead of parsing the message; it
	 * is null if a constructor was given null.
	 */
	private ReturnCode returnCode;
	
	public ApiException(final String message, final ReturnCode returnCode) {
		super(message);
		this.returnCode = returnCode;
	}
	
	public ApiException(final String message, final ReturnCode returnCode, final Throwable cause) {
		super(message, cause);
		this.returnCode = returnCode;
	}
	
	/**
	 * Retrieves the ReturnCode associated with this Exception.
	 * 
	 * @return
	 */
	public ReturnCode getReturnCode() {
		return this.returnCode;
	}
}
