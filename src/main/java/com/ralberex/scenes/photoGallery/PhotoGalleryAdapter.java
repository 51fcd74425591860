/*
 * Builds each row of the photo gallery list from the data source held by the activity's view
 * controller. Each row shows the photo's title and, if DrawableManager already has the photo's
 * thumbnail, a rounded square version of it.
 */
package com.ralberex.scenes.photoGallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.model.DrawableManager;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListItem;
import com.ralberex.views.lists.ListViewAdapter;

public class PhotoGalleryAdapter extends ListViewAdapter implements View.OnClickListener, AsyncOperationCallbackProtocol {    
    private PhotoGalleryActivity context;
    
    public PhotoGalleryAdapter(BaseListViewController listViewController, PhotoGalleryActivity context) {
        super(listViewController);
        this.context = context;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
	      // Each call builds a fresh ListItem rather than reusing convertView.
	      ListItem view = new ListItem(getContext());        
	
	      view.setTitle( getPhotoGalleryDataSource().getPhotoTitleForPhotoAtIndex(position) );
	
	      // position indexes getPhotos() directly, so it has to fall within the loaded photo list.
	      BitmapDrawable bitmapDrawable = DrawableManager.getInstance().fetchBitmapDrawable(getPhotoGalleryDataSource().getPhotoGallery().getPhotos().get(position).getThumbUrl().toString());
	      // When fetchBitmapDrawable returns null, the row is left without a thumbnail.
	      if (bitmapDrawable != null) {
	    	  Bitmap bitmap = DrawableManager.getRoundedCornerSquareBitmap(bitmapDrawable.getBitmap());
	            view.setThumbnail(bitmap);
	      }
	
	      return view.getView();
	}

    @Override
    public void onClick(View v) {
    }

    @Override
    public void whenOperationStarts() {
    }

    @Override
    public void whenOperationFinished() {
    }

    @Override
    public void whenOperationFails(AsyncOperationFailedException failureException) {
    }
    
    private PhotoGalleryDataSource getPhotoGalleryDataSource() {
        // The data source is reached through the activity on every call, so one replaced on the
        // controller is picked up.
        return (PhotoGalleryDataSource) getContext().getViewController().getDataSource();
    }

	public PhotoGalleryActivity getContext() {
		return context;
	}

	public void setContext(PhotoGalleryActivity context) {
		this.context = context;
	}
}
