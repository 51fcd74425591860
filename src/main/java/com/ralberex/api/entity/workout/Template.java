package com.ralberex.api.entity.workout;

/**
 * A workout template: a workout document to start workouts from.
 */
public class Template extends WorkoutBaseDocument {

}
