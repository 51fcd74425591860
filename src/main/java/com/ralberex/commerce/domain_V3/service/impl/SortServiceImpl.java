/*
 * Sorts domain objects on one or more named properties. applySort copies the input list so the
 * caller's list keeps its order, then sorts the copy once per field. Each comparator reads the
 * processed property value of both items and uses the empty string as the empty marker. It picks a
 * comparison by the types of the two values.
 */
package com.ralberex.commerce.domain_V3.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V3.domain.BaseDomainModel;
import com.ralberex.commerce.domain_V3.domain.DomainUtils;
import com.ralberex.commerce.domain_V3.service.SortService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SortServiceImpl extends GenericService implements SortService {

	/**
	 * An empty integer value counts as 10000, so values 5, empty and 20000 sort as 5, empty,
	 * 20000.
	 */
	public final static int BIGNUM = 10000;

	/**
	 * Sort the given list on the in given sort rules.
	 * @param sortFields
	 */
	@Override
	public <T extends BaseDomainModel> List<T> applySort(List<T> responseList, List<String> sortFields) {
		List<T> sorted = new ArrayList<T>(responseList);
		// Collections.sort is stable, so the last field becomes the main key and earlier ones only
		// break ties. For example, ["name","price"] orders by price, then by name.
		for (String sortField : sortFields) {
			Collections.sort(sorted, getComparator(sortField));
		}
		return sorted;
	}
	
	/**
   * Returns a comparator for the given field.
   * 
   * @param sortField
   * @return the comparator created for the field
   */
	public static Comparator<BaseDomainModel> getComparator(final String sortField) {
		
		  return new Comparator<BaseDomainModel>(){

        public int compare(BaseDomainModel a, BaseDomainModel b) {
          int compareTo = 0;
          Object aValue = DomainUtils.nvl(a.getProcessedPropertyValue(sortField), "");
          Object bValue = DomainUtils.nvl(b.getProcessedPropertyValue(sortField), "");

          // Strings compare lexicographically and case-sensitively, and two empty values compare
          // equal.
          if ((aValue instanceof String) && (bValue instanceof String)) {
            String aStr = (String) aValue;
            String bStr = (String) bValue;
            compareTo = aStr.compareTo(bStr);
          }

          // if integer, send everything that is empty to the end
          else if (aValue instanceof Integer || bValue instanceof Integer) {
            Integer aInt = aValue.equals("") ? BIGNUM : (Integer) aValue;
            Integer bInt = bValue.equals("") ? BIGNUM : (Integer) bValue;
            compareTo = aInt.compareTo(bInt);
          } else if (aValue instanceof Date && bValue instanceof Date) {
            Date aDate = (Date) aValue;
            Date bDate = (Date) bValue;
            compareTo = aDate.compareTo(bDate);
          } else if (aValue instanceof Timestamp && bValue instanceof Timestamp) {
            Timestamp aTimestamp = (Timestamp) aValue;
            Timestamp bTimestamp = (Timestamp) bValue;
            compareTo = aTimestamp.compareTo(bTimestamp);
          } else if (aValue instanceof Boolean || bValue instanceof Boolean) {
            // empty values go to the end
            compareTo = Boolean.compare(aValue.equals(""), bValue.equals(""));
            // Boolean.compare(false, true) is negative, so a non-empty value sorts before an empty
            // one. When both are present, false sorts before true.
            if (compareTo == 0 && !aValue.equals("")) {
              Boolean aBool = (Boolean)aValue;
              Boolean bBool = (Boolean)bValue;
              compareTo = aBool.compareTo(bBool);
            }
          }
          else {
            // empty values go to the end
            compareTo = Boolean.compare(aValue.equals(""), bValue.equals(""));
            // Empty values sort last. Two present values of the same Comparable class use their
            // natural order. Otherwise their string forms are compared, so Long 10 and Double 2.5
            // compare "10" with "2.5", and 10 comes first.
            if (compareTo == 0 && !aValue.equals("")) {
              compareTo = (aValue instanceof Comparable && aValue.getClass() == bValue.getClass())
                  ? ((Comparable<Object>) aValue).compareTo(bValue)
                  : aValue.toString().compareTo(bValue.toString());
            }
          }

          return compareTo;
        }
		  };
		}
}
