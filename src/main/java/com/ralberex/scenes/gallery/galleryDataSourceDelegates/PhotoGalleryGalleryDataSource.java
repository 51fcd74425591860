/*
 * Supplies a gallery screen with a user's gallery photos, fetched from the gallery service in
 * pages of 25. Intent extras set the user id, the start position and an optional pre-fetched
 * Gallery. loadData then resolves the user id, fetches pages until the selected index is covered,
 * and copies each photo's URL into photoList. photoList and the Gallery's photo list stay in the
 * same order, so one position indexes both, and whenMoreImagesShouldBeLoaded appends to both.
 * Instance data saves and restores the gallery, list, user id and selected index as a map keyed by
 * field name.
 */
package com.ralberex.scenes.gallery.galleryDataSourceDelegates;

import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.R;
import com.ralberex.UserIdException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.gallery.Gallery;
import com.ralberex.api.entity.gallery.GalleryPhoto;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.scenes.gallery.GalleryDataSourceDelegate;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoGalleryGalleryDataSource extends BaseDataSource implements
	GalleryDataSourceDelegate {

    /**
     * Server gallery whose photo list grows as pages are appended; titles and descriptions index
     * straight into it.
     */
    private Gallery photoGallery;
    private List<URL> photoList;
    /**
     * Bitmap cache keyed by photo URL; get looks up the URL at a position and gets null for any
     * URL not in the map. loadData replaces it with an empty map on every load.
     */
    private Map<URL, Bitmap> photoMap;
    private SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
    private Long userId;
    private int selectedIndex;

    public PhotoGalleryGalleryDataSource() {
    }

    @Override
    public Object whenInstanceDataShouldBeRetrieved() {
	// Keys must match the ones read back in whenInstanceDataShouldBeLoaded; selectedIndex is boxed
	// to Integer, which is the type the loader casts to.
	HashMap<String, Object> instanceData = new HashMap<String, Object>();
	instanceData.put("photoGallery", getPhotoGallery());
	instanceData.put("photoList", getPhotoList());
	instanceData.put("userId", getUserId());
	instanceData.put("selectedIndex", getSelectedIndex());

	return instanceData;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void whenInstanceDataShouldBeLoaded(Object data) {
	HashMap<String, Object> instanceData = (HashMap<String, Object>) data;
	setPhotoGallery((Gallery) instanceData.get("photoGallery"));
	setPhotoList((List<URL>) instanceData.get("photoList"));
	setUserId((Long) instanceData.get("userId"));
	// Unboxing into setSelectedIndex means a missing selectedIndex key throws NullPointerException
	// here.
	setSelectedIndex((Integer) instanceData.get("selectedIndex"));
    }

    @Override
    public void whenExtrasShouldBeFetchedFromTheActivitiesIntent() {
	// 0 means no user id was passed; loadData replaces it with the current user's id.
	setUserId(getIntent().getLongExtra("userId", 0L));

	Object instanceData = getContext().getContext()
		.getNonConfigurationInstanceData();
	// When non-configuration data is present, that object is taken to be the selected index itself
	// (cast to Integer) and overrides the intent's position.
	if (instanceData == null) {
	    setSelectedIndex(getIntent().getIntExtra("position", 0));	    
	} else {
	    setSelectedIndex((Integer) instanceData);
	}
	
	// A gallery already restored from instance data is kept rather than replaced by the intent's
	// copy; if neither exists, loadData fetches one.
	if (photoGallery == null) {
	    photoGallery = (Gallery) getIntent().getSerializableExtra(
		    "galleryPhotos");
	}
    }

    @Override
    protected void loadData() throws ApiException, AuthenticatedApiTokenException {
	try {
	    // If the current user's id can't be read, the UserIdException is swallowed and the id
	    // stays 0.
	    if (getUserId().equals(0L)) {
		setUserId(AuthenticatedUser.getInstance()
			.getTheIdOfTheCurrentUser());
	    }
	} catch (UserIdException e) {}

	setPhotoMap(new HashMap<URL, Bitmap>());
	setPhotoList(new ArrayList<URL>());

	// Fetch pages of 25 until the selected photo is included
	if (photoGallery == null) {
	    // Example: selectedIndex 30 runs i = 0 and i = 25, fetching offsets 0 and 25 for up to 50
	    // photos, which covers index 30; selectedIndex 0 fetches one page.
	    for (int i = 0; i <= getSelectedIndex(); i += 25) {
		// The first pass stores the page as the gallery itself; later passes merge its photos in
		// and add its row count.
		if (getPhotoGallery() == null) {		    
		    setPhotoGallery(ServiceBuilder.getGalleryService()
			    .getGallery(getUserId(), 0, 25));
		} else {
		    Gallery gallery = ServiceBuilder.getGalleryService()
			    .getGallery(getUserId(), i, 25);
		    getPhotoGallery().getPhotos().addAll(gallery.getPhotos());
		    getPhotoGallery().setRows(getPhotoGallery().getRows() + gallery.getRows());
		}
	    }
	}
	
	// Runs whether the gallery came from the intent, from instance data or from the service, and
	// rebuilds photoList in the gallery's order.
	for (GalleryPhoto galleryPhoto : getPhotoGallery().getPhotos()) {
	    getPhotoList().add(galleryPhoto.getPhotoUrl());
	}
    }

    @Override
    public void whenMoreImagesShouldBeLoaded() {
	debug("whenMoreImagesShouldBeLoaded");
	try {
	    
	    // size() is the count already held, so it also serves as the next server offset.
	    Gallery gallery = ServiceBuilder.getGalleryService().getGallery(getUserId(), size(), 25);
	    for(GalleryPhoto galleryPhoto : gallery.getPhotos()) {
		getPhotoGallery().getPhotos().add(galleryPhoto);
		getPhotoList().add(galleryPhoto.getPhotoUrl());
	    }
	    
	}catch(ApiException ae) {
	}catch(AuthenticatedApiTokenException ae) {
	}
    }

    @Override
    public URL getUrl(int position) {
	// position must be below size(); List.get throws otherwise.
	return getPhotoList().get(position);
    }

    @Override
    protected void saveData() throws ApiException, AuthenticatedApiTokenException {  }

    public String getPhotoTitleForPhotoAtIndex(int index) {
	String titleText = "";
	
	try {
	    // A null gallery or photo anywhere in this chain lands in the catch and yields a blank
	    // title.
	    titleText = getPhotoGallery().getPhotos().get(index).getTitle();
	    // Untitled photos fall back to the localized date_taken label, a colon, and the date taken
	    // formatted with sdf.
	    if (titleText == null || "".equals(titleText)) {
		titleText = String.format("%s: %s", getContext().getContext()
			.getString(R.string.date_taken), sdf.format(getPhotoGallery().getPhotos().get(index)
			.getDateTaken()));
	    }

	} catch (NullPointerException e) {
	    debug("Null pointer trying to set the title. Using blank string.");
	    titleText = "";
	}
	return titleText;
    }

    @Override
    public boolean showOptions() {
	return false;
    }

    public Gallery getPhotoGallery() {
	return photoGallery;
    }

    private void setPhotoGallery(Gallery photoGallery) {
	this.photoGallery = photoGallery;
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

    @Override
    public String getTag() {
	return "PhotoGalleryGalleryDataSource";
    }

    @Override
    public Integer size() {
	    return getPhotoList().size();
    }

    @Override
    public int totalAvailablePhotos() {
	// Server-reported total, which can exceed size() until more pages are loaded.
	return getPhotoGallery().getTotalRows();
    }

    @Override
    public Bitmap get(int position) {
	return getPhotoMap().get(getPhotoList().get(position));
    }

    @Override
    public boolean hasMetaData() {
	return true;
    }

    @Override
    public String getName(int position) {
	return getPhotoTitleForPhotoAtIndex(position);
    }

    @Override
    public String getDescription(int position) {	
	return  getPhotoGallery().getPhotos().get(position).getDescription();
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public int getSelectedIndex() {
	return this.selectedIndex;
    }

    @Override
    public void setSelectedIndex(int position) {
	this.selectedIndex = position;
    }

    @Override
    public int getCurrentPostion() {
	// Always 0, and setCurrentPosition discards its argument, so this source keeps no current
	// position.
	return 0;
    }

    @Override
    public void setCurrentPosition(int position) {
	
    }
}
