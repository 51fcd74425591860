/*
 * Fixed catalogue of goal physiques, each with a unique numeric id, label, gender code (1 or 2
 * here), description and photo URL. A static map from id to constant is built once when the class
 * loads. getGoalById uses it to build a new GoalPhysique from the matching constant.
 */
package com.ralberex.api.entity;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum GoalPhysiqueType {

	SKINNY_RIPPED(1, "Skinny Ripped", 1, "", ""),
	MALE_FITNESS_MODEL(2, "Fitness Model", 1, "", ""),
	MALE_ATHLETE(3, "Athlete", 1, "", ""),
	MALE_BODYBUILDER(4, "Bodybuilder", 1, "", ""),
	STRONG_MAN(5, "Strongman", 1, "", ""),

	FASHION_MODEL(6, "Fashion Model", 2, "", ""),
	FIT_WOMAN(7, "Fit Woman", 2, "", ""),
	BIKINI_MODEL(8, "Bikini Model", 2, "", ""),
	FITNESS_MODEL(9, "Fitness Model", 2, "", ""),
	FEMALE_ATHLETE(10, "Athlete", 2, "", ""),
	FEMALE_BODYBUILDER(11, "Bodybuilder", 2, "", ""),

	MALE_IFBB_PRO(12, "IFBB Pro", 1, "", ""),
	FEMALE_IFBB_PRO(13, "IFBB Pro", 2, "", "");

	Integer id;
	String goalType;
	Integer gender;
	String description;
	String photoUrl;

	GoalPhysiqueType(Integer id, String goalType, Integer gender, String description, String photoUrl) {
		this.id = id;
		this.goalType = goalType;
		this.gender = gender;
		this.description = description;
		this.photoUrl = photoUrl;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * Filled by the static block after all constants exist. Ids are distinct, so no entry is
	 * overwritten.
	 */
	private static final Map<Integer, GoalPhysiqueType> lookup = new HashMap<Integer, GoalPhysiqueType>();

	static {
		for (GoalPhysiqueType goalPhysiqueType : EnumSet.allOf(GoalPhysiqueType.class))
			lookup.put(goalPhysiqueType.getId(), goalPhysiqueType);
	}

	/**
	 * A null or unknown id gives null. Each successful call returns a new GoalPhysique instance.
	 */
	public static GoalPhysique getGoalById(Integer id) {
		GoalPhysiqueType type = lookup.get(id);
		if (type == null) {
			return null;
		}
		GoalPhysique goalPhysique = new GoalPhysique();

		goalPhysique.setGender(type.gender);
		// The description is taken from goalType, not from the description field, so both carry
		// the same label, for example "Bikini Model".
		goalPhysique.setDescription(type.goalType);
		goalPhysique.setId(type.id);
		goalPhysique.setPhotoUrl(type.photoUrl);
		goalPhysique.setGoalPhysique(type.goalType);

		return goalPhysique;
	}
}
