/*
 * Contract every gallery backend meets: indexed bitmaps, names, descriptions and URLs, loaded and
 * server-side counts, position and selection tracking, and a hand-off of instance state.
 */
package com.ralberex.scenes.gallery;

import android.graphics.Bitmap;

import java.net.URL;

public interface GalleryDataSourceDelegate {

    Bitmap get(int index);
    String getName(int index);
    String getDescription(int index);
    URL getUrl(int position);
    Integer size();
    boolean hasMetaData();
    boolean showOptions();
    /**
     * GalleryDataSource.hasMoreToLoad compares this total with size() to decide whether paging
     * continues.
     */
    int totalAvailablePhotos();
    void whenMoreImagesShouldBeLoaded();
    void setCurrentPosition(int currentPosition);
    int getCurrentPostion();
    void setSelectedIndex(int index);
    int getSelectedIndex();
    void whenInstanceDataShouldBeLoaded(Object data);
    Object whenInstanceDataShouldBeRetrieved();

}
