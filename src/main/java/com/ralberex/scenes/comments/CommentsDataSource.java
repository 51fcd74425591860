/*
 * Loads and pages the comments for one user from the comment service, and keeps a URL-keyed cache
 * of lazily loaded thumbnails. The user id comes from the intent's userId extra, defaulting to 0,
 * which loadData replaces with the signed-in user's id before fetching 20 rows from row 0.
 * loadMoreData fetches the next 25 rows and appends them to the same list; hasMoreItemsToLoad
 * compares the held count with the service's total.
 */
package com.ralberex.scenes.comments;

import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.UserIdException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.Comments;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.LazyLoadingPhotoDatasource;
import com.ralberex.views.lists.ListViewDataSource;

import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class CommentsDataSource extends ListViewDataSource implements
		LazyLoadingPhotoDatasource {

	/**
	 * Filled by addLazyLoadedPhoto and read by getIcon; a URL not yet loaded yields null.
	 */
	private ConcurrentMap<URL, Bitmap> commentsIcons = new ConcurrentHashMap<URL, Bitmap>();
	private Comments comments;
	private Long userId;
	private int startRow = 0;
	private int numRows = 20;

	@Override
	public String getTag() {
		return TAG;
	}

	@Override
	public void whenExtrasShouldBeFetchedFromTheActivitiesIntent() {
		setUserId(getIntent().getLongExtra("userId", 0));
	}

	protected void loadData() throws ApiException,
			AuthenticatedApiTokenException {
		try {

			if (getUserId().equals(0L)) {
				this.setUserId(AuthenticatedUser.getInstance()
						.getTheIdOfTheCurrentUser());
			}

			setComments(ServiceBuilder.getCommentService().getComments(
					userId.longValue(), startRow, numRows));

		} catch (UserIdException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loadMoreData() {
		Comments pageComments;
		try {
			pageComments = ServiceBuilder.getCommentService()
					.getComments(
							userId.longValue(),
							(getComments().getStartRow() + getComments()
									.getComments().size()), 25);
			getComments().getComments().addAll(pageComments.getComments());
		} catch (AuthenticatedApiTokenException e) {
			e.printStackTrace();
		} catch (ApiException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean hasMoreItemsToLoad() {
		return getComments() != null && getListItemsCount() < getComments().getTotalRows();
	}

	public int getListItemsCount() {
		// A null comments object or a null list counts as zero items, which also makes
		// hasMoreItemsToLoad false when nothing is loaded.
		return getComments() == null || getComments().getComments() == null ? 0
				: getComments().getComments().size();
	}

	public String getNoItemsNotice() {
		return getContext().getContext().getString(
				((CommentsResources) getContext().getLayoutResource())
						.getNoCommentsMessage());
	}

	public void addLazyLoadedPhoto(URL url, Bitmap photo) {
		commentsIcons.put(url, photo);
	}

	public Bitmap getIcon(URL url) {
		return commentsIcons.containsKey(url) ? commentsIcons.get(url) : null;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Comments getComments() {
		return comments;
	}

	private void setComments(Comments comments) {
		this.comments = comments;
	}

	private static final String TAG = "CommentsDataSource";

}
