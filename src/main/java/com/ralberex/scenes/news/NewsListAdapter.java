/*
 * Turns the entries of the news feed into list rows and fills in their thumbnails lazily. For each
 * row the adapter reads the entry at that index from the feed of the data source. If the icon is
 * already cached it is used; otherwise a lazy-load operation starts and the row shows the default
 * thumbnail. When a load finishes, a message to the handler refreshes the list, so rows are
 * rebuilt and now find their icon in the cache.
 */
package com.ralberex.scenes.news;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.util.lazyLoad.LazyLoadThumbnailAsyncOperation;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListItem;
import com.ralberex.views.lists.ListViewAdapter;

import java.net.URL;

public class NewsListAdapter extends ListViewAdapter implements AsyncOperationCallbackProtocol,  LazyLoadPhotoAsyncOperationCallback{
	
	/**
	 * A Handler built with no arguments is bound to the looper of the thread that creates the
	 * adapter, so notifyDataSetChanged runs there even when a load finishes on another thread.
	 */
	private Handler handler = new Handler() {  
        @Override  
        public void handleMessage(Message msg) {  
            NewsListAdapter.this.notifyDataSetChanged();
        }  
};
	private NewsListActivity context;
	
	protected NewsListAdapter(BaseListViewController parent, NewsListActivity context) {
		super(parent);
		this.context = context; 
		}

		/**
		 * Builds a new ListItem on every call and ignores the recycled view v. The index must be
		 * within the feed's entries, since get(index) throws for any index beyond them.
		 */
		@Override
		public View createView(int index, View v, ViewGroup vg) {
			
			ListItem li = new ListItem(getContext());
			li.setTitle(getNewsListDataSource().getNewsFeed().getEntries().get(index).getUserName());
			li.setDescriptionText(Html.fromHtml(getNewsListDataSource().getNewsFeed().getEntries().get(index).getDescription()).toString());
			li.setTimestamp(getNewsListDataSource().getNewsFeed().getEntries().get(index).getTimestamp());
			
			URL iconUrl = 
				getNewsListDataSource().getNewsFeed().getEntries().get(index).getProfilePic();
			
			// An entry with no profile picture URL goes straight to the default thumbnail, and no
			// load is started.
			if(iconUrl != null){
				Bitmap icon = getNewsListDataSource().getIcon(iconUrl);
				
				if(icon != null){
					li.setThumbnail(icon);
				} else{
					// The operation gets this adapter as its callback and the data source as the
					// store for the fetched bitmap; the adapter keeps no reference to it.
					new LazyLoadThumbnailAsyncOperation(iconUrl, this, getNewsListDataSource());
					NewsListResources layoutResource =  (NewsListResources) getContext().getViewController().getLayoutResource();
					li.setThumbnailResourceId(layoutResource.getDefaultThumbnail());
				}
			}else{
				NewsListResources layoutResource =  (NewsListResources) getContext().getViewController().getLayoutResource();
				li.setThumbnailResourceId(layoutResource.getDefaultThumbnail());
			}
			return li.getView();
		}

		@Override
		public void whenOperationStarts() {
			// nothing needed here!
		}

		@Override
		public void whenOperationFinished() {
			//no-op
		}

		@Override
		public void whenOperationFails(AsyncOperationFailedException exception) {
			//no-op
		}
		public NewsListActivity getContext() {
			return context;
		}
				
		/**
		 * Casts the controller's data source, so the controller must be set up with the news list
		 * data source.
		 */
		private NewsListDataSource getNewsListDataSource(){
			return (NewsListDataSource)getContext().getViewController().getDataSource();
		}

		/**
		 * Sends an empty message; its content is ignored and it serves only to run the refresh on
		 * the handler's thread.
		 */
		@Override
		public void whenTheLazyLoadPhotoAsyncOperationHasFinished() {
			handler.sendMessage(new Message());
		}
}
