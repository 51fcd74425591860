package com.ralberex.scenes.gallery;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.ralberex.R;
import com.ralberex.scenes.gallery.views.ScrollableGalleryImageWebView;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Gallery adapter that keeps one web view per image URL and reuses it. It asks the data source for
 * more photos as the user nears the end.
 */
public class GalleryImageAdapter extends BaseAdapter {
	
	/**
	 * Views keyed by URL live as long as the adapter; nothing in this class removes them.
	 */
	private Map<URL, ScrollableGalleryImageWebView> urlViewHashMap = new HashMap<URL, ScrollableGalleryImageWebView>();
	private Map<URL, Bitmap> urlBitmapMap = new HashMap<URL, Bitmap>();
	private GalleryDataSource context;
	private Handler galleryImageAdapterHandler;
	private ProgressBar progressBar;
	/**
	 * Message code the handler acts on; any other message leaves the adapter unchanged.
	 */
	private final int DATASET_DID_CHANGE = 1;

	
	/**
	 * Constructor
	 */
	public GalleryImageAdapter(GalleryDataSource context) {
		this.setContext(context);
		// Tell the context (DataSource) who its adapter is.
		this.getContext().setGalleryImageAdapter(this);
		
		// The handler is bound to the looper of the thread building the adapter.
		// morePhotosDidGetLoaded can be called from another thread, and notifyDataSetChanged then
		// runs on that looper.
		setGalleryImageAdapterHandler(new Handler() {
            public void handleMessage(Message message) {
              if(message.what == DATASET_DID_CHANGE) {
            	  whenMorePhotosHaveBeenLoaded();
              }
            }
          });
	}
	
	
  public int getCount() {
    if(this.getContext().size() != 0) {
    	return this.getContext().size();
    }
    else {
    	return 0;
    }
  }
  
  

  /**
   * Items and ids are just positions, since images are resolved by URL in getView.
   */
  public Object getItem(int position) {
    return position;
  }
  

  
  
  public long getItemId(int position) {
    return position;
  }
  

  
  

  /**
   * Returns true if the dataSource is currently loading more
   * photos.
   * @return boolean
   */
  private boolean isLoadingMore() {
	  return this.getContext().isLoadingMore();
  }


  /**
   * Returns true if there are more photos available on the server
   */
  private boolean hasMoreToLoad() {
	  return this.getContext().hasMoreToLoad();
  }

  /**
   * Performs the actual loading of more images
   */
  private void loadMore() {
	  if(!isLoadingMore()) {
		  this.getContext().loadMoreImages();
	  }
  }

  private View createLoadingIndicator() {
	  return this.getContext().getContext().getContext().getLayoutInflater().inflate(R.layout.gallery_loading_view, null);
  }

  private boolean shouldLoadMoreForPosition(int position) {
	  // Triggers within the last four positions. With 20 images, positions 16 to 19 start a load
	  // when more are available and none is running.
	  if(position >= (this.getCount() - 4) && hasMoreToLoad() && !isLoadingMore()) {
		  return true;
	  }
	  
	  return false;
  }
  
  public void morePhotosDidGetLoaded() {
	  Message msg = new Message();
	  msg.what = this.DATASET_DID_CHANGE;
	 
	  this.getGalleryImageAdapterHandler().sendMessage(msg);
  }
  
  
  public void whenMorePhotosHaveBeenLoaded() {
  	Log.d("GalleryImageAdapter", "whenMorePhotosHaveBeenLoaded");
  	this.notifyDataSetChanged();
  }
  
  


  public View getView(int position, View convertView, ViewGroup parent) {
	  // Check if the gallery has more photos to load and
	  // that it is not currently loading
	  if(shouldLoadMoreForPosition(position)) {
		  loadMore();
	  }
	  
	  // check if the image is already loaded into a WebView
	  // and reuse that view instead of creating a new one
		View view;
	    // convertView is not used. The same URL always gets back the same web view.
	    if(getUrlViewHashMap().containsKey(this.getContext().getBaseGalleryDataSource().getUrl(position))) {
	    	view = getUrlViewHashMap().get(this.getContext().getBaseGalleryDataSource().getUrl(position));
	    }
	    // the image has not previously been loaded, load it
	    else {
	    	ScrollableGalleryImageWebView imageWebView = new ScrollableGalleryImageWebView(this.getContext().getContext().getContext());
	    	
	    	// Stored before loading starts, so a repeated getView for this URL reuses the view
	    	// instead of starting another load.
	    	getUrlViewHashMap().put(this.getContext().getBaseGalleryDataSource().getUrl(position), imageWebView);
	    	
	    	// Load the image url in the view
	    	String url = this.getContext().getBaseGalleryDataSource().getUrl(position).toString();

	    	// Each new image loads on its own thread named after its URL.
	    	Thread t = new Thread(new GalleryImageAdapter.UrlLoadingThread(url, imageWebView),url);
	    	t.start();
	    	
	    	view = imageWebView;   	
	    }
	    
	    return view;
  }
  
  
  
