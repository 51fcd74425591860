/*
 * Loads the muscles for the exercise type named in the launching intent and keeps only muscles
 * that have at least one exercise. The filtered list is stored in the data source cache under the
 * type name followed by "-muscleList". A later load for the same type then reads that list instead
 * of calling the service. getImage downloads and decodes a bitmap from a URL string. A static map
 * holds lazily loaded thumbnails shared by every instance.
 */
package com.ralberex.scenes.exerciseMuscleList;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ExerciseType;
import com.ralberex.api.entity.exercise.Muscle;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.datasources.LazyLoadingPhotoDatasource;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class ExerciseMuscleListDataSource extends BaseDataSource implements LazyLoadingPhotoDatasource{
	private ExerciseType mExerciseType;
	private List<Muscle> muscleList;
	/**
	 * Static, so a thumbnail added through one instance is visible to all instances in the
	 * process.
	 */
	private static ConcurrentMap<URL, Bitmap> muscleListThumbnails = new ConcurrentHashMap<URL, Bitmap>();

	@SuppressWarnings("unchecked")
	@Override
	protected void loadData() throws ApiException, AuthenticatedApiTokenException {
		// The cache has to be chosen before getDataSourceCache is read, and the exercise type has
		// to be set before the key is built from its name.
		setDataSourceCache(DataSourceType.EXERCISE_MUSCLE_LIST);
		setExerciseType(getExerciseTypeFromIntent());
		
		// Example: a type named "Cardio" is cached under "Cardio-muscleList".
		if(getDataSourceCache().containsKey(getExerciseType().getTypeName().concat("-muscleList"))) { 
			debug("Loading the muscle list from cache.");
			setMuscleList((List<Muscle>) getDataSourceCache().get(getExerciseType().getTypeName().concat("-muscleList")));
		} else {
			debug("Loading the muscle list from the api." + String.valueOf(getExerciseType().getTypeId()) + " " + getExerciseType().getTypeName());
			setMuscleList(cleanMuscleList(ServiceBuilder.getExerciseService().getMuscles(String.valueOf(getExerciseType().getTypeId())).getMuscles()));
			
			debug("Saving the muscle list to cache.");
			// The cleaned list is what gets cached, so a cache hit needs no filtering; the cast
			// requires the returned list to be Serializable.
			getDataSourceCache().put(getExerciseType().getTypeName().concat("-muscleList"), (Serializable)getMuscleList());
		}
	}

	/**
	 * Walks from the end so a removal never shifts an index still to be visited. Example: exercise
	 * counts [3, 0, 2] lose only index 1, leaving [3, 2]. The given list is changed in place and
	 * returned.
	 */
	private List<Muscle> cleanMuscleList(List<Muscle> muscles) {
		for(int i = muscles.size() - 1; i >= 0; i--) {
				if(muscles.get(i).getExerciseCount() < 1) {
					muscles.remove(i);
				}
		}
		return muscles;
	}

	@Override
	protected void saveData() throws ApiException,
			AuthenticatedApiTokenException {

	}

	@Override
	public String getTag() {
		return "ExerciseMuscleListDataSource";
	}
	
	/**
	 * Uses a fresh client per call. Any exception while fetching or decoding is printed and
	 * logged, and the method then returns null. The connection manager is shut down in the finally
	 * block whatever the outcome.
	 */
	public Bitmap getImage(String src) {
	    HttpGet httpRequest = null;

	    try {
	      httpRequest = new HttpGet(src);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	debug("There was an issue loading a muscle bitmap.");
	    }
	    
	    HttpClient httpclient = new DefaultHttpClient();
	    try {

		      HttpResponse response = httpclient
		          .execute(httpRequest);

		      HttpEntity entity = response.getEntity();
		      BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
		      InputStream is = bufHttpEntity.getContent();
		      try {
		    	  Bitmap bitmap = decodeUri(is);
		    
		    	  return bitmap;
		      } finally {
		    	  is.close();
		      }
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    	debug("There was an issue loading a muscle bitmap.");
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	    
	    return null;
	}
	
    /**
     * The first pass with inJustDecodeBounds reads only the image size, then reset rewinds the
     * stream for the full decode; any exception leaves the result null.
     */
    private Bitmap decodeUri(InputStream in) { 
    	Bitmap d = null;
    	
    	try {
    		//decode image size
    		BitmapFactory.Options o = new BitmapFactory.Options();
    		o.inJustDecodeBounds=true;
    		BitmapFactory.decodeStream(in,null,o);
    		in.reset();
    		
    		d = BitmapFactory.decodeStream(in);
    	} catch(Exception e) {}
    	
    	return d;
    }

	private ExerciseType getExerciseTypeFromIntent() {
		return (ExerciseType) getIntent().getSerializableExtra("exerciseType");
	}

	public ExerciseType getExerciseType() {
		return mExerciseType;
	}

	private void setExerciseType(ExerciseType exerciseMuscleCategory) {
		mExerciseType = exerciseMuscleCategory;
	}

	public List<Muscle> getMuscleList() {
		return muscleList;
	}

	public void setMuscleList(List<Muscle> muscleList) {
		this.muscleList = muscleList;
	}

	@Override
	public void addLazyLoadedPhoto(URL url, Bitmap image) {
		muscleListThumbnails.put(url, image);
	}

	@Override
	public Bitmap getIcon(URL url) {
		if(muscleListThumbnails.containsKey(url))
			return muscleListThumbnails.get(url);
		
		return null;
	}
}
