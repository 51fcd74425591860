package com.ralberex.api.entity;

import java.io.Serializable;

/**
 * A member's rating of an exercise. No field is read yet.
 */
public class ExerciseRating implements Serializable {

	private static final long serialVersionUID = 1L;
}
