package com.ralberex.commerce.domain_V2.service;

import com.ralberex.commerce.domain_V2.filter.FilterAndCriteria;
import com.ralberex.commerce.domain_V2.filter.FilterDoesNotExistException;
import com.ralberex.commerce.domain_V2.filter.Filterable;

import java.util.List;

/**
 * Each criterion narrows the result of the one before it. With an empty criteria list, the input
 * list itself is returned.
 */
public interface FilterService {

	/**
     * This method will apply the provided criteria to the given list of products.
     * This is cumulative so if more than one piece of criteria is given, the
     * product list will be filtered down according to each filter in order.
     *
     * @param productList
     * @param criteria
     * @return
	 * @throws FilterDoesNotExistException
     */
    public <T extends Filterable> List<T> applyFilters(List<T> productList, List<FilterAndCriteria> criteria) throws FilterDoesNotExistException;
}
