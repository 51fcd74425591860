package com.ralberex.api.entity.workout;

import java.io.Serializable;

/**
 * A list of workout programs.
 */
public class WorkoutProgramList implements Serializable {

	private static final long serialVersionUID = 1L;
}
