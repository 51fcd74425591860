package com.ralberex.scenes.gallery.galleryAsyncOperations;

import com.ralberex.async.AsyncOperation;

import java.net.URL;

/**
 * Carries the URL of a progress photo for a background operation; the setter can replace that URL
 * before the operation starts.
 */
public class ProgressPhotoGalleryImageAsyncOperation extends AsyncOperation {
	private URL imageUrl = null;
	
	public ProgressPhotoGalleryImageAsyncOperation(URL imageUrl) {
		this.imageUrl = imageUrl; 
	}
	
	@Override
	public void startOperation() {
		// TODO Get the progress photo bitmap.
	}
	
	public URL getImageUrl() {
		return imageUrl;
	}
	
	public void setImageUrl(URL imageUrl) {
		this.imageUrl = imageUrl;
	}
}
