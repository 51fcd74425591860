/*
 * Builds one list row per exercise type held by the data source, with a low-resolution thumbnail
 * chosen by the user's gender. A thumbnail comes from the data source's cache when present;
 * otherwise the row shows a default drawable and a lazy-load operation is created for that URL.
 * When a load finishes, the callback posts a message to a Handler whose handleMessage calls
 * notifyDataSetChanged, so the rows are rebuilt and can pick up the cached icon. Tapping a row
 * reads back the exercise type stored as the view's tag and starts the muscles activity with it.
 */
package com.ralberex.scenes.exerciseCategories;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.ralberex.R;
import com.ralberex.api.entity.ExerciseType;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.scenes.exerciseMuscleList.MusclesActivity;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.util.lazyLoad.LazyLoadThumbnailAsyncOperation;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListItem;
import com.ralberex.views.lists.ListViewAdapter;

import java.net.URL;
import java.util.List;

public class ExerciseAdapter extends ListViewAdapter implements
		AsyncOperationCallbackProtocol,
		LazyLoadPhotoAsyncOperationCallback, View.OnClickListener {

	public ExerciseAdapter(BaseListViewController baseListViewController) {
		super(baseListViewController);
	}

	private ExerciseCategoriesDataSource getExerciseCategoriesDataSource() {
		return (ExerciseCategoriesDataSource) 
				getBaseListViewController().getDataSource();
	}

	private ExerciseCategoriesResources getExerciseCategoriesResources() {
		return (ExerciseCategoriesResources) 
				getBaseListViewController().getLayoutResource();
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the adapter; the
	 * message carries no data and only triggers a refresh.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ExerciseAdapter.this.notifyDataSetChanged();
		}
	};

	public void whenOperationFinished() {}

	/**
	 * When a thumbnail has been loaded, send a message to the handler, which
	 * refreshes the adapter from the UI thread.
	 */
	public void whenTheLazyLoadPhotoAsyncOperationHasFinished() {
		handler.sendMessage(new Message());
	}

	/**
	 * Creates the list item view for an exercise type. Shows the cached
	 * thumbnail if there is one; otherwise shows the default thumbnail and
	 * starts loading the real one.
	 */
	public View createView(int position, View convertView, ViewGroup parent) {

		ListItem listItem = new ListItem(getContext());
		listItem.setTitle(getTypes().get(position).getTypeName());
		URL imgURL = null;
		// userIsMale reads the gender that loadData sets, so rows should only be built after
		// loading has run.
		if (getExerciseCategoriesDataSource().userIsMale()){
			imgURL = getTypes().get(position).getTypeImages().getMaleLo();
		} else {
			imgURL = getTypes().get(position).getTypeImages().getFemaleLo();
		}
		// A null URL is handled here, before getIcon, because the cache map behind getIcon rejects
		// null keys.
		if (imgURL != null) {
			Bitmap icon = getExerciseCategoriesDataSource().getIcon(imgURL);
			if (icon == null) {
				// Until a later refresh finds the thumbnail in the data source's cache, the row
				// shows the default drawable.
				@SuppressWarnings("unused")
				LazyLoadThumbnailAsyncOperation loadThumbnailOp = new LazyLoadThumbnailAsyncOperation(
						imgURL, this, getExerciseCategoriesDataSource());
				listItem.setThumbnailResourceId(R.drawable.profile);
			} else {
				listItem.setThumbnail(icon);
			}
		} else {
			getContext().debug("imgURL is null; no icon will be loaded.");
			listItem.setThumbnailResourceId(R.drawable.profile);
		}
		
		View view = listItem.getView();

		// The row view is its own click target, and the ExerciseType tag set just below is what
		// onClick relies on.
		view.setOnClickListener(this);
		view.setId(position);
		view.setTag(getTypes().get(position));
		return view;
	}

	/**
	 * Before loading has finished, this reads from a freshly created ExerciseTypes instead of the
	 * loaded one.
	 */
	public List<ExerciseType> getTypes() {
		return getExerciseCategoriesDataSource().getExerciseTypes().getTypes();
	}

	/**
	 * The cast relies on the controller's context being an ExerciseActivity.
	 */
	public ExerciseActivity getContext() {
		return (ExerciseActivity) getBaseListViewController().getContext();
	}

	public void onClick(View v) {
		
		// The cast relies on the tag set in createView for every row.
		ExerciseType etype = (ExerciseType) v.getTag();
		
		Intent intent = new Intent(getContext(), MusclesActivity.class);
		// putExtra only accepts the type because ExerciseType is Serializable or Parcelable;
		// MusclesActivity reads it under the key "exerciseType".
		intent.putExtra("exerciseType", etype);
		getContext().startActivity(intent);
		
	}

	/**
	 * Operation start and failure callbacks do nothing here; only the lazy-load callback causes a
	 * refresh.
	 */
	public void whenOperationStarts() {
		
	}

	public void whenOperationFails(
			AsyncOperationFailedException exception) {
		
	}
	
}
