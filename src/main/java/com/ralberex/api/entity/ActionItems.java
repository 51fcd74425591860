/*
 * Bundles three ActionItemGroup instances named stats, photos and updates, each read and replaced
 * through plain accessors. Each one is null until its setter is called.
 */
package com.ralberex.api.entity;

import java.io.Serializable;

public class ActionItems implements Serializable {

    protected ActionItemGroup stats;
    protected ActionItemGroup photos;
    protected ActionItemGroup updates;

    public ActionItemGroup getStats() {
        return stats;
    }

    public ActionItemGroup getPhotos(){
        return photos;
    }

    public ActionItemGroup getUpdates() {
        return updates;
    }

    public void setPhotos(ActionItemGroup photos) {
        this.photos = photos;
    }

    public void setStats(ActionItemGroup stats) {
        this.stats = stats;
    }

    public void setUpdates(ActionItemGroup updates) {
        this.updates = updates;
    }
}
