/*
 * Main training goals, each with a short code and a display name. Two static helpers build
 * MainGoal objects: one from a single-bit number and one from a code string. Both fall back to the
 * "other" goal.
 */
package com.ralberex.api.entity;

public enum MainGoalType {

	GAIN_MUSCLE("muscle", "Gain Muscle"),
	LOSE_FAT("fat", "Lose Fat"),
	TRANSFORM_BODY("transform", "Transform My Body"),
	COMPETE("compete", "Compete"),
	IMPROVE_FOR_SPORT("sport", "Improve For A Sport"),
	LIVE_HEALTHIER("healthy", "Live Healthier"),
	OTHER("other", "OTHER");

	private String goalCode;
	private String goalName;

	MainGoalType(String goalCode, String goalName) {
		this.goalCode = goalCode;
		this.goalName = goalName;
	}

	// Maps a main goal bit field value to a MainGoal
	public static MainGoal getGoalById(Integer bitmap) {
		if (bitmap == null) {
			// A null bitmap gives the "other" goal instead of failing on the switch unboxing.
			return new MainGoal("other", OTHER.goalName);
		}

		// Only exact single-bit values match. A combined value such as 3 (1|2) falls to the
		// default "other" goal.
		switch (bitmap) {
		case 1:
			return new MainGoal("muscle", GAIN_MUSCLE.goalName);
		case 2:
			return new MainGoal("fat", LOSE_FAT.goalName);
		case 4:
			return new MainGoal("transform", TRANSFORM_BODY.goalName);
		case 8:
			return new MainGoal("compete", COMPETE.goalName);
		case 16:
			return new MainGoal("sport", IMPROVE_FOR_SPORT.goalName);
		case 32:
			return new MainGoal("healthy", LIVE_HEALTHIER.goalName);
		default:
			return new MainGoal("other", OTHER.goalName);
		}
	}

	/**
	 * Codes match case-insensitively and are turned into their bit value first. For example, "FAT"
	 * gives getGoalById(2), which is ("fat", "Lose Fat"). A null or unknown code passes 0, which
	 * hits the default case.
	 */
	public static MainGoal getGoalByCode(String code) {
		if (code == null) {
			return MainGoalType.getGoalById(0);
		} else if (code.equalsIgnoreCase("muscle")) {
			return MainGoalType.getGoalById(1);
		} else if (code.equalsIgnoreCase("fat")) {
			return MainGoalType.getGoalById(2);
		} else if (code.equalsIgnoreCase("transform")) {
			return MainGoalType.getGoalById(4);
		} else if (code.equalsIgnoreCase("compete")) {
			return MainGoalType.getGoalById(8);
		} else if (code.equalsIgnoreCase("sport")) {
			return MainGoalType.getGoalById(16);
		} else if (code.equalsIgnoreCase("healthy")) {
			return MainGoalType.getGoalById(32);
		} else {
			return MainGoalType.getGoalById(0);
		}
	}
}
