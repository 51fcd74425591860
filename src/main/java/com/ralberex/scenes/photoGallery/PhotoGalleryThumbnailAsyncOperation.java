/*
 * Decodes one thumbnail bitmap from its URL and stores it under that URL in the photo gallery data
 * source's photoMap. The view controller passed in is the way to reach that data source.
 */
package com.ralberex.scenes.photoGallery;

import android.graphics.Bitmap;
import android.util.Log;

import com.ralberex.async.AsyncOperation;
import com.ralberex.util.BitmapFailedToLoadException;
import com.ralberex.util.BitmapService;

import java.net.URL;

public class PhotoGalleryThumbnailAsyncOperation extends AsyncOperation {

	private URL thumbnailUrl;
	private PhotoGalleryViewController photoGalleryViewDelegate;

	public PhotoGalleryThumbnailAsyncOperation(PhotoGalleryViewController photoGalleryViewDelegate){
		super();
		setPhotoGalleryViewDelegate(photoGalleryViewDelegate);
	}

	@Override
	public void startOperation() {
		try {
			// thumbnailUrl must be set before startOperation runs, since it is both the decode
			// source and the map key; on BitmapFailedToLoadException nothing is stored for that
			// URL.
			Bitmap bitmap = BitmapService.decode(getThumbnailUrl());
			((PhotoGalleryDataSource)getPhotoGalleryViewDelegate().getDataSource()).getPhotoMap().put(getThumbnailUrl(),bitmap);
		}catch (BitmapFailedToLoadException e) {
			Log.d("PhotoGalleryThumbnailAsyncOperation", "Unable to load the bitmap from the provided url.");
		}
	}


	public PhotoGalleryViewController getPhotoGalleryViewDelegate() {
		return photoGalleryViewDelegate;
	}

	public void setPhotoGalleryViewDelegate(PhotoGalleryViewController photoGalleryViewDelegate) {
		this.photoGalleryViewDelegate = photoGalleryViewDelegate;
	}

	public URL getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(URL thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}


}
