package com.ralberex.commerce.domain.service;

import com.ralberex.commerce.domain.domain.BaseDomainModel;

import java.util.List;

/**
 * Service used to sort lists of BaseDomainModel objects based on a specified property.
 */
public interface SortService {

   /**
    * Returns a sorted list using the specified sortFields, comprising
    * a generic type that extends BaseDomainModel. In other words, each item of the list
    * must be a member of the BaseDomainModel hierarchy.
    *
    * @param items the List to sort.
    * @param sortFields a list of fields that dictate the sorting order.  The list is sorted by
    *                   each field in turn.
    * @param <T> A generic list of objects.  Each object must be a part of the <code>BaseDomainModel</code> hierarchy.
    * @return A list sorted based on the specified fields.
    */
   public <T extends BaseDomainModel> List<T> applySort(List<T> items, List<String> sortFields);
}
