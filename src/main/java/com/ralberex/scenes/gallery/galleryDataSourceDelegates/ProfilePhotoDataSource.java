package com.ralberex.scenes.gallery.galleryDataSourceDelegates;

import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.scenes.gallery.GalleryDataSourceDelegate;
import com.ralberex.util.BitmapFailedToLoadException;
import com.ralberex.util.BitmapService;

import java.net.URL;

/**
 * Single-photo source showing only a user's profile picture. Every position maps to that one
 * picture.
 */
public class ProfilePhotoDataSource extends BaseDataSource implements GalleryDataSourceDelegate {
    private User user;

    public ProfilePhotoDataSource() {
    }

    @Override
    public Object whenInstanceDataShouldBeRetrieved() {
        // The retained instance data is the User itself.
        return user;
    }

    @Override
    public void whenInstanceDataShouldBeLoaded(Object data) {
        setUser((User) data);
    }

    @Override
    protected void loadData() throws ApiException, AuthenticatedApiTokenException {
	// A userId of 0 means no "userId" extra. The authenticated user is used as-is instead of
	// fetching a profile.
	Long userId = getIntent().getLongExtra("userId", 0L);
	debug("UserID" + userId);
	if (userId.equals(0L)) {
	    setUser(AuthenticatedUser.getInstance().getUser());
	} else {
	    setUser(ServiceBuilder.getProfileService().getProfile(userId, false));
	}

    }

    @Override
    public void whenMoreImagesShouldBeLoaded() {
    }

    @Override
    protected void saveData() throws ApiException, AuthenticatedApiTokenException {

    }

    @Override
    public String getTag() {
	return "ProfilePhotoDataSource";
    }

    @Override
    public Integer size() {
	return 1;
    }

    @Override
    public URL getUrl(int position) {
	return getUser().getProfilePictureUrl();
    }

    @Override
    public boolean showOptions() {
	return false;
    }

    @Override
    public int totalAvailablePhotos() {
	return size();
    }

    /**
     * Decodes on every call with no caching. A failed decode returns null rather than throwing.
     */
    @Override
    public Bitmap get(int position) {
	Bitmap bitmap = null;
	try {
	    bitmap = BitmapService.decode(getUser().getProfilePictureUrl());
	} catch (BitmapFailedToLoadException e) {
	}
	return bitmap;
    }

    @Override
    public boolean hasMetaData() {
	return false;
    }

    @Override
    public String getName(int position) {
	return "";
    }

    @Override
    public String getDescription(int position) {
	return "";
    }

    public User getUser() {
	return user;
    }

    public void setUser(User user) {
	this.user = user;
    }

    @Override
    public int getSelectedIndex() {
	return 0;
    }

    @Override
    public void setSelectedIndex(int position) {
	
    }

    @Override
    public int getCurrentPostion() {
	return 0;
    }

    @Override
    public void setCurrentPosition(int position) {
	
    }

}
