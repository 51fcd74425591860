/*
 * Holds the member search endpoint path, which methodName() returns to whoever builds the request.
 */
package com.ralberex.api.service.search;

import com.ralberex.api.Method;

public enum SearchMethods implements Method{
	
	MEMBER_SEARCH("/member/search");

	private String methodName;
	
	private SearchMethods(String methodName) {
		this.methodName = methodName;
	}
	
	@Override
	public String methodName() {
		return methodName;
	}
}
