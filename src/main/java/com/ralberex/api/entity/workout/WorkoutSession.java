package com.ralberex.api.entity.workout;

import java.io.Serializable;

/**
 * One workout session of a member. No field is read yet.
 */
public class WorkoutSession implements Serializable {

	private static final long serialVersionUID = 1L;
}
