/*
 * Sorts a copy of a list of domain models by one or more named properties and leaves the input
 * list untouched. applySort runs one Collections.sort pass per field. Each pass uses a comparator
 * from getComparator, which reads each model's processed property value and orders the two values
 * by their runtime types.
 */
package com.ralberex.commerce.domain_V2.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V2.domain.BaseDomainModel;
import com.ralberex.commerce.domain_V2.domain.DomainUtils;
import com.ralberex.commerce.domain_V2.service.SortService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SortServiceImpl extends GenericService implements SortService {

	/**
	 * Value given to an empty Integer property so that it sorts after any number below it.
	 */
	public static final int BIGNUM = 10000;

	public <T extends BaseDomainModel> List<T> applySort(List<T> list, List<String> sortFields) {

		List<T> sortedList = new ArrayList<T>(list);

		// Collections.sort is stable, so each later field becomes the primary order and earlier
		// fields only break its ties. For fields [brand, price], the result is ordered by price,
		// then by brand.
		for (String sortField : sortFields) {
			Collections.sort(sortedList, getComparator(sortField));
		}

		return sortedList;
	}

	public static Comparator<BaseDomainModel> getComparator(final String sortField) {

		return new Comparator<BaseDomainModel>() {

			@Override
			public int compare(BaseDomainModel bdm1, BaseDomainModel bdm2) {

				int rtnVal = 0;
				// nvl is given the empty string as its fallback. The empty-value checks below rely
				// on that.
				Object obj1 = DomainUtils.nvl(bdm1.getProcessedPropertyValue(sortField), "");
				Object obj2 = DomainUtils.nvl(bdm2.getProcessedPropertyValue(sortField), "");

				if (obj1 instanceof String && obj2 instanceof String) {
					String val1 = (String) obj1;
					String val2 = (String) obj2;
					rtnVal = val1.compareTo(val2);
				} else if (obj1 instanceof Integer || obj2 instanceof Integer) {
					// integer should sort empty attributes to the end
					Integer val1 = obj1.equals("") ? BIGNUM : (Integer) obj1;
					// An empty Integer becomes BIGNUM. For 5 against an empty value, the
					// comparison is 5 against 10000, which is negative, so the empty value goes
					// last.
					Integer val2 = obj2.equals("") ? BIGNUM : (Integer) obj2;
					rtnVal = val1.compareTo(val2);
				} else if (obj1 instanceof Date && obj2 instanceof Date) {
					Date val1 = (Date) obj1;
					Date val2 = (Date) obj2;
					rtnVal = val1.compareTo(val2);
				} else if (obj1 instanceof Timestamp && obj2 instanceof Timestamp) {
					Timestamp val1 = (Timestamp) obj1;
					Timestamp val2 = (Timestamp) obj2;
					rtnVal = val1.compareTo(val2);
				} else if (obj1 instanceof Boolean || obj2 instanceof Boolean) {
					// either value is a Boolean, compare them as booleans; empty values count as false
					Boolean val1 = obj1.equals("") ? Boolean.FALSE : (Boolean) obj1;
					Boolean val2 = obj2.equals("") ? Boolean.FALSE : (Boolean) obj2;
					rtnVal = val1.compareTo(val2);
				} else if (obj1.equals("") || obj2.equals("")) {
					// empty values sort first, as they do for strings
					rtnVal = obj1.equals("") ? -1 : 1;
				} else if (obj1.getClass() == obj2.getClass() && obj1 instanceof Comparable) {
					rtnVal = ((Comparable) obj1).compareTo(obj2);
				} else {
					// Values of different types that no branch above handles are ordered by class
					// name, which gives a fixed order between types.
					rtnVal = obj1.getClass().getName().compareTo(obj2.getClass().getName());
				}

				return rtnVal;
			}
		};
    }
}
