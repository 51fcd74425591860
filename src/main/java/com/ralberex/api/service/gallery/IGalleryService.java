package com.ralberex.api.service.gallery;

import com.ralberex.api.entity.Pose;
import com.ralberex.api.entity.gallery.FeedbackVotes;
import com.ralberex.api.entity.gallery.Gallery;
import com.ralberex.api.entity.gallery.GalleryCategories;
import com.ralberex.api.entity.gallery.GalleryFeedback;
import com.ralberex.api.entity.gallery.GalleryPhoto;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Contract for the photo gallery: reading photos, feedback, categories and votes, and uploading or
 * deleting photos and feedback. Paged methods take a start row and a number of rows that
 * implementations pass to the API as given. Overloads without paging arguments either send no
 * paging values or fill in defaults. Overloads without includeStats leave the feedback stats out.
 * Every call can throw ApiException when the request fails.
 */
public interface IGalleryService extends IAPIService {

	/**
	 * Get's a single gallery photo by creating a request to the API
	 *
	 * @return An instance of GalleryPhoto, that contains the results of the query
	 */
	public GalleryPhoto getGalleryPhoto(Long photoId) throws ApiException;

	/**
	 * Get's a list of gallery photos by creating a request to the API
	 *
	 * @param userId
	 *            ID of the user's gallery to retrieve
	 * @return An instance of Gallery, that contains the results of the query
	 */
	public Gallery getGallery(Long userId) throws ApiException;

	/**
	 * Get's a list of gallery photos by creating a request to the API
	 *
	 * @param userId
	 *            ID of the user's gallery to retrieve
	 * @param startRow
	 *            Start result index
	 * @param numRows
	 *            Number of results to return
	 * @return An instance of Gallery, that contains the results of the query
	 */
	public Gallery getGallery(Long userId, int startRow, int numRows) throws ApiException;

	/**
	 * Get's a list of gallery feedback by creating a request to the API
	 *
	 * @param photoId
	 *            ID of the photos gallery feedback to retrieve
	 * @param startRow
	 *            Start result index
	 * @param numRows
	 *            Number of results to return
	 * @return An instance of GalleryFeedback, that contains the results of the query
	 */
	public GalleryFeedback getGalleryFeedback(Long photoId, int startRow, int numRows) throws ApiException;

	/**
	 * Get's a list of gallery feedback by creating a request to the API
	 *
	 * @param photoId
	 *            ID of the photos gallery feedback to retrieve
	 * @return An instance of GalleryFeedback, that contains the results of the query
	 */
	public GalleryFeedback getGalleryFeedback(Long photoId) throws ApiException;

	/**
	 * Get's a list of gallery feedback by creating a request to the API
	 *
	 * @param photoId
	 *            ID of the photos gallery feedback to retrieve
	 * @param startRow
	 *            Start result index
	 * @param numRows
	 *            Number of results to return
	 * @param includeStats
	 *            True if feedback stats object should be included in response
	 * @return An instance of GalleryFeedback, that contains the results of the query
	 */
	public GalleryFeedback getGalleryFeedback(Long photoId, int startRow, int numRows, boolean includeStats)
			throws ApiException;

	/**
	 * Get's a list of gallery feedback by creating a request to the API
	 *
	 * @param photoId
	 *            ID of the photos gallery feedback to retrieve
	 * @param includeStats
	 *            True if feedback stats object should be included in response
	 * @return An instance of GalleryFeedback, that contains the results of the query
	 */
	public GalleryFeedback getGalleryFeedback(Long photoId, boolean includeStats) throws ApiException;

	/**
	 * Set's the result of feedback on an individual photo from another memeber create a request to the API
	 *
	 * @param userId
	 *            ID of the users that is submitting the feedback
	 * @param photoId
	 *            ID of the photo the comment is in reference to
	 * @param rating
	 *            Photo's current user given rating
	 * @param comment
	 *            User generated comment
	 */
	public void setGalleryFeedback(Long userId, Long photoId, int rating, String comment) throws ApiException;

