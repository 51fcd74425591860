/*
 * Carries a feed, a user and several nullable body and count values in one serializable bean.
 * Values come in through setters or the two-argument constructor and are read back through
 * matching getters. toString prints every field in declaration order.
 */
package com.ralberex.api.entity.rightsidebar;

import com.ralberex.api.entity.User;
import com.ralberex.api.entity.feed.Feed;

import java.io.Serializable;

/**
 * RightSideBarInfo aggregates user (feed) information.
 */
public class RightSideBarInfo implements Serializable {

    private Feed feed;
    private User user;
    /**
     * Weight and body fat are boxed, so they stay null when never set instead of defaulting to
     * zero as primitives would.
     */
    private Float weight;
    private Float bodyFatPercent;
    /**
     * The counts are boxed too and start as null, so unboxing an unset count throws; requestsCount
     * alone is a Long.
     */
    private Integer unreadAlertsCount;
    private Integer actionItemCount;
    private Long requestsCount;
    private Integer unreadMessageCount;

    /**
     * Leaves every field null, so values arrive only through the setters.
     */
    public RightSideBarInfo() {
    }
    
    /**
     * Sets only feed and user; weight, body fat and all four counts remain null until their
     * setters run.
     */
    public RightSideBarInfo(Feed feed, User user) {
        this.feed = feed;
        this.user = user;
    }

    public Feed getFeed() {
        return feed;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Float getWeight() {
        return weight;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public Float getBodyFatPercent() {
        return bodyFatPercent;
    }

    public void setBodyFatPercent(Float bodyFatPercent) {
        this.bodyFatPercent = bodyFatPercent;
    }

    public Integer getUnreadAlertsCount() {
        return unreadAlertsCount;
    }

    public void setUnreadAlertsCount(Integer unreadAlertsCount) {
        this.unreadAlertsCount = unreadAlertsCount;
    }

    public Integer getActionItemCount() {
        return actionItemCount;
    }

    public void setActionItemCount(Integer actionItemCount) {
        this.actionItemCount = actionItemCount;
    }

    public Long getRequestsCount() {
        return requestsCount;
    }

    public void setRequestsCount(Long requestsCount) {
        this.requestsCount = requestsCount;
    }
    
    public Integer getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(Integer unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, since StringBuilder.append renders a null
        // reference that way, giving for example weight=null.
        StringBuilder sb = new StringBuilder();
        sb.append("RightSideBarInfo");
        sb.append("{feed=").append(this.feed);
        sb.append(", user=").append(this.user);
        sb.append(", weight=").append(this.weight);
        sb.append(", bodyFatPercent=").append(this.bodyFatPercent);
        sb.append(", unreadAlertsCount=").append(this.unreadAlertsCount);
        sb.append(", actionItemCount=").append(this.actionItemCount);
        sb.append(", requestsCount=").append(this.requestsCount);
        sb.append(", unreadMessageCount=").append(this.unreadMessageCount);
        sb.append('}');
        return sb.toString();
    }
}
