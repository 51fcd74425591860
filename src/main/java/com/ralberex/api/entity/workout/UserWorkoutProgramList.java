package com.ralberex.api.entity.workout;

import java.io.Serializable;

/**
 * A list of workout programs members follow.
 */
public class UserWorkoutProgramList implements Serializable {

	private static final long serialVersionUID = 1L;
}
