/*
 * Supplies the news feed for the list: the first page on loadData, then more pages on
 * loadMoreData. Each page is appended to the entry list of the first feed object. Icons fetched
 * lazily are cached by URL so the adapter can reuse them.
 */
package com.ralberex.scenes.news;

import android.content.Intent;
import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.UserIdException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.Feed;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.LazyLoadingPhotoDatasource;
import com.ralberex.views.lists.ListViewDataSource;

import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class NewsListDataSource extends ListViewDataSource implements LazyLoadingPhotoDatasource {
	private static final String TAG = "NewsListDataSource";

	private Feed newsFeed;
	private ConcurrentMap<URL, Bitmap> newsIcons = new ConcurrentHashMap<URL, Bitmap>();
	private Long userId;
	private int startRow = 0;
	/**
	 * The first load asks for 20 rows starting at row 0; each later page asks for 25.
	 */
	private int numRows = 20;


	@Override
	public void whenExtrasShouldBeFetchedFromTheActivitiesIntent() {
		
		Intent intent = getIntent();
		// A missing extra yields 0, which loadData takes to mean the current user.
		setUserId(intent.getLongExtra("userId", 0));
	}

	@Override
	public boolean hasMoreItemsToLoad() {
		// For example, with 47 rows in total: after 20 and then 45 rows there are more to load,
		// but at 47 there are none. A null feed means nothing to load.
		return getNewsFeed() != null && (getListItemsCount() < getNewsFeed().getTotalRows());
	}

	@Override
	public void loadMoreData() {
		// Fetch the next 25 rows and append them to the list of items.
		Feed pageFeed;
		try {
			// The next offset is the first page's start row plus the rows already held, for
			// example 0 + 20 = 20. If the call fails, the stack trace is printed and the list
			// stays unchanged.
			pageFeed = ServiceBuilder.getFeedService().getFeed(userId, 
					(getNewsFeed().getStartRow() + getNewsFeed().getEntries().size()), 25);
            getNewsFeed().getEntries().addAll(pageFeed.getEntries());
		} catch (AuthenticatedApiTokenException e) {
			e.printStackTrace();
				} catch (ApiException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getListItemsCount(){
		return getNewsFeed() == null ? 0 : getNewsFeed().getEntries().size();
	}

	@Override
	public String getNoItemsNotice() {
		return getContext().getContext().getString(
				((NewsListResources)getContext().getLayoutResource())
				.getNoMessages());
	}
	
	@Override
	protected void loadData() throws ApiException,
			AuthenticatedApiTokenException {
		try {
			// Relies on userId being set beforehand, since a null value would throw here.
			if(getUserId().equals(Long.valueOf(0L))){
				setUserId(AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser());
			}
			setNewsFeed(ServiceBuilder.getFeedService().getFeed(getUserId(), startRow, numRows));
		} catch (UserIdException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void saveData() throws ApiException,
			AuthenticatedApiTokenException {
		//nothing to do here!
	}

	public String getTag() {
		return TAG;
	}
	
	public Feed getNewsFeed() {
		return newsFeed;
	}
	
	public void setNewsFeed(Feed newsFeed) {
		this.newsFeed = newsFeed;
	}
	
	/**
	 * Returns null for a URL that has not been cached yet.
	 */
	public Bitmap getIcon (URL url){
		return newsIcons.containsKey(url) ? newsIcons.get(url) : null;
		
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public void addLazyLoadedPhoto(URL key, Bitmap value) {
		// An icon already stored for a URL is not replaced.
		if(!newsIcons.containsKey(key))
			newsIcons.put(key, value);		
	}
}
