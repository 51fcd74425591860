/*
 * Contract for any value that names an API method as a string.
 */
package com.ralberex.api;

public interface Method {

	public String methodName();
}
