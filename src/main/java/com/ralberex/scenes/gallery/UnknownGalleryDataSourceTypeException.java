package com.ralberex.scenes.gallery;

import android.util.Log;

/**
 * 
 * This class represents an exception for the Gallery data source.
 *
 */
public class UnknownGalleryDataSourceTypeException extends Throwable {
	/**
	 * Only logs at debug level; the throwable itself carries no message.
	 */
	public UnknownGalleryDataSourceTypeException() {
		Log.d("UnknownGalleryDataSourceType", "An unknown gallery data source type has been requested from the gallery factory.");
	}
}
