/*
 * Sorts domain models by one or more named properties. applySort copies the list and runs
 * Collections.sort once per field, using the comparator built by getComparator. That comparator
 * reads each model's processed property value, treats a missing value as an empty string, and then
 * chooses a comparison by the runtime types of the two values. The type checks run in a fixed
 * order, so the first branch that matches decides the result.
 */
package com.ralberex.commerce.domain_V1.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V1.domain.BaseDomainModel;
import com.ralberex.commerce.domain_V1.domain.DomainUtils;
import com.ralberex.commerce.domain_V1.service.SortService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SortServiceImpl extends GenericService implements SortService {

	// Stand-in for missing integer values so that they sort after real ones.
	public static final int BIGNUM = 10000;
	@Override
	public <T extends BaseDomainModel> List<T> applySort(List<T> objects, List<String> sortFields) {
		// The copy leaves the caller's list in its original order.
		List<T> sorted = new ArrayList<T>(objects);
				
		for (String sortField : sortFields) {
			// Collections.sort is stable, so the last field in sortFields becomes the primary key
			// and earlier fields only break ties. For example, ["name", "price"] orders by price,
			// then by name.
			Collections.sort(sorted, getComparator(sortField));
		}
		
		return sorted;
	}

	public static Comparator<BaseDomainModel> getComparator(final String sortField) {
		
		return new Comparator<BaseDomainModel>()
	      {
	         public int compare(BaseDomainModel a, BaseDomainModel b)
	         {
	            int rv = 0;
	            
	            // A null value is replaced by "" through DomainUtils.nvl, so "" is the marker for
	            // a missing value in the branches below.
	            Object aVal = DomainUtils.nvl(a.getProcessedPropertyValue(sortField), "");
	            Object bVal = DomainUtils.nvl(b.getProcessedPropertyValue(sortField), "");
	            
            	// Two missing values meet here and compare as equal.
            	if (aVal instanceof String && bVal instanceof String) {
            		String a1 = (String) aVal;
            		String b1 = (String) bVal;
            		
            		rv = a1.compareTo(b1);
            	}
            	else if (aVal instanceof Integer || bVal instanceof Integer) {
            		Integer a1;
            		Integer b1;
            		           		
            		// A missing side takes BIGNUM, so 5 against a missing value compares 5 with
            		// 10000 and gives -1.
            		if (aVal.equals("")) {
            			a1 = BIGNUM;
            		}
            		else {
            			a1 = (Integer) aVal;
            		}
            		
            		
            		if (bVal.equals("")) {
            			b1 = BIGNUM;
            		}
            		else {
            			b1 = (Integer) bVal;
            		}
            			
            		rv = a1.compareTo(b1);
            	}
            	else if (aVal instanceof Date && bVal instanceof Date) {
            		Date a1 = (Date) aVal;
            		Date b1 = (Date) bVal;
            		
                    rv = a1.compareTo(b1);
            	}
                else if (aVal instanceof Timestamp && bVal instanceof Timestamp) {
            		Timestamp a1 = (Timestamp) aVal;
            		Timestamp b1 = (Timestamp) bVal;
            		
                    rv = a1.compareTo(b1);
            	}
                else if (aVal instanceof Boolean && bVal instanceof Boolean) {
            		Boolean a1 = (Boolean) aVal;
            		Boolean b1 = (Boolean) bVal;
            		
                    // Boolean.compareTo orders false before true.
                    rv = a1.compareTo(b1);
            	}
            	else if ("".equals(aVal) || "".equals(bVal)) {
            		// A missing value sorts after a present one.
            		rv = "".equals(aVal) ? 1 : -1;
            	}
            	else if (aVal.getClass() != bVal.getClass()) {
            		// Values of different classes are ordered by their fully qualified class
            		// names, which keeps the order consistent between types.
            		rv = aVal.getClass().getName().compareTo(bVal.getClass().getName());
            	}
            	else if (aVal instanceof Comparable) {
            		// This is reached only when both values have the same class.
            		rv = ((Comparable) aVal).compareTo(bVal);
            	}
            	else {
            		rv = 0;
            	}

	            
				return rv;
	         }
	      };
	}
}
