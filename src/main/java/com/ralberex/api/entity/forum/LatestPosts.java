/*
 * Wraps a list of LatestPost entries in one serializable object. The setter keeps the given list
 * reference and the getter returns that same reference, which is null until set.
 */
package com.ralberex.api.entity.forum;

import java.io.Serializable;
import java.util.List;

public class LatestPosts implements Serializable {
    private List<LatestPost> latestPosts;

    public List<LatestPost> getLatestPosts() {
        return latestPosts;
    }

    public void setLatestPosts(List<LatestPost> latestPosts) {
        this.latestPosts = latestPosts;
    }
}
