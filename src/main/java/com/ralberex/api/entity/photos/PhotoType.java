/*
 * Enum of photo kinds, each with a lowercase type string, that can be looked up either by that
 * string or by constant name.
 */
package com.ralberex.api.entity.photos;

public enum PhotoType {

    PROFILEPIC("profile"),

    BANNER("banner"),

    PROGRESSPIC("progress"),

    GALLERYPIC("gallery");

    private String type;

    private PhotoType(String type) {
        this.type = type;
    }

    /**
     * Matches on the type string, so "progress" gives PROGRESSPIC; null or unknown input falls
     * back to PROFILEPIC.
     */
    public static PhotoType fromValue(String v) {
        if (v != null) {
            for (PhotoType pt : PhotoType.values()) {
                if (pt.type.equals(v))
                    return pt;
            }
            // unknown values fall back to the profile picture type
            return PROFILEPIC;
        }
        return PROFILEPIC;
    }

    /**
     * Matches constant names in any case, so "galleryPic" gives GALLERYPIC; an unknown name throws
     * IllegalArgumentException.
     */
    public static PhotoType fromString(String s) {
        return valueOf(s.toUpperCase());
    }

    /**
     * Yields the lowercased constant name, for example gallerypic, not the type string gallery.
     */
    @Override
    public String toString() {
        return this.name().toLowerCase();
    }

    public String getType() {
        return type;
    }
}
