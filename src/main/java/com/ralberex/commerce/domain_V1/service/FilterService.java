package com.ralberex.commerce.domain_V1.service;

import com.ralberex.commerce.domain_V1.filter.FilterAndCriteria;
import com.ralberex.commerce.domain_V1.filter.FilterDoesNotExistException;
import com.ralberex.commerce.domain_V1.filter.Filterable;

import java.util.List;

/**
 * Filters run in list order, and each one narrows the previous result, so kept objects match all
 * of them. An empty filter list returns the input list itself.
 */
public interface FilterService {

	/**
	 * Applies a set of filter and criteria to a list of objects and returns the result.
	 * 
	 * @see com.ralberex.commerce.domain_V1.filter.Filterable
	 * @see com.ralberex.commerce.domain_V1.filter.FilterAndCriteria
	 * @param objects the set of objects to filter
	 * @param filters the set of filters and criteria
	 * @return List<T> the result of filtering.
	 * @throws FilterDoesNotExistException if an attempt is made to apply a filter and criteria in which
	 * the filter does not exist in the object.
	 */
	public <T extends Filterable> List<T> applyFilters(List<T> objects, List<FilterAndCriteria> filters) throws FilterDoesNotExistException;
}
