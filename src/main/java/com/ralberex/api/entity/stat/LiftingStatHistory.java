/*
 * Carries one page of a user's lifting stat history: startRow and rows place the page within
 * totalRows, and stats maps String keys to Float values, alongside a user id and a UnitOfMeasure.
 * Unlike BodyStatHistory it defines value equality over all six fields, so two pages with the same
 * user, unit, paging and map contents act as the same key in hash-based collections.
 */
package com.ralberex.api.entity.stat;

import com.ralberex.api.type.UnitOfMeasure;

import java.io.Serializable;
import java.util.Map;

public class LiftingStatHistory implements Serializable {

    private int rows;
    private int startRow;
    private int totalRows;
    private long userid;
    private UnitOfMeasure format;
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

    public long getUserId() {
        return userid;
    }

    public void setUserId(long userid) {
        this.userid = userid;
    }

    public UnitOfMeasure getFormat() {
        return format;
    }

    public void setFormat(UnitOfMeasure format) {
        this.format = format;
    }

    @Override
    public String toString() {
        return "LiftingStatHistory{" +
                "userid=" + userid +
                ", format=" + format +
                ", startRow=" + startRow +
                ", totalRows=" + totalRows +
                ", rows=" + rows +
                ", stats=" + stats +
                '}';
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal to a LiftingStatHistory, and a
     * null argument returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiftingStatHistory)) return false;

        LiftingStatHistory that = (LiftingStatHistory) o;

        if (rows != that.rows) return false;
        if (startRow != that.startRow) return false;
        if (totalRows != that.totalRows) return false;
        if (userid != that.userid) return false;
        // format is compared by reference with !=, not with equals.
        if (format != that.format) return false;
        // True when both maps are null or when stats.equals(that.stats) holds, which for maps
        // means the same key-value pairs whatever the map implementation.
        return !(stats != null ? !stats.equals(that.stats) : that.stats != null);

    }

    /**
     * Hashes the same six fields that equals compares, starting from userid with its high and low
     * halves XORed together, so equal histories hash alike; changing the stats map after the
     * object is placed in a hash set changes its hash.
     */
    @Override
    public int hashCode() {
        int result = (int) (userid ^ (userid >>> 32));
        result = 31 * result + (format != null ? format.hashCode() : 0);
        result = 31 * result + startRow;
        result = 31 * result + totalRows;
        result = 31 * result + rows;
        result = 31 * result + (stats != null ? stats.hashCode() : 0);
        return result;
    }
}
