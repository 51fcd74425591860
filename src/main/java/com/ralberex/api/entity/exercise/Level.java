package com.ralberex.api.entity.exercise;

import java.io.Serializable;

/**
 * The level of an exercise or workout.
 */
public class Level implements Serializable {

	private static final long serialVersionUID = 1L;
}
