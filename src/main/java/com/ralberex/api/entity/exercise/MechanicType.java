package com.ralberex.api.entity.exercise;

import java.io.Serializable;

/**
 * The mechanic type of an exercise.
 */
public class MechanicType implements Serializable {

	private static final long serialVersionUID = 1L;
}