	/**
	 * Get's a list of latest photos added to the site
	 *
	 * @return An instance of Gallery, that contains the results of the query
	 */
	public Gallery getByLatestPhotos() throws ApiException;

	/**
	 * Get's a list of latest photos added to the site
	 *
	 * @param startRow
	 *            Start result index
	 * @param numRows
	 *            Number of results to return
	 * @return An instance of Gallery, that contains the results of the query
	 */
	public Gallery getByLatestPhotos(int startRow, int numRows) throws ApiException;

	/**
	 * Returns every gallery category the API knows, with no paging. Callers use the category ids
	 * from this result when they browse a category with getByCategory.
	 */
	public GalleryCategories getCategories() throws ApiException;

	/**
	 * Returns the first page of photos in one category. GalleryService uses start row 1 and 25
	 * rows for this page; call the paged overload below when a different page or page size is
	 * needed.
	 */
	public Gallery getByCategory(int categoryId) throws ApiException;

	/**
	 * Returns one page of photos in the given category. It starts at startRow and holds at most
	 * numRows photos. Both values are sent unchanged, so any range checks on them are done by the
	 * server.
	 */
	public Gallery getByCategory(int categoryId, int startRow, int numRows) throws ApiException;

	/**
	 * Uploads a photo a poses to the Bodybuilding.com gallery.
	 *
	 * @param userId
	 *            Your Bodybuilding.com user ID
	 * @param title
	 *            The name or caption of the poses photo
	 * @param description
	 *            Some description of the photo
	 * @param pose
	 *            The pose shown in the photo
	 * @param galleryPhoto
	 *            The file itself
	 * @return The new poses photo ID
	 */
	public long uploadGalleryPhoto(long userId, String title, String description, Pose pose, File galleryPhoto)
			throws ApiException;

	/**
	 * Edits a photo in the user's gallery.
	 *
	 * @param userId
	 *            The owner of the photo
	 * @param photoId
	 *            Id of the photo to edit
	 * @param title
	 *            The new title
	 * @param description
	 *            The new description
	 * @param poseId
	 *            The pose shown in the photo
	 * @param dateTaken
	 *            When the photo was taken, sent as yyyy-MM-dd; not sent when null
	 * @param active
	 *            Whether the photo is active
	 */
	public void editGalleryPhoto(long userId, long photoId, String title, String description, int poseId, Date dateTaken,
			boolean active) throws ApiException;

	/**
	 * Records a view of a photo
	 *
	 * @param photoId
	 *            Id of the photo that was viewed
	 * @param visitorId
	 *            Id of the viewing person
	 */
	public void updateViews(long photoId, String visitorId) throws ApiException;

	/**
	 * Delete a specific photo
	 * @param userId
	 * 		Users who photo it is
	 * @param photoId
	 * 		Id of the photo to be deleted
	 */
	public void deletePhoto(long userId, long photoId) throws ApiException;

	/**
	 * Get the user likes information
	 * @param feedbackIds list of feedbackIds to return the likes for.
	 * @param userId Id of the currently logged in user
	 * @return FeedbackVotes object for the given feedbacks and user
	 */
	public FeedbackVotes getFeedbackVotes(List<Long> feedbackIds, long userId)
			throws ApiException;

	/**
	 * Vote on a feedback
	 * @param feedbackId Id of the feedback to vote
	 * @param userId Id of the currently logged in user
	 * @param vote for this feedback
	 */
	public void setFeedbackVote(long feedbackId, long userId, int vote) throws ApiException;


	/**
	 * Delete a feedback
	 * @param photoId
	 * 		ID of the photo the comment is in reference to
	 * @param feedbackId
	 * 		Id of the feedback to be deleted
	 * @param commentOwnerId
	 * 		Id of the owner of the feedback
	 */
	public void deleteFeedback(long photoId, long feedbackId, long commentOwnerId) throws ApiException;
}
