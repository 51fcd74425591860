package com.ralberex.commerce.domain_V2.filter;

/**
 * This class is used as a wrapper for match criterion. All
 * criterion will be ANDed.
 * ie)
 * The criteria List can be accessed and the below matches
 * will filter out items match ONLY when items are matched
 * all for following filters:
 * List<FilterAndCriteria> criteria = new ArrayList<FilterAndCriteria>();
 * criteria.add(new FilterAndCriteria("catalogId", "supplements"));
 * criteria.add(new FilterAndCriteria("flavor", "strawberry lemonade"));
 * As a result, if we are filtering a list of SKU's then the "Catalog_Id"
 * (supplements) and the "flavor" (strawberry lemonade) MUST match in
 * order to be filtered in.
 * filterService.applyFilters(skusToBeFilteredList, criteria);
 *
 */
public class FilterAndCriteria {

	/**
	 * criteria is the value to match. matchOn is the key passed to Filterable.match.
	 */
	String criteria;
	String matchOn;

    /**
     * The key comes first and the value second, the reverse of the field order.
     */
    public FilterAndCriteria(String matchOn, String criteria) {
        this.criteria = criteria;
        this.matchOn = matchOn;
    }

	public String getMatchOn() {
		return matchOn;
	}

	public String getCriteria() {
		return criteria;
	}
}
