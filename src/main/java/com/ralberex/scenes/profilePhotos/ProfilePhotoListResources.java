/*
 * Supplies the resource ids for the profile photo list screen: its layout, title and wait message.
 * It also holds the take-photo label and camera icon, which the view controller's options menu
 * uses when the list belongs to the signed-in user.
 */
package com.ralberex.scenes.profilePhotos;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class ProfilePhotoListResources implements LayoutResource {
    private final int takePhotoStringId;
    private final int takePhotoIconId;

    public ProfilePhotoListResources() {
        takePhotoStringId = R.string.take_photo;
        takePhotoIconId = R.drawable.menu_camera;
    }

    @Override
    public int getProgressDialogMessageId() {
        return R.string.please_wait;
    }

    @Override
    public int getLayoutId() {
        return R.layout.progress_photos;
    }

    @Override
    public int getTitleId() {
        return R.string.profile_photos_title;
    }

    public int getTakePhotoStringId() {
        return takePhotoStringId;
    }

    public int getTakePhotoIconId() {
        return takePhotoIconId;
    }
}
