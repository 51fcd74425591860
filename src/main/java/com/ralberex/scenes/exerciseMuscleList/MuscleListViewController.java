/*
 * Controls the muscle list screen. It requests a custom title, selects the muscle-list layout and
 * data source, and gives the list one lazily created MusclesAdapter. When views are populated from
 * the data source, it binds a row click that opens the exercise list for the tapped muscle. The
 * same click forwards the exercise type from this screen's own intent.
 */
package com.ralberex.scenes.exerciseMuscleList;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.ralberex.api.entity.ExerciseType;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.scenes.exerciseList.ExerciseListActivity;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListViewAdapter;
import com.ralberex.views.lists.ListViewDataSource;

import java.io.Serializable;

public class MuscleListViewController extends BaseListViewController implements AsyncOperationCallbackProtocol{
	private MusclesAdapter musclesAdapter;

	@Override
	protected void whenViewIsCreated() {
		// Android accepts requestWindowFeature only before content is set on the window.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		setLayoutResource(LayoutResourceType.EXERCISE_MUSCLE_LIST);
		setDataSource(DataSourceType.EXERCISE_MUSCLE_LIST);
	}

	@Override
	public void whenViewsShouldBeFetchedFromActivity() { }

	@Override
	public void whenViewsShouldBePopulatedFromTheDataSource() {
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> av, View v, int position, long id) {
				Intent intent = new Intent(getContext(), ExerciseListActivity.class);
				// "muscle" and "exerciseType" are the extras ExerciseListDataSource reads. The
				// cast needs the data source to be a MuscleListDataSource, and the position
				// indexes its muscle list.
				intent.putExtra("muscle", (Serializable)((MuscleListDataSource)getDataSource()).getMuscleList().get(position));
				intent.putExtra("exerciseType", (ExerciseType)getContext().getIntent().getSerializableExtra("exerciseType"));
				getContext().startActivity(intent);
			}
		});
	}
	
	private MuscleListResources getExerciseMuscleListResources() {
		return (MuscleListResources) getLayoutResource();
	}

	@Override
	public ListViewDataSource getListViewDataSource() {
		return (ListViewDataSource) getDataSource();
	}

	@Override
	public ListViewAdapter getListViewAdapter() {
		// The adapter is created on the first request and reused afterwards.
		if(musclesAdapter == null) {
			musclesAdapter = new MusclesAdapter(this);
		}
		
		return musclesAdapter;
	}
}
