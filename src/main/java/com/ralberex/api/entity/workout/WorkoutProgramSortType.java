/*
 * Sort keys whose lowercase constant names equal their field strings, so name() and getSortField()
 * return the same text.
 */
package com.ralberex.api.entity.workout;

public enum WorkoutProgramSortType {

	name("name"),
	creator("creator"),
	datecreated("datecreated");
	
	private final String sort;
	
	WorkoutProgramSortType(String sort) {
		this.sort = sort;
	}
	
	public String getSortField() {
		return sort;
	}
	
}
