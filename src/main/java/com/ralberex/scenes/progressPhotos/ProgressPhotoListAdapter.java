/*
 * Turns ProgressPhotosListDataSource into list rows. When a before or after photo exists, a
 * separator row is inserted right after them, so every row past it is off by one. createView maps
 * each row back to a data source index and builds either the separator or a ListItem with a title
 * and thumbnail. getCount, indexIsSeparator and indexIsLoadingIndicator all apply the same one-row
 * offset.
 */
package com.ralberex.scenes.progressPhotos;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ralberex.R;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListItem;
import com.ralberex.views.lists.ListItemSeparator;
import com.ralberex.views.lists.ListViewAdapter;

public class ProgressPhotoListAdapter extends ListViewAdapter {

    private ProgressPhotosListDataSource progressPhotosListDataSource;

    public ProgressPhotoListAdapter(BaseListViewController baseListViewController, ProgressPhotosListDataSource progressPhotosListDataSource) {
        super(baseListViewController);
        this.setProgressPhotosListDataSource(progressPhotosListDataSource);
    }

    @Override
    public View createView(int identifier, View recycledView, ViewGroup parent) {
        View view;
        if (this.indexIsSeparator(identifier)) {
            view = new ListItemSeparator(this.getProgressPhotosListDataSource().getContext().getContext(), R.string.all_photo).getView();
        } else {

            // Rows past the separator are shifted back by one. With both before and after photos
            // the count is 2: rows 0 and 1 are before and after, and row 2 is the separator. Row 3
            // becomes index 2, which the data source maps to the first regular photo.
            if (this.getProgressPhotosListDataSource().hasBeforeOrAfterPictures() && identifier > this.getProgressPhotosListDataSource().getBeforeAndAfterCount()) {
                identifier--;
            }
            ListItem listItem = this.createListItem();
            listItem.setTitle(this.getProgressPhotosListDataSource().getTitleForIndex(identifier));
            // Returns null while the thumbnail is still loading, and the item is then left without
            // a thumbnail.
            Bitmap thumbnailImage = this.getProgressPhotosListDataSource().getBitmapForIndex(identifier);
            if (thumbnailImage != null) {
                listItem.setThumbnail(thumbnailImage);
            }
            listItem.setMarginTop(27);
            // The tag holds the data source index after the shift, not the row position.
            listItem.getView().setTag(identifier);
            view = listItem.getView();
        }
        return view;
    }

    private ListItem createListItem() {
        return new ListItem(this.getBaseListViewController().getContext());
    }

    @Override
    public int getCount() {
        if (this.getProgressPhotosListDataSource().hasBeforeOrAfterPictures()) {
            return super.getCount() + 1;
        } else {
            return super.getCount();
        }
    }

    public boolean indexIsSeparator(int index) {
        return this.getProgressPhotosListDataSource().hasBeforeOrAfterPictures() && index == this.getProgressPhotosListDataSource().getBeforeAndAfterCount();
    }

    /**
     * True once the index reaches the loaded photo count, which includes the before/after photos,
     * plus the separator row when it is shown.
     */
    public boolean indexIsLoadingIndicator(int index) {
        return index >= this.getProgressPhotosListDataSource().getListItemsCount() + (this.getProgressPhotosListDataSource().hasBeforeOrAfterPictures() ? 1 : 0);
    }

    public ProgressPhotosListDataSource getProgressPhotosListDataSource() {
        return progressPhotosListDataSource;
    }

    public void setProgressPhotosListDataSource(ProgressPhotosListDataSource progressPhotosListDataSource) {
        this.progressPhotosListDataSource = progressPhotosListDataSource;
    }

}