  /**
   * Stores the selected position and updates the state of the
   * next and previous buttons for it.
   */
  public void setControlsStateForPosition(int position) {
    // A single image greys both buttons and takes precedence over the position checks. Otherwise
    // the last position greys next, the first greys previous, and anything between enables both.
    this.getContext().getBaseGalleryDataSource().setSelectedIndex(position);
    if(this.getContext().getBaseGalleryDataSource().size() == 1) {
      // deactivate both buttons
      ((GalleryViewController)this.getContext().getContext()).greyNextButton();
      ((GalleryViewController)this.getContext().getContext()).greyPreviousButton();
    }
    else if((this.getContext().getBaseGalleryDataSource().size()-1) == position) {
      ((GalleryViewController)this.getContext().getContext()).greyNextButton();
      ((GalleryViewController)this.getContext().getContext()).bluePreviousButton();
    }
    else if(position == 0) {
      ((GalleryViewController)this.getContext().getContext()).greyPreviousButton();
      ((GalleryViewController)this.getContext().getContext()).blueNextButton();
    }
    else {
      ((GalleryViewController)this.getContext().getContext()).blueNextButton();
      ((GalleryViewController)this.getContext().getContext()).bluePreviousButton();
    }
  }
  
  
  /**
   * Fits the longer side of the image to the gallery. An image 800 high by 600 wide in a gallery
   * 400 high gives 0.5, and square images use the width.
   */
  public double getScaleRatio(int height, int width) {
    double scaleRatio;

    if(height > width) {
     scaleRatio = ((double)((GalleryViewController)this.getContext().getContext()).getGalleryViewModel().getGallery().getHeight()/height); 
    }
    else {
      scaleRatio = ((double)((GalleryViewController)this.getContext().getContext()).getGalleryViewModel().getGallery().getWidth()/width);
    }
    
    return scaleRatio;
  }


	/**
	 * Caches the bitmap under its URL and posts the URL to the handler in a Bundle under "url".
	 */
	public void photoHasLoaded(URL photoUrl, Bitmap photoBitmap) {
		Log.d("GalleryImageAdapter","photoHasLoaded");
		// Add the bitmap to the url and bitmap map
		this.getUrlBitmapMap().put(photoUrl, photoBitmap);
		
		// Send a message to the adapter handler with the loaded url
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putSerializable("url", photoUrl);
		msg.setData(b);
	 
		this.getGalleryImageAdapterHandler().sendMessage(msg);
	}


	public GalleryDataSource getContext() {
		return context;
	}


	public void setContext(GalleryDataSource context) {
		this.context = context;
	}


	public Handler getGalleryImageAdapterHandler() {
		return galleryImageAdapterHandler;
	}


	public void setGalleryImageAdapterHandler(Handler galleryImageAdapterHandler) {
		this.galleryImageAdapterHandler = galleryImageAdapterHandler;
	}


	public Map<URL, Bitmap> getUrlBitmapMap() {
		return urlBitmapMap;
	}


	public void setUrlBitmapMap(Map<URL, Bitmap> urlBitmapMap) {
		this.urlBitmapMap = urlBitmapMap;
	}


	public ProgressBar getProgressBar() {
		return progressBar;
	}


	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}




	public void setUrlViewHashMap(
			Map<URL, ScrollableGalleryImageWebView> urlViewHashMap) {
		this.urlViewHashMap = urlViewHashMap;
	}


	public Map<URL, ScrollableGalleryImageWebView> getUrlViewHashMap() {
		return urlViewHashMap;
	}
	
	
	   /**
     * Inner class to load the image url in the webview on its
     * own thread
     *
     */
    class UrlLoadingThread implements Runnable {

    	private String url;
    	private ScrollableGalleryImageWebView webView;
    	
    	public UrlLoadingThread(String url, ScrollableGalleryImageWebView webView) {
    		this.url = url;
    		this.webView = webView;
    	}
    	
		@Override
		public void run() {
			webView.loadDataWithBaseURL(url);
			
		}
    	
    	
    }
}
