package com.ralberex.api.entity.workout;

import java.io.Serializable;

/**
 * A workout program a member follows.
 */
public class UserWorkoutProgram implements Serializable {

	private static final long serialVersionUID = 1L;
}
