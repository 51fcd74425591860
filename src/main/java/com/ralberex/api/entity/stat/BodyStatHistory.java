/*
 * Carries one page of a user's body stat history: startRow and rows place the page within
 * totalRows, stats maps String keys to Float values, and format holds the UnitOfMeasure. Every
 * value is stored through a setter and read back unchanged, with no range checks between the three
 * counts and no copying of the map.
 */
package com.ralberex.api.entity.stat;

import com.ralberex.api.type.UnitOfMeasure;

import java.io.Serializable;
import java.util.Map;

public class BodyStatHistory implements Serializable {

    private int rows;
    private int startRow;
    private int totalRows;
    private UnitOfMeasure format;
    private long userid;
    private Map<String, Float> stats;

    public int getStartRow() {
        return startRow;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setStats(Map<String, Float> stats) {
        this.stats = stats;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public Map<String, Float> getStats() {
        return stats;
    }

    public UnitOfMeasure getFormat() {
        return format;
    }

    public void setFormat(UnitOfMeasure format) {
        this.format = format;
    }

    public long getUserId() {
        return userid;
    }

    public void setUserId(long userId) {
        this.userid = userId;
    }

    /**
     * Lists only the paging counts and the stats map, leaving out format and userid.
     */
    @Override
    public String toString() {
        return "BodyStatHistory{" +
                "startRow=" + startRow +
                ", totalRows=" + totalRows +
                ", rows=" + rows +
                ", stats=" + stats +
                '}';
    }
}
