/*
 * Supplies the resource ids for the photo gallery screen: its layout, title, progress dialog
 * message, background, error text view and no-photos string. The getters marked @Override
 * implement LayoutResource, and the others are extra accessors.
 */
package com.ralberex.scenes.photoGallery;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class PhotoGalleryResources implements LayoutResource {
	
	private final int progressDialogMessageId =R.string.please_wait;
	private final int layoutId = R.layout.excercise;
	private final int errorMessageTextViewId =  R.id.gallery_picture_error_message;
	private final int backgroundDrawable =  R.drawable.background;
	private final int noPhotosErrorString = R.string.no_gallery_photos_available;


	@Override
	public int getProgressDialogMessageId() {
		return progressDialogMessageId;
	}
	
	@Override
	public int getLayoutId() {
		return layoutId;
	}

	public int getBackgroundDrawableId() {
		return backgroundDrawable;
	}
	
	public int getErrorMessageTextViewId() {
		return errorMessageTextViewId;
	}

	public int getNoPhotosErrorString() {
		return noPhotosErrorString;
	}
	
	@Override
	public int getTitleId() {
		return R.string.albums_gallery_header;
	}

}
