package com.ralberex.api.entity.inspiration;

import java.util.List;

/**
 * Inspirational members list
 */
public class InspirationMembers {

    /**
     * These fields are protected and have no setters, so only this package or a subclass can fill
     * them.
     */
    protected List<InspirationMember> members;
    protected int startRow;
    protected int totalRows;
    protected int rows;
    private String sex;

    public InspirationMembers() { }

    /**
     *  starting at this index in a total collection of users, this list starts
     */
    public int getStartRow() {
        return startRow;
    }

    /**
     *
     * @return total number of user results
     */
    public int getTotalRows() {
        return totalRows;
    }

    /**
     *
     * @return number of rows in members list
     */
    public int getRows() {
        return rows;
    }

    /**
     *
     * @return list of members results
     */
    public List<InspirationMember> getMembers() {
        return members;
    }

    /**
     * Throws NullPointerException when sex was never assigned. Uppercasing uses the default
     * locale.
     */
    public String getType() { return String.valueOf(sex.toUpperCase()); }

    @Override
    public String toString() {
        // The members list is printed under the label "friends" and sex under "type", in its
        // stored case.
        return "InspirationalMembers{" +
                "startRow=" + startRow +
                ", totalRows=" + totalRows +
                ", rows=" + rows +
                ", friends=" + members +
                ", type='" + sex + '\'' +
                '}';
    }
}
