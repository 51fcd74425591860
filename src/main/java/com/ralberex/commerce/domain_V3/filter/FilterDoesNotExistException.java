/*
 * A DomainException subtype named in the throws clauses of Filterable.match and
 * FilterService.applyFilters. Its four constructors only pass the message and cause on to the
 * parent.
 */
package com.ralberex.commerce.domain_V3.filter;

import com.ralberex.commerce.domain_V3.DomainException;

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
