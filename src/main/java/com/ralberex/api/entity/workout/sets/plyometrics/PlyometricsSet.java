package com.ralberex.api.entity.workout.sets.plyometrics;

import com.ralberex.api.entity.workout.sets.AbstractWeightRepetitionSet;

/**
 * A simple POJO that represents a set within a workout.
 * 
 */
public class PlyometricsSet extends AbstractWeightRepetitionSet {

}
