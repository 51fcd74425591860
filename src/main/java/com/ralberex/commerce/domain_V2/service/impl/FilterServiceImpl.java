package com.ralberex.commerce.domain_V2.service.impl;

import atg.nucleus.GenericService;
import atg.service.perfmonitor.PerformanceMonitor;

import com.ralberex.commerce.domain_V2.filter.FilterAndCriteria;
import com.ralberex.commerce.domain_V2.filter.FilterDoesNotExistException;
import com.ralberex.commerce.domain_V2.filter.Filterable;
import com.ralberex.commerce.domain_V2.service.FilterService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class FilterServiceImpl extends GenericService implements FilterService {

	private static final String OP_FILTER = "domain_filter";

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
    public <T extends Filterable> List<T> applyFilters(List<T> productList, List<FilterAndCriteria> criteria) throws FilterDoesNotExistException {
        // This starts as the caller's list. If no filter runs, that same list is returned;
        // otherwise a new list is returned.
        List<T> filteredSortedList = productList;

        for(FilterAndCriteria fac : criteria) {
			try {
				// The operation name is paired with the matchOn key so each criterion is timed
				// separately.
				PerformanceMonitor.startOperation(OP_FILTER, fac.getMatchOn());
	        	try {
					filteredSortedList = filter(filteredSortedList, fac.getMatchOn(), fac.getCriteria());
				} catch (ParseException e) {
					// No item can be shown to match criteria that cannot be parsed, so none
					// are kept.
					filteredSortedList = new ArrayList<T>();
					System.out.println("Parse Exception: " + e);
				}
			} finally {
				// This runs in finally, so every started operation is ended even when
				// FilterDoesNotExistException propagates.
				PerformanceMonitor.endOperation(OP_FILTER, fac.getMatchOn());
        	}
        }

		return filteredSortedList;
    }

    /**
     * This method will perform the actual filter on the given list of objects
     * based on the key and value that are passed in.
     *
	 * @param objectList The list of objects to be filtered
     * @param key the key of the field that needs checking
     * @param value the value of the field that needs checking
     * @return the filtered list of objects
	 * @throws FilterDoesNotExistException
     */
    private <T extends Filterable> List<T> filter(List<T> objectList, String key, String value) throws FilterDoesNotExistException, ParseException {
        // A new list is built, so the input list is never modified. Items that match keep their
        // original order.
        List<T> filteredObjList = new ArrayList<T>();

        for(T objToFilter : objectList) {
            if(objToFilter.match(key, value) == true) {
				filteredObjList.add(objToFilter);
            }
        }

        return filteredObjList;
    }
}
