package com.ralberex.api.entity.stat;

import java.io.Serializable;

/**
 * The Action Items container for a users available action items
 * based on their configured settings and what they have actually input into 
 * the system.
 */
public class ActionItemStats implements Serializable {
    static final long serialVersionUID = -1200311947606581231L;

    /**
     * Counts are package-visible, and the setters accept null even though construction sets them
     * to 0.
     */
    Integer stats;
    Integer photos;
    Integer updates;

    /**
     * Gets the stat details
     * @return stats the stat details
     */
    public Integer getStats() {
        return stats;
    }

    /**
     * Set the stat details
     * @param stats the stat details
     */
    public void setStats(Integer stats) {
        this.stats = stats;
    }

    /**
     * Returns the photo stats
     * @return photos values are the number of needed photos
     */
    public Integer getPhotos() {
        return photos;
    }

    /**
     * Set the photos values
     * @param photos the photo details
     */
    public void setPhotos(Integer photos) {
        this.photos = photos;
    }

    /**
     * Returns the number of updates
     * @return update values are the number of updates
     */
    public Integer getUpdates() {
        return updates;
    }

    /**
     * Set the number of updates
     * @param updates the update details
     */
    public void setUpdates(Integer updates) {
        this.updates = updates;
    }

    /**
     * All three counts start at 0 instead of null, so the getters return 0 until a setter runs.
     */
    public ActionItemStats() {
        this.stats = 0;
        this.photos = 0;
        this.updates = 0;
    }
}
