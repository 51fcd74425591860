package com.ralberex.api.service;

import com.ralberex.api.entity.ProfilePic;
import com.ralberex.api.entity.ProfilePics;
import com.ralberex.api.entity.ProgressPic;
import com.ralberex.api.entity.ProgressPics;
import com.ralberex.api.entity.media.Media;
import com.ralberex.api.entity.photos.PhotoType;
import com.ralberex.api.exception.ApiException;

import java.io.File;
import java.util.Date;

/**
 * Provides methods related to profile and progress pics
 * 
 */
public interface IPhotoService extends IAPIService {

	ProfilePics getAllProfilePics(long userId, int startRow, int numRows)
			throws ApiException;

	/**
	 * position is specific to profile pics; progress pics take a pose instead.
	 */
	void editProfilePic(long userId, long profilePicId, int position,
			String caption, boolean isPrivate) throws ApiException;

	void setProfilePic(long userId, long profilePicId) throws ApiException;

	/**
	 * Uploads a photo of the given type, cropped to the rectangle at x, y of width by height, and
	 * returns the stored media. The date goes out as yyyy-MM-dd.
	 */
	Media uploadFile(long userId, long poseId, String title, String description,
			PhotoType photoType, File photo, Boolean active, Date dateTaken, int x, int y,
			int width, int height) throws ApiException;

	/**
	 * Copies a photo already stored on the server as a profile pic. Null optional values are not
	 * sent; the date goes out as yyyy-MM-dd.
	 */
	void copyAsProfilePic(long userId, long photoId, PhotoType photoType, Integer poseId,
			String title, String description, Date dateTaken, boolean active) throws ApiException;

	/**
	 * Uploads take a File and return the entity for the created pic.
	 */
	ProfilePic uploadProfilePic(long userId, String caption, File file)
			throws ApiException;

	void deleteProfilePic(long userId, long profilePicId) throws ApiException;

	ProfilePic getProfilePic(long profilepicId) throws ApiException;

	/**
	 * This overload omits includeDetails.
	 */
	ProgressPics getProgressPics(long targetUserId, int startRow, int numRows) throws ApiException;
	
	ProgressPics getProgressPics(long targetUserId, int startRow, int numRows,
			boolean includeDetails) throws ApiException;

	void editProgressPic(long userId, long progressPicId, int pose,
			String caption, String bodyFat, Date takenDate, boolean isPrivate,
			boolean editTakenDate) throws ApiException;

	void deleteProgressPic(long userId, long progressPicId) throws ApiException;

	ProgressPic uploadProgressPic(long userId, String caption, File file)
			throws ApiException;

	/**
	 * Returns a long, unlike the other setters here, which return nothing.
	 */
	long setBeforePic(long userId, long progressPicId) throws ApiException;

	/**
	 * Same shape as setBeforePic, also returning a long.
	 */
	long setAfterPic(long userId, long progressPicId) throws ApiException;

}
