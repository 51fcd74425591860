/*
 * Describes a MOTIVATION_LEVEL feed event that holds old and new levels. It derives display
 * strings from those levels and from inherited state: a chart image path built from a template,
 * and a profile page path built from the slug.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedEventType;

public class MotivationFeedEntity extends BaseFeedEntity {
	
	private int oldLevel;
	
	private int newLevel;
	
	// $motivationLevel$ is replaced with the new level
	private final String motivImg = "http://assets.fitness.example/common/images/motivation-level-charts/level-$motivationLevel$.jpg";
	
	public MotivationFeedEntity() {
		super(FeedEventType.MOTIVATION_LEVEL);
	}

	public int getNewLevel() {
		return newLevel;
	}

	public void setNewLevel(int newLevel) {
		this.newLevel = newLevel;
	}

	public int getOldLevel() {
		return oldLevel;
	}

	public void setOldLevel(int oldLevel) {
		this.oldLevel = oldLevel;
	}
	
	public String getMotivationURL() {
		return "http://profiles.fitness.example/"+this.getSlug()+"/motivationlevel.php";
	}
	
	/**
	 * For a newLevel of 3 the placeholder becomes the text 3. setNewLevel must run first, or 0 is
	 * substituted.
	 */
	public String getMotivatioLevelUrl() {
		return motivImg.replace("$motivationLevel$", this.getNewLevel()+"");
	}
	
	public String getMotivation() {
		return " changed "+gender+" motivation level from "+oldLevel+" to ";
	}
}
