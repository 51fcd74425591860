package com.ralberex.api.entity;

import java.io.Serializable;

/**
 * A goal physique a member can aim for. JSON: id, goalPhysique (its name), gender, description,
 * photoUrl.
 */
public class GoalPhysique implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String goalPhysique;
	private Integer gender;
	private String description;
	private String photoUrl;

	public void setId(Integer id) {
		this.id = id;
	}

	public void setGoalPhysique(String goalPhysique) {
		this.goalPhysique = goalPhysique;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
}
