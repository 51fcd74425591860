/*
 * One page of feed entries with paging counts, read through getters only, where the entry list is
 * bound to the JSON key "feed". toString prints the counts and, through List.toString, the
 * toString of each FeedEntry.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A page of feed entries.
 */
public class Feed implements Serializable {

    protected int startRow;
    protected int totalRows;
    protected int rows;

    /**
     * The actual feed entries.
     */
    @JsonProperty("feed")
    protected List<FeedEntry> entries;

    public int getStartRow() {
        return startRow;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public int getRows() {
        return rows;
    }

    public List<FeedEntry> getEntries() {
        return entries;
    }

    @Override
    public String toString() {
        return "Feed{" +
                "startRow=" + startRow +
                ", totalRows=" + totalRows +
                ", rows=" + rows +
                ", entries=" + entries +
                '}';
    }
}
