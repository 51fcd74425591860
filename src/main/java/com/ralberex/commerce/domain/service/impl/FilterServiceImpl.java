package com.ralberex.commerce.domain.service.impl;

import atg.nucleus.GenericService;
import atg.service.perfmonitor.PerformanceMonitor;

import com.ralberex.commerce.domain.filter.FilterAndCriteria;
import com.ralberex.commerce.domain.filter.FilterDoesNotExistException;
import com.ralberex.commerce.domain.filter.Filterable;
import com.ralberex.commerce.domain.service.FilterService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class FilterServiceImpl extends GenericService implements FilterService {

   /**
    * The performance monitor operation for the Filter service
    */
   private static final String OP_FILTER = "domain_filter";

   /**
    * Filter a list of filterable items in other words a list of Brand or Supplements or any object that implement the Filterable interface.
    *
    * @param items to filter
    * @param filtersAndCriteria supplied criteria
    * @param <T> a bean that implements Filterable
    * @return a filtered list
    * @throws FilterDoesNotExistException
    */
   public <T extends Filterable> List<T> applyFilters(List<T> items, List<FilterAndCriteria> filtersAndCriteria) throws FilterDoesNotExistException {
      // Filters run in list order, each over the previous result, so an item must match every
      // filter. With no filters the input list itself is returned, not a copy.
      List<T> filtered = items;
      for (FilterAndCriteria f : filtersAndCriteria) {
         try {
            // Start and end are paired through finally, so the monitor operation closes even when
            // match throws FilterDoesNotExistException.
            PerformanceMonitor.startOperation(OP_FILTER, f.getMatchOn());
            try {
               filtered = filter(filtered, f.getMatchOn(), f.getCriteria());
            } catch (ParseException e) {
               // No item can be shown to match criteria that cannot be parsed, so none are kept.
               filtered = new ArrayList<T>();
               System.out.println("Parse Exception: " + e);
            }
         } finally {
            PerformanceMonitor.endOperation(OP_FILTER, f.getMatchOn());
         }
      }
      return filtered;
   }

   /**
    * Filter a list of filterable items in other words a list of Brand or Supplements or any object that implement the Filterable interface.
    *
    * @param items to filter
    * @param matchOn match parameter
    * @param criteria criteria parameter
    * @param <T> a bean that implements Filterable
    * @return a filtered list
    * @throws FilterDoesNotExistException
    */
   private <T extends Filterable> List<T> filter(List<T> items, String matchOn, String criteria) throws FilterDoesNotExistException, ParseException {
      // Builds a new list in input order and leaves the input list unchanged.
      List<T> filteredItems = new ArrayList<T>();
      for (T item : items) {
         if (item.match(matchOn, criteria)) {
            filteredItems.add(item);
         }
      }
      return filteredItems;
   }
}
