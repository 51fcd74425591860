/*
 * Feeds the progress photo list: loadData resolves the user id and builds a
 * ProgressPhotoListModel, and the list then asks for titles and thumbnails by index. Indexes below
 * the before/after count address the before and after photos, and higher indexes are shifted down
 * by that count into the regular photo list. Thumbnails load lazily: the first request for a URL
 * starts a LazyLoadThumbnailAsyncOperation and records a null placeholder, which
 * addLazyLoadedPhoto later replaces with the bitmap.
 */
package com.ralberex.scenes.progressPhotos;

import android.graphics.Bitmap;
import android.net.Uri;

import com.ralberex.AuthenticatedUser;
import com.ralberex.R;
import com.ralberex.UserIdException;
import com.ralberex.api.entity.ProgressPic;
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

public class ProgressPhotosListDataSource extends ListViewDataSource implements LazyLoadingPhotoDatasource {
    private ProgressPhotoListModel progressPhotoListModel;

    /**
     * Thumbnail cache keyed by URL; a null value means a load has been started but not finished.
     */
    private Map<URL, Bitmap> progressPhotoThumbnails = new HashMap<URL, Bitmap>();
    private long userId = 0;
    private Uri outputFileUri;
    private SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");

    @Override
    protected void loadData() throws ApiException, AuthenticatedApiTokenException {
        // A missing userId extra yields 0, which falls back to the signed-in user. If that lookup
        // fails the id stays 0 and the model is still built with it.
        this.setUserId(this.getIntent().getLongExtra("userId", 0));
        if (0 == this.getUserId()) {
            try {
                this.setUserId(AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser());
            } catch (UserIdException userIdException) {
                this.debug("There was an issue getting the users ID.");
            }
        }
        this.setProgressPhotoListModel((new ProgressPhotoListModel(this.getUserId())));
        // These titles are replaced with the localized before and after strings.
        if (this.getProgressPhotoListModel().getBeforePhoto() != null) {
            this.getProgressPhotoListModel().getBeforePhoto().setTitle(this.getContext().getContext().getString(R.string.before));
        }
        if (this.getProgressPhotoListModel().getAfterPhoto() != null) {
            this.getProgressPhotoListModel().getAfterPhoto().setTitle(this.getContext().getContext().getString(R.string.after));
        }
    }

    @Override
    protected void saveData() throws ApiException, AuthenticatedApiTokenException {
    }

    public boolean hasMoreItemsToLoad () {
        // Both counts include before and after. For example, 40 regular photos with both extras
        // give a total of 42, while 25 loaded give 25 + 2 = 27, so more remain.
        int totalPhotos = this.getProgressPhotoListModel().getTotalAvailableProgressPhotos() + this.getBeforeAndAfterCount();
        int currentlyLoadedPhotoCount = this.getProgressPhotoListModel().getLoadedPhotoCount();

        return currentlyLoadedPhotoCount < totalPhotos;
    }

    public boolean hasBeforeOrAfterPictures() {
        return this.getProgressPhotoListModel().hasBeforeOrAfterPictures();
    }

    public void loadMoreData() {
        this.getProgressPhotoListModel().loadMore();
    }

    public int getListItemsCount() {
        return this.getProgressPhotoListModel().getLoadedPhotoCount();
    }

    public int getBeforeAndAfterCount() {
        return this.getProgressPhotoListModel().getBeforeAfterCount();
    }

    @Override
    public String getNoItemsNotice() {
        return "There are no progress photos.";
    }

