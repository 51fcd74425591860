/*
 * Holds the name, description and image views of one progress_pic_item row. ProgressPicAdapter
 * stores it as that row's tag, so a recycled row reuses these views without looking them up again.
 */
package com.ralberex.scenes.friendsProgressPhotos;

import android.widget.ImageView;
import android.widget.TextView;

public class ProgressPictureAdapterViewModel {

    private TextView picNameView;
    private TextView descTextView;
    private ImageView userImg;

    public TextView getPicNameView() {
        return picNameView;
    }

    public void setPicNameView(TextView picNameView) {
        this.picNameView = picNameView;
    }

    public TextView getDescTextView() {
        return descTextView;
    }

    public void setDescTextView(TextView descTextView) {
        this.descTextView = descTextView;
    }

    public ImageView getUserImg() {
        return userImg;
    }

    public void setUserImg(ImageView userImg) {
        this.userImg = userImg;
    }
}
