/*
 * Lets FilterServiceImpl test objects one at a time against a name and criteria.
 */
package com.ralberex.commerce.domain_V1.filter;

import java.text.ParseException;

public interface Filterable {
	public boolean match(String matchOn, String criteria) throws FilterDoesNotExistException, ParseException;
}
