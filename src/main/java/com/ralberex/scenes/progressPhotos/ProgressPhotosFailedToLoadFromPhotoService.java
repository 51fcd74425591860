/*
 * Signals failure to load progress photos from the photo service; creating one logs a debug
 * message.
 */
package com.ralberex.scenes.progressPhotos;

import android.util.Log;

public class ProgressPhotosFailedToLoadFromPhotoService extends Throwable {
    public ProgressPhotosFailedToLoadFromPhotoService() {
        Log.d("ProgressPhotosFailedToLoadFromPhotoService", "Progress photos failed to load from the photo service.");
    }
}
