/*
 * Builds one list row per comment, reading both the comments and the cached thumbnails from the
 * screen's CommentsDataSource. When a row's thumbnail is not cached yet, the row shows the default
 * profile drawable and a lazy-load thumbnail operation is created with this adapter as its
 * callback. When that operation reports back, a message goes through the handler,
 * notifyDataSetChanged redraws the list, and the next createView finds the icon in the cache.
 */
package com.ralberex.scenes.comments;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.ralberex.api.entity.Comment;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.util.lazyLoad.LazyLoadThumbnailAsyncOperation;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListItem;
import com.ralberex.views.lists.ListViewAdapter;

import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class CommentsAdapter extends ListViewAdapter implements
		AsyncOperationCallbackProtocol, LazyLoadPhotoAsyncOperationCallback {

	protected CommentsAdapter(BaseListViewController baseListViewController) {
		super(baseListViewController);
	}

	public View createView(int index, View convertView, ViewGroup parent) {
		ListItem li = new ListItem(getContext());
		// The slug is preferred as the row title; the name is used only when the slug is null.
		String name = getComments().get(index).getSlug();
		if (name == null)
			name = getComments().get(index).getName();
		li.setTitle(name);
		li.setDescriptionText(Html.fromHtml(getComments().get(index).getComment()).toString());
		Calendar gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		// timeline holds seconds and the multiplication is done in long arithmetic, so large
		// values do not overflow int; e.g. a timeline of 90 becomes 90000 ms.
		gmtCal.setTimeInMillis(new Long(getComments().get(index).getTimeline()) * 1000);
		li.setTimestamp(gmtCal.getTime());
		final URL iconUrl = getComments().get(index).getThumb_path();
		if (iconUrl != null) {
			final Bitmap icon = getCommentsDataSource().getIcon(iconUrl);
			if (icon != null)
				li.setThumbnail(icon);
			else {
				@SuppressWarnings("unused")
				LazyLoadThumbnailAsyncOperation addThumb = new LazyLoadThumbnailAsyncOperation(
						iconUrl, this, getCommentsDataSource());
				// Shown until the lazy load finishes and the list is redrawn with the cached icon.
				li.setThumbnailResourceId(((CommentsResources) getBaseListViewController()
						.getLayoutResource()).getDefaultThumbnail());
			}
		} else
			li.setThumbnailResourceId(((CommentsResources) getBaseListViewController()
					.getLayoutResource()).getDefaultThumbnail());

		return li.getView();
	}

	public void whenOperationStarts() {

	}

	public void whenOperationFinished() {

	}

	public void whenOperationFails(AsyncOperationFailedException exception) {

	}

	private CommentsDataSource getCommentsDataSource() {
		return (CommentsDataSource) getContext().getViewController()
				.getDataSource();
	}

	private List<Comment> getComments() {
		return getCommentsDataSource().getComments().getComments();
	}

	/**
	 * The refresh runs in handleMessage rather than directly in the lazy-load callback, so it
	 * happens on the thread whose looper this handler was bound to when the adapter was built.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			notifyDataSetChanged();
		}
	};

	public void whenTheLazyLoadPhotoAsyncOperationHasFinished() {
		handler.sendMessage(new Message());
	}

	public CommentsActivity getContext() {
		return (CommentsActivity) getBaseListViewController().getContext();
	}

}
