package com.ralberex.commerce.domain_V3.service;

import com.ralberex.commerce.domain_V3.filter.FilterAndCriteria;
import com.ralberex.commerce.domain_V3.filter.FilterDoesNotExistException;
import com.ralberex.commerce.domain_V3.filter.Filterable;

import java.util.List;

/**
 * Filter resources are written to follow this interface.
 */
public interface FilterService {

  /**
   * Apply filters matching the filterAndCriteria.
   * 
   * @param sample
   * @param filtersAndCriteria
   * @return an apply of filters and criteria
   * @throws FilterDoesNotExistException
   */
  <T extends Filterable> List<T> applyFilters(List<T> sample, List<FilterAndCriteria> filtersAndCriteria) throws FilterDoesNotExistException;
}
