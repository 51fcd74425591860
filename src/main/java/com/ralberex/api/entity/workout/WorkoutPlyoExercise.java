/*
 * Plyometric exercise entry with current, From and To values for duration and reps only. It has no
 * weight, so it keeps the base class's convertToMetric and convertToImperial, which return this
 * unchanged. Its reset hooks zero these values and leave rest, id and source as they are.
 */
package com.ralberex.api.entity.workout;

public class WorkoutPlyoExercise extends WorkoutBaseExercise {

	private Integer duration;
	private Integer reps;

	private Integer durationFrom;
	private Integer durationTo;

	private Integer repsFrom;
	private Integer repsTo;

	/**
	 * Implements the abstract getDuration; getDurationTo below fills the other abstract getter the
	 * base class requires.
	 */
	public Integer getDuration() {
		return duration;
	}
	public void setDuration(Integer duration) {
		this.duration = duration;
	}
	public Integer getReps() {
		return reps;
	}

	public void setReps(Integer reps) {
		this.reps = reps;
	}

	public Integer getDurationFrom() {
		return durationFrom;
	}

	public void setDurationFrom(Integer durationFrom) {
		this.durationFrom = durationFrom;
	}

	public Integer getDurationTo() {
		return durationTo;
	}

	public void setDurationTo(Integer durationTo) {
		this.durationTo = durationTo;
	}

	public Integer getRepsFrom() {
		return repsFrom;
	}

	public void setRepsFrom(Integer repsFrom) {
		this.repsFrom = repsFrom;
	}

	public Integer getRepsTo() {
		return repsTo;
	}

	public void setRepsTo(Integer repsTo) {
		this.repsTo = repsTo;
	}

	@Override
	public String toString() {
		// One field per line; rest prints 0 when unset because of the base class getter.
		return new StringBuilder().append(getClass().getSimpleName()).append("\n\texerciseId")
				.append(getExerciseId()).append("\n\tsource:")
				.append(getExerciseSource())
				.append("\n\trest:").append(getRest())
				.append("\n\tduration:").append(getDuration())
				.append("\n\treps:").append(getReps())
				.append("\n\tdurationFrom:").append(getDurationFrom())
				.append("\n\tdurationTo:").append(getDurationTo())
				.append("\n\trepsFrom:").append(getRepsFrom())
				.append("\n\trepsTo:").append(getRepsTo())
				.toString();
	}

	@Override
	public void resetExerciseData() {
		
		setDuration(0);
		setReps(0);
	}

	@Override
	public void resetExerciseDataFrom() {

		setDurationFrom(0);
		setRepsFrom(0);
	}

	@Override
	public void resetExerciseDataTo() {

		setDurationTo(0);
		setRepsTo(0);
	}



}
