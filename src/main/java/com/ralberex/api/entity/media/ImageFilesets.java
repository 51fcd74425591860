/*
 * Builds file paths and URLs for an image's size variants from one stored file path. A variant
 * path is the base filename with a short id appended before the extension.
 * getLegacyCheckedPathWithId first trims paths that contain the legacy "orig" marker. getUrl then
 * prefixes a path to make a URL. A static map gives the pixel size for each variant id.
 */
package com.ralberex.api.entity.media;

import com.ralberex.utils.StringUtils;

import java.awt.Dimension;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageFilesets {
    private static final Logger logger = LoggerFactory.getLogger(ImageFilesets.class);

    /*
      * Original file syntax is originalFilename.extension ::
      *  (n3rr3rd0bjdbj09fd80620.jpg)
      */
    public static final String LEGACY_ORIG_ID = "orig";
    public static final String IMAGE_ORIG_ID = "";
    /* Profile Photo syntax is originalFilename-PROFILE_PHOTO_ID.extension ::
     *  (n3rr3rd0bjdbj09fd80620-p.jpg)
     */
    public static final String PROFILE_PHOTO_ID = "p";
    /**
     * These width and height pairs feed the size map and are not applied to any path here.
     */
    public static final int PROFILE_PHOTO_WIDTH = 200;
    public static final int PROFILE_PHOTO_HEIGHT = 200;
    /* Progress Photo syntax is originalFilename-p.extension ::
      *  (n3rr3rd0bjdbj09fd80620-p.jpg)
      */
    public static final String PROGRESS_PHOTO_ID = "p";
    /* Thumbnail syntax is originalFilename-THUMBNAIL.extension ::
      *  (n3rr3rd0bjdbj09fd80620-t.jpg)
      */
    public static final String THUMBNAIL_ID = "t";
    public static final int THUMBNAIL_WIDTH = 80;
    public static final int THUMBNAIL_HEIGHT = 120;
    /* Gallery Thumbnail syntax is originalFilename-GALLERY_THUMBNAIL.extension ::
      *  (n3rr3rd0bjdbj09fd80620-g.jpg)
      */
    public static final String GALLERY_THUMBNAIL_ID = "g";
    public static final int GALLERY_THUMBNAIL_WIDTH = 100;
    public static final int GALLERY_THUMBNAIL_HEIGHT = 100;
    /**
     * Built once during class initialisation; its keys "p", "t" and "g" match the id constants, so
     * profile and progress photos share the "p" size.
     */
    private static final Map<String, Dimension> sizeMap = getSizeMap();


    public ImageFilesets() {
    }

    /**
     * Uses the path unchanged, with no legacy trimming and no id.
     */
    public static URL getOriginalPathUrl(String fileSystemPath, String imageUrlPrefix) {
        return getUrl(fileSystemPath, imageUrlPrefix);
    }

    public static URL getThumbnailUrl(String fileSystemPath, String imageUrlPrefix) {
        // On a legacy path this strips "orig" and the rest of the name before adding "t", so the
        // result differs from getThumbnailPath, which adds THUMBNAIL_ID in a second step.
        return getUrl(getLegacyCheckedPathWithId(fileSystemPath, THUMBNAIL_ID), imageUrlPrefix);
    }

    public static URL getProfilePhotoUrl(String fileSystemPath, String imageUrlPrefix) {
        // For a path holding "orig", the trimmed path comes back with no "p" added; see the branch
        // in getLegacyCheckedPathWithId.
        return getUrl(getLegacyCheckedPathWithId(fileSystemPath, PROFILE_PHOTO_ID), imageUrlPrefix);
    }

    public static String getProfilePhotoPath(String fileSystemPath) {
        return getLegacyCheckedPathWithId(fileSystemPath, PROFILE_PHOTO_ID);
    }

    public static URL getProgressPhotoUrl(String fileSystemPath, String imageUrlPrefix) {
        return getUrl(getLegacyCheckedPathWithId(fileSystemPath, PROGRESS_PHOTO_ID), imageUrlPrefix);
    }

    public static String getProgressPhotoPath(String fileSystemPath) {
        return getLegacyCheckedPathWithId(fileSystemPath, PROGRESS_PHOTO_ID);
    }

    public static URL getGalleryThumbnailUrl(String fileSystemPath, String imageUrlPrefix) {
        return getUrl(getGalleryThumbnailPath(fileSystemPath), imageUrlPrefix);
    }

    public static String getGalleryThumbnailPath(String fileSystemPath) {
        // Skips the legacy check, so any "orig" marker stays in the gallery path.
        return getPathWithId(fileSystemPath, GALLERY_THUMBNAIL_ID);
    }

    public static String getThumbnailPath(String fileSystemPath) {
        return getPathWithId(getLegacyCheckedPathWithId(fileSystemPath, IMAGE_ORIG_ID), THUMBNAIL_ID);
    }

    public static String getPathWithId(String fileSystemPath, String id) {
        // Joins whatever getBaseFilename and getExtension return, with the id between them and no
        // separator of its own, so any dash in the result must come from getBaseFilename.
        String strippedPath = StringUtils.getBaseFilename(fileSystemPath);
        return strippedPath + id + StringUtils.getExtension(fileSystemPath);
    }

    /**
     * indexOf matches the first "orig" anywhere in the string, including inside a directory name.
     * For "a/xorig-t.jpg" the index is 3, so the path becomes "a/x" followed by the extension. A
     * match at index 0 or no match leaves the path as it is.
     */
    public static String getLegacyCheckedPathWithId(String fileSystemPath, String id) {
        // If the path contains the legacy "orig" marker (not at the start), cut it off together with
        // everything after it and keep only the extension.
        int legacyIdIndex = fileSystemPath.indexOf(LEGACY_ORIG_ID);
        // fileSystemPath must not be null, since indexOf above would throw.
        if (legacyIdIndex > 0) {
            String ext = StringUtils.getExtension(fileSystemPath);
            fileSystemPath = fileSystemPath.substring(0, legacyIdIndex) + ext;
        }
        // Only a legacy path combined with an id equal to "p", in any case, skips getPathWithId.
        // id is only read when the path matched, so a null id fails only after a match or later in
        // getPathWithId.
        if (legacyIdIndex > 0 && (id.equals(PROFILE_PHOTO_ID) || id.equalsIgnoreCase(PROFILE_PHOTO_ID))) {
            return fileSystemPath; // Just return the original
        } else {
            return getPathWithId(fileSystemPath, id);
        }
    }

    /**
     * The prefix and path are joined with no separator, so the prefix must end with any slash it
     * needs. Any failure gives null. A null prefix becomes the text "null", which has no protocol
     * and so also yields null; callers must check the result.
     */
    public static URL getUrl(String fileSystemPath, String imageUrlPrefix) {
        URL url = null;
        try {
            url = new URL(imageUrlPrefix + fileSystemPath);
        } catch (Exception e) {
            //return null
        }
        return url;
    }

    /**
     * Puts a backslash before each forward slash, so "a/b" becomes "a\/b".
     */
    public static String escapeSlahes(String string) {
        return string.replace("/", "\\/");
    }

    /**
     * Returns null for any id other than the three keys in the map.
     */
    public static Dimension getSize(String fileTypeId) {
        return sizeMap.get(fileTypeId);
    }

    public static Dimension getProfilePhotoSize() {
        return getSize("p");
    }

    /**
     * Runs from the field initialiser while sizeMap is still null, so the first branch builds the
     * map. The else branch returns the existing shared HashMap, which callers of getSize can read.
     */
    private static Map<String, Dimension> getSizeMap() {
        Map<String, Dimension> sizeMap;
        if (ImageFilesets.sizeMap == null) {
            sizeMap = new HashMap<String, Dimension>();
            sizeMap.put("p", new Dimension(PROFILE_PHOTO_WIDTH, PROFILE_PHOTO_HEIGHT));
            sizeMap.put("t", new Dimension(THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT));
            sizeMap.put("g", new Dimension(GALLERY_THUMBNAIL_WIDTH, GALLERY_THUMBNAIL_HEIGHT));
        } else {
            sizeMap = ImageFilesets.sizeMap;
        }
        return sizeMap;
    }
}
