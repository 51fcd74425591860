/*
 * Sets up the exercise categories list screen: it requests a custom title window feature, then
 * selects the layout resource and the data source by type, and gives the list framework an
 * ExerciseAdapter.
 */
package com.ralberex.scenes.exerciseCategories;

import android.view.Window;

import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListViewAdapter;
import com.ralberex.views.lists.ListViewDataSource;

public class ExerciseCategoriesViewController extends BaseListViewController
		implements AsyncOperationCallbackProtocol {

	@Override
	protected void whenViewIsCreated() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setLayoutResource(LayoutResourceType.EXERCISE_CATEGORIES);

		setDataSource(DataSourceType.EXERCISE_CATEGORIES);
		
	}

	@Override
	public void whenViewsShouldBePopulatedFromTheDataSource() {
		
	}
	
	@Override
	public ListViewDataSource getListViewDataSource() {
		// The cast relies on the data source chosen in whenViewIsCreated being a
		// ListViewDataSource.
		return (ListViewDataSource) getDataSource();
	}

	@Override
	public ListViewAdapter getListViewAdapter() {
		// The adapter is created on first request.
		if (exerciseAdapter == null) {
			// Every later call returns this same instance, so its Handler and click listener stay
			// in use.
			exerciseAdapter = new ExerciseAdapter(this);
		}
		return exerciseAdapter;
	}

	private ExerciseAdapter exerciseAdapter;

}
