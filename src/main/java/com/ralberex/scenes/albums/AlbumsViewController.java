/*
 * Drives the albums screen. At creation it picks the ALBUMS layout resource and data source. It
 * then stores the layout's views in an AlbumsViewModel, binds the click handlers, shows
 * placeholder counts and finally fills in the counts from AlbumsDataSource. For each album, the
 * data row and the table share one listener, which opens PhotoGalleryActivity or
 * ProgressPhotoListActivity with the userId and isCurrentUser extras. The populate hooks
 * dereference the stored views, so they need the fetch hook to have run first, or they throw
 * NullPointerException.
 */
package com.ralberex.scenes.albums;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralberex.datasources.DataSourceType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.scenes.photoGallery.PhotoGalleryActivity;
import com.ralberex.scenes.progressPhotos.ProgressPhotoListActivity;
import com.ralberex.views.BaseViewController;
import com.ralberex.views.controls.ProfileFooterButtonBar;
import com.ralberex.views.layout.CellLayout;

public class AlbumsViewController extends BaseViewController {

    private AlbumsViewModel albumsViewModel = new AlbumsViewModel();

    @Override
    protected void whenViewIsCreated() {
        // Android accepts window feature requests only before content is set, so this request
        // comes first in the creation hook.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); // Custom title bar

        setLayoutResource(LayoutResourceType.ALBUMS);
        setDataSource(DataSourceType.ALBUMS);
    }

    @Override
    public void whenViewsShouldBeFetchedFromActivity() {
        // The casts must match the widget types declared in the layout for each id, or a
        // ClassCastException is thrown here.
        getAlbumsViewModel().setGalleryPhotoTextView((TextView) findViewById(getAlbumResources().getGalleryPhotoLayoutTextId()));
        getAlbumsViewModel().setProgressPhotoTextView((TextView) findViewById(getAlbumResources().getProgressPhotoLayoutTextId()));

        getAlbumsViewModel().setGalleryPhotoDataView((RelativeLayout) findViewById(getAlbumResources().getGalleryPhotoLayoutDataId()));
        getAlbumsViewModel().setProgressPhotoDataView((RelativeLayout) findViewById(getAlbumResources().getProgressPhotoLayoutDataId()));

        getAlbumsViewModel().setGalleryTable((CellLayout) findViewById(getAlbumResources().getGalleryTableId()));
        getAlbumsViewModel().setProgressPhotoTable((CellLayout) findViewById(getAlbumResources().getProgressPhotoTableId()));

        getAlbumsViewModel().setFooter((ProfileFooterButtonBar) findViewById(getAlbumResources().getFooterId()));
        // The footer must exist in the layout, since it is dereferenced at once to disable its
        // photos button.
        getAlbumsViewModel().getFooter().getPhotosButton().disable();
    }

    @Override
    public void whenEventHandlersShouldBeBoundToViews() {
        // The user is read from the data source at click time, so the extras carry whichever user
        // is loaded then. AlbumsDataSource falls back to the authenticated user when the intent
        // has none.
        View.OnClickListener galleryListener = new View.OnClickListener() {
            public void onClick(View v) {
                // Create the intent with the activity class
                Intent i = new Intent();
                i.setClass(getContext(), PhotoGalleryActivity.class);

                //Need to pass through the user id
                i.putExtra("userId",((AlbumsDataSource) getDataSource()).getUser().getUserId());

                //Need to pass through the isCurrentUser
                i.putExtra("isCurrentUser",((AlbumsDataSource) getDataSource()).isCurrentUser());

                // Start the activity
                getContext().startActivity(i);
            }
         };

         // Mirrors the gallery listener, but it logs a debug line and opens the progress photo
         // list instead.
         View.OnClickListener progressPhotoListener = new View.OnClickListener() {
             public void onClick(View v) {
                 debug("Progress photo on click listener.");

                 // Create the intent with the activity class
                 Intent i = new Intent();
                 i.setClass(getContext(), ProgressPhotoListActivity.class);

                 //Need to pass through the user id
                 i.putExtra("userId",((AlbumsDataSource) getDataSource()).getUser().getUserId());

                //Need to pass through the isCurrentUser
                 i.putExtra("isCurrentUser",((AlbumsDataSource) getDataSource()).isCurrentUser());

                 // Start the next activity
                 getContext().startActivity(i);
             }
         };

        final RelativeLayout galleryPhotoDataView = getAlbumsViewModel().getGalleryPhotoDataView();
        // The data rows are optional and are skipped when absent, but the tables below are not
        // null-checked and must be in the layout.
        if(galleryPhotoDataView != null){
            galleryPhotoDataView.setOnClickListener(galleryListener);
        }
        getAlbumsViewModel().getGalleryTable().setOnClickListener(galleryListener);

        final RelativeLayout progressPhotoDataView = getAlbumsViewModel().getProgressPhotoDataView();
        if(progressPhotoDataView != null){
            progressPhotoDataView.setOnClickListener(progressPhotoListener);
        }

        getAlbumsViewModel().getProgressPhotoTable().setOnClickListener(progressPhotoListener);
    }

    @Override
    public void whenViewsShouldBePopulatedWithDefaultValues() {
        // Show placeholder counts until the data source has loaded
        getAlbumsViewModel().getGalleryPhotoTextView().setText("Photos: Unknown");
        // Both counts read Unknown until the data source fills them in.
        getAlbumsViewModel().getProgressPhotoTextView().setText("Photos: Unknown");
    }

    /**
     * The counts start at 0 and stay there if loading failed. For example, if the progress photos
     * report 12 but the gallery call failed, the screen shows Photos: 0 for the gallery and
     * Photos: 12 for progress photos.
     */
    @Override
    public void whenViewsShouldBePopulatedFromTheDataSource() {
        // Set the text to query from our data source
        getAlbumsViewModel().getGalleryPhotoTextView().setText("Photos: " + ((AlbumsDataSource) getDataSource()).getGalleryPhotoCount());
        getAlbumsViewModel().getProgressPhotoTextView().setText("Photos: " + ((AlbumsDataSource) getDataSource()).getProgressPhotoCount());
        // The footer receives the loaded user and flag only after the counts are set.
        getAlbumsViewModel().getFooter().setUser(getAlbumsDataSource().getUser());
        getAlbumsViewModel().getFooter().setCurrentUser(getAlbumsDataSource().isCurrentUser());
    }

    /**
     * Assumes the ALBUMS layout resource is an AlbumsResources, as every id lookup above goes
     * through this cast.
     */
    public AlbumsResources getAlbumResources() {
        return (AlbumsResources) getLayoutResource();
    }

    public AlbumsViewModel getAlbumsViewModel() {
        return albumsViewModel;
    }

    public void setAlbumsViewModel(AlbumsViewModel albumsViewModel) {
        this.albumsViewModel = albumsViewModel;
    }

    /**
     * This performs the same cast the listeners do inline, so it also needs the data source to be
     * an AlbumsDataSource.
     */
    public AlbumsDataSource getAlbumsDataSource(){ return (AlbumsDataSource) getDataSource(); }
}
