package com.ralberex.api.entity.workout;

import java.io.Serializable;

/**
 * One facet of a workout search.
 */
public class WorkoutFacet implements Serializable {

	private static final long serialVersionUID = 1L;
}
