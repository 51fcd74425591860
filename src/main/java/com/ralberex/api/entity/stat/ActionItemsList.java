package com.ralberex.api.entity.stat;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Container bean for all of the actionItemDetails
 */
public class ActionItemsList implements Serializable, IMappedApiEntity {
    static final long serialVersionUID = 7573989171393757544L;

    /**
     * Each part starts as an empty bean and is always written, even when set to null. The output
     * therefore always has stats, photos and updates keys.
     */
    @JsonSerialize(include = JsonSerialize.Inclusion.ALWAYS)
    private ActionItemDetails stats = new ActionItemDetails();

    @JsonSerialize(include = JsonSerialize.Inclusion.ALWAYS)
    private ActionItemPhotoDetails photos = new ActionItemPhotoDetails();

    @JsonSerialize(include = JsonSerialize.Inclusion.ALWAYS)
    private ActionItemUpdateDetails updates = new ActionItemUpdateDetails();

    /**
     * get the stat details
     *
     * @return stats the stat details
     */
    public ActionItemDetails getStats() {
        return stats;
    }

    /**
     * Set the stat details
     *
     * @param stats sets the details for the stats container
     */
    public void setStats(ActionItemDetails stats) {
        this.stats = stats;
    }

    /**
     * Returns the photo details
     *
     * @return photos the photo details
     */
    public ActionItemPhotoDetails getPhotos() {
        return photos;
    }

    /**
     * Sets any of the photo details
     *
     * @param photos sets the details related to the photos
     */
    public void setPhotos(ActionItemPhotoDetails photos) {
        this.photos = photos;
    }

    /**
     * Returns the update details
     *
     * @return updates the update details
     */
    public ActionItemUpdateDetails getUpdates() {
        return updates;
    }

    /**
     * Set the update details
     *
     * @param updates sets the details for the updates container
     */
    public void setUpdates(ActionItemUpdateDetails updates) {
        this.updates = updates;
    }
}
