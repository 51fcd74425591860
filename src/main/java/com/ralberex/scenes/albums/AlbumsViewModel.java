/*
 * Holds the albums screen's widgets so they are looked up only once. AlbumsViewController fills it
 * in its fetch hook and reads it when binding click listeners and setting the photo counts. Every
 * field is null until that hook runs, and a setter can replace any of them later.
 */
package com.ralberex.scenes.albums;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralberex.views.controls.ProfileFooterButtonBar;
import com.ralberex.views.layout.CellLayout;

public class AlbumsViewModel {

    /**
     * The two data rows may be null. The controller checks for that before binding clicks to them.
     */
    private RelativeLayout galleryPhotoDataView;
    private RelativeLayout progressPhotoDataView;
    /**
     * These text views receive the Unknown placeholders first and then the loaded counts.
     */
    private TextView progressPhotoTextView;
    private TextView galleryPhotoTextView;
    /**
     * The tables receive the same click listeners as their data rows, so tapping either one opens
     * the same album.
     */
    private CellLayout galleryTable;
    private CellLayout progressPhotoTable;
    /**
     * The footer has its photos button disabled when fetched, and later receives the user and the
     * isCurrentUser flag.
     */
    private ProfileFooterButtonBar footer;

    public TextView getProgressPhotoTextView() {
        return progressPhotoTextView;
    }

    public void setProgressPhotoTextView(TextView progressPhotoTextView) {
        this.progressPhotoTextView = progressPhotoTextView;
    }

    public TextView getGalleryPhotoTextView() {
        return galleryPhotoTextView;
    }

    public void setGalleryPhotoTextView(TextView galleryPhotoTextView) {
        this.galleryPhotoTextView = galleryPhotoTextView;
    }

    public RelativeLayout getProgressPhotoDataView() {
        return progressPhotoDataView;
    }

    public void setProgressPhotoDataView(RelativeLayout progressPhotoDataView) {
        this.progressPhotoDataView = progressPhotoDataView;
    }

    public RelativeLayout getGalleryPhotoDataView() {
        return galleryPhotoDataView;
    }

    public void setGalleryPhotoDataView(RelativeLayout galleryPhotoDataView) {
        this.galleryPhotoDataView = galleryPhotoDataView;
    }

    public void setGalleryTable(CellLayout galleryTable) {
        this.galleryTable = galleryTable;
    }

    public CellLayout getGalleryTable() {
        return galleryTable;
    }

    public void setProgressPhotoTable(CellLayout progressPhotoTable) {
        this.progressPhotoTable = progressPhotoTable;
    }

    public CellLayout getProgressPhotoTable() {
        return progressPhotoTable;
    }

    public void setFooter(ProfileFooterButtonBar footer) {
        this.footer = footer;
    }

    public ProfileFooterButtonBar getFooter() {
        return footer;
    }
}
