package com.ralberex.api.entity.exercise;

import java.io.Serializable;

/**
 * The force of an exercise.
 */
public class Force implements Serializable {

	private static final long serialVersionUID = 1L;
}
