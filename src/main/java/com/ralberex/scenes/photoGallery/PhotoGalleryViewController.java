/*
 * Controls the photo gallery list. At creation it picks the layout and data source, then it hands
 * the list view to PhotoGalleryViewModel, and once data is loaded it shows an empty notice or
 * sends row taps to GalleryActivity. List rows come from a PhotoGalleryAdapter that is created on
 * first request and kept for later calls. It also receives async operation callbacks and passes
 * failures to the base class.
 */
package com.ralberex.scenes.photoGallery;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralberex.R;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.scenes.gallery.GalleryActivity;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListViewAdapter;
import com.ralberex.views.lists.ListViewDataSource;

/**
 * ViewController for the Photo Gallery
 */

public class PhotoGalleryViewController extends BaseListViewController implements AsyncOperationCallbackProtocol {

    /**
     * Created with the controller so the view-fetch callback can store views in it straight away.
     */
    private PhotoGalleryViewModel photoGalleryViewModel = new PhotoGalleryViewModel();  
    private ListViewAdapter listViewAdapter;

    @Override
    public void whenOperationStarts() {

    }

    @Override
    public void whenOperationFinished() {
    	redrawThumbnails();
    }
    
    @Override
    public void whenOperationFails(AsyncOperationFailedException failureException) {
        super.whenOperationFails(failureException);
    }
    
    //************************************** Lifecycle Methods **************************************

    @Override
    protected void whenViewIsCreated() {
        // Android accepts requestWindowFeature only before content is set, so this has to run
        // before the layout is applied.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setLayoutResource(LayoutResourceType.PHOTO_GALLERY);
        setDataSource(DataSourceType.PHOTO_GALLERY);

    }

    @Override
    public void whenViewsShouldBeFetchedFromActivity() {
        getPhotoGalleryViewModel().setListView(getListView());
        // The empty-notice TextView is created in code, not looked up in the layout.
        getPhotoGalleryViewModel().setEmptyMessageTextView(new TextView(getContext()));
    }

    @Override
    public void whenViewsShouldBePopulatedFromTheDataSource() {
             
        // Relies on the gallery having been loaded; with zero total rows the list is hidden and
        // the notice shown.
        if(((PhotoGalleryDataSource)getDataSource()).getPhotoGallery().getTotalRows()==0){
        	// Recreates the TextView if the view model no longer holds one.
        	if(getPhotoGalleryViewModel().getEmptyMessageTextView()==null){getPhotoGalleryViewModel().setEmptyMessageTextView(new TextView(getContext()));}
        	getPhotoGalleryViewModel().getEmptyMessageTextView().setText(R.string.no_gallery_photos_available);
        	getPhotoGalleryViewModel().getEmptyMessageTextView().setVisibility(View.VISIBLE);
        	getPhotoGalleryViewModel().getListView().setVisibility(View.GONE);
        }
        

		// The listener is set on every populate, whether or not the list is empty.
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id){

                Intent myIntent = new Intent();
                myIntent.setClass(getContext(), GalleryActivity.class);
                // GalleryActivity receives the owner id, the tapped row's id as its start position
                // and the whole loaded Gallery object.
                myIntent.putExtra("userId", ((PhotoGalleryDataSource)getDataSource()).getUserId());
                myIntent.putExtra("galleryType", "galleryPhotoGallery");
                myIntent.putExtra("position", (int)id);
                myIntent.putExtra("galleryPhotos", ((PhotoGalleryDataSource)getDataSource()).getPhotoGallery());
                getContext().startActivity(myIntent);

			}
		});
	}
    
    private void redrawThumbnails(){

    }

    public PhotoGalleryViewModel getPhotoGalleryViewModel() {
        return photoGalleryViewModel;
    }

    public void setPhotoGalleryViewModel(PhotoGalleryViewModel photoGalleryViewModel) {
        this.photoGalleryViewModel = photoGalleryViewModel;
    }
    
	@Override
	public ListViewDataSource getListViewDataSource() {
		return (ListViewDataSource) getDataSource();
	}
	
	@Override
	public ListViewAdapter getListViewAdapter() {
	        debug("getListViewAdapter");
	        if (listViewAdapter == null) {
	        	// The cast requires the controller's context to be a PhotoGalleryActivity; the
	        	// adapter is made once, so every later call returns the same instance.
	        	listViewAdapter = new PhotoGalleryAdapter(this,(PhotoGalleryActivity) getContext());
	        }
	        return listViewAdapter;
	}
}
