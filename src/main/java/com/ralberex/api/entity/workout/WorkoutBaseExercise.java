/*
 * Base for exercises stored in a workout, with shared id, source and rest fields and abstract
 * hooks that each subtype implements for its own measurements. resetData runs the three hooks in a
 * fixed order: current values, then From bounds, then To bounds.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS, property = "@class")
public abstract class WorkoutBaseExercise implements Serializable, IMappedApiEntity {

	public static final int DEFAULT_REST = 45;
	
	private Long exerciseId;
	private WorkoutExerciseSource exerciseSource;
	
	private Integer rest;

	
	public WorkoutExerciseSource getExerciseSource() {
		return exerciseSource;
	}

	public void setExerciseSource(WorkoutExerciseSource exerciseSource) {
		this.exerciseSource = exerciseSource;
	}

	public Long getExerciseId() {
		return exerciseId;
	}

	public void setExerciseId(Long exerciseId) {
		this.exerciseId = exerciseId;
	}

	public Integer getRest() {
		// An unset rest reads as 0, so callers cannot tell unset from zero.
		return rest==null?0:rest;
	}

	public void setRest(Integer rest) {
		this.rest = rest;
	}

	public abstract Integer getDuration();
	public abstract Integer getDurationTo();
	
	protected abstract void resetExerciseData();
	protected abstract void resetExerciseDataFrom();
	protected abstract void resetExerciseDataTo();

	/**
	 * Restores only rest to DEFAULT_REST; measurement values stay until resetData is called.
	 */
	public void reset() {
		setRest(DEFAULT_REST);
	}
	
	public void resetData() {
		resetExerciseData();
		resetExerciseDataFrom();
		resetExerciseDataTo();
	}
	
	/**
	 * The default conversions change nothing and return this; subtypes that hold weights override
	 * them.
	 */
	public WorkoutBaseExercise convertToMetric() {
		return this;
	}
	
	public WorkoutBaseExercise convertToImperial() {
		return this;
	}
}
