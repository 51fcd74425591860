/*
 * Supplies a gallery with the photos of one exercise. The exercise id and starting image come from
 * the launching intent. loadData then fetches the exercise entry and downloads each photo URL into
 * a bitmap map keyed by position, and the gallery reads bitmaps, URLs and counts back by position.
 * Whether the female or male photo set is used depends on the authenticated user's gender at the
 * time of each call. The id, entry, bitmaps, selected index and current position can be saved to a
 * map and restored from it, and the bitmap map stays null until loadData or a restore sets it.
 */
package com.ralberex.scenes.gallery.galleryDataSourceDelegates;

import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ExerciseEntry;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.Gender;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.model.DrawableManager;
import com.ralberex.scenes.gallery.GalleryDataSourceDelegate;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShowExerciseImageDataSource extends BaseDataSource implements GalleryDataSourceDelegate {
	private int exerciseId;
	private int selectedImageIndex;
	private int currentPosition;
	private ExerciseEntry exerciseEntry;
	private DrawableManager drawableManager = DrawableManager.getInstance();
    private Map<Integer, Bitmap> exercisePhotoMap;

    @Override
	public Object whenInstanceDataShouldBeRetrieved() {
		// The keys used here must match those read back in whenInstanceDataShouldBeLoaded. The
		// photo map goes in by reference, so restoring it does not download the bitmaps again.
		HashMap<String, Object> instanceData = new HashMap<String, Object>();
		
		instanceData.put("exerciseId", getExerciseId());
		instanceData.put("exerciseEntry", getExerciseEntry());
		instanceData.put("photoMap", getExercisePhotoMap());
		instanceData.put("selectedImageIndex", getSelectedIndex());
		instanceData.put("currentPosition", getCurrentPostion());
		
		return instanceData;
	}
	
	@Override
	public void whenInstanceDataShouldBeLoaded(Object instanceData) {
		// Expects the map built by whenInstanceDataShouldBeRetrieved; a missing integer key would
		// unbox null and throw.
		HashMap<String, Object> data = (HashMap<String, Object>) instanceData;
		
		setExerciseId((Integer) data.get("exerciseId"));
		setExerciseEntry((ExerciseEntry) data.get("exerciseEntry"));
		setExercisePhotoMap((Map<Integer, Bitmap>)data.get("photoMap"));
		setSelectedIndex((Integer) data.get("selectedImageIndex"));
		setCurrentPosition((Integer) data.get("currentPosition"));
	}
	
	@Override
	public void whenExtrasShouldBeFetchedFromTheActivitiesIntent() {
		Object lastInstanceData = getContext().getContext().getNonConfigurationInstanceData();

		// With no retained instance, the start image comes from the "selectedImage" extra, which
		// defaults to 0; otherwise the retained object itself is cast to the index.
		if ( lastInstanceData == null ) {
			setSelectedIndex(getIntent().getIntExtra("selectedImage", 0));
		}
		else {
			setSelectedIndex( (Integer) lastInstanceData);
		}
		
		// A missing "exerciseId" extra gives 0.
		setExerciseId(getIntent().getIntExtra("exerciseId", 0));

	} 

	@Override
	public void loadData() throws ApiException, AuthenticatedApiTokenException {
		// The entry must be set before populatePhotoMap, which reads its photo URLs through
		// getPhotoUrls.
		setExerciseEntry(ServiceBuilder.getExerciseService().getById(getExerciseId()));
        populatePhotoMap();
	}
	
	@Override
	public void saveData() throws ApiException {
		
	}

	@Override
	public void whenMoreImagesShouldBeLoaded() {
		
	}
	
	@Override
	public String getTag() {
		return "ShowExerciseImageDataSource";
	}

	@Override
	public int getSelectedIndex() {
		return selectedImageIndex;
	}

	@Override
	public boolean hasMetaData() {
		return false;
	}
	
	@Override
	public String getDescription(int position) {
		return "";
	}
	
	@Override
	public String getName(int position) {
		return "";
	}
	
	@Override
	public URL getUrl( int position ) {
		// Indexes the URL list chosen for the current gender, not the bitmap map.
		return getPhotoUrls().get(position);
	}
	
	@Override
	public Bitmap get(int position) {
		return getExercisePhotoMap().get(position);
	}

	@Override
	public boolean showOptions() {
		return false;
	}

	@Override
	public int totalAvailablePhotos() {
		return size();
	}
	
	public int getExerciseId() {
		return exerciseId;
	}

	public void setExerciseId(int exerciseId) {
		this.exerciseId = exerciseId;
	}

	@Override
	public void setSelectedIndex( int position )
	{
		this.selectedImageIndex = position;
	}

	@Override
	public int getCurrentPostion() {
		return currentPosition;
	}

	@Override
	public void setCurrentPosition(int position) {
		this.currentPosition = position;
	}
	
	@Override
	public Integer size() {
		// Counts fetched bitmaps, which can be fewer than the URLs when a fetch fails.
		return getExercisePhotoMap().size();
	}

	public Integer getSelectedImageIndex() {
		return selectedImageIndex;
	}

	public void setSelectedImageIndex(int selectedImageIndex) {
		this.selectedImageIndex = selectedImageIndex;
	}

	public ExerciseEntry getExerciseEntry() {
		return exerciseEntry;
	}

	public void setExerciseEntry(ExerciseEntry exerciseEntry) {
		this.exerciseEntry = exerciseEntry;
	}

	public DrawableManager getDrawableManager() {
		return drawableManager;
	}

	public void setDrawableManager(DrawableManager drawableManager) {
		this.drawableManager = drawableManager;
	}
	
	@SuppressWarnings("incomplete-switch")
	private List<URL> getPhotoUrls() {
		return AuthenticatedUser.getInstance().getUser().getGender() == Gender.FEMALE ?
				getExerciseEntry().getFemalePhotos().getPhotoUrls() :
				// Any gender other than female gets the male photos.
				getExerciseEntry().getMalePhotos().getPhotoUrls();
	}
	
	protected void populatePhotoMap()
	{
		List<URL> photoUrls = getPhotoUrls();
		Iterator<URL> photoUrlsIterator = photoUrls.iterator();
		Map<Integer, Bitmap> photoBitmapMap = new HashMap<Integer, Bitmap>();

		// index only advances after a successful fetch, so the keys stay contiguous. With three
		// URLs where the second throws, the first and third bitmaps get keys 0 and 1.
		int index = 0;
		while (photoUrlsIterator.hasNext()) 
		{
			try 
			{
				photoBitmapMap.put(index, getDrawableManager().fetchBitmapDrawable(photoUrlsIterator.next().toString()).getBitmap());
				index++;
			}
			catch (NullPointerException nullPointerException) 
			{
				// A failed fetch is logged and skipped; the iterator has already moved past that
				// URL, so the loop still ends.
				nullPointerException.printStackTrace();
				debug("A null pointer was thrown in populatePhotoMap. " + nullPointerException.getLocalizedMessage());
			}
		}

		// The map is replaced whole, only after every URL has been tried.
		setExercisePhotoMap(photoBitmapMap);
	}

	public Map<Integer, Bitmap> getExercisePhotoMap() {
		return exercisePhotoMap;
	}

	public void setExercisePhotoMap(Map<Integer, Bitmap> exercisePhotoMap) {
		this.exercisePhotoMap = exercisePhotoMap;
	}
}
