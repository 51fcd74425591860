package com.ralberex.commerce.domain.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain.domain.BaseDomainModel;
import com.ralberex.commerce.domain.domain.DomainUtils;
import com.ralberex.commerce.domain.service.SortService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Basic sorting service.
 */
public class SortServiceImpl extends GenericService implements SortService {

    public static final int BIGNUM = 10000;

    /**
     * Returns a sorted list using the specified sortFields, comprising
     * a generic type that extends BaseDomainModel.  In other words, each item in the list
     * must be a member of the BaseDomainModel hierarchy.
     *
     * @param items      the List to sort.
     * @param sortFields a list of fields that dictate the sorting order.  The list is sorted by
     *                   each field in turn.
     * @param <T>        A generic list of objects.  Each object must be a part of the <code>BaseDomainModel</code> hierarchy.
     * @return A sorted List
     */
    public <T extends BaseDomainModel> List<T> applySort(List<T> items, List<String> sortFields){
        // Sorts a copy, so the caller's list keeps its order.
        List<T> sorted = new ArrayList<T>(items);
        for(String sortField : sortFields){
            // Collections.sort is stable, so each later field reorders the whole list and earlier
            // fields only break its ties. Fields [name, price] end up ordered by price, then by
            // name.
            Collections.sort(sorted, getComparator(sortField));
        }
        return sorted;
    }


    public static Comparator<BaseDomainModel> getComparator(final String sortField){
        return new Comparator<BaseDomainModel>() {
            public int compare(BaseDomainModel A, BaseDomainModel B) {
                int result = 0;

                // typesafe comparisons.
                Object a = DomainUtils.nvl(A.getProcessedPropertyValue(sortField),"");
                Object b = DomainUtils.nvl(B.getProcessedPropertyValue(sortField),"");

                if(a instanceof String && b instanceof String){
                    String aStr = (String)a;
                    String bStr = (String)b;
                    // String order is case-sensitive by character code, so "Zinc" sorts before
                    // "amino".
                    result = aStr.compareTo(bStr);
                }
                else if(a instanceof Integer || b instanceof Integer){
                    // allow for null or empty string integer comparison (e.g. rating or content-count)
                    // so we assume that these values will be sorted at the end of the list.
                    // that is the rationale behind BIGNUM.
                    Integer aInt = a.equals("") ? Integer.valueOf(BIGNUM) : (Integer)a;
                    Integer bInt = b.equals("") ? Integer.valueOf(BIGNUM) : (Integer)b;

                    // Blank values count as BIGNUM. Ratings 3, blank, 5 sort as 3, 5, blank, and a
                    // real value above 10000 would sort after blanks.
                    result = aInt.compareTo(bInt);
                }
                else if(a instanceof Date && b instanceof Date){
                    Date aDate = (Date)a;
                    Date bDate = (Date)b;
                    result = aDate.compareTo(bDate);
                }
                else if(a instanceof Timestamp && b instanceof Timestamp){
                    Timestamp aTimestamp = (Timestamp)a;
                    Timestamp bTimestamp = (Timestamp)b;
                    result = aTimestamp.compareTo(bTimestamp);
                }
                else if(a instanceof Boolean || b instanceof Boolean){
                    if(!(a instanceof Boolean) || !(b instanceof Boolean)){
                        // unset values sort at the end of the list.
                        result = (a instanceof Boolean ? 0 : 1) - (b instanceof Boolean ? 0 : 1);
                    } else {
                    Boolean aBoolean = (Boolean)a;
                    Boolean bBoolean = (Boolean)b;
                    result = aBoolean.compareTo(bBoolean);
                    }
                }
                else {
                    // Blank values sort last; other values are grouped by type and ordered within
                    // a type where the type is Comparable.
                    boolean aBlank = "".equals(a);
                    boolean bBlank = "".equals(b);
                    if(aBlank || bBlank){
                        result = (aBlank ? 1 : 0) - (bBlank ? 1 : 0);
                    }
                    else if(a.getClass() != b.getClass()){
                        result = a.getClass().getName().compareTo(b.getClass().getName());
                    }
                    else if(a instanceof Comparable){
                        result = ((Comparable)a).compareTo(b);
                    }
                    else {
                        result = 0;
                    }
                }
                return result;
            }
        };
    }
}
