/*
 * Serializable entity that Jackson fills from a JSON object. The object's "goalphysiques" array is
 * bound to the goalPhysiques list through the annotation below.
 */
package com.ralberex.api.entity;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class GoalPhysiqueList implements Serializable, IMappedApiEntity {

	@JsonProperty("goalphysiques")
	List<GoalPhysique> goalPhysiques;

	public List<GoalPhysique> getGoalPhysiques() {
		return goalPhysiques;
	}

	public void setGoalPhysiques(List<GoalPhysique> goalPhysiques) {
		this.goalPhysiques = goalPhysiques;
	}
}
