/*
 * Builds the gallery delegate that matches a GalleryDataSourceType, through a single factory
 * instance. GalleryDataSource calls it once it has read the type from its intent; each call
 * returns a new delegate, so delegates are never shared between data sources.
 */
package com.ralberex.scenes.gallery;

import com.ralberex.scenes.gallery.galleryDataSourceDelegates.PhotoGalleryGalleryDataSource;
import com.ralberex.scenes.gallery.galleryDataSourceDelegates.ProfilePhotoDataSource;
import com.ralberex.scenes.gallery.galleryDataSourceDelegates.ProgressPhotoGalleryDataSource;
import com.ralberex.scenes.gallery.galleryDataSourceDelegates.ShowExerciseImageDataSource;

public class GalleryDataSourceFactory {

    /**
     * Created lazily on the first getInstance call, with no synchronization around the null check.
     */
    private static GalleryDataSourceFactory instance;

    public static GalleryDataSourceFactory getInstance() {
        if(instance == null) {
            setInstance(new GalleryDataSourceFactory());
        }
        return instance;
    }

    private static void setInstance(GalleryDataSourceFactory instance) {
        GalleryDataSourceFactory.instance = instance;
    }

    private GalleryDataSourceFactory() {

    }

    /**
     * Each of the four known types maps to its own delegate class. Any other value, including
     * null, ends in UnknownGalleryDataSourceTypeException, so a successful call never returns
     * null.
     */
    public GalleryDataSourceDelegate createGalleryDataSource(GalleryDataSourceType galleryDataSourceType) throws UnknownGalleryDataSourceTypeException {
        GalleryDataSourceDelegate galleryDataSourceDelegate = null;
        if(galleryDataSourceType == GalleryDataSourceType.PROGRESS_PHOTO_GALLERY) {
          galleryDataSourceDelegate = new ProgressPhotoGalleryDataSource();
        }
        else if(galleryDataSourceType == GalleryDataSourceType.SHOW_EXERCISE_IMAGE_GALLERY) {
          galleryDataSourceDelegate = new ShowExerciseImageDataSource();
        }
        else if(galleryDataSourceType == GalleryDataSourceType.GALLERY_PHOTO_GALLERY) {
            galleryDataSourceDelegate = new PhotoGalleryGalleryDataSource();
        }
        else if(galleryDataSourceType == GalleryDataSourceType.PROFILE_PHOTO_GALLERY) {
        galleryDataSourceDelegate = new ProfilePhotoDataSource();
        }
        else {
            throw new UnknownGalleryDataSourceTypeException();
        }

        return galleryDataSourceDelegate;
    }
}
