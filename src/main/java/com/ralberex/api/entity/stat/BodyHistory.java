/*
 * Keeps one user's body histories in a map keyed by the string form of each stat type, and returns
 * a shared zero-row emptyHistory for any type never stored. setHistory wraps a raw map of values
 * in a BodyStatHistory whose row counts equal the map size and whose unit is copied from
 * emptyHistory. The unit chosen at construction therefore applies to every later entry, and
 * replacing emptyHistory through its setter changes the unit that later setHistory calls copy.
 */
package com.ralberex.api.entity.stat;

import com.ralberex.api.type.UnitOfMeasure;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Aggregates multiple kinds of BodyStatHistory's into a single object
 */
public class BodyHistory implements Serializable {
    /**
     * Keys are type.toString() values, so setHistory and getHistory must convert the type the same
     * way for lookups to match.
     */
    private Map<String, BodyStatHistory> bodyPartHistory = null;
    private BodyStatHistory emptyHistory = null;
    private Long userId = null;

    /**
     * Leaves userId null but stamps emptyHistory with user 0 and the IMPERIAL unit.
     */
    public BodyHistory() {
        bodyPartHistory = new HashMap<String, BodyStatHistory>();
        userId = null;
        emptyHistory = new BodyStatHistory();
        emptyHistory.setRows(0);
        emptyHistory.setStartRow(0);
        emptyHistory.setTotalRows(0);
        emptyHistory.setStats(new HashMap<String, Float>());
        emptyHistory.setUserId(0L);
        emptyHistory.setFormat(UnitOfMeasure.IMPERIAL);
    }

    /**
     * Stamps the given userId on emptyHistory; the unit still defaults to IMPERIAL.
     */
    public BodyHistory(Long userId) {
        this.userId = userId;
        bodyPartHistory = new HashMap<String, BodyStatHistory>();
        emptyHistory = new BodyStatHistory();
        emptyHistory.setRows(0);
        emptyHistory.setStartRow(0);
        emptyHistory.setTotalRows(0);
        emptyHistory.setStats(new HashMap<String, Float>());
        emptyHistory.setUserId(userId);
        emptyHistory.setFormat(UnitOfMeasure.IMPERIAL);
    }

    /**
     * The unit marks emptyHistory and every history that setHistory stores.
     */
    public BodyHistory(Long userId, UnitOfMeasure unit) {
        this.userId = userId;
        bodyPartHistory = new HashMap<String, BodyStatHistory>();
        emptyHistory = new BodyStatHistory();
        emptyHistory.setRows(0);
        emptyHistory.setStartRow(0);
        emptyHistory.setTotalRows(0);
        emptyHistory.setStats(new HashMap<String, Float>());
        emptyHistory.setUserId(userId);
        emptyHistory.setFormat(unit);
    }

    public void setHistory(BodyStatType type, Map<String, Float> history) {
        // A null history map fails at history.size() before anything is stored, and a repeated
        // type replaces the earlier entry.
        BodyStatHistory bodyStatHistory = new BodyStatHistory();
        // Rows and total rows both equal the entry count, so a three-entry map gives rows 3,
        // startRow 0 and totalRows 3, presenting the whole history as one page.
        bodyStatHistory.setRows(history.size());
        bodyStatHistory.setStartRow(0);
        bodyStatHistory.setTotalRows(history.size());
        bodyStatHistory.setStats(history);
        // A null userId falls back to 0, the same id the default constructor puts on emptyHistory.
        bodyStatHistory.setUserId(userId != null ? userId : 0L);
        bodyStatHistory.setFormat(emptyHistory.getFormat());

        bodyPartHistory.put(type.toString(), bodyStatHistory);
    }

    /**
     * Retrieve the body part history for a specific stat type
     *
     * @param type the stat type to look up
     * @return the BodyStatHistory for this type, or, the emptyHistory instance if there has never been any data entered
     * of this type
     */
    public BodyStatHistory getHistory(BodyStatType type) {
        // A miss returns the shared emptyHistory instance itself, so a caller that changes the
        // result also changes what every later miss returns.
        if (bodyPartHistory.containsKey(type.toString())) {
            return bodyPartHistory.get(type.toString());
        }

        return emptyHistory;
    }

    public Map<String, BodyStatHistory> getBodyPartHistory() {
        return bodyPartHistory;
    }

    public void setBodyPartHistory(Map<String, BodyStatHistory> bodyPartHistory) {
        this.bodyPartHistory = bodyPartHistory;
    }

    public BodyStatHistory getEmptyHistory() {
        return emptyHistory;
    }

    public void setEmptyHistory(BodyStatHistory emptyHistory) {
        this.emptyHistory = emptyHistory;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * setHistory reads userId at call time, so a change here affects only histories stored
     * afterward; emptyHistory is not updated.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }
}//end class BodyHistory