    public String getTitleForIndex(int index) {
        String toReturn;
        // With before and after both present, index 1 is the after photo and index 3 becomes
        // regular photo 1.
        if (index < this.getBeforeAndAfterCount()) {
            toReturn = this.getBeforeOrAfterForIndex(index).getTitle();
        } else {
            if(index >= this.getBeforeAndAfterCount()) {
                index = index - this.getBeforeAndAfterCount();
            }
            try {
                toReturn = this.getProgressPhotoListModel().getProgressPics().getPhotos().get(index).getTitle();
                // A null or empty title falls back to the date taken, formatted as MMM dd, yyyy;
                // if formatting fails, the title is empty.
                if(toReturn == null || toReturn.equals("")) {
                    try {
                        toReturn = this.sdf.format(this.getProgressPhotoListModel().getProgressPics().getPhotos().get(index).getDateTaken());
                    } catch (Exception e) {
                        e.printStackTrace();
                        toReturn = "";
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // Indexes past the loaded photos show Unknown instead of throwing.
                toReturn = "Unknown";
            }
        }

        return toReturn;
    }

    private URL getThumbnailUrlForIndex(int index) {
        URL thumbUrl;
        if (index < this.getBeforeAndAfterCount()) {
            thumbUrl = this.getBeforeOrAfterForIndex(index).getThumbUrl();
        } else {
            if(index >= this.getBeforeAndAfterCount()) {
                index = index - this.getBeforeAndAfterCount();
            }
            try {
                thumbUrl = this.getProgressPhotoListModel().getProgressPics().getPhotos().get(index).getThumbUrl();
            } catch (IndexOutOfBoundsException e) {
                // Out-of-range indexes give a null URL, which then becomes the cache key in
                // getBitmapForIndex; HashMap allows a null key.
                thumbUrl = null;
            }
        }
        return thumbUrl;
    }

    public Bitmap getBitmapForIndex(int index) {
        Bitmap image;
        if (this.getProgressPhotoThumbnails().containsKey(this.getThumbnailUrlForIndex(index))){
            image =this.getProgressPhotoThumbnails().get(this.getThumbnailUrlForIndex(index));
        } else {
            this.debug("Starting LazyLoadThumbnailAsyncOperation");
            // The context must implement LazyLoadPhotoAsyncOperationCallback, or the cast throws
            // ClassCastException.
            new LazyLoadThumbnailAsyncOperation(this.getThumbnailUrlForIndex(index), (LazyLoadPhotoAsyncOperationCallback)this.getContext(), this);
            // The null placeholder makes containsKey true. Later calls therefore return null
            // without starting another load until addLazyLoadedPhoto stores the bitmap.
            this.getProgressPhotoThumbnails().put(this.getThumbnailUrlForIndex(index), null);
            image = null;
        }
        return image;
    }

    /**
     * Always returns null; thumbnails come from getBitmapForIndex instead.
     */
    public Bitmap getIcon(URL key) {
        return null;
    }

    private ProgressPic getBeforeOrAfterForIndex (int index) {
        // Index 0 is the before photo only when one exists. Every other index, including 0 when
        // only an after photo exists, gives the after photo.
        if (this.getProgressPhotoListModel().hasBeforePicture() && index == 0) {
            return this.getProgressPhotoListModel().getBeforePhoto();
        } else {
            return this.getProgressPhotoListModel().getAfterPhoto();
        }
    }

    @Override
    public String getTag() {
        return "ProgressPhotosListDataSource";
    }

    public ProgressPhotoListModel getProgressPhotoListModel() {
        return progressPhotoListModel;
    }

    public void setProgressPhotoListModel(ProgressPhotoListModel progressPhotoListModel) {
        this.progressPhotoListModel = progressPhotoListModel;
    }

    public Map<URL, Bitmap> getProgressPhotoThumbnails() {
        return progressPhotoThumbnails;
    }

    public void setProgressPhotoThumbnails(Map<URL, Bitmap> progressPhotoThumbnails) {
        this.progressPhotoThumbnails = progressPhotoThumbnails;
    }

    public void addLazyLoadedPhoto(URL url, Bitmap bitmap) {
        this.getProgressPhotoThumbnails().put(url, bitmap);
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Uri getOutputFileUri() {
        return outputFileUri;
    }

    public void setOutputFileUri(Uri outputFileUri) {
        this.outputFileUri = outputFileUri;
    }
}
