/*
 * Backs the friend search list with the members found for a query string. setSearchQuery must be
 * called before loading, because loadData passes the stored query to the profile service's member
 * search and keeps the result. The row getters read username, thumbnail URL and user id from the
 * member list by index. getIcon serves thumbnails from a URL-keyed cache that lazy loads fill
 * through addLazyLoadedPhoto. Results come from a single request: hasMoreItemsToLoad returns false
 * and loadMoreData does nothing.
 */
package com.ralberex.scenes.friends;

import android.graphics.Bitmap;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.Member;
import com.ralberex.api.entity.Members;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.LazyLoadingPhotoDatasource;
import com.ralberex.model.profile.ProfileListItemData;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.util.lazyLoad.LazyLoadThumbnailAsyncOperation;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListViewDataSource;

import java.net.URL;
import java.util.HashMap;

public class FriendSearchDataSource extends ListViewDataSource implements LazyLoadingPhotoDatasource, ProfileListItemData, LazyLoadPhotoAsyncOperationCallback
{
	/**
	 * Maps each thumbnail URL to its bitmap; a key with a null value marks a load that has started
	 * but not finished.
	 */
	private HashMap<URL, Bitmap> friendsIcons = new HashMap<URL, Bitmap>();
	private String searchQuery;
	private Members members;

	@Override
	protected void loadData() throws ApiException, AuthenticatedApiTokenException
	{
		Members members = ServiceBuilder.getProfileService().searchMembers(getSearchQuery());
		setMembers(members);
	}

	@Override
	public void whenTheLazyLoadPhotoAsyncOperationHasFinished()
	{
		// getContext returns the owning list controller here, and it refreshes its adapter so rows
		// show the new photo.
		BaseListViewController context = (BaseListViewController) getContext();
		context.notifyAdapterOfDataSetChange();
	}

	@Override
	public String getTag()
	{
		return "FriendSearchDataSource";
	}

	@Override
	public Bitmap getIcon(URL friendImageUrl)
	{
		// Only the first request for a URL starts a load; the null placeholder makes later calls
		// during loading return null without starting another.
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

	@Override
	public String getUserNameForIndex(int index)
	{
		Member member = getMembers().getMembers().get(index);
		return member.getUsername();
	}

	@Override
	public URL getProfilePicUrlForIndex(int index)
	{
		Member member = getMembers().getMembers().get(index);
		return member.getProfilePicThumbPath();
	}
	
	@Override
	public long getUserIdForIndex(int index)
	{
		Member member = getMembers().getMembers().get(index);
		return member.getUserId();
	}

	@Override
	public boolean hasMoreItemsToLoad()
	{
		return hasMoreFriendsToLoad();
	}
	
	private boolean hasMoreFriendsToLoad()
	{
		return false;
	}

	@Override
	public void loadMoreData()
	{
	}

	@Override
	public int getListItemsCount()
	{
		// Returns 0 before any search has loaded, or when the result carries no member list.
		return getMembers() != null && getMembers().getMembers() != null ? getMembers().getMembers().size() : 0;
	}

	@Override
	public String getNoItemsNotice()
	{
		return "No Matches Found";
	}
	
	public void setSearchQuery(String searchQuery)
	{
		this.searchQuery = searchQuery;
	}
	
	public String getSearchQuery()
	{
		return searchQuery;
	}
	
	public Members getMembers()
	{
		return members;
	}

	public void setMembers(Members members)
	{
		this.members = members;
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
