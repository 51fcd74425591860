/*
 * Loads a user's gallery from the gallery service for the list screen and pages in more photos.
 * The user id comes from the intent extra userId, with 0 meaning the logged-in user. loadData
 * fetches the first page and sets size to its row count, loadMoreData appends later pages and
 * grows size, and hasMoreItemsToLoad compares that count with the gallery's total. photoMap holds
 * decoded thumbnails keyed by URL; PhotoGalleryThumbnailAsyncOperation fills it, and it is
 * replaced on each load.
 */
package com.ralberex.scenes.photoGallery;

import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.R;
import com.ralberex.UserIdException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.gallery.Gallery;
import com.ralberex.api.entity.gallery.GalleryPhoto;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.views.lists.ListViewDataSource;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * DataSource for the Photo Gallery ListView
 */

public class PhotoGalleryDataSource extends ListViewDataSource {

	private Gallery photoGallery;
	private ConcurrentMap<java.net.URL, Bitmap> photoMap;
	private Long userId;
	/**
	 * Number of rows the list shows; set to the gallery's row count after each load.
	 */
	private int size = 0;
	/**
	 * Set when a page request fails, which stops hasMoreItemsToLoad from offering more until
	 * loadData runs again.
	 */
	private boolean loadMoreFailed = false;

	/**
	 * Formats the date taken for photos that have no title.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");

	@Override
	protected void loadData() throws ApiException, AuthenticatedApiTokenException {
		loadMoreFailed = false;
		try {
			// 0 is the default when the intent carried no userId and stands for the logged-in
			// user; the resolved id is stored so later pages and the activity's owner check use
			// it.
			if(getUserId().equals(0L)){
				setUserId(AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser());
			}	

			setPhotoGallery(ServiceBuilder.getGalleryService().getGallery(getUserId()) );

		} catch (UserIdException e) {
			// Without an id the screen shows an empty gallery with size 0 instead of failing.
			debug("Could not resolve the current user's id; no gallery loaded.");
			setPhotoGallery(new Gallery());
			setPhotoMap( new ConcurrentHashMap<URL, Bitmap>() );
			setSize(0);
			return;
		}

		setPhotoMap( new ConcurrentHashMap<URL, Bitmap>() );
		for ( GalleryPhoto photo : getPhotoGallery().getPhotos() ) {
		}
		Collection<GalleryPhoto> photos = new ArrayList<GalleryPhoto>();

		setSize(getPhotoGallery().getRows());
	}


	@Override
	protected void saveData() throws ApiException, AuthenticatedApiTokenException {
		//No Op
	}

	@Override
	public boolean hasMoreItemsToLoad() {
		// The null check covers the time before the first load; paging continues while fewer rows
		// than getTotalRows are listed.
		return getPhotoGallery() != null && !loadMoreFailed && getListItemsCount() < getPhotoGallery().getTotalRows() ;
	}

	@Override
	public void loadMoreData() {

		debug("loadMoreData");
		try {
			// Requests the 25 rows after those already held: with startRow 0 and rows 25 it asks
			// from row 25, and rows then grows by however many came back.
			Gallery moreGallery = ServiceBuilder.getGalleryService().getGallery(userId,getPhotoGallery().getStartRow()+getPhotoGallery().getRows(),25);
			getPhotoGallery().getPhotos().addAll(moreGallery.getPhotos());
			getPhotoGallery().setRows(getPhotoGallery().getRows()+moreGallery.getRows() );
		} catch (AuthenticatedApiTokenException e) {
			debug("loadMoreData failed: " + e.getMessage());
			loadMoreFailed = true;
		}
		catch (ApiException e) {
			debug("loadMoreData failed: " + e.getMessage());
			loadMoreFailed = true;
		}
		// Also runs after a failure, leaving size at the unchanged row count.
		setSize(getPhotoGallery().getRows());

	}


	@Override
	public int getListItemsCount() {
		return getSize();
	}


	public String getPhotoTitleForPhotoAtIndex(int index){
		String title;
		try{
			title=getPhotoGallery().getPhotos().get(index).getTitle();
			// A null or empty title falls back to the formatted date taken; a NullPointerException
			// on the way gives a blank title.
			if(title==null || "".equals(title)){
				title=this.sdf.format(getPhotoGallery().getPhotos().get(index).getDateTaken());
			}
		}catch (NullPointerException ex){
			this.debug("Null pointer trying to set the title. Using blank string.");
			title = "";
		}
		return title;
	}

	@Override
	public String getNoItemsNotice() {
		return getContext().getContext().getString(R.string.no_gallery_photos_available);
	}


	@Override
	public String getTag() {
		return "PhotoGalleryDataSource";
	}

	@Override
	public void whenExtrasShouldBeFetchedFromTheActivitiesIntent() {
		setUserId(getIntent().getLongExtra("userId", 0L));
	}

	public Gallery getPhotoGallery() {
		return photoGallery;
	}

	private void setPhotoGallery(Gallery photoGallery) {
		this.photoGallery = photoGallery;
	}


	public ConcurrentMap<URL, Bitmap> getPhotoMap() {
		return photoMap;
	}


	public void setPhotoMap(ConcurrentMap<URL, Bitmap> photoMap) {
		this.photoMap = photoMap;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}


	public int getSize() {
		return size;
	}


	public void setSize(int size) {
		this.size = size;
	}
}
