/*
 * Supplies the albums screen's resource ids through LayoutResource: its layout, title, progress
 * dialog message, and the view ids that AlbumsViewController uses to look up its text views,
 * clickable data rows, tables and footer.
 */
package com.ralberex.scenes.albums;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class AlbumsResources implements LayoutResource {
    /**
     * Each id is fixed when the object is built and only read back through its getter.
     */
    private final int progressPhotoLayoutTextId = R.id.progress_photo_layout_text;
    private final int galleryPhotoLayoutTextId = R.id.gallery_photo_layout_text;
    private final int progressPhotoLayoutDataId = R.id.progress_photo_layout_data;
    private final int galleryPhotoLayoutDataId = R.id.gallery_photo_layout_data;
    private final int galleryTableId = R.id.gallery_table;
    private final int progressPhotoTableId = R.id.progress_photo_table;
    private final int footerId = R.id.footer;
    /**
     * Returned as the screen title through getTitleId.
     */
    private final int title = R.string.albums;


    @Override
    public int getProgressDialogMessageId() {
         // AlbumsActivity sets pd_calculate_photo_count as its own dialog message separately from
         // this value.
         return R.string.please_wait;
    }

    @Override
    public int getLayoutId() {
         return R.layout.albums;
    }

    public int getProgressPhotoLayoutTextId() {
        return progressPhotoLayoutTextId;
    }

    public int getGalleryPhotoLayoutTextId() {
        return galleryPhotoLayoutTextId;
    }

    public int getProgressPhotoLayoutDataId() {
        return progressPhotoLayoutDataId;
    }

    public int getGalleryPhotoLayoutDataId() {
        return galleryPhotoLayoutDataId;
    }

    @Override
    public int getTitleId() {
        return title;
    }

    public int getGalleryTableId() {
        return galleryTableId;
    }

    public int getProgressPhotoTableId() {
        return progressPhotoTableId;
    }

    public int getFooterId() {
        return footerId;
    }
}
