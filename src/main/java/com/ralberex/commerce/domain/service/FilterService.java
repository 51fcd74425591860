package com.ralberex.commerce.domain.service;

import com.ralberex.commerce.domain.filter.FilterAndCriteria;
import com.ralberex.commerce.domain.filter.FilterDoesNotExistException;
import com.ralberex.commerce.domain.filter.Filterable;

import java.util.List;

/**
 * Performs filtering on a List of Filterable objects.
 */
public interface FilterService {

   /**
    * Filters the list of items based on the filters parameter.
    *
    * @param items
    * @param filtersAndCriteria
    * @return a filtered list of filterableItems based on the filters.
    * @throws FilterDoesNotExistException Any of the filters are applied to properties that do not exist.
    */
    public <T extends Filterable> List<T> applyFilters(List<T> items,
                                                       List<FilterAndCriteria> filtersAndCriteria) throws FilterDoesNotExistException;


}
