/*
 * Loads, pages and accepts the user's fan club requests through the friend service. loadData
 * fetches the first page of up to 20 rows, loadMoreData appends the next page, and saveFriend
 * accepts one entry by index, removes it and counts it in acceptedCount so the more-items check
 * still adds up against the server total. It also keeps a URL-keyed thumbnail cache that lazy
 * loads fill and the adapter reads.
 */
package com.ralberex.scenes.requests;

import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.UserIdException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.friend.FriendList;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.FriendType;
import com.ralberex.datasources.LazyLoadingPhotoDatasource;
import com.ralberex.views.lists.ListViewDataSource;

import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class RequestsDataSource extends ListViewDataSource implements LazyLoadingPhotoDatasource {
    private static final String TAG = "RequestsDataSource";

	/**
	 * ConcurrentHashMap rejects null keys and values, so adding a null url or bitmap throws
	 * NullPointerException.
	 */
	private ConcurrentMap<URL, Bitmap> requestsIcons = new ConcurrentHashMap<URL, Bitmap>();
	private ConcurrentMap<URL, Bitmap> getRequestsIcons() {
		return requestsIcons;
	}
	
	private Long userId;
	
	private int saveIndex;
	
	private FriendList requestsList = null;
	
	private int startRow = 0;
	private int numRows = 20;
	
	/**
	 * Requests accepted since the last full load; loadData resets it to 0.
	 */
	private int acceptedCount = 0;

	@Override
	public String getTag() {
		return RequestsDataSource.TAG;
	}
	
	@Override
	public void whenExtrasShouldBeFetchedFromTheActivitiesIntent() {
		// A missing extra gives 0, which loadData replaces with the signed-in user's id.
		setUserId(getIntent().getLongExtra("userId", 0));
	}
	
	@Override
	protected void loadData() throws ApiException, AuthenticatedApiTokenException {
		try {
			if(this.getUserId().equals(0L)) {
				this.setUserId(AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser());
			}
			// The first page always starts at row 0 with 20 rows; if the user id cannot be read,
			// the UserIdException is printed and the previous list stays in place.
			requestsList = ServiceBuilder.getFriendService().getFriends(getUserId(), FriendType.FANCLUB, startRow, numRows);
			acceptedCount = 0;
		} catch (UserIdException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void loadMoreData() {
		FriendList pageRequests;
		try {
			// The next offset is the page's startRow plus rows held, e.g. startRow 0 with 20 held
			// asks from row 20, but after two accepts only 18 are held, so it asks from row 18.
			// Failures are printed and the list stays as it was.
			pageRequests = ServiceBuilder.getFriendService().getFriends(getUserId(), FriendType.FANCLUB, getRequestsList().getStartRow() + getRequestsList().getFriends().size(), numRows);
			if(pageRequests != null) {
				getRequestsList().getFriends().addAll(pageRequests.getFriends());		
			}
		} catch (AuthenticatedApiTokenException e) {
			e.printStackTrace();
		} catch (ApiException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean hasMoreItemsToLoad() {
		if(getRequestsList() == null) {
			return false;
		}
		// There are more items while the rows held, plus those accepted since, are fewer than the server's total.
		return getListItemsCount() + acceptedCount < getRequestsList().getTotalRows();
	}
	
	@Override
	public int getListItemsCount() {
		return getRequestsList() == null ? 0 : getRequestsList().getFriends().size();
	}
	
	@Override
	public String getNoItemsNotice() {
		return getContext().getContext().getString(((RequestsResources) getContext().getLayoutResource()).getNorequestsmssg());
	}
	
	/**
	 * The entry is removed and the list refreshed only if the save call succeeded.
	 */
	public void saveFriend(int index) {
		// Must be set before saveData, which reads it to pick the friend to accept.
		saveIndex = index;
			try {
				saveData();
			} catch (ApiException e) {
				e.printStackTrace();
				return;
			} catch (AuthenticatedApiTokenException e) {
				e.printStackTrace();
				return;
			}

			// remove(int) drops by position, so later rows move up one; the adapter's redraw then
			// gives their buttons new position tags.
			getRequestsList().getFriends().remove(saveIndex);
			acceptedCount++;
			((RequestsViewController) getContext()).getListViewAdapter().notifyDataSetChanged();
		
	}
	
	@Override
	protected void saveData() throws ApiException, AuthenticatedApiTokenException {
		// Accepts by sending the owner's id and the chosen row's user id to setFriend with the
		// fixed text "Comment".
		ServiceBuilder.getFriendService().setFriend(getUserId(), getRequestsList().getFriends().get(saveIndex).getUserId(), "Comment");	
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getUserId() {
		return userId;
	}
	
	/*
	 * LazyLoadingPhotoDatasource
	 */
	@Override
	public void addLazyLoadedPhoto(URL url, Bitmap bitmap) {
		getRequestsIcons().put(url, bitmap);		
	}

	@Override
	public Bitmap getIcon(URL url) {
		// Returns null for a url not yet loaded, which the adapter treats as a cache miss and
		// shows the placeholder.
		if(getRequestsIcons().containsKey(url)) {
			return getRequestsIcons().get(url);
		} else {
			return null;
		}
	}
	
	public void setRequestsList(FriendList requestsList) {
		this.requestsList = requestsList;
	}

	public FriendList getRequestsList() {
		return requestsList;
	}		

}
