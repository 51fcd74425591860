package com.ralberex.scenes.gallery;

import android.view.View;
import android.widget.Gallery;

import com.ralberex.R;
import com.ralberex.onClickDelegates.BaseOnClickDelegate;

/**
 * Handles clicks from the gallery's previous and next buttons, picking the action by view id;
 * other ids are ignored.
 */
public class GalleryOnClickDelegate extends BaseOnClickDelegate {
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.showimgprev:
				showPreviousImage();
				break;
			case R.id.showimgnext:
				showNextImage();
				break;
		}
	}
	
	private GalleryViewController getGalleryViewDelegate() {
		// Assumes this delegate is attached to a GalleryViewController; any other context throws
		// ClassCastException.
		return (GalleryViewController)getContext();
	}
	
	public void showPreviousImage() {
		// Steps back from the selected position; does nothing when that position is already 0.
		if(getGalleryViewDelegate().getGalleryViewModel().getGallery().getSelectedItemPosition() != 0) {
			getGalleryViewDelegate().getGalleryViewModel().getGallery().setSelection(getGalleryViewDelegate().getGalleryViewModel().getGallery().getSelectedItemPosition()-1);
		}
	}
	
	public void showNextImage() {
		// Steps on from the selected position; does nothing when it is the data source's final
		// index, size() - 1.
		if(getGalleryViewDelegate().getGalleryViewModel().getGallery().getSelectedItemPosition() != ((GalleryDataSource)getContext().getDataSource()).size()-1) {
			getGalleryViewDelegate().getGalleryViewModel().getGallery().setSelection(getGalleryViewDelegate().getGalleryViewModel().getGallery().getSelectedItemPosition()+1);
		}
	}
	
	public int getCurrentPosition() {
		Gallery gallery = getGalleryViewDelegate().getGalleryViewModel().getGallery();
		return gallery.getSelectedItemPosition();
	}
}
