/*
 * Holds a GOAL_CHANGED feed event as a pair of goal strings, new and old. After the constructor
 * fixes the event type, they are set and read through plain accessors.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedEventType;

public class OverAllGoalFeedEntity extends BaseFeedEntity {
	private String newMainGoal;
	private String oldMailGoal;
	
	public OverAllGoalFeedEntity() {
		super(FeedEventType.GOAL_CHANGED);
		
	}
	public String getNewMainGoal() {
		return newMainGoal;
	}
	public void setNewMainGoal(String newMainGoal) {
		this.newMainGoal = newMainGoal;
	}
	public String getOldMailGoal() {
		return oldMailGoal;
	}
	public void setOldMailGoal(String oldMailGoal) {
		this.oldMailGoal = oldMailGoal;
	}
	
	

}
