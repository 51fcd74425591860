/*
 * A level number with text content and a timestamp, where the timestamp is read from the JSON key
 * "timeStamp". equals and hashCode use all three fields, so two instances match only when level,
 * content and timestamp all match.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MotivationLevel implements Serializable {

    /**
     * Starts at 1, not 0, when it is never set; nothing here limits its range.
     */
    protected int level = 1;
    protected String content;

    @JsonProperty("timeStamp")
    protected Date timestamp;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "MotivationLevel{" +
                "level=" + level +
                ", content='" + content + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MotivationLevel that = (MotivationLevel) o;

        // Checks the primitive level first, before the null-safe object comparisons of content and
        // timestamp.
        if (level != that.level) {
            return false;
        }
        if (content != null ? !content.equals(that.content) : that.content != null) {
            return false;
        }
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three fields with the multiplier 31. Example: level 2 with null content and
        // timestamp gives 31*2+0 = 62, then 31*62+0 = 1922.
        int result = level;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        return result;
    }
}
