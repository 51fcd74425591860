package com.ralberex.commerce.domain.filter;

/**
 * A single filter: the attribute to match on and the criteria it must meet.
 *
 */
public class FilterAndCriteria {
   // <mbrs>
    String matchOn;
    String criteria;
    // </mbrs>

    public FilterAndCriteria(String matchOn, String criteria)
    {
        // matchOn names the attribute and criteria the expected value, passed in that order to
        // Filterable.match.
        this.criteria = criteria;
        this.matchOn = matchOn;
    }

    public String getMatchOn()
    {
        return matchOn;
    }

    public String getCriteria() {
        return criteria;
    }


}
