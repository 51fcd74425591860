package com.ralberex.api.entity.workout.sets;

import java.io.Serializable;

/**
 * A set of repetitions with a weight, the base of the strength, cardio and plyometrics sets.
 */
public class AbstractWeightRepetitionSet implements Serializable {

	private static final long serialVersionUID = 1L;
}
