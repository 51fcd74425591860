package com.ralberex.commerce.domain_V3.service;

import com.ralberex.commerce.domain_V3.domain.BaseDomainModel;

import java.util.List;

/**
 * This interface defines behavior that can be shared across sort implementations.
 * 
 */
public interface SortService {

	/**
	 * Apply multi field sort for the input list given
	 * 
	 * @param responseList
	 * @param sortFields
	 * @return a List of product(s) sorted by the sortFields
	 */
	<T extends BaseDomainModel> List<T> applySort(List<T> responseList, List<String> sortFields);
}
