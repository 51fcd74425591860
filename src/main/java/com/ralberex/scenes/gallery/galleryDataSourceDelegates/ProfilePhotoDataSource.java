/*
 * Serves either the list of profile photos passed through the intent or, without one, a single
 * picture. That picture is the profile picture of the user named by the userId extra, or of the
 * authenticated user when the extra is 0. loadData reads every extra and resolves the user. size,
 * getUrl and totalAvailablePhotos each branch on whether profilePics is present. get decodes a
 * bitmap from the URL on every call instead of caching it.
 */
package com.ralberex.scenes.gallery.galleryDataSourceDelegates;

import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ProfilePics;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.scenes.gallery.GalleryDataSourceDelegate;
import com.ralberex.util.BitmapFailedToLoadException;
import com.ralberex.util.BitmapService;

import java.net.URL;

/**
 * Profile photo source: the "profilePics" passed by the profile photo list, opened at "position",
 * or else only the user's current profile picture.
 */
public class ProfilePhotoDataSource extends BaseDataSource implements GalleryDataSourceDelegate {
    private User user;
    private ProfilePics profilePics;
    private int position;

    public ProfilePhotoDataSource() {
    }

    @Override
    public Object whenInstanceDataShouldBeRetrieved() {
        // Only the user is saved; profilePics and position are read from the intent again in
        // loadData.
        return user;
    }

    @Override
    public void whenInstanceDataShouldBeLoaded(Object data) {
        setUser((User) data);
    }

    @Override
    protected void loadData() throws ApiException, AuthenticatedApiTokenException {
	profilePics = (ProfilePics) getIntent().getSerializableExtra("profilePics");
	position = getIntent().getIntExtra("position", 0);
	Long userId = getIntent().getLongExtra("userId", 0L);
	debug("UserID" + userId);
	// 0 is the default when no userId extra was passed.
	if (userId.equals(0L)) {
	    setUser(AuthenticatedUser.getInstance().getUser());
	} else {
	    // Any ApiException from the profile fetch propagates out of loadData.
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
	// Without profilePics there is exactly one photo, so position 0 is the only valid position.
	return profilePics != null ? profilePics.getPhotos().size() : 1;
    }

    @Override
    public URL getUrl(int position) {
	// In the single-picture case the position argument is ignored.
	return profilePics != null ? profilePics.getPhotos().get(position).getPath() : getUser().getProfilePictureUrl();
    }

    @Override
    public boolean showOptions() {
	return false;
    }

    @Override
    public int totalAvailablePhotos() {
	return size();
    }

    @Override
    public Bitmap get(int position) {
	Bitmap bitmap = null;
	try {
	    // Decodes on the calling thread; a BitmapFailedToLoadException is swallowed and null is
	    // returned.
	    bitmap = BitmapService.decode(getUrl(position));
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
	// Position comes from the intent; setSelectedIndex ignores its argument, so this value changes
	// only when loadData runs.
	return position;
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
