/*
 * Loads the exercises for one muscle and one exercise type through the exercise service, in pages
 * of 20, and keeps a per-instance cache of row thumbnails keyed by URL. The muscle and type come
 * from the launching intent, so the extras hook must run before loadData uses them. loadData
 * fetches the first page into exercises. loadMoreData appends later pages to that same list, and
 * hasMoreItemsToLoad compares its size with the server's total row count.
 */
package com.ralberex.scenes.exerciseList;

import android.graphics.Bitmap;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ExerciseType;
import com.ralberex.api.entity.Exercises;
import com.ralberex.api.entity.exercise.Muscle;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.LazyLoadingPhotoDatasource;
import com.ralberex.views.lists.ListViewDataSource;

import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ExerciseListDataSource extends ListViewDataSource implements
		LazyLoadingPhotoDatasource {
	private static final String TAG = "ExerciseListDataSource";
	private Muscle muscle;
	private ExerciseType exerciseType;
	private Exercises exercises;
	private ConcurrentMap<URL, Bitmap> icons = new ConcurrentHashMap<URL, Bitmap>();
	private int startRow = 0;
	/**
	 * Page size used by both the first load and every later page request.
	 */
	private final int numRows = 20;

	@Override
	public void whenExtrasShouldBeFetchedFromTheActivitiesIntent() {
		muscle = (Muscle) getIntent().getSerializableExtra("muscle");
		exerciseType = (ExerciseType) getIntent().getSerializableExtra("exerciseType");
	}

	@Override
	public String getTag() {
		return TAG;
	}

	@Override
	public boolean hasMoreItemsToLoad() {
		// Example: with 20 of 45 rows loaded this is true, and after two more pages the list holds
		// 45 and it turns false. exercises must already be set by loadData.
		return exercises.getExercises().size() < exercises.getTotalRows();
	}

	@Override
	public int getListItemsCount() {
		return exercises.getExercises().size();
	}

	@Override
	protected void loadData() throws ApiException,
			AuthenticatedApiTokenException {
		exercises = ServiceBuilder.getExerciseService().getByMuscle(
				muscle.getMuscleId(), new int[] { exerciseType.getTypeId() },
				startRow, numRows);
	}

	@Override
	public void loadMoreData() {
		try {
			// The next page starts where the loaded rows end: with a start row of 0 and 20 rows
			// held, the request asks for 20 rows from row 20.
			Exercises pageExercises = ServiceBuilder.getExerciseService()
					.getByMuscle(
							muscle.getMuscleId(),
							new int[] { exerciseType.getTypeId() },
							exercises.getStartRow()
									+ exercises.getExercises().size(), numRows);
			getExercises().getExercises().addAll(pageExercises.getExercises());
		} catch (ApiException e) {
			// On an API or token error the error is printed and the loaded list is left unchanged.
			e.printStackTrace();
		} catch (AuthenticatedApiTokenException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getNoItemsNotice() {
		return null;
	}

	@Override
	public void addLazyLoadedPhoto(URL url, Bitmap image) {
		icons.put(url, image);
	}

	@Override
	public Bitmap getIcon(URL url) {
		if (icons.containsKey(url))
			return icons.get(url);
		return null;
	}

	public void setExercises(Exercises exercises) {
		this.exercises = exercises;
	}

	public Exercises getExercises() {
		return exercises;
	}

	public Muscle getMuscle() {
		return muscle;
	}

	public ExerciseType getExerciseType() {
		return exerciseType;
	}

}
