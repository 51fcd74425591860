/*
 * Holds two Media references, photoMedia and profilePhotoMedia, each null until its setter runs;
 * no code here links the two.
 */
package com.ralberex.api.entity.photos;

import com.ralberex.api.entity.media.Media;

public class PhotoUploadStatus {

    private Media photoMedia;
    private Media profilePhotoMedia;

    public Media getProfilePhotoMedia() {
        return profilePhotoMedia;
    }

    public void setProfilePhotoMedia(Media profilePhotoMedia) {
        this.profilePhotoMedia = profilePhotoMedia;
    }

    public Media getPhotoMedia() {
        return photoMedia;
    }

    public void setPhotoMedia(Media photoMedia) {
        this.photoMedia = photoMedia;
    }

}
