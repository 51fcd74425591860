/*
 * Resource ids for the add-gallery-photo screen: its layout, title string and wait message, plus
 * the ids of the fields and button that the view controller looks up with findViewById.
 */
package com.ralberex.scenes.addGalleryPhoto;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class AddGalleryPhotoResources implements LayoutResource {

    /**
     * Every field is a compile-time R id, so the object holds no other state.
     */
    private final int titleEditText = R.id.title;
    private final int descriptionEditText = R.id.descr;
    private final int dateTakenEditText = R.id.date_taken;
    private final int poseImageLayout = R.id.poseimagelayout;
    private final int poseImageView = R.id.poseimage;
    private final int poseNameTextView = R.id.posename;
    /**
     * A string resource, unlike the view ids around it; it is returned through getTitleId.
     */
    private final int title = R.string.albums_gallery_header;
    private final int addPhotoButton = R.id.update;

    @Override
    public int getProgressDialogMessageId() {
        // A generic wait message; the activity sets its own upload message separately.
        return R.string.please_wait;
    }

    @Override
    public int getTitleId() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gallery_photo;
    }

    public int getTitleEditText() {
        return titleEditText;
    }

    public int getDescriptionEditText() {
        return descriptionEditText;
    }

    public int getDateTakenEditText() {
        return dateTakenEditText;
    }

    public int getPoseImageLayout() {
        return poseImageLayout;
    }

    public int getPoseImageView() {
        return poseImageView;
    }

    public int getPoseNameTextView() {
        return poseNameTextView;
    }

    public int getAddPhotoButton() {
        return addPhotoButton;
    }
}
