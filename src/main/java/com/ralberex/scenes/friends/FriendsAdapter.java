/*
 * Turns rows of a ProfileListItemData source into ListItem views titled with the user's name. The
 * thumbnail comes from the data source's icon cache through the row's profile picture URL. The
 * default thumbnail from FriendsResources is used while the picture is missing or still loading. A
 * finished lazy load posts to the handler, which calls notifyDataSetChanged on the handler's
 * thread so the rows rebuild with the loaded picture.
 */
package com.ralberex.scenes.friends;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.model.profile.ProfileListItemData;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListItem;
import com.ralberex.views.lists.ListViewAdapter;

import java.net.URL;
import java.util.HashMap;

public class FriendsAdapter extends ListViewAdapter implements AsyncOperationCallbackProtocol, LazyLoadPhotoAsyncOperationCallback
{
	/**
	 * The activity serves as the Android context for every row view.
	 */
	public FriendsActivity mfriendsActivity = null;
	public HashMap<Integer, Bitmap> mFriendImages = new HashMap<Integer, Bitmap>();
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			notifyDataSetChanged();
		}
	};
	
	public FriendsAdapter(BaseListViewController baseListViewController, FriendsActivity context)
	{
		super(baseListViewController);
		mfriendsActivity = context;
	}

	@Override
	public View createView(int index, View view, ViewGroup viewGroup)
	{
		ListItem friendListItem = new ListItem(mfriendsActivity);
		friendListItem.setTitle(getDataSource().getUserNameForIndex(index));
		// The second getIconForIndex call finds the URL already in the data source's cache, so it
		// starts no second load.
		if (getIconForIndex(index) != null)
		{
			friendListItem.setThumbnail(getIconForIndex(index));
		}
		else
		{
			friendListItem.setThumbnailResourceId(getResources().getDefaultThumbnail());
		}
		return friendListItem.getView();
	}

	private Bitmap getIconForIndex(int index)
	{
		Bitmap icon = null;
		URL url = getDataSource().getProfilePicUrlForIndex(index);
		// A row without a picture URL yields null and so gets the default thumbnail.
		if (url != null)
		{
			icon = getDataSource().getIcon(url);
		}
		return icon != null ? icon : null;
	}

	private ProfileListItemData getDataSource()
	{
		return (ProfileListItemData) getBaseListViewController().getDataSource();
	}

	private FriendsResources getResources()
	{
		return (FriendsResources) getBaseListViewController().getLayoutResource();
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
