/*
 * Holds one status text with a timestamp and an id, where the timestamp is read from the JSON key
 * "timeStamp". The constructors set any mix of id, content and date, and the id has no setter, so
 * these methods cannot change it after construction. equals and hashCode compare only content and
 * timestamp, so two instances with different ids but the same text and time are equal and hash
 * alike.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class FitStatus implements Serializable {

    protected long fitstatusid;
    protected String content;
    @JsonProperty("timeStamp")
    protected Date timestamp;

    /**
     * Create a new empty instance.
     */
    public FitStatus() {

    }

    /**
     * Create a new instance with a specified fit status ID.
     */
    public FitStatus(long fitstatusid) {
        this.fitstatusid = fitstatusid;
    }

    /**
     * Create a new instance with the supplied parameters.
     */
    public FitStatus(long fitstatusid, String content, Date date) {
        this.fitstatusid = fitstatusid;
        this.content = content;
        this.timestamp = date;
    }

    /**
     * Create a new instance with the supplied parameters. Note that the fit status ID for this instance will be the default 0.
     */
    public FitStatus(String content, Date date) {
        this.content = content;
        this.timestamp = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The field is named timestamp but is exposed here as date.
     */
    public Date getDate() {
        return timestamp;
    }

    public void setDate(Date date) {
        this.timestamp = date;
    }

    public long getFitstatusid() {
        return fitstatusid;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("FitStatus");
        sb.append("{fitstatusid=").append(fitstatusid);
        sb.append(", content='").append(content).append('\'');
        sb.append(", timestamp=").append(timestamp);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check means an instance of a subclass is never equal to a plain FitStatus.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FitStatus fitStatus = (FitStatus) o;

        // Null-safe comparison: two null values count as equal, and one null against a value
        // counts as unequal.
        if (timestamp != null ? !timestamp.equals(fitStatus.timestamp) : fitStatus.timestamp != null) {
            return false;
        }
        if (content != null ? !content.equals(fitStatus.content) : fitStatus.content != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal instances always get the same hash.
        // Example: null content and a null timestamp give 0.
        int result = content != null ? content.hashCode() : 0;
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        return result;
    }
}
