/*
 * Holds one user's progress photos. The constructor loads the first page of 25 from the photo
 * service, and loadMore appends the next page, using the number already loaded as the offset. The
 * before and after photos come from that first response and are kept apart from the regular list.
 * Their setters recount beforeAfterCount, so it stays between 0 and 2. The list data source reads
 * the loaded and total counts from here.
 */
package com.ralberex.scenes.progressPhotos;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ProgressPic;
import com.ralberex.api.entity.ProgressPics;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;

public class ProgressPhotoListModel {
    private final String TAG = "ProgressPhotoListModel";
    private ProgressPic beforePhoto;
    private ProgressPic afterPhoto;
    private ProgressPics progressPics;
    private long userId;
    private int beforeAfterCount = 0;

    /**
     * Unlike in loadMore, failures here propagate to the caller, so no model exists without a
     * first page.
     */
    public ProgressPhotoListModel(long userId) throws ApiException, AuthenticatedApiTokenException {
        this.setUserId(userId);
        this.setProgressPics(ServiceBuilder.getPhotoService().getProgressPics(this.getUserId(), 0, 25, true));
        this.setBeforePhoto(this.getProgressPics().getBefore());
        this.setAfterPhoto(this.getProgressPics().getAfter());
    }

    public void loadMore() {
        try {
            // After 25 photos the offset is 25, so the next request starts at the 26th photo.
            ProgressPics moreProgressPics = ServiceBuilder.getPhotoService().getProgressPics(this.getUserId(), this.getProgressPics().getPhotos().size(), 25, true);
            this.getProgressPics().getPhotos().addAll(moreProgressPics.getPhotos());
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (AuthenticatedApiTokenException e) {
            e.printStackTrace();
        }

    }

    /**
     * Both photo setters call this, so the count follows each change.
     */
    private void countAndSetBeforeAfterPhotoCount() {
        int count = 0;
        if (this.hasBeforePicture()) {
            count++;
        }
        if (this.hasAfterPicture()) {
            count++;
        }
        this.setBeforeAfterCount(count);
    }

    public int getTotalAvailableProgressPhotos() {
        return this.getProgressPics().getTotalPhotos();
    }

    public int getLoadedPhotoCount() {
        // Counts regular photos plus before and after; for example, 25 regular photos with both
        // present give 27.
        return this.getProgressPics().getPhotos().size() + this.getBeforeAfterCount();
    }

    public String getTAG() {
        return TAG;
    }

    public boolean hasBeforePicture() {
        return this.getBeforePhoto() != null;
    }

    public boolean hasAfterPicture() {
        return this.getAfterPhoto() != null;
    }

    public boolean hasBeforeOrAfterPictures () {
        return this.hasAfterPicture() || this.hasBeforePicture();
    }

    public ProgressPics getProgressPics() {
        return progressPics;
    }

    public void setProgressPics(ProgressPics progressPics) {
        this.progressPics = progressPics;
    }

    public ProgressPic getBeforePhoto() {
        return beforePhoto;
    }

    public void setBeforePhoto(ProgressPic beforePhoto) {
        this.beforePhoto = beforePhoto;
        this.countAndSetBeforeAfterPhotoCount();
    }

    public ProgressPic getAfterPhoto() {
        return afterPhoto;
    }

    public void setAfterPhoto(ProgressPic afterPhoto) {
        this.afterPhoto = afterPhoto;
        this.countAndSetBeforeAfterPhotoCount();
    }

    public int getBeforeAfterCount() {
        return beforeAfterCount;
    }

    public void setBeforeAfterCount(int beforeAfterCount) {
        this.beforeAfterCount = beforeAfterCount;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
