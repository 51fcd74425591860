package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A list of profile photos and the total count. It has getters only, and the list is null until
 * it is filled.
 */
public class ProfilePics implements Serializable {

    private List<ProfilePic> photos;
    private int totalRows;

    public List<ProfilePic> getPhotos() {
        return photos;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
