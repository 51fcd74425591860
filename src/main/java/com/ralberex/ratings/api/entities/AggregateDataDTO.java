/*
 * Serializable bean with the rating totals for one entity within an app key. It has only getters
 * and setters, so the average, sum and count are each set separately and nothing here keeps them
 * in step.
 */
package com.ralberex.ratings.api.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * Entity class that represents a AggregateData object.
 */
public class AggregateDataDTO implements Serializable{

    /**
     * The underscore name is carried into get_id and set_id, so bean tools see a property called
     * _id.
     */
    private String _id;
    private String entityId;
    private String appKey;
    /**
     * Not derived from sum and ratingCount. For example, a sum of 14 over a ratingCount of 4
     * implies 3.5, but no code here computes or checks that.
     */
    private double averageOverall;
    private long sum;
    private long ratingCount;
    /**
     * Stays null until setLastRated is called, because no constructor sets it.
     */
    private Date lastRated;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public double getAverageOverall() {
        return averageOverall;
    }

    public void setAverageOverall(double averageOverall) {
        this.averageOverall = averageOverall;
    }

    public long getSum() {
        return sum;
    }

    public void setSum(long sum) {
        this.sum = sum;
    }

    public long getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(long ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Date getLastRated() {
        return lastRated;
    }

    public void setLastRated(Date lastRated) {
        this.lastRated = lastRated;
    }
}
