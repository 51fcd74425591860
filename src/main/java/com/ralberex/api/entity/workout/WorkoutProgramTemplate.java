/*
 * Links a template, by its string id, to a numeric id and a time of day. timeOfDay is a primitive
 * int, so it reads 0 until set, while id may be null.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

public class WorkoutProgramTemplate implements Serializable,IMappedApiEntity {

	private Long id;
	private String templateid;
	private int timeOfDay;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public int getTimeOfDay() {
		return timeOfDay;
	}

	public void setTimeOfDay(int timeOfDay) {
		this.timeOfDay = timeOfDay;
	}

	public String getTemplateid() {
		return templateid;
	}

	public void setTemplateid(String templateid) {
		this.templateid = templateid;
	}
}
