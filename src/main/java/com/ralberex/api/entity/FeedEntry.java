/*
 * One feed item: the user it is about (id, name and slug), a timestamp, a description read from
 * the JSON key "desc", a profile picture URL and the integers width and height. Fields have only
 * getters and default to 0 or null.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.net.URL;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class FeedEntry implements Serializable {
    protected long userid;
    protected String userName;
    protected String slug;
    protected Date timestamp;

    /** Description of the feed entry. */
    @JsonProperty("desc")
    protected String description;

    /** URL of the profile photo. */
    protected URL profilePic;
    protected int width;
    protected int height;

    public long getUserid() {
        return userid;
    }

    public String getUserName() {
        return userName;
    }

    public String getSlug() {
        return slug;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getDescription() {
        return description;
    }

    public URL getProfilePic() {
        return profilePic;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }


    @Override
    public String toString() {
        // String concatenation prints unset fields as "null", so toString works on a partly filled
        // entry. The string fields are wrapped in single quotes and the rest are printed as they
        // are.
        return "FeedEntry{" +
                "userid=" + userid +
                ", userName='" + userName + '\'' +
                ", slug='" + slug + '\'' +
                ", timestamp=" + timestamp +
                ", description='" + description + '\'' +
                ", profilePic=" + profilePic +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
