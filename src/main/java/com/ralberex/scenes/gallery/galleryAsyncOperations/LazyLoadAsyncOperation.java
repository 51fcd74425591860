/*
 * Decodes one photo from its URL in the background and hands the bitmap back to the gallery image
 * adapter. The constructor registers the object as its own callback, so the same instance does the
 * work and receives the lifecycle notices. When the operation finishes, the adapter gets both the
 * URL and the bitmap, which lets it match the result to the image that asked for it.
 */
package com.ralberex.scenes.gallery.galleryAsyncOperations;

import android.graphics.Bitmap;
import android.util.Log;

import com.ralberex.async.AsyncOperation;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.scenes.gallery.GalleryImageAdapter;
import com.ralberex.util.BitmapFailedToLoadException;
import com.ralberex.util.BitmapService;

import java.net.URL;

public class LazyLoadAsyncOperation extends AsyncOperation implements AsyncOperationCallbackProtocol {
	
	private GalleryImageAdapter galleryImageAdapter = null;
	
	private URL photoUrl = null;
	private Bitmap photoBitmap = null;
	
	public LazyLoadAsyncOperation(URL photoUrl, GalleryImageAdapter galleryImageAdapter) {
		Log.d("LazyLoadAsyncOperation", "LazyLoadAsyncOperation constructed.");
		setPhotoUrl(photoUrl);
		setGalleryImageAdapter(galleryImageAdapter);
		// Without this registration, the start, finish and failure methods below receive no
		// events.
		setAsyncOperationCallback(this);
	}

	@Override
	public void startOperation() {
		Log.d("LazyLoadAsyncOperation", "Loading image.");
		// If decoding fails, only a stack trace is printed, photoBitmap stays null and no
		// exception leaves this method.
		try {
			setPhotoBitmap(BitmapService.decode(getPhotoUrl()));
		} catch (BitmapFailedToLoadException e) {
			//TODO: Notify the user that the bitmap failed to load.
			e.printStackTrace();
		}
	}

	@Override
	public void whenOperationStarts() {
		//TODO: Potentially show some loading UI for the image.
	}

	@Override
	public void whenOperationFinished() {
		notifyGalleryImageAdapterThatThePhotoHasLoaded();
	}

	@Override
	public void whenOperationFails(AsyncOperationFailedException e) {
		//TODO: Notify the user that the image failed to be downloaded.
	}
	
	/**
	 * The adapter may receive a null bitmap when the earlier decode failed.
	 */
	private void notifyGalleryImageAdapterThatThePhotoHasLoaded() {
		Log.d("LazyLoadAsyncOperation", "notifyGalleryImageAdapterThatThePhotoHasLoaded");
		getGalleryImageAdapter().photoHasLoaded(getPhotoUrl(), getPhotoBitmap());
	}

	public GalleryImageAdapter getGalleryImageAdapter() {
		return galleryImageAdapter;
	}

	public void setGalleryImageAdapter(GalleryImageAdapter galleryImageAdapter) {
		this.galleryImageAdapter = galleryImageAdapter;
	}

	public URL getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(URL photoUrl) {
		this.photoUrl = photoUrl;
	}

	public Bitmap getPhotoBitmap() {
		return photoBitmap;
	}

	public void setPhotoBitmap(Bitmap photoBitmap) {
		this.photoBitmap = photoBitmap;
	}
}
