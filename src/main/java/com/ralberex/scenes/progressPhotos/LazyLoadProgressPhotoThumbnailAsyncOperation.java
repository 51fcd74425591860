/*
 * Loads one thumbnail within the LazyLoadPhotoAsyncOperation flow. The base class is given the
 * photo URL and callback, and this subclass overrides whenThePhotoShouldBeLoaded. That override
 * fetches the image through the shared DrawableManager, crops it to a rounded-corner square, and
 * stores it in the ProgressPicAdapter's URL-to-bitmap map under the same URL.
 */
package com.ralberex.scenes.progressPhotos;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.ralberex.model.DrawableManager;
import com.ralberex.scenes.friendsProgressPhotos.ProgressPicAdapter;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperation;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;

import java.net.URL;

public class LazyLoadProgressPhotoThumbnailAsyncOperation extends LazyLoadPhotoAsyncOperation {
    /**
     * Adapter whose photo map receives the result; the setter can replace it.
     */
    private ProgressPicAdapter progressPicAdapter;

    public LazyLoadProgressPhotoThumbnailAsyncOperation(URL photoUrl, LazyLoadPhotoAsyncOperationCallback caller, ProgressPicAdapter progressPicAdapter) {
        super(photoUrl, caller);
        Log.d("LazyLoadProgressPhotoThumbnailAsyncOperation", "Starting operation.");
        this.progressPicAdapter = progressPicAdapter;
    }

    @Override
    public void whenThePhotoShouldBeLoaded() {
        Log.d("LazyLoadProgressPhotoThumbnailAsyncOperation", "whenThePhotoShouldBeLoaded");
        BitmapDrawable bm = DrawableManager.getInstance().fetchBitmapDrawable(getPhotoUrl().toString());
        // A null fetch result stores nothing, so the adapter's map gets no entry for this URL
        // rather than a null one.
        if (bm != null) {
            Bitmap roundedBitmap = DrawableManager.getRoundedCornerSquareBitmap(bm.getBitmap());
            this.getProgressPicAdapter().getPhotoUrlBitmapMap().put(getPhotoUrl(), roundedBitmap);
            Log.d("LazyLoadProgressPhotoThumbnailAsyncOperation", "The photo should have loaded.");
        }
    }

    public ProgressPicAdapter getProgressPicAdapter() {
        return progressPicAdapter;
    }

    public void setProgressPicAdapter(ProgressPicAdapter progressPicAdapter) {
        this.progressPicAdapter = progressPicAdapter;
    }

}
