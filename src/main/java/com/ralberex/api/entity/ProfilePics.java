package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A list of profile photos. It has a getter only, and the list is null until it is filled.
 */
public class ProfilePics implements Serializable {

    private List<ProfilePic> photos;

    public List<ProfilePic> getPhotos() {
        return photos;
    }
}
