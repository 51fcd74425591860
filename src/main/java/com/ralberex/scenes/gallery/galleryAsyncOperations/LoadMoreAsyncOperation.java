/*
 * A background operation whose work is entirely delegated: it asks its GalleryDataSourceDelegate
 * to load more images and keeps no result of its own.
 */
package com.ralberex.scenes.gallery.galleryAsyncOperations;

import android.util.Log;

import com.ralberex.async.AsyncOperation;
import com.ralberex.scenes.gallery.GalleryDataSourceDelegate;

public class LoadMoreAsyncOperation extends AsyncOperation {
	private GalleryDataSourceDelegate galleryDataSourceDelegate = null;

	public LoadMoreAsyncOperation(GalleryDataSourceDelegate galleryDataSourceDelegate) {
		this.galleryDataSourceDelegate = galleryDataSourceDelegate;
	}
	
	@Override
	public void startOperation() {
		Log.d("LoadMoreAsyncOperation", "Operation Started.");
		// The delegate set in the constructor must be non-null by now, or this line throws.
		getGalleryDataSourceDelegate().whenMoreImagesShouldBeLoaded();
	}
	
	public GalleryDataSourceDelegate getGalleryDataSourceDelegate() {
		return galleryDataSourceDelegate;
	}

	public void setGalleryDataSourceDelegate(GalleryDataSourceDelegate galleryDataSourceDelegate) {
		this.galleryDataSourceDelegate = galleryDataSourceDelegate;
	}

}
