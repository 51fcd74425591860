/*
 * Resource ids for the gallery screen: the layout, the title, the progress dialog text, the next
 * and previous button drawables in their normal and greyed-out forms, and the ids of views inside
 * the layout. The view controller reads the ids through the getters, so screen resources can
 * change here without code changes elsewhere. Every id is a final field fixed when the class is
 * built.
 */
package com.ralberex.scenes.gallery;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class GalleryLayoutResources implements LayoutResource {

    private final int progressDialogMessageId = R.string.please_wait;
    private final int albumGalleryTitle = R.string.albums_gallery_header;
    /**
     * The gallery uses the exerciseimageviewer layout, so every view id below must exist in that
     * layout.
     */
    private final int layoutId = R.layout.exerciseimageviewer;
    /**
     * Normal and greyed-out drawables for the next and previous buttons; one of each pair is
     * shown, depending on whether a neighbouring photo exists.
     */
    private final int nextButtonId = R.drawable.next;
    private final int previousButtonId = R.drawable.prev;
    private final int nextButtonGreyId = R.drawable.next_gray;
    private final int previousButtonGreyId = R.drawable.prev_gray;
    private final int galleryViewId = R.id.gallery;
    /**
     * Views that move the gallery to the next or previous photo.
     */
    private final int showImageNextViewId = R.id.showimgnext;
    private final int showImagePreviousViewId = R.id.showimgprev;
    /**
     * The metadata area that holds the name and description text views.
     */
    private final int metaData = R.id.metadata;
    private final int imageName = R.id.imagename;
    private final int imageDescription = R.id.imagedescription;

    @Override
    public int getProgressDialogMessageId() {
        return this.progressDialogMessageId;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public int getNextButtonId() {
        return this.nextButtonId;
    }

    public int getPreviousButtonId() {
        return this.previousButtonId;
    }

    public int getNextButtonGreyId() {
        return this.nextButtonGreyId;
    }

    public int getPreviousButtonGreyId() {
        return this.previousButtonGreyId;
    }

    public int getGalleryViewId() {
        return this.galleryViewId;
    }

    public int getShowImageNextViewId() {
        return this.showImageNextViewId;
    }

    public int getShowImagePreviousViewId() {
        return this.showImagePreviousViewId;
    }

    /**
     * Returns the metadata container id, kept in the field named metaData.
     */
    public int getMetaDataViewId() {
        return this.metaData;
    }

    public int getImageNameTextViewId() {
        return this.imageName;
    }

    public int getImageDescriptionTextViewId() {
        return this.imageDescription;
    }


    /**
     * The header shown for this screen comes from the album gallery title string.
     */
    @Override
    public int getTitleId() {
        return this.albumGalleryTitle;
    }
}
