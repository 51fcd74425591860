/*
 * A Throwable that writes one debug log line when constructed and carries no message or cause.
 */
package com.ralberex.scenes.profilePhotos;

import android.util.Log;

public class ProfilePhotosFailedToLoadFromPhotoService extends Throwable {
    public ProfilePhotosFailedToLoadFromPhotoService() {
        Log.d("ProfilePhotosFailedToLoadFromPhotoService", "Profile photos failed to load from the photo service.");
    }
}
