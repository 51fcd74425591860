package com.ralberex.api.entity.workout.sets.cardio;

import com.ralberex.api.entity.workout.sets.AbstractWeightRepetitionSet;

/**
 * A simple POJO that represents a set within a workout.
 * 
 */
public class RepetitionCardioSet extends AbstractWeightRepetitionSet {

}
