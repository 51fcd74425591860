/*
 * Supplies the resource ids for the progress photo screen: its layout, title and progress-dialog
 * message, plus the text and icon of a take-photo menu entry.
 */
package com.ralberex.scenes.progressPhotos;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class ProgressPhotoListResources implements LayoutResource {

    /**
     * The getters below return the R constants directly, not these fields.
     */
    private final int takePhotoStringId = R.string.take_photo;
    private final int takePhotoIconId = R.drawable.menu_camera;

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
        return R.string.progress_photos_title;
    }

    public int getTakePhotoStringId() {
        return R.string.take_photo;
    }

    public int getTakePhotoIconId() {
        return R.drawable.menu_camera;
    }

}
