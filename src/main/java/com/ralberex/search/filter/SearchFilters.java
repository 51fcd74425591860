/*
 * Serializable holder for a map of filter items keyed by string; the setter keeps the given map
 * itself rather than a copy.
 */
package com.ralberex.search.filter;

import com.ralberex.search.filter.item.IFilterItem;

import java.io.Serializable;
import java.util.Map;

public class SearchFilters implements Serializable {

	private Map<String, IFilterItem> filters;
	
	public Map<String, IFilterItem> getFilters() {
		return filters;
	}
	
	public void setFilters(Map<String, IFilterItem> filters) {
		this.filters = filters;
	}
}
