package com.ralberex.api.entity.workout.sets.strength;

import com.ralberex.api.entity.workout.sets.AbstractWeightRepetitionSet;

/**
 * A simple POJO that represents a set within a workout.
 * 
 */
public class RepetitionStrengthSet extends AbstractWeightRepetitionSet {

}
