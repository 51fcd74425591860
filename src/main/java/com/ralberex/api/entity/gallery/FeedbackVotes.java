/*
 * Wraps a list of FeedbackVote entries that starts as an empty ArrayList, so it is non-null until
 * setFeedbackVotes stores another list, which is kept as given rather than copied.
 */
package com.ralberex.api.entity.gallery;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to contain Feedback Votes
 */
public class FeedbackVotes implements Serializable, IMappedApiEntity {

    List<FeedbackVote> feedbackVotes = new ArrayList<FeedbackVote>();

    public List<FeedbackVote> getFeedbackVotes() {
        return this.feedbackVotes ;
    }

    public void setFeedbackVotes(List<FeedbackVote> feedbackVotes) {
        this.feedbackVotes = feedbackVotes ;
    }
}
