/*
 * Checked DomainException subtype declared by Filterable.match and FilterService.applyFilters; its
 * constructors pass the message and cause straight to the parent.
 */
package com.ralberex.commerce.domain_V2.filter;

import com.ralberex.commerce.domain_V2.DomainException;

@SuppressWarnings("serial")
public class FilterDoesNotExistException extends DomainException {

	public FilterDoesNotExistException() {
		super();
	}

	public FilterDoesNotExistException(String message) {
		super(message);
	}

	public FilterDoesNotExistException(String message, Throwable cause) {
		super(message, cause);
	}

	public FilterDoesNotExistException(Throwable cause) {
		super(cause);
	}
}
