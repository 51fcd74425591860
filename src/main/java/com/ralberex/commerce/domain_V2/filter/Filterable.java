/*
 * Lets an object report whether it matches one key/value filter criterion.
 */
package com.ralberex.commerce.domain_V2.filter;

import java.text.ParseException;

public interface Filterable {

	public boolean match(String key, String value) throws FilterDoesNotExistException, ParseException;

}
