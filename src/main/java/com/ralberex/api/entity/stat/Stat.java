/*
 * A single dated measurement: an id, an entry date and a float value.
 */
package com.ralberex.api.entity.stat;

import java.io.Serializable;
import java.util.Date;

public class Stat implements Serializable{

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getEntryDate() {
        return entrydate;
    }

    /**
     * Stores the Date reference as passed, so later changes to that Date object show through here.
     */
    public void setEntryDate(Date entryDate) {
        this.entrydate = entryDate;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * These fields are package-private, so StatEntry reads entrydate and value directly instead of
     * going through the getters.
     */
    long id;

    Date entrydate;

    float value;

}
