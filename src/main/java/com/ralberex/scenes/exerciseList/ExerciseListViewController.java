/*
 * Controls the exercise list screen. At view creation it requests a custom title and selects the
 * exercise-list data source and layout. It hands the list one lazily created ExerciseListAdapter,
 * and a tapped row opens the exercise details screen with that exercise's id.
 */
package com.ralberex.scenes.exerciseList;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.ralberex.api.entity.ExerciseEntry;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.scenes.exerciseDetails.ExerciseDetails;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListViewAdapter;
import com.ralberex.views.lists.ListViewDataSource;

import java.util.List;

public class ExerciseListViewController extends BaseListViewController implements AsyncOperationCallbackProtocol, AdapterView.OnItemClickListener{
	private ExerciseListAdapter exerciseListAdapter;

	@Override
	protected void whenViewIsCreated() {
		// Android accepts requestWindowFeature only before content is set on the window.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		setDataSource(DataSourceType.EXERCISE_LIST);
		setLayoutResource(LayoutResourceType.EXERCISE_LIST);
	}

	@Override
	public ListViewDataSource getListViewDataSource() {
		return (ListViewDataSource) getDataSource();
	}

	@Override
	public void whenEventHandlersShouldBeBoundToViews() {
		getListView().setOnItemClickListener(this);
	}

	@Override
	public ListViewAdapter getListViewAdapter() {
		// The adapter is created on the first request and the same one is returned on later calls.
		if(exerciseListAdapter == null) {
			exerciseListAdapter = new ExerciseListAdapter(this);
		}
		
		return exerciseListAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
			Intent intent = new Intent(getContext(), ExerciseDetails.class);
			// The row position indexes the data source's exercise list directly, and the id
			// travels under the "exerciseid" extra.
			intent.putExtra("exerciseid", getExercises().get(position).getExerciseId());
			getContext().startActivity(intent);
	}
	
	public List<ExerciseEntry> getExercises() {
		return ((ExerciseListDataSource)getDataSource()).getExercises().getExercises();
	}
}
