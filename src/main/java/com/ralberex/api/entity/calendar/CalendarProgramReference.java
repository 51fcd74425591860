/*
 * Calendar reference to a workout program. To the inherited reference type it adds the program's
 * id and name, an element id, a user program id, a snapshot flag, workout names and a
 * string-to-string workouts map.
 */
package com.ralberex.api.entity.calendar;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS, property = "@class")
public class CalendarProgramReference extends CalendarReference {
	private long elementId;
	private List<String> workoutNames;
	private long userWorkoutProgramId;
	private String programId;
	private String programName;
	/**
	 * Boxed so it can stay null when unset; isSnapshot returns it as is, so a caller unboxing it
	 * must handle null.
	 */
	private Boolean snapshot;
	/**
	 * Stored and returned by reference, not copied.
	 */
	private Map<String,String> workoutsMap;


	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public long getElementId() {
		return elementId;
	}

	public void setElementId(long elementId) {
		this.elementId = elementId;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public List<String> getWorkoutNames() {
		return workoutNames;
	}

	public void setWorkoutNames(List<String> workoutNames) {
		this.workoutNames = workoutNames;
	}

	public long getUserWorkoutProgramId() {
		return userWorkoutProgramId;
	}

	public void setUserWorkoutProgramId(long userWorkoutProgramId) {
		this.userWorkoutProgramId = userWorkoutProgramId;
	}

	public Boolean isSnapshot() {
		return snapshot;
	}

	public void setSnapshot(Boolean snapshot) {
		this.snapshot = snapshot;
	}

	public Map<String, String> getWorkoutsMap() {
		return workoutsMap;
	}

	public void setWorkoutsMap(Map<String, String> workoutsMap) {
		this.workoutsMap = workoutsMap;
	}

}
