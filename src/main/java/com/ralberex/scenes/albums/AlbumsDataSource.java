package com.ralberex.scenes.albums;

import com.ralberex.AuthenticatedUser;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ProgressPics;
import com.ralberex.api.entity.User;
import com.ralberex.api.entity.gallery.Gallery;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.BaseDataSource;

/**
 * Loads the two photo counts for a user. It never writes, so saveData is empty.
 */
public class AlbumsDataSource extends BaseDataSource {
    private int progressPhotoCount = 0;
    private int galleryPhotoCount = 0;

    private User user;
    private boolean isResuming = false;
    private boolean isCurrentUser;

    @Override
    public void whenExtrasShouldBeFetchedFromTheActivitiesIntent() {
        // If the intent has no "user" extra, the authenticated user is used instead. That means a
        // user is always set after this method.
        user = (User) getContext().getContext().getIntent().getSerializableExtra("user");

        if(user == null){
        	user = AuthenticatedUser.getInstance().getUser();
        }

        // This flag is read separately from the user choice. A missing "user" extra with no flag
        // gives the authenticated user with isCurrentUser false.
        isCurrentUser = getIntent().getBooleanExtra("isCurrentUser", false);
    }

    /**
     * Both requests ask for the smallest page (0, 1), since only the totals are read. Both calls
     * are in one try, so if the progress request throws, the gallery is never requested. Counts
     * change only when the progress request succeeded. Otherwise both keep their last values,
     * starting at 0.
     */
    @Override
    protected void loadData() throws ApiException, AuthenticatedApiTokenException {

        // First set up some vars
        ProgressPics progressPics = null;
        Gallery gallery = null;

        // Now go ahead and try to get our photos inside of a try catch
        try {

            // Make sure we try to find out how many progress photos this user has
            // NOTE: We are only doing this because we need the total rows from the response object and we do not care about resulting photos
            progressPics = ServiceBuilder.getPhotoService().getProgressPics(user.getUserId(), 0, 1);

            // Now go ahead and get our gallery, we'll need the results of this as well
            gallery = ServiceBuilder.getGalleryService().getGallery(user.getUserId(), 0, 1);

        } catch (Exception ex) {

            // Print the exception trace; the objects that did not load stay null
            ex.printStackTrace();
        }

        // Update the counts only if the progress pics loaded.
        // The gallery may still be null because of an exception, so its count is read inside a try catch
        if(progressPics != null){

            // A gallery that failed to load is null here, and the catch turns that into a count of
            // 0.
            try {

                // Lets try to get the gallery total photos
                setGalleryPhotoCount(gallery.getTotalRows());

            } catch (NullPointerException e) {

                // The gallery did not load or has no total rows
                setGalleryPhotoCount(0);
            }

            // We should at least have this one from our origin progressPics object, so lets go ahead and set a value for it in all cases
            setProgressPhotoCount(progressPics.getTotalPhotos());
        }
    }

    @Override
    protected void saveData() throws ApiException, AuthenticatedApiTokenException {

    }

    @Override
    public String getTag() {
         return "AlbumsDataSource";
    }

    public int getProgressPhotoCount() {
        return progressPhotoCount;
    }

    private void setProgressPhotoCount(int progressPhotoCount) {
        this.progressPhotoCount = progressPhotoCount;
    }

    public int getGalleryPhotoCount() {
        return galleryPhotoCount;
    }

    public void setGalleryPhotoCount(int galleryPhotoCount) {
        this.galleryPhotoCount = galleryPhotoCount;
    }

    public boolean isResuming() {
        return isResuming;
    }

    public void setResuming(boolean resuming) {
        isResuming = resuming;
    }

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public void setCurrentUser(boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
