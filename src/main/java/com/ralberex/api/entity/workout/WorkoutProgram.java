/*
 * A serializable workout program type with no data fields yet.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;

/**
 * A workout program.
 */
public class WorkoutProgram implements Serializable {

	private static final long serialVersionUID = 1L;
}
