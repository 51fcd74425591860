package com.ralberex.api.entity;

import java.io.Serializable;

/**
 * The difficulty level of an exercise entry. No field is read yet.
 */
public class ExerciseLevel implements Serializable {

	private static final long serialVersionUID = 1L;
}
