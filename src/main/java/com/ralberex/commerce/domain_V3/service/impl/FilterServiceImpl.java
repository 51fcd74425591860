package com.ralberex.commerce.domain_V3.service.impl;

import atg.nucleus.GenericService;
import atg.service.perfmonitor.PerformanceMonitor;

import com.ralberex.commerce.domain_V3.filter.FilterAndCriteria;
import com.ralberex.commerce.domain_V3.filter.FilterDoesNotExistException;
import com.ralberex.commerce.domain_V3.filter.Filterable;
import com.ralberex.commerce.domain_V3.service.FilterService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides a service to filter lists with filters by calling on
 * filter resources.
 */
public class FilterServiceImpl extends GenericService implements
		FilterService {

	/** OP */
	private static final String OP_FILTER = "domain_filter";

	/**
	 * filter to return products by the given values
	 * 
	 * @return a filtered list of products
	 * @throws FilterDoesNotExistException
	 */
	@Override
	public <T extends Filterable> List<T> applyFilters(
			List<T> responseList,
			List<FilterAndCriteria> filtersAndCriteria)
			throws FilterDoesNotExistException {

		/*
		 * Filter the list, starting with the first filter (filtersAndCriteria.get(0))
		 */
		for (FilterAndCriteria f : filtersAndCriteria) {
			// endOperation sits in finally so the monitor operation closes even when
			// FilterDoesNotExistException escapes.
			try {
				PerformanceMonitor.startOperation(OP_FILTER, f.getMatchOn());
				try {
					// Each pass keeps only items matching this filter. Filters therefore combine
					// as AND, in list order.
					responseList = filter(responseList, f.getMatchOn(),
							f.getCriteria());
				} catch (ParseException e) {
					// No item can be shown to match criteria that cannot be parsed, so none
					// are kept.
					responseList = new ArrayList<T>();
					System.out.println("Parse Exception: " + e);
				}
			} finally {
				PerformanceMonitor.endOperation(OP_FILTER, f.getMatchOn());
			}
		}

		// With no filters this is the caller's own list instance. Otherwise it is a new ArrayList.
		return responseList;
	}

  /**
   * @param responseList
   * @param filter
   * @param criteria
   * @return a list based on the given filters and criteria
   * @throws FilterDoesNotExistException
   * @throws ParseException 
   */
  private <T extends Filterable> List<T> filter(List<T> responseList, String filter, String criteria) 
  throws FilterDoesNotExistException, ParseException {
    // A fresh list is built so the list passed in is never modified.
    List<T> filteredItems = new ArrayList<T>();
    
    for (T item : responseList) {
      if (item.match(filter, criteria))
        filteredItems.add(item);
    }
    
    return filteredItems;
  }

	
}
