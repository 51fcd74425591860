/*
 * Wraps the muscle list so that the answer's single JSON field maps onto a type; the getter
 * returns the decoded list as is.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.List;

import com.ralberex.api.entity.exercise.Muscle;

/**
 * The muscles /exercise/getmuscles answers. JSON: muscles.
 */
public class Muscles implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Muscle> muscles;

	public List<Muscle> getMuscles() {
		return muscles;
	}
}
