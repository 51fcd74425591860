/*
 * Exercise sources with integer codes, plus a static map for finding a source by its code.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum WorkoutExerciseSource implements Serializable {

	CORE(1), 
	CUSTOM(2);

	private static final Map<Integer, WorkoutExerciseSource> lookup = new HashMap<Integer, WorkoutExerciseSource>();
	static { 
		// Filled once at class load, after the constants exist. lookup(2) returns CUSTOM, and any
		// code other than 1 or 2 returns null.
		for(WorkoutExerciseSource s : EnumSet.allOf(WorkoutExerciseSource.class)) { 
			lookup.put(s.exerciseSource(), s); 
		} 
	}   
	
	private int exerciseSource;

	WorkoutExerciseSource(int exerciseSource) {
		this.exerciseSource = exerciseSource;
	}
	
	public int exerciseSource() {
		return exerciseSource;
	}
	
	public static WorkoutExerciseSource lookup(int returnCode) { 
		return lookup.get(returnCode); 
	} 

}
