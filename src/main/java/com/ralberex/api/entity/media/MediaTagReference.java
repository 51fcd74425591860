/*
 * Pairs one media id with one tag id as a value object. equals and hashCode both use exactly these
 * two fields, so references with the same pair match in sets and maps. The setters make them
 * mutable, so changing a field after it goes into a hash-based collection will hide it from
 * lookups.
 */
package com.ralberex.api.entity.media;

/**
 * Links a single media item to a single tag by their ids.
 */
public class MediaTagReference {

    private long mediaId;
    private int tagId;

    public MediaTagReference() {
    }

    public MediaTagReference(long mediaId, int tagId) {
        setMediaId(mediaId);
        setTagId(tagId);
    }

    public long getMediaId() {
        return mediaId;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    @Override
    public boolean equals(Object otherObject) {
        boolean result = false;
        if (otherObject instanceof MediaTagReference) {
            final MediaTagReference otherTagReference = (MediaTagReference) otherObject;
            result = this.getMediaId() == otherTagReference.getMediaId() &&
                    this.getTagId() == otherTagReference.getTagId();
        }
        return result;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // Folds the 64-bit mediaId into 32 bits by XORing its high and low halves. For mediaId 5
        // and tagId 7: 31*1+5 = 36, then 36*31+7 = 1123.
        hashCode = 31 * hashCode + ( int ) (mediaId ^ (mediaId >>> 32));
        hashCode = 31 * hashCode + tagId;
        return hashCode;
    }

    @Override
    public String toString() {
        // Keeps Object's class-and-hash prefix and appends both ids.
        return super.toString() + String.format("{media ID: %s, tag ID: %s}", getMediaId(), getTagId());

    }
}
