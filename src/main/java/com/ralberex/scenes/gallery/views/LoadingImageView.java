/*
 * Image view for a gallery cell that starts flagged as loading. Once a bitmap is set, it clears
 * the flag and tells its adapter that the data set changed.
 */
package com.ralberex.scenes.gallery.views;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ralberex.scenes.gallery.GalleryImageAdapter;

public class LoadingImageView extends ImageView {

	private boolean loading;

	private GalleryImageAdapter context;

	public LoadingImageView(GalleryImageAdapter contextToUse) {
		// The Android context is reached through three getContext calls starting from the adapter.
		super(contextToUse.getContext().getContext().getContext());

		context = contextToUse;

		setLoading(true);
		displayLoadingIndicator();
	}

	private void displayLoadingIndicator() {
	}

	private void hideLoadingIndicator() {
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		setLoading(false);
		hideLoadingIndicator();
		super.setImageBitmap(bm);
		context.notifyDataSetChanged();
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}
}
