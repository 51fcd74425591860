/*
 * Loads one exercise for the details screen and downloads the photos for the signed-in user's
 * gender into an index-keyed bitmap map. loadData first reads the exercise id from the launching
 * intent. It then takes the entry from a per-type cache or fetches it from the exercise service
 * and caches it. Last, it fills the photo map. The view controller reads the entry and the photo
 * map afterwards, so both stay null until loadData has run. The click delegate reads the exercise
 * id and entry.
 */
package com.ralberex.scenes.exerciseDetails;

import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ExerciseEntry;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.Gender;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.model.DrawableManager;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the state that loadData produces, which the view controller and the click delegate read
 * through the getters.
 */
public class ExerciseDetailsDataSource extends BaseDataSource{
    private DrawableManager drawableManager;
    private int exerciseId;
    private ExerciseEntry exerciseEntry;
    /**
     * Keys are 0-based positions that count only the photos that downloaded, so they always run
     * without gaps from 0.
     */
    private Map<Integer, Bitmap> exercisePhotoMap;

    public ExerciseDetailsDataSource(){
        setDrawableManager(DrawableManager.getInstance());
    }

    public void loadData() throws ApiException, AuthenticatedApiTokenException {

        setDataSourceCache(DataSourceType.EXERCISE_DETAILS);
        // A missing "exerciseid" extra gives id 0, which is then looked up like any other id.
        setExerciseId(getIntent().getIntExtra("exerciseid", 0));

        // The cache key combines a prefix with the id, so id 12 is stored under "exerciseId-12". A
        // hit skips the service call when the screen loads again.
        if(getDataSourceCache().containsKey("exerciseId-"+getExerciseId())){
            setExerciseEntry((ExerciseEntry) getDataSourceCache().get("exerciseId-" + getExerciseId()));
        }else{
        setExerciseEntry(ServiceBuilder.getExerciseService().getById(getExerciseId()));
        getDataSourceCache().put("exerciseId-" + getExerciseId(), getExerciseEntry());
        }

        populatePhotoMap();
    }

    /**
     * A FEMALE user gets the female photo set, and every other gender value, including male and
     * unknown, gets the male set.
     */
    private List<URL> getPhotoUrls(){
        if(AuthenticatedUser.getInstance().getUser().getGender() == Gender.FEMALE){
            return getExerciseEntry().getFemalePhotos().getPhotoUrls();
        }else{
            return getExerciseEntry().getMalePhotos().getPhotoUrls();
        }
    }

    /**
     * Replaces the photo map with a new one rather than adding to the old one.
     */
    protected void populatePhotoMap(){

        List<URL> photoUrls = getPhotoUrls();
        Iterator<URL> photoUrlsIterator = photoUrls.iterator();
        Map<Integer, Bitmap> integerBitmapMap = new HashMap<Integer, Bitmap>();

        URL photoUrl;
        int index = 0;

        while(photoUrlsIterator.hasNext()){
            photoUrl = photoUrlsIterator.next();
            try{
                integerBitmapMap.put(index, getDrawableManager().fetchBitmapDrawable(photoUrl.toString()).getBitmap());
                // The index moves on only after a successful put, so a photo that fails leaves no
                // hole in the keys.
                index++;
            }catch(NullPointerException nullPointerException){
                nullPointerException.printStackTrace();
                debug("A null pointer was thrown in populatePhotoMap. " + nullPointerException.getLocalizedMessage());
                // A photo that throws gets one more fetch. If that fails too, the photo is
                // dropped. With four URLs where the second fails twice, keys 0, 1 and 2 hold
                // photos one, three and four.
                try{
                    integerBitmapMap.put(index, getDrawableManager().fetchBitmapDrawable(photoUrl.toString()).getBitmap());
                    index++;
                }catch(NullPointerException recoveryFailure){
                    debug("Failure recovery failed.");
                }
            }
        }
        setExercisePhotoMap(integerBitmapMap);
    }
    @Override
    public void saveData() throws ApiException, AuthenticatedApiTokenException {

    }

    public DrawableManager getDrawableManager() {
        return drawableManager;
    }

    public void setDrawableManager(DrawableManager drawableManager) {
        this.drawableManager = drawableManager;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public ExerciseEntry getExerciseEntry() {
        return exerciseEntry;
    }

    public void setExerciseEntry(ExerciseEntry exerciseEntry) {
        this.exerciseEntry = exerciseEntry;
    }

    public Map<Integer, Bitmap> getExercisePhotoMap() {
        return exercisePhotoMap;
    }

    public void setExercisePhotoMap(Map<Integer, Bitmap> exercisePhotoMap) {
        this.exercisePhotoMap = exercisePhotoMap;
    }

    public String getTag() {
        return "ExerciseDetailsDataSource";
    }
}
