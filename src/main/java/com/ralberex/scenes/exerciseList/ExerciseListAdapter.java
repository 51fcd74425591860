/*
 * Builds the rows of the exercise list, one title and thumbnail per exercise entry held by the
 * data source. A thumbnail is taken from the data source's icon cache when present. Otherwise a
 * background lazy load is started for the entry's first male photo URL and the default icon is
 * shown. When a load reports completion, a message goes through the handler, which calls
 * notifyDataSetChanged so the list redraws and createView finds the cached bitmap.
 */
package com.ralberex.scenes.exerciseList;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.ralberex.R;
import com.ralberex.api.entity.ExerciseEntry;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.util.lazyLoad.LazyLoadThumbnailAsyncOperation;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListItem;
import com.ralberex.views.lists.ListViewAdapter;

import java.net.URL;
import java.util.List;

public class ExerciseListAdapter extends ListViewAdapter implements
		AsyncOperationCallbackProtocol, LazyLoadPhotoAsyncOperationCallback {
	/**
	 * Drawable shown while a thumbnail is still loading or when the entry has no photo URL.
	 */
	private static int defaultIconId = R.drawable.profile;

	public ExerciseListAdapter(BaseListViewController inBaseListViewController) {
		super(inBaseListViewController);
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		// A new row is built on each call, and convertView is not reused.
		ListItem li = new ListItem(getContext());
		li
				.setTitle(getExercises().get(position)
						.getExerciseName());

		// Only the first male photo of the entry serves as the row icon.
		URL iconUrl = getExercises()
				.get(position).getMalePhotos().getPhotoUrls().get(0);
		if (iconUrl != null) {
			Bitmap icon = getDataSource().getIcon(iconUrl);
			if (icon != null) {
				li.setThumbnail(icon);
			} else {
				// The operation gets this adapter as its completion callback and the data source
				// whose icon cache createView checks on the next redraw.
				new LazyLoadThumbnailAsyncOperation(iconUrl, this,
						getDataSource());
				li.setThumbnailResourceId(defaultIconId);
			}
		} else {
			li.setThumbnailResourceId(defaultIconId);
		}

		return li.getView();
	}

	@Override
	public void whenOperationStarts() {
	}

	@Override
	public void whenOperationFinished() {
	}

	@Override
	public void whenOperationFails(AsyncOperationFailedException ex) {
	}

	public ExerciseListDataSource getDataSource() {
		return (ExerciseListDataSource) getBaseListViewController()
				.getDataSource();
	}

	public List<ExerciseEntry> getExercises() {
		return ((ExerciseListDataSource) getBaseListViewController()
				.getDataSource()).getExercises().getExercises();
	}

	public ExerciseListActivity getContext() {
		return (ExerciseListActivity) getBaseListViewController().getContext();
	}

	@Override
	public void whenTheLazyLoadPhotoAsyncOperationHasFinished() {
		// The empty message only wakes the handler; its contents are not read.
		handler.sendMessage(new Message());
	}

	/**
	 * Built without an explicit Looper, so it binds to the looper of the thread that creates the
	 * adapter, and notifyDataSetChanged runs there rather than on the thread that finished the
	 * load.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			notifyDataSetChanged();
		}
	};
}
