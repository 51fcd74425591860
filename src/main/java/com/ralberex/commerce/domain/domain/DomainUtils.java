package com.ralberex.commerce.domain.domain;

public class DomainUtils {

	/**
	 * Implementing this class as it provides a basic constant so as to avoid creation of new objects every single time.
	 */
	public static final String BLANK = "";
	
	/**
	 * Returns the first argument unless it is null, e.g. nvl(null, BLANK) gives "".
	 */
	public static <T> T nvl(T notNullObject, T nullObject) {
		return (notNullObject == null) ? nullObject : notNullObject;
	}
}
