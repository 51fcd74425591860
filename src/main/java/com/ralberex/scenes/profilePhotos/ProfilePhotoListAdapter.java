/*
 * Builds one list row per loaded profile photo from ProfilePhotosListDataSource. Each row shows
 * the photo's title, or its date, and its thumbnail once one is cached. Rows are tagged with their
 * index, which the view controller's click handler reads to know which photo was tapped.
 */
package com.ralberex.scenes.profilePhotos;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListItem;
import com.ralberex.views.lists.ListViewAdapter;

public class ProfilePhotoListAdapter extends ListViewAdapter {

    private ProfilePhotosListDataSource profilePhotosListDataSource;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
        }
    };

    public ProfilePhotoListAdapter(BaseListViewController baseListViewController,
    								ProfilePhotosListDataSource profilePhotosListDataSource) {
        super(baseListViewController);
        setProfilePhotosListDataSource(profilePhotosListDataSource);
    }

    @Override
    public View createView(int index, View view, ViewGroup viewGroup) {
        // A new ListItem is built on every call; the recycled view argument is not reused.
        ListItem listItem = createListItem();
        listItem.setTitle(getProfilePhotosListDataSource().getTitleForIndex(index));
        Bitmap temp = getProfilePhotosListDataSource().getBitmapForIndex(index);
        // Without a cached bitmap the row shows no thumbnail. The getBitmapForIndex call has
        // already started a load, and a later notifyDataSetChanged redraws the row once the bitmap
        // is stored.
        if (temp != null)
            listItem.setThumbnail(temp);
        listItem.setMarginTop(27);
        listItem.getView().setTag(index);
        return listItem.getView();
    }

    private ListItem createListItem() {
        ListItem listItem = new ListItem(getBaseListViewController().getContext());
        return listItem;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Indexes at or past the loaded photo count count as the loading row. For example, with 25
     * photos loaded, index 24 is a photo and index 25 is the indicator.
     */
    public boolean indexIsLoadingIndicator(int index) {
        return index >= getProfilePhotosListDataSource().getListItemsCount();
    }

    public ProfilePhotosListDataSource getProfilePhotosListDataSource() {
        return profilePhotosListDataSource;
    }

    public void setProfilePhotosListDataSource(ProfilePhotosListDataSource profilePhotosListDataSource) {
        this.profilePhotosListDataSource = profilePhotosListDataSource;
    }

}
