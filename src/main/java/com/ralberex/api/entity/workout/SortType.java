package com.ralberex.api.entity.workout;

/**
 * Maps each sort option to the column or field name to order by. Unlike RecentTemplateSortType, no
 * direction is included.
 */
public enum SortType {

	CREATOR("creatorid"),
	DATE("starttime"),
	DURATION("duration"),
	EXERCISECOUNT("exercisecount"),
	NAME("name_sort"),
	NEWEST("createdate");
	
	private final String sortField;
	
	/**
	 * Private constructor to assign column/field name
	 * @param sortField
	 */
	private SortType(String sortField) {
		this.sortField = sortField;
	}

	/**
	 * Return the column/field name
	 * @return String
	 */
	public String getSortField() {
		return sortField;
	}
}
