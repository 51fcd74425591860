/*
 * Carries the rating figures for one feedback item: a user's vote, the count of positive ratings
 * and the total count of ratings. All four fields are boxed, package-visible and reached through
 * plain accessors, so an absent value stays null rather than becoming 0.
 */
package com.ralberex.api.entity.gallery;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

/**
 * This class is used to map feedback rows in the gallery API
 */
public class FeedbackVote implements Serializable, IMappedApiEntity {

    Long feedbackID;
    Integer userVote;
    Long positiveRatings;
    Long totalRatings;

    public Long getFeedbackID () {
        return feedbackID;
    }

    public void setFeedbackID (Long feedbackID) {
        this.feedbackID = feedbackID;
    }

    public Long getPositiveRatings () {
        return this.positiveRatings;
    }

    public void setPositiveRatings (Long positiveRatings) {
        this.positiveRatings = positiveRatings;
    }

    public Long getTotalRatings () {
        return this.totalRatings;
    }

    public void setTotalRatings (Long totalRatings) {
        this.totalRatings = totalRatings;
    }

    public Integer getUserVote () {
        return this.userVote;
    }

    public void setUserVote (Integer userVote) {
        this.userVote = userVote;
    }
}
