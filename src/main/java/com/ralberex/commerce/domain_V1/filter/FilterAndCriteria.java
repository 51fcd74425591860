/*
 * Pairs a property name to match on with a criteria string for Filterable.match.
 */
package com.ralberex.commerce.domain_V1.filter;

public class FilterAndCriteria {
	
	public FilterAndCriteria(String matchOn, String criteria) {
		this.criteria = criteria;
		this.matchOn = matchOn;
	}

	String criteria;
	String matchOn;

	public String getMatchOn() {
		return matchOn;
	}

	
	public String getCriteria() {
		return criteria;
	}

}
