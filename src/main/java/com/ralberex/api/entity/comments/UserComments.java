/*
 * A User extended with a post count, a height, action items and a weight goal. All four are plain
 * mutable bean properties, and no setter checks its value.
 */
package com.ralberex.api.entity.comments;

import com.ralberex.api.entity.ActionItems;
import com.ralberex.api.entity.User;
import com.ralberex.api.entity.stat.Goal;

public class UserComments extends User {
    private Long posts;
	/**
	 * This is a primitive, so it reads 0 until set, while posts reads null.
	 */
	private float height;
    private ActionItems actionItemsDetails;
    private Goal weightGoalDetails;

	public UserComments() {
		super();
	}

	public Long getPosts() {
		return posts;
	}

	public void setPosts(Long posts) {
		this.posts = posts;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;

	}

    /**
     * The bean property is named actionItems here, not after the field actionItemsDetails.
     */
    public ActionItems getActionItems() {
        return actionItemsDetails;
    }

    public void setActionItems(ActionItems actionItemsDetails) {
        this.actionItemsDetails = actionItemsDetails;
    }

    public Goal getWeightGoalDetails() {
        return weightGoalDetails;
    }

    public void setWeightGoalDetails(Goal weightGoalDetails) {
        this.weightGoalDetails = weightGoalDetails;
    }
}
