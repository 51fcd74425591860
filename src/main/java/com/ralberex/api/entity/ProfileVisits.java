/*
 * Three visit counts for a profile (today, past week, all time), stored as boxed Long so each can
 * be null when no value was given. Callers must check for null before unboxing.
 */
package com.ralberex.api.entity;

import java.io.Serializable;

public class ProfileVisits implements Serializable{

    private Long visitsToday;
    private Long visitsPastWeek;
    private Long visitsAllTime;

    public Long getVisitsToday() {
        return visitsToday;
    }

    public void setVisitsToday(Long visitsToday) {
        this.visitsToday = visitsToday;
    }

    public Long getVisitsPastWeek() {
        return visitsPastWeek;
    }

    public void setVisitsPastWeek(Long visitsPastWeek) {
        this.visitsPastWeek = visitsPastWeek;
    }

    public Long getVisitsAllTime() {
        return visitsAllTime;
    }

    public void setVisitsAllTime(Long visitsAllTime) {
        this.visitsAllTime = visitsAllTime;
    }
}
