/*
 * Builds the rows of the friend request list, each with the requester's name, a thumbnail and an
 * accept button. Thumbnails come from the data source's icon cache; on a miss a lazy load starts
 * and the default image shows until the finish callback posts a message that redraws the list.
 * Data, resources and context are all reached through the owning list view controller.
 */
package com.ralberex.scenes.requests;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralberex.api.entity.friend.Friend;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.util.lazyLoad.LazyLoadThumbnailAsyncOperation;
import com.ralberex.views.controls.buttons.GenericButton;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListItem;
import com.ralberex.views.lists.ListViewAdapter;

import java.net.URL;
import java.util.List;

public class RequestsAdapter extends ListViewAdapter implements AsyncOperationCallbackProtocol, LazyLoadPhotoAsyncOperationCallback {

	/**
	 * Created with the no-argument constructor, it runs notifyDataSetChanged on the looper of the
	 * thread that built the adapter.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message message) {
			notifyDataSetChanged();
		}
	};
	
	protected RequestsAdapter(BaseListViewController baseListViewController) {
		super(baseListViewController);
	}

	/**
	 * Every accept button shares the controller's click delegate, which tells them apart by the
	 * position tag set in createView.
	 */
	private GenericButton createAcceptButton() {
		GenericButton accept = new GenericButton(this.getBaseListViewController().getContext());
		accept.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		accept.setText(getResources().getAcceptbuttontext());
		accept.setOnClickListener(this.getBaseListViewController().getOnClickDelegate());
		return accept;
	}

	@Override
	public View createView(int position, View convertView, ViewGroup viewGroup) {

		Friend request = getRequests().get(position);

		final ListItem li = new ListItem(getContext());
		final Button accept = createAcceptButton();
		accept.setTag(Integer.valueOf(position));

		li.setActionView(accept);

		li.setTitle(request.getUserName());
		final URL iconUrl = request.getProfilePicUrl();
		if (iconUrl != null) {
			Bitmap icon = getDataSource().getIcon(iconUrl);
			if (icon != null) {
				li.setThumbnail(icon);
			} else {
				// A load starts on each createView call for this row until the icon is cached; the
				// placeholder shows meanwhile.
				new LazyLoadThumbnailAsyncOperation(iconUrl, this, getDataSource());
				li.setThumbnailResourceId(getResources().getDefaultThumbnail());
			}
		} else {
			li.setThumbnailResourceId(getResources().getDefaultThumbnail());
		}

		final View view = li.getView();
		// RequestsClickDelegate.onItemClick reads this Friend tag back to open the profile.
		view.setTag(request);
		view.requestLayout();

		return view;
	}

	/**
	 * The generic async callbacks take no action here.
	 */
	@Override
	public void whenOperationStarts() {

	}

	@Override
	public void whenOperationFinished() {

	}

	@Override
	public void whenOperationFails(AsyncOperationFailedException error) {

	}

	@Override
	public void whenTheLazyLoadPhotoAsyncOperationHasFinished() {
		handler.sendMessage(new Message());
	}

	public RequestsResources getResources() {
		return (RequestsResources) this.getBaseListViewController().getLayoutResource();
	}

	public RequestsDataSource getDataSource() {
		return (RequestsDataSource) this.getBaseListViewController().getDataSource();
	}

	public List<Friend> getRequests() {
		return getDataSource().getRequestsList().getFriends();
	}

	public RequestsActivity getContext() {
		return (RequestsActivity) getBaseListViewController().getContext();
	}

}
