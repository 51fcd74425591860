package com.ralberex.commerce.domain;

/**
 * Checked exception for failures of the commerce domain services and DAOs.
 */
public class DomainException extends Exception {

	public DomainException() {
	}

	public DomainException(String message) {
		super(message);
	}

	public DomainException(String message, Throwable cause) {
		super(message, cause);
	}

	public DomainException(Throwable cause) {
		super(cause);
	}
}
