/*
 * Holds two facet results, one for dates and one alphanumeric. The no-argument constructor leaves
 * both null until set, and the two-argument constructor takes dates first.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;

public class WorkoutFacets implements Serializable {

	private WorkoutFacet dates;
	private WorkoutFacet alphaNumeric;

	public WorkoutFacets() {
		super();
	}
	
	public WorkoutFacets(WorkoutFacet dates, WorkoutFacet alphaNumeric) {
		super();
		this.dates = dates;
		this.alphaNumeric = alphaNumeric;
	}

	public WorkoutFacet getAlphaNumeric() {
		return alphaNumeric;
	}

	public void setAlphaNumeric(WorkoutFacet alphaNumeric) {
		this.alphaNumeric = alphaNumeric;
	}
	

	public WorkoutFacet getDates() {
		return dates;
	}

	public void setDates(WorkoutFacet dates) {
		this.dates = dates;
	}

}
