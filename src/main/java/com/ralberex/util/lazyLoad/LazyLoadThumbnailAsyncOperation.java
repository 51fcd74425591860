/*
 * Loads a thumbnail for the operation's URL. It fetches a BitmapDrawable from the DrawableManager
 * singleton by the URL's string form, reshapes it into a rounded-corner square bitmap, and stores
 * that in the datasource under the original URL. A ServiceConnection keeps the drawableService
 * field in step with a bound DrawableService, setting it on connect and clearing it on disconnect.
 */
package com.ralberex.util.lazyLoad;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.util.Log;

import com.ralberex.datasources.LazyLoadingPhotoDatasource;
import com.ralberex.model.DrawableManager;
import com.ralberex.model.DrawableService;

import java.net.URL;

public class LazyLoadThumbnailAsyncOperation extends LazyLoadPhotoAsyncOperation {
	
	private LazyLoadingPhotoDatasource dataSource;

	public LazyLoadThumbnailAsyncOperation(URL photoUrl, LazyLoadPhotoAsyncOperationCallback callback, LazyLoadingPhotoDatasource dataSource) {
		super(photoUrl, callback);
		// The superclass constructor has already queued the operation by the time the datasource
		// is assigned here.
		setDataSource(dataSource);
	}

	private DrawableService drawableService;
	/**
	 * Casts the binder to DrawableService.LocalBinder, so it only works with that service's local
	 * binder.
	 */
	private ServiceConnection drawableServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			drawableService = ((DrawableService.LocalBinder)service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			drawableService = null;
		}
	};		

	@Override
	public void whenThePhotoShouldBeLoaded() {
		Log.d("LazyLoadThumbnailAsyncOperation", "whenThePhotoShouldBeLoaded");
		BitmapDrawable bitmapDrawable = DrawableManager.getInstance().fetchBitmapDrawable(getPhotoUrl().toString());
		Bitmap bitmap;
		// A null drawable leaves the datasource untouched. The base class still notifies the
		// callback afterwards.
		if(bitmapDrawable!=null){
			bitmap= DrawableManager.getRoundedCornerSquareBitmap(bitmapDrawable.getBitmap());
			getDataSource().addLazyLoadedPhoto(getPhotoUrl(), bitmap);
		}
	}

	public LazyLoadingPhotoDatasource getDataSource() {
		return dataSource;
	}

	public void setDataSource(LazyLoadingPhotoDatasource dataSource) {
		this.dataSource = dataSource;
	}

}
