/*
 * Wraps a list of MediaTag for the API mapper. Every method delegates directly to that list, so
 * index errors and a null list surface as the List's own exceptions.
 */
package com.ralberex.api.entity.media;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaTags implements Serializable, IMappedApiEntity {

    private List<MediaTag> tags;

    public MediaTags() {
        tags = new ArrayList<MediaTag>();
    }

    /**
     * The caller's list becomes the backing list, with no copy, so later changes on either side
     * are shared. Passing null makes every other method throw NullPointerException.
     */
    public MediaTags(List<MediaTag> tags) {
        setTags(tags);
    }

    public void setTags(List<MediaTag> tags) {
        this.tags = tags;
    }

    public void addTag(MediaTag tag) {
        tags.add(tag);
    }

    public List<MediaTag> getTags() {
        return this.tags;
    }

    public MediaTag getTag(int index) {
        return tags.get(index);
    }

    public MediaTag removeTag(int index) {
        return tags.remove(index);
    }

    public int size() {
        return tags.size();
    }

    /**
     * Matching depends on MediaTag.equals through List.contains.
     */
    public boolean contains(MediaTag tag) {
        return tags.contains(tag);
    }
}
