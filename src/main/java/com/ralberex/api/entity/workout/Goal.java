package com.ralberex.api.entity.workout;

import java.io.Serializable;

/**
 * A goal a workout serves.
 */
public class Goal implements Serializable {

	private static final long serialVersionUID = 1L;
}
