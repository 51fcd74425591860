/*
 * Unchecked exception that carries only a message, so callers need not declare it in throws
 * clauses.
 */
package com.ralberex.api.exception;

public class NoTokenException extends RuntimeException {

	public NoTokenException (final String message) {
		super(message);
	}
	
}
