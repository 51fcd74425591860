/*
 * Wraps the gallery endpoints of the remote API, with every method following one pattern. Each
 * builds a request with createAPIRequest and a Method constant, adding the entity class when a
 * result is read back, then adds string parameters and calls execute. Read methods cast the
 * response entity to that class. Write methods pass no class and do not read the response. Some
 * overloads only fill in defaults and delegate to a fuller one.
 */
package com.ralberex.api.service.gallery;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.Pose;
import com.ralberex.api.entity.gallery.FeedbackVotes;
import com.ralberex.api.entity.gallery.Gallery;
import com.ralberex.api.entity.gallery.GalleryCategories;
import com.ralberex.api.entity.gallery.GalleryFeedback;
import com.ralberex.api.entity.gallery.GalleryPhoto;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GalleryService extends AbstractService implements IGalleryService {

	@Override
	public GalleryPhoto getGalleryPhoto(Long photoId) throws ApiException {
		APIRequest req = createAPIRequest(Method.GALLERY_GET_PHOTO, GalleryPhoto.class);
		req.addParam("photoid", photoId + "");
		APIResponse res = execute(req);
		return (GalleryPhoto) res.getEntity();
	}

	@Override
	public Gallery getGallery(Long userId) throws ApiException {
		APIRequest req = createAPIRequest(Method.GALLERY_GET_BY_USER, Gallery.class);
		// This overload sends no startRow or numRows, unlike the paged overload below.
		req.addParam("userid", userId + "");
		APIResponse res = execute(req);
		return (Gallery) res.getEntity();

	}

	@Override
	public Gallery getGallery(Long userId, int startRow, int numRows) throws ApiException {

		APIRequest req = createAPIRequest(Method.GALLERY_GET_BY_USER, Gallery.class);
		req.addParam("userid", userId + "");
		req.addParam("startRow", startRow + "");
		req.addParam("numRows", numRows + "");
		APIResponse res = execute(req);
		return (Gallery) res.getEntity();
	}

	@Override
	public GalleryFeedback getGalleryFeedback(Long photoId) throws ApiException {
		// Delegates with includeStats false, so the request still carries includeStats=false
		// rather than leaving the key out.
		return getGalleryFeedback(photoId, false);
	}

	@Override
	public GalleryFeedback getGalleryFeedback(Long photoId, boolean includeStats) throws ApiException {
		// Sends photoid and includeStats but no paging keys; the boolean goes out as "true" or
		// "false".
		APIRequest req = createAPIRequest(Method.GALLERY_GET_FEEDBACK, GalleryFeedback.class);
		req.addParam("photoid", photoId + "");
		req.addParam("includeStats", includeStats + "");
		APIResponse res = execute(req);
		return (GalleryFeedback) res.getEntity();
	}

	@Override
	public GalleryFeedback getGalleryFeedback(Long photoId, int startRow, int numRows, boolean includeStats)
			throws ApiException {
		APIRequest req = createAPIRequest(Method.GALLERY_GET_FEEDBACK, GalleryFeedback.class);
		req.addParam("photoid", photoId + "");
		req.addParam("startRow", startRow + "");
		req.addParam("numRows", numRows + "");
		req.addParam("includeStats", includeStats + "");
		APIResponse res = execute(req);
		return (GalleryFeedback) res.getEntity();
	}

	@Override
	public GalleryFeedback getGalleryFeedback(Long photoId, int startRow, int numRows) throws ApiException {
		// This paged call has no stats option, so it forwards includeStats as false to the
		// four-argument overload.
		return getGalleryFeedback(photoId, startRow, numRows, false);
	}

	@Override
	public void setGalleryFeedback(Long userId, Long photoId, int rating, String comment) throws ApiException {

		APIRequest req = createAPIRequest(Method.GALLERY_SET_FEEDBACK);
		// The key is userId here, while the read methods use userid; keys are sent exactly as
		// written.
		req.addParam("userId", userId + "");
		req.addParam("photoid", photoId + "");
		req.addParam("rating", rating + "");
		// String concatenation turns a null comment into the text "null" instead of dropping the
		// key.
		req.addParam("comment", comment + "");
		execute(req);
	}

	@Override
	public Gallery getByLatestPhotos() throws ApiException {
		// No parameters are added, so the request carries only the endpoint and the expected
		// entity class.
		APIRequest req = createAPIRequest(Method.GALLERY_GET_LATEST, Gallery.class);
		APIResponse res = execute(req);
		return (Gallery) res.getEntity();
	}

	@Override
	public Gallery getByLatestPhotos(int startRow, int numRows) throws ApiException {
		APIRequest req = createAPIRequest(Method.GALLERY_GET_LATEST, Gallery.class);
		req.addParam("startRow", startRow + "");
		req.addParam("numRows", numRows + "");
		APIResponse res = execute(req);
		return (Gallery) res.getEntity();
	}

	@Override
	public GalleryCategories getCategories() throws ApiException {
		APIRequest req = createAPIRequest(Method.GALLERY_GET_CATEGORIES, GalleryCategories.class);
		APIResponse res = execute(req);
		return (GalleryCategories) res.getEntity();
	}

	@Override
	public Gallery getByCategory(int categoryId) throws ApiException {
		// Defaults to startRow 1 and numRows 25, so getByCategory(5) sends the same request as
		// getByCategory(5, 1, 25).
		return getByCategory(categoryId, 1, 25);
	}

	@Override
	public Gallery getByCategory(int categoryId, int startRow, int numRows) throws ApiException {
		APIRequest req = createAPIRequest(Method.GALLERY_GET_BY_CATEGORY, Gallery.class);
		req.addParam("categoryId", categoryId + "");
		req.addParam("startRow", startRow + "");
		req.addParam("numRows", numRows + "");
		APIResponse res = execute(req);
		return (Gallery) res.getEntity();
	}

	@Override
	public long uploadGalleryPhoto(long userid, String title, String description, Pose pose, File galleryPhoto) throws ApiException {

		APIRequest req = createAPIRequest(Method.GALLERY_UPLOAD_PHOTO, GalleryPhoto.class);
		req.addParam("userid", userid + "");
		// pose must be non-null, because its ID is read here before any request is sent.
		req.addParam("poseid", pose.getPoseId() + "");
		req.addParam("title", title);
		req.addParam("description", description);
		try {
			// The value of the uploaded parameter is the file's canonical path, not its contents.
			// Resolving that path can throw IOException, which is rethrown as an ApiException with
			// GENERAL_ERROR.
			req.addParam("uploaded", galleryPhoto.getCanonicalPath());
		} catch (IOException e) {

			throw new ApiException("Unable to read file", ReturnCode.GENERAL_ERROR);
		}

		APIResponse resp = execute(req);

		// The new photo's ID is read from the GalleryPhoto entity returned by the call.
		return ((GalleryPhoto) resp.getEntity()).getPhotoId();

	}

	@Override
	public void editGalleryPhoto(long userId, long photoId, String title, String description, int poseId, Date dateTaken,
			boolean active) throws ApiException {
		APIRequest req = createAPIRequest(Method.GALLERY_EDIT_PHOTO);
		req.addParam("userid", userId + "");
		req.addParam("photoid", photoId + "");
		req.addParam("title", title);
		req.addParam("description", description);
		req.addParam("poseid", poseId + "");
		// The date key is left out when dateTaken is null. Otherwise it is formatted as
		// year-month-day with a formatter built on each call, so no SimpleDateFormat instance is
		// shared between threads.
		if (dateTaken != null) {
			req.addParam("date", new SimpleDateFormat("yyyy-MM-dd").format(dateTaken));
		}
		req.addParam("active", active + "");
		execute(req);
	}

	@Override
	public void updateViews(long photoId, String visitorId) throws ApiException {
		APIRequest req = createAPIRequest(Method.GALLERY_UPDATE_PHOTO_VIEWS);
		req.addParam("photoid", photoId + "");
		req.addParam("visitorid", visitorId + "");
		execute(req);
	}

	@Override
	public void deletePhoto(long userId, long photoId) throws ApiException {
		// Both the photo ID and the owner's user ID are sent, and the response is not read.
		APIRequest req = createAPIRequest(Method.GALLERY_DELETE_PHOTE);
		req.addParam("photoid", photoId + "");
		req.addParam("userid", userId + "");
		execute(req);
	}

	@Override
	public FeedbackVotes getFeedbackVotes(List<Long> feedbackIds, long userId) throws ApiException {
		// Joins the IDs with commas: [3, 7, 9] gives "3,7,9", and a single ID gives no comma.
		// Because comma starts empty, no separator comes before the first ID. An empty list sends
		// an empty string.
		String idStr = "";
		String comma = "";
		for (Long i : feedbackIds) {
			idStr += comma + i;
			comma = ",";
		}

		APIRequest req = createAPIRequest(Method.GALLERY_GET_FEEDBACK_VOTES, FeedbackVotes.class);
		req.addParam("feedbackIds", idStr);
		// The key is written userID here and is sent exactly as spelled.
		req.addParam("userID", userId + "");
		APIResponse res = execute(req);
		FeedbackVotes feedbackVotes = (FeedbackVotes) res.getEntity();
		return feedbackVotes;
	}

	@Override
	public void setFeedbackVote(long feedbackId, long userId, int vote) throws ApiException {

		// The vote goes out as plain integer text, and the response is not read.
		APIRequest req = createAPIRequest(Method.GALLERY_SET_FEEDBACK_VOTE);
		req.addParam("userId", userId + "");
		req.addParam("feedbackId", feedbackId + "");
		req.addParam("vote", vote + "");
		execute(req);
	}

	@Override
	public void deleteFeedback(long photoId, long feedbackId, long commentOwnerId) throws ApiException {
		// All three IDs go out as text, with the feedback owner's ID under commentOwnerId; the
		// response is not read.
		APIRequest req = createAPIRequest(Method.GALLERY_DELETE_FEEDBACK);
		req.addParam("commentOwnerId", commentOwnerId + "");
		req.addParam("feedbackId", feedbackId + "");
		req.addParam("photoId", photoId + "");
		execute(req);
	}
}
