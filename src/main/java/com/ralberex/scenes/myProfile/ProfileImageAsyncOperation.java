/*
 * Loads a profile picture in the background and hands the finished bitmap to the profile data
 * source. The URL and the data source must both be set before startOperation runs.
 */
package com.ralberex.scenes.myProfile;

import android.graphics.Bitmap;

import com.ralberex.async.AsyncOperation;
import com.ralberex.model.DrawableManager;

import java.net.URL;

public class ProfileImageAsyncOperation extends AsyncOperation {
	
	private MyProfileDataSource dataSource;
	private URL profileImageUrl;

	/**
	 * Fetches the drawable for the URL, rounds its corners, scales it to 200 by 200 pixels without
	 * filtering, and stores the result on the data source. A null URL makes url.toString() throw a
	 * NullPointerException.
	 */
	@Override
	public void startOperation() {
		getDataSource().setProfileImage(Bitmap.createScaledBitmap(getBitmapFromUrl (getProfileImageUrl()), 200, 200, false));
		
	}
	
	/**
	 * The bitmap is taken from the drawable returned by the shared DrawableManager instance, so
	 * each fetch goes through that one object.
	 */
	private Bitmap getBitmapFromUrl(URL url){
		return DrawableManager.getRoundedCornerSquareBitmap(DrawableManager.getInstance().fetchBitmapDrawable(url.toString()).getBitmap());
	}

	public URL getProfileImageUrl() {
		return profileImageUrl;
	}

	public void setProfileImageUrl(URL profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}

	public MyProfileDataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(MyProfileDataSource dataSource) {
		this.dataSource = dataSource;
	}

}
