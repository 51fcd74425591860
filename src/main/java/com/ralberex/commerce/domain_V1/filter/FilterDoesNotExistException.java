/*
 * Exception raised from Filterable.match and FilterService.applyFilters; each constructor passes
 * its message and cause straight to DomainException.
 */
package com.ralberex.commerce.domain_V1.filter;

import com.ralberex.commerce.domain_V1.DomainException;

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
