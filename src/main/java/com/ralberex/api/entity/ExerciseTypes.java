package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The exercise types (categories) the exercise API answers. JSON: types.
 */
public class ExerciseTypes implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ExerciseType> types;

	public List<ExerciseType> getTypes() {
		return types;
	}
}
