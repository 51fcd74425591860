package com.ralberex.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ralberex.model.DrawableManager;

import java.net.URL;

/**
 * Loads a bitmap from a URL through the shared {@link DrawableManager} cache.
 */
public class BitmapService {

    private BitmapService() {
    }

    /**
     * Returns the decoded image at the URL; throws when the URL is null or nothing could be decoded.
     */
    public static Bitmap decode(URL url) throws BitmapFailedToLoadException {
        if (url == null) {
            throw new BitmapFailedToLoadException("The url of the bitmap is null.");
        }
        BitmapDrawable drawable = DrawableManager.getInstance().fetchBitmapDrawable(url.toString());
        Bitmap bitmap = drawable == null ? null : drawable.getBitmap();
        if (bitmap == null) {
            throw new BitmapFailedToLoadException("Unable to load the bitmap from " + url);
        }
        return bitmap;
    }
}
