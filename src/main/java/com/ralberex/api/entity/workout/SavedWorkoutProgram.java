package com.ralberex.api.entity.workout;

import java.io.Serializable;

/**
 * A saved workout program.
 */
public class SavedWorkoutProgram implements Serializable {

	private static final long serialVersionUID = 1L;
}
