/*
 * Builds one list row per muscle from the controller's MuscleListDataSource, titled with the
 * muscle name and its exercise count. When the data source already holds the muscle's icon, the
 * row shows it. Otherwise the row shows the default profile drawable, and a lazy thumbnail
 * operation is built with the image URL, this adapter as callback and the data source as photo
 * store. When a load finishes, the callback posts a message to the handler, whose
 * notifyDataSetChanged rebuilds the rows so they pick up the stored icon.
 */
package com.ralberex.scenes.exerciseMuscleList;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.ralberex.R;
import com.ralberex.api.entity.exercise.Muscle;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.util.lazyLoad.LazyLoadThumbnailAsyncOperation;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListItem;
import com.ralberex.views.lists.ListViewAdapter;

public class MusclesAdapter extends ListViewAdapter implements AsyncOperationCallbackProtocol, LazyLoadPhotoAsyncOperationCallback
{
	/**
	 * A Handler made with no arguments runs handleMessage on the looper of the thread that created
	 * the adapter, so the refresh runs there and not on the thread that reports the finished load.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			notifyDataSetChanged();
		}
	};

    public MusclesAdapter(BaseListViewController baseListViewController)
    {
        super(baseListViewController);
    }
    
    @Override
    public View createView(int index, View view, ViewGroup viewGroup)
    {
        Muscle muscle = getExerciseMuscleListDataSource().getMuscleList().get(index);
        ListItem listItem = new ListItem(getBaseListViewController().getContext());
        // For example, a muscle named "Biceps" with 12 exercises gets the title "Biceps (12)".
        listItem.setTitle(String.format("%s (%s)", muscle.getMuscleName(), String.valueOf(muscle.getExerciseCount())));

        Bitmap icon = getExerciseMuscleListDataSource().getIcon(muscle.getMuscleImage());
        if (icon == null) {
        	LazyLoadThumbnailAsyncOperation operation = new LazyLoadThumbnailAsyncOperation(muscle.getMuscleImage(), this, getExerciseMuscleListDataSource());
            listItem.setThumbnailResourceId(R.drawable.profile);
        } else {
        	listItem.setThumbnail(icon);
        }

        View view2 = listItem.getView();
        // The row's view id is set to its list index.
        view2.setId(index);
        return view2;
    }
    
    public MuscleListDataSource getExerciseMuscleListDataSource()
    {
        return (MuscleListDataSource) getBaseListViewController().getDataSource();
    }
    
	@Override
	public void whenTheLazyLoadPhotoAsyncOperationHasFinished()
	{
		handler.sendMessage(new Message());
	}
	
	@Override
	public void whenOperationStarts()
	{
	}
	
	@Override
	public void whenOperationFinished()
	{
	}
	
	@Override
	public void whenOperationFails(AsyncOperationFailedException exception)
	{
	}
}
