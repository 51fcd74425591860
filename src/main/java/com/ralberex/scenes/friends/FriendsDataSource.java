/*
 * Supplies one user's friends list from the friend service, in pages of up to 20. The user id
 * comes from the activity's "userId" extra, so whenExtrasShouldBeFetchedFromTheActivitiesIntent
 * must run before loadData; a value of 0 or a missing extra means the signed-in user. loadData
 * fetches the first page and replaces the list. loadMoreData appends the next page and needs
 * loadData to have produced a list first. Row getters index into the loaded friends. Thumbnails
 * come from a URL-keyed cache that lazy loads fill before telling the controller to refresh.
 */
package com.ralberex.scenes.friends;

import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.UserIdException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.friend.Friend;
import com.ralberex.api.entity.friend.FriendList;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.FriendType;
import com.ralberex.datasources.LazyLoadingPhotoDatasource;
import com.ralberex.model.profile.ProfileListItemData;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.util.lazyLoad.LazyLoadThumbnailAsyncOperation;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListViewDataSource;

import java.net.URL;
import java.util.HashMap;

public class FriendsDataSource extends ListViewDataSource implements LazyLoadingPhotoDatasource, ProfileListItemData, LazyLoadPhotoAsyncOperationCallback
{
	private static final String TAG = "FriendsDataSource";
	
	private HashMap<URL, Bitmap> friendsIcons = new HashMap<URL, Bitmap>();
	private FriendList friendList = null;

	private Long userId;

	/**
	 * The first page starts at row 0, and each request asks for up to 20 rows.
	 */
	private int startRow = 0;
	private int numRows = 20;

	@Override
	public void whenExtrasShouldBeFetchedFromTheActivitiesIntent()
	{
		setUserId(getIntent().getLongExtra("userId", 0L));
	}
	
	@Override
	protected void loadData() throws ApiException, AuthenticatedApiTokenException
	{
		try
		{
			// Storing the signed-in user's id here means later loadMoreData calls page through
			// that same user's friends.
			if (getUserId().equals(0L))
			{
				setUserId(AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser());
			}

			FriendList friendList = ServiceBuilder.getFriendService().getFriends(getUserId(), FriendType.PROFILE, getStartRow(), getNumRows());
			setFriendList(friendList);
		}
		catch (UserIdException e)
		{
			// If the current user's id cannot be found, the error is printed and the previous list
			// stays in place.
			e.printStackTrace();
		}
	}
	
	@Override
	public void loadMoreData()
	{
		// The next page starts right after the rows already held. With a first page at row 0
		// holding 20 friends, the request starts at row 20 and asks for 20 more, and the result is
		// appended to the same list.
		try
		{
			// Load more friends
			FriendList pageFriends = ServiceBuilder.getFriendService().getFriends(getUserId(), FriendType.PROFILE,
					getFriendList().getStartRow() + getFriendList().getFriends().size(), getNumRows());
			
			// Add them to list
			getFriendList().getFriends().addAll(pageFriends.getFriends());
		}
		catch (AuthenticatedApiTokenException e)
		{
			e.printStackTrace();
		}
		catch (ApiException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void whenTheLazyLoadPhotoAsyncOperationHasFinished()
	{
		BaseListViewController context = (BaseListViewController) getContext();
		context.notifyAdapterOfDataSetChange();
	}

	@Override
	public String getTag()
	{
		return TAG;
	}

	@Override
	public String getUserNameForIndex(int index)
	{
		Friend friend = getFriendList().getFriends().get(index);
		return friend.getUserName();
	}
	
	@Override
	public URL getProfilePicUrlForIndex(int index)
	{
		Friend friend = getFriendList().getFriends().get(index);
		return friend.getProfilePicUrl();
	}
	
	@Override
	public long getUserIdForIndex(int position)
	{
		Friend friend = getFriendList().getFriends().get(position);
		return friend.getUserId();
	}
	
	@Override
	public Bitmap getIcon(URL friendImageUrl)
	{
		// Only the first request for a URL stores a null placeholder and builds a load. Callers
		// get null until addLazyLoadedPhoto stores the bitmap.
		if (!getFriendsIcons().containsKey(friendImageUrl))
		{
			getFriendsIcons().put(friendImageUrl, null);
			LazyLoadThumbnailAsyncOperation operation = new LazyLoadThumbnailAsyncOperation(friendImageUrl, this, this);
		}
		return getFriendsIcons().get(friendImageUrl);
	}
	
	@Override
	public void addLazyLoadedPhoto(URL photoUrl, Bitmap photo)
	{
		getFriendsIcons().put(photoUrl, photo);
	}

	public void setUserId(Long userId)
	{
		this.userId = userId;
	}

	public Long getUserId()
	{
		return userId;
	}
	
	@Override
	public boolean hasMoreItemsToLoad()
	{
		// For example, with 45 total rows, pages of 20, 20 and 5 bring the count to 45 and paging
		// stops. Before loadData it returns false.
		return friendList != null && getListItemsCount() < friendList.getTotalRows();
	}

	@Override
	public int getListItemsCount()
	{
		return friendList != null ? friendList.getFriends().size() : 0;
	}
	
	@Override
	public String getNoItemsNotice()
	{
		// The notice is a string resource looked up through the controller's layout resource,
		// which must be a FriendsResources.
		return getContext().getContext().getString(((FriendsResources) getContext().getLayoutResource()).getNoFriendsMessage());
	}

	public FriendList getFriendList()
	{
		return friendList;
	}

	private void setFriendList(FriendList friendList)
	{
		this.friendList = friendList;
	}

	private int getStartRow()
	{
		return startRow;
	}

	private void setStartRow(int startRow)
	{
		this.startRow = startRow;
	}

	private int getNumRows()
	{
		return numRows;
	}

	private void setNumRows(int numRows)
	{
		this.numRows = numRows;
	}

	public HashMap<URL, Bitmap> getFriendsIcons()
	{
		return friendsIcons;
	}

	public void setFriendsIcons(HashMap<URL, Bitmap> friendsIcons)
	{
		this.friendsIcons = friendsIcons;
	}

}
