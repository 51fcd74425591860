package com.ralberex.commerce.domain_V1.service;

import com.ralberex.commerce.domain_V1.domain.BaseDomainModel;

import java.util.List;

/**
 * In SortServiceImpl the last entry of sortFields becomes the primary key.
 */
public interface SortService {
	
	/**
	 * Sorts a list of objects.
	 * 
	 * @param objects the objects to be sorted
	 * @param sortFields the sortFields to sort objects by
	 * @return List<T> the sorted objects
	 */
	public <T extends BaseDomainModel> List<T> applySort(List<T> objects, List<String> sortFields);

}
