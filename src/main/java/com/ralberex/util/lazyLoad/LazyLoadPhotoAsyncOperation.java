/*
 * Base for photo loads that run on the shared operation queue. The constructor queues the new
 * instance at once. When the queue calls startOperation, the subclass loads the photo in
 * whenThePhotoShouldBeLoaded, and then the stored callback is told the operation has finished.
 */
package com.ralberex.util.lazyLoad;

import android.util.Log;

import com.ralberex.OperationQueueManager;
import com.ralberex.async.AsyncOperation;

import java.net.URL;

public abstract class LazyLoadPhotoAsyncOperation extends AsyncOperation{
	
	private static final String TAG = "LazyLoadPhotoAsyncOperation";
	private URL photoUrl;
	
	private LazyLoadPhotoAsyncOperationCallback callback;
	protected LazyLoadPhotoAsyncOperation(URL photoUrl, LazyLoadPhotoAsyncOperationCallback callback){
		this.photoUrl = photoUrl;
		this.callback = callback;
		// The instance joins the queue during construction, before any subclass constructor body
		// has run. No other code in this class queues it.
		OperationQueueManager.getInstance().getOperationQueue().addOperation(this);
	}
	
	@Override
	public void startOperation() {
		Log.d(TAG,"Starting to load the photo.");
		whenThePhotoShouldBeLoaded();
		// The callback runs after the load step returns, whether or not a photo was produced. If
		// the load step throws, the callback is not reached.
		notifyTheOperationCallback();
	}
	
	private void notifyTheOperationCallback(){
		Log.d(TAG,"Notifying the operations callback that the operation finished..");
		getCallback().whenTheLazyLoadPhotoAsyncOperationHasFinished();
	}

	public URL getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(URL photoUrl) {
		this.photoUrl = photoUrl;
	}

	public LazyLoadPhotoAsyncOperationCallback getCallback() {
		return callback;
	}

	public void setCallback(LazyLoadPhotoAsyncOperationCallback callback) {
		this.callback = callback;
	}
	
	public abstract void whenThePhotoShouldBeLoaded();

}
