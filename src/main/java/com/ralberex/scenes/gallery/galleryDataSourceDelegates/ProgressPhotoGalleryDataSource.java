/*
 * Supplies a gallery screen with a user's progress pictures, fetched from the photo service in
 * pages of 25, with the optional before and after pictures pinned to the front. The intent gives
 * the start position, the user id and an optional ProgressPics. loadData resolves the id, fetches
 * pages until the selected index is covered, pins before and after through updatePhotoIndexOffset,
 * and copies each original path into photoList. photoIndexOffset counts the pinned pictures, so
 * list positions and server offsets or totals can be converted both ways. The ProgressPics photo
 * list and photoList stay in the same order and grow together.
 */
package com.ralberex.scenes.gallery.galleryDataSourceDelegates;

import android.graphics.Bitmap;
import android.util.Log;

import com.ralberex.AuthenticatedUser;
import com.ralberex.R;
import com.ralberex.UserIdException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ProgressPic;
import com.ralberex.api.entity.ProgressPics;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.scenes.gallery.GalleryDataSourceDelegate;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressPhotoGalleryDataSource
		extends
			BaseDataSource
		implements
			GalleryDataSourceDelegate,
			AsyncOperationCallbackProtocol {

	private ProgressPics progressPics;
	private int selectedIndex;
	private Long userId;
	private Map<URL, Bitmap> photoMap;
	private List<URL> photoList;
	private SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
	/**
	 * Number of before/after pictures pinned at the head of the list, 0 to 2. Subtract it from a
	 * list size to get a server offset; add it to the server total to get a list total.
	 */
	private Integer photoIndexOffset = 0;
	/**
	 * In this class it is set only from instance data.
	 */
	private Integer positionFromIntent;
	private int currentPosition;


	public ProgressPhotoGalleryDataSource() {

	}

	@Override
	public Object whenInstanceDataShouldBeRetrieved() {
		debug("RETRIEVING INSTANCE DATA");
		// Keys must match the ones read in whenInstanceDataShouldBeLoaded.
		HashMap<String, Object> instanceData = new HashMap<String, Object>();
		instanceData.put("progressPics", getProgressPics());
		instanceData.put("photoList", getPhotoList());
		instanceData.put("userId", getUserId());
		instanceData.put("selectedIndex", getSelectedIndex());
		instanceData.put("photoIndexOffset", getPhotoIndexOffset());
		instanceData.put("positionFromIntent", getPositionFromIntent());
		instanceData.put("currentPosition", getCurrentPostion());

		return instanceData;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void whenInstanceDataShouldBeLoaded(Object data) {
		debug("LOADING INSTANCE DATA");
		HashMap<String, Object> instanceData = (HashMap<String, Object>) data;
		setProgressPics((ProgressPics) instanceData.get("progressPics"));
		setPhotoList((List<URL>) instanceData.get("photoList"));
		setUserId((Long) instanceData.get("userId"));
		setSelectedIndex((Integer) instanceData.get("selectedIndex"));
		setPhotoIndexOffset((Integer) instanceData.get("photoIndexOffset"));
		setPositionFromIntent((Integer) instanceData.get("positionFromIntent"));
		// These Integer values are unboxed by the setters that take int, so a missing key throws
		// NullPointerException.
		setCurrentPosition((Integer)instanceData.get("currentPosition"));
	}
	
	public Integer getPositionFromIntent() {
		return positionFromIntent;
	}

	public void setPositionFromIntent(Integer positionFromIntent) {
		this.positionFromIntent = positionFromIntent;
	}

	public Integer getPhotoIndexOffset() {
		return photoIndexOffset;
	}

	public void setPhotoIndexOffset(Integer photoIndexOffset) {
		this.photoIndexOffset = photoIndexOffset;
	}

	@Override
	public void whenExtrasShouldBeFetchedFromTheActivitiesIntent() {
	
		// The intent's position is applied on every call, even after instance data was restored.
		setSelectedIndex(getIntent().getIntExtra("position", 0));

		setUserId(getIntent().getLongExtra("userId", 0L));
		
		// A ProgressPics restored from instance data is kept rather than replaced by the intent's
		// copy.
		if (progressPics == null) {
			progressPics = (ProgressPics) getIntent().getSerializableExtra(
					"progressPics");
		}

	}

	@Override
	protected void loadData() throws ApiException, AuthenticatedApiTokenException {

		try {
			// On UserIdException the stack trace is printed and the id stays 0.
			if (getUserId().equals(0L)) {
				setUserId(AuthenticatedUser.getInstance()
						.getTheIdOfTheCurrentUser());
			}
		} catch (UserIdException e) {
			e.printStackTrace();
		}

		setPhotoMap(new HashMap<URL, Bitmap>());
		setPhotoList(new ArrayList<URL>());
		
		// Fetch pages of 25 until the selected photo is included
		if (progressPics == null) {
			// Example: selectedIndex 30 fetches at offsets 0 and 25. Pinning happens only after
			// the first page, so later pages append behind it and the values of i remain plain
			// server offsets.
			for (int i = 0; i <= getSelectedIndex(); i += 25) {
				if (progressPics == null) {
					// The count is reset before pinning, so it counts only the pictures pinned in
					// this load.
					setPhotoIndexOffset(0);
					progressPics = ServiceBuilder.getPhotoService()
							.getProgressPics(getUserId(), 0,
									25, true);
					updatePhotoIndexOffset();
				} else {
					ProgressPics progressPics = ServiceBuilder
							.getPhotoService().getProgressPics(getUserId(), i,
									25, true);
					this.progressPics.getPhotos().addAll(
							progressPics.getPhotos());
				}
			}
			
		}else{
			// A ProgressPics passed in or restored gets its before and after pinned here, added on
			// top of the current offset.
			updatePhotoIndexOffset();
		}

		// photoList mirrors the photo list, pinned pictures included, so get and getUrl agree on
		// positions.
		for (ProgressPic progressPic : progressPics.getPhotos()) {
			photoList.add(progressPic.getOriginalPath());
		}
	}
	
	// Puts the before/after photos at the front of the list and counts them in the offset
	private void updatePhotoIndexOffset() {
		if (progressPics.getBefore() != null) {
			// Before goes to index 0, ahead of every fetched photo.
			progressPics.getPhotos().add(0, progressPics.getBefore());
			setPhotoIndexOffset(getPhotoIndexOffset() + 1);
		}

		if (progressPics.getAfter() != null) {
			// If before was inserted, after sits at index 1 right behind it. Otherwise it goes
			// to index 0.
			progressPics.getPhotos().add(progressPics.getBefore() != null ? 1 : 0,
					progressPics.getAfter());
			// With both present the offset ends at 2, so 25 fetched photos become a list of 27.
			setPhotoIndexOffset(getPhotoIndexOffset() + 1);
		}
	}

	@Override
	public void whenMoreImagesShouldBeLoaded() {
		try {
			// The server offset is the list size minus the pinned pictures; with 27 held and an
			// offset of 2, the request starts at 25.
			ProgressPics progressPics = ServiceBuilder
					.getPhotoService()
					.getProgressPics(
							getUserId(),
							this.progressPics.getPhotos().size()
									- getPhotoIndexOffset(),
							25, true);
			// New photos go into both lists in the same order, which keeps their positions
			// aligned.
			this.progressPics.getPhotos().addAll(progressPics.getPhotos());
			for (ProgressPic progressPic : progressPics.getPhotos()) {
				photoList.add(progressPic.getOriginalPath());
			}
		} catch (ApiException e) {
			e.printStackTrace();
		} catch (AuthenticatedApiTokenException e) {
			e.printStackTrace();
		}

	}

	private List<ProgressPic> getPhotoUrls() {
		return getProgressPics().getPhotos();
	}

	@Override
	public URL getUrl(int position) {
		URL url = null;
		try {
			// Reads the ProgressPic list, not photoList. An out-of-range position is logged with
			// the list size and returns null instead of throwing.
			url = getPhotoUrls().get(position).getOriginalPath();
		} catch (IndexOutOfBoundsException ioobEx) {
			Log.d(getTag(),
					String.format("size=%s; position=%s", getPhotoUrls().size(),
							position));
			ioobEx.printStackTrace();
		}
		return url;
	}

	@Override
	protected void saveData() throws ApiException, AuthenticatedApiTokenException {

	}

	@Override
	public String getTag() {
		return "ProgressPhotoGalleryDataSource";
	}

	@Override
	public boolean showOptions() {
		return true;
	}

	@Override
	public Integer size() {
		return getPhotoList().size();
	}

	@Override
	public int totalAvailablePhotos() {
		// Server total plus pinned pictures; 40 on the server with both before and after pinned
		// gives 42 positions.
		return (progressPics.getTotalPhotos() + getPhotoIndexOffset());
	}

	@Override
	public Bitmap get(int position) {
		// Null when the URL has no cached bitmap; photoMap is emptied on every loadData.
		return photoMap.get(photoList.get(position));
	}

	@Override
	public String getDescription(int position) {
		return progressPics.getPhotos().get(position).getDescription();
	}

	@Override
	public String getName(int position) {
		// Builds a localized title line, empty when the picture is untitled, then a localized date
		// line; any exception in this block yields an empty string.
		String title = progressPics.getPhotos().get(position).getTitle();
		String output = "";
		try {
			if (title == null || title.equals("")) {
				title = "";
			} else {
				title = getContext().getContext().getString(R.string.title_name,
						title);
			}

			String date = getContext().getContext().getString(
					R.string.date_name,
					sdf.format(progressPics.getPhotos().get(position)
							.getDateTaken()));
			// An untitled picture still gets the leading space and newline, so the date always
			// shows on the second line.
			output = String.format("%s \n%s", title, date);
		} catch (Exception ex) {
			debug("FAILURE LOADING TITLE OF PROGRESS PIC");
			ex.printStackTrace();
			output = "";
		}
		return output;
	}

	@Override
	public boolean hasMetaData() {
		return true;
	}

	public ProgressPics getProgressPics() {
		return this.progressPics;
	}

	public void setProgressPics(ProgressPics progressPics) {
		this.progressPics = progressPics;
	}

	@Override
	public int getSelectedIndex() {
		return this.selectedIndex;
	}

	@Override
	public void setSelectedIndex(int selectedImage) {
		this.selectedIndex = selectedImage;
	}

	@Override
	public int getCurrentPostion() {
		// Stored and included in instance data, so the current position survives a restore.
		return currentPosition;
	}

	@Override
	public void setCurrentPosition(int position) {
		this.currentPosition = position;
		
	}

	/**
	 * The async operation callbacks do nothing.
	 */
	@Override
	public void whenOperationStarts() {

	}

	@Override
	public void whenOperationFinished() {

	}

	@Override
	public void whenOperationFails(AsyncOperationFailedException aofe) {

	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Map<URL, Bitmap> getPhotoMap() {
		return photoMap;
	}

	public void setPhotoMap(Map<URL, Bitmap> photoMap) {
		this.photoMap = photoMap;
	}

	public List<URL> getPhotoList() {
		return photoList;
	}

	public void setPhotoList(List<URL> photoList) {
		this.photoList = photoList;
	}

}
