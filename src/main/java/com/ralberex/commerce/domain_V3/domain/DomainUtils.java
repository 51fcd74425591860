package com.ralberex.commerce.domain_V3.domain;

public class DomainUtils {

	public static final String BLANK = "";

	/**
	 * Returns nullObject when notNullObject is null, otherwise notNullObject.
	 */
	public static <T> T nvl(T notNullObject, T nullObject) {

		// Example: nvl(null, "") gives "", and nvl("a", "") gives "a".
		return ((notNullObject == null) ? nullObject : notNullObject);
	}
}
