/*
 * Narrows a list by applying each FilterAndCriteria in turn, each filter running only on the
 * survivors of the previous one. Each step is timed as a PerformanceMonitor operation named after
 * the filter's property. FilterDoesNotExistException propagates to the caller, while a
 * ParseException empties the result, so every later filter then runs on an empty list.
 */
package com.ralberex.commerce.domain_V1.service.impl;

import atg.nucleus.GenericService;
import atg.service.perfmonitor.PerformanceMonitor;

import com.ralberex.commerce.domain_V1.filter.FilterAndCriteria;
import com.ralberex.commerce.domain_V1.filter.FilterDoesNotExistException;
import com.ralberex.commerce.domain_V1.filter.Filterable;
import com.ralberex.commerce.domain_V1.service.FilterService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class FilterServiceImpl extends GenericService implements FilterService {

	private static final String OP_FILTER = "domain_filter";
	
	public <T extends Filterable> List<T> applyFilters(List<T> objects, List<FilterAndCriteria> filtersAndCriteria) throws FilterDoesNotExistException {
		// With an empty filter list, the caller's own list object is returned, not a copy.
		List<T> filtered = objects;
		
		for (FilterAndCriteria f : filtersAndCriteria) {
			
			try {
				// The end call sits in finally, so every started operation is closed even when
				// match throws.
				PerformanceMonitor.startOperation(OP_FILTER, f.getMatchOn());
				
				try {
					filtered = filter(filtered, f.getMatchOn(), f.getCriteria());
				}
				catch (ParseException e) {
					// No item can be shown to match criteria that cannot be parsed, so none
					// are kept.
					filtered = new ArrayList<T>();
					System.out.println("Parse Exception: " + e);
				}
			}
			finally {
				PerformanceMonitor.endOperation(OP_FILTER, f.getMatchOn());
			}
		}
		
		return filtered;
	}

	private <T extends Filterable> List<T> filter(List<T> objects, String matchOn, String criteria) throws FilterDoesNotExistException, ParseException {
		List<T> filteredObjects = new ArrayList<T>();
		
		for (T object : objects) {
			if (object.match(matchOn, criteria)) {
				filteredObjects.add(object);
			}
		}
		
		
		return filteredObjects;
	}
}
