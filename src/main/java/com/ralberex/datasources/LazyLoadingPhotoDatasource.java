/*
 * Stores and returns bitmaps keyed by URL for lazily loaded photos.
 */
package com.ralberex.datasources;

import android.graphics.Bitmap;

import java.net.URL;

public interface LazyLoadingPhotoDatasource {
	public void addLazyLoadedPhoto(URL uri, Bitmap image);
	public Bitmap getIcon(URL uri);
}
