package com.ralberex.api.entity.workout;

import java.io.Serializable;

/**
 * A list of a member's custom exercises.
 */
public class CustomExercises implements Serializable {

	private static final long serialVersionUID = 1L;
}
