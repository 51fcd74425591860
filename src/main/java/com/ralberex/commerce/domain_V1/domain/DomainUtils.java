/*
 * Null-defaulting helper: nvl(null, "n/a") gives "n/a", and nvl("x", "n/a") gives "x".
 */
package com.ralberex.commerce.domain_V1.domain;

public class DomainUtils {
	public static final String BLANK = "";
	public static <T>T nvl(T notNullObject, T nullObject){
		return notNullObject==null?nullObject : notNullObject;
	}
}
