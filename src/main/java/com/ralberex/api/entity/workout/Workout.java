package com.ralberex.api.entity.workout;

import java.util.Date;

/**
 * A workout a user did (or is doing): a workout document with the time it started.
 */
public class Workout extends WorkoutBaseDocument {

	private Date startTime;

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
}
