/*
 * Feeds the profile photo list. loadData resolves the user id and builds a ProfilePhotoListModel,
 * whose first page becomes the rows. loadMoreData appends further pages while hasMoreItemsToLoad
 * sees fewer photos loaded than the total. Titles and thumbnails are read by row index from the
 * model. Thumbnails live in a URL-keyed map that getBitmapForIndex fills lazily and
 * addLazyLoadedPhoto completes. The class also keeps the camera file path and output URI between
 * the view controller starting a capture and handling its result.
 */
package com.ralberex.scenes.profilePhotos;

import android.graphics.Bitmap;
import android.net.Uri;

import com.ralberex.AuthenticatedUser;
import com.ralberex.UserIdException;
import com.ralberex.api.entity.ProfilePic;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.LazyLoadingPhotoDatasource;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.util.lazyLoad.LazyLoadThumbnailAsyncOperation;
import com.ralberex.views.lists.ListViewDataSource;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class ProfilePhotosListDataSource extends ListViewDataSource implements LazyLoadingPhotoDatasource {


    private ProfilePhotoListModel profilePhotoListModel;
    /**
     * A URL mapped to null means a load has been started but no bitmap has arrived yet.
     */
    private Map<URL, Bitmap> profilePhotoThumbnails = new HashMap<URL, Bitmap>();
    private long userId = 0;
    private Uri outputFileUri;
    private String filePath;

    private SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");

    @Override
    protected void loadData() throws ApiException, AuthenticatedApiTokenException {
        // A missing or zero userId extra means the signed-in user's own photos. If that id can't
        // be read either, the id stays 0 and the model is still built with it.
        setUserId(getIntent().getLongExtra("userId", 0));
        if(0 == getUserId()) {
            try {
                setUserId(AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser());
            } catch (UserIdException e) {
                debug("There was an issue getting the users ID.");
            }
        }
        setProfilePhotoListModel(new ProfilePhotoListModel(getUserId()));
    }

    @Override
    protected void saveData() throws ApiException, AuthenticatedApiTokenException {
        // Nothing to do.
    }

    @Override
    public boolean hasMoreItemsToLoad() {
        boolean ret = false;
        // Example: 25 of 60 loaded reports true; once three pages bring the count to 60, it
        // reports false.
        int max = getProfilePhotoListModel().getTotalAvailableProfilePhotos();
        int cur = getProfilePhotoListModel().getLoadedPhotoCount();

        if(cur < max) {
            ret = true;
        }
        return ret;
    }

    @Override
    public void loadMoreData() {
        getProfilePhotoListModel().loadMore();
    }

    @Override
    public int getListItemsCount() {
    	return getProfilePhotoListModel().getLoadedPhotoCount();
    }

    @Override
    public String getNoItemsNotice() {
        return "There are no profile photos.";
    }

    /**
     * Uses the photo's title, or its date taken formatted as MMM dd, yyyy when the title is null
     * or empty. A failure while formatting gives an empty title, and an index past the loaded
     * photos gives Unknown.
     */
    public String getTitleForIndex(int index) {

        String title = "";
        try {
            title = getProfilePhotoListModel().getProfilePics().getPhotos().get(index).getTitle();

            if (title == null || title.equals("")) {
                try {
                    title = sdf.format(getProfilePhotoListModel().getProfilePics().getPhotos().get(index).getDateTaken());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    title = "";
                }
                
            }
        } catch (IndexOutOfBoundsException e) {
            title = "Unknown";
        }
        return title;
    }

    /**
     * Returns null for an index outside the loaded photos.
     */
    private URL getThumbnailUrlForIndex(int index) {

        URL url = null;

        try {
            url = getProfilePhotoListModel().getProfilePics().getPhotos().get(index).getThumbUrl();
        } catch (IndexOutOfBoundsException e) {
            // Do nothing.
        }
        return url;
    }

    public Bitmap getBitmapForIndex(int index) {
        Bitmap bitmap = null;
        if (getProfilePhotoThumbnails().containsKey(getThumbnailUrlForIndex(index)))
            bitmap = getProfilePhotoThumbnails().get(getThumbnailUrlForIndex(index));
        else {
            debug("Starting LazyLoadThumbnailAsyncOperation");
            // Built with the thumbnail URL, the context cast to the callback type (a
            // ClassCastException if the context doesn't implement it), and this data source.
            new LazyLoadThumbnailAsyncOperation(getThumbnailUrlForIndex(index), (LazyLoadPhotoAsyncOperationCallback) getContext(), this);
            // Storing null marks the URL as pending. Later calls for the same row take the cached
            // branch and return null instead of starting another load, until addLazyLoadedPhoto
            // stores the real bitmap.
            getProfilePhotoThumbnails().put(getThumbnailUrlForIndex(index), bitmap);
        }
        return bitmap;
    }

    @Override
    public String getTag() {
        return "ProfilePhotosListDataSource";
    }

    public ProfilePhotoListModel getProfilePhotoListModel() {
        return profilePhotoListModel;
    }

    public void setProfilePhotoListModel(ProfilePhotoListModel profilePhotoListModel) {
        this.profilePhotoListModel = profilePhotoListModel;
    }

    public Map<URL, Bitmap> getProfilePhotoThumbnails() {
        return profilePhotoThumbnails;
    }

    public void setProfilePhotoThumbnails(Map<URL, Bitmap> profilePhotoThumbnails) {
        this.profilePhotoThumbnails = profilePhotoThumbnails;
    }

    @Override
    public void addLazyLoadedPhoto(URL url, Bitmap bitmap) {
        getProfilePhotoThumbnails().put(url, bitmap);
    }

    /**
     * Dropping the entry lets the next getBitmapForIndex for that URL start a new load.
     */
    public void removeLazyLoadedPhoto(URL url) {
        getProfilePhotoThumbnails().remove(url);
    }

    @Override
    public Bitmap getIcon(URL url) {
        return null;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
    
    /**
     * Holds the camera capture file, or null after a gallery pick. The view controller reads it to
     * decide where a rotated copy of the image is written.
     */
    public void setFilePath(String path){
    	this.filePath = path;
    }
    
    public String getFilePath(){
    	return filePath;
    }
    
    public Uri getOutputFileUri(){
    	return outputFileUri;
    }
    public void setOutputFileUri(Uri outputFileUri){
    	this.outputFileUri = outputFileUri;
    }
}
