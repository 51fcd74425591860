/*
 * Drives the profile photo list screen and its add-photo flow. It binds the PROFILE_PHOTO_LIST
 * data source and layout, and opens the gallery at the tapped row. When the list belongs to the
 * signed-in user, it offers a title button and a menu item that open a camera-or-gallery chooser.
 * Results come back through whenAnActivityExitsWithAResultCode in a fixed order: the camera or
 * gallery image, an optional rotation fix, the system crop, then ProfilePicActivity with the
 * cropped image. Finished thumbnail loads are passed through a Handler to refresh the adapter.
 */
package com.ralberex.scenes.profilePhotos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;

import com.ralberex.AuthenticatedUser;
import com.ralberex.ProfilePicActivity;
import com.ralberex.R;
import com.ralberex.UserIdException;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.image.ImageManipulator;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.scenes.gallery.GalleryActivity;
import com.ralberex.util.Constants;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListViewAdapter;
import com.ralberex.views.lists.ListViewDataSource;

import java.io.File;

public class ProfilePhotosListViewController extends BaseListViewController implements LazyLoadPhotoAsyncOperationCallback{

    /**
     * A Handler built without a Looper binds to the thread that creates the controller. The
     * adapter refresh therefore runs there, not on whatever thread finished the thumbnail load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyAdapterOfDataSetChanges();
        }
    };

    @Override
    public void whenTheLazyLoadPhotoAsyncOperationHasFinished() {
        // Any message triggers the same refresh, so an empty one is enough.
        getHandler().sendEmptyMessage(0);
        debug("Image loaded.");
    }
    
    /* (non-Javadoc)
     * @see com.ralberex.views.lists.BaseListViewController#whenViewIsCreated()
     */
    @Override
    protected void whenViewIsCreated() {
    	// Android requires requestWindowFeature before the content view is set, so it runs first.
    	// The data source set here is needed by the casts in getProfilePhotosListDataSource and by
    	// getListViewAdapter.
    	requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setDataSource(DataSourceType.PROFILE_PHOTO_LIST);
        setLayoutResource(LayoutResourceType.PROFILE_PHOTO_LIST);       
    }

    @Override
    public void whenViewsShouldBePopulatedFromTheDataSource() {
	    // The New button shows only on the signed-in user's own list. If the layout has no
	    // titleButton, this step is skipped.
	    if (isTakePhotoEnabled()) {
	        Button btnTitle = ((Button) findViewById(R.id.titleButton));
	        if (btnTitle != null) {
	        	btnTitle.setVisibility(View.VISIBLE);  
	        	btnTitle.setText(R.string.new_p);
		        btnTitle.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startProfilePhotoCaptureActivity();
					}
		        });
	        }
	    }
    }

    /* (non-Javadoc)
     * @see com.ralberex.views.lists.BaseListViewController#whenEventHandlersShouldBeBoundToViews()
     */
    @Override
    public void whenEventHandlersShouldBeBoundToViews() {
    	
    	getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int type, long arg3) {
                // The photo position comes from the row's tag, which
                // ProfilePhotoListAdapter.createView sets to the row index.
                Integer position  = (Integer) view.getTag();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), GalleryActivity.class);
                    intent.putExtra("userId", getProfilePhotosListDataSource().getUserId());
                    intent.putExtra("galleryType", "profilePhotoGallery");
                    intent.putExtra("position", position);
                    // The whole loaded ProfilePics object goes along as an extra. The result comes
                    // back as VIEW_PHOTO, which whenAnActivityExitsWithAResultCode skips.
                    intent.putExtra("profilePics", getProfilePhotosListDataSource().getProfilePhotoListModel().getProfilePics());
                    getContext().startActivityForResult(intent, Constants.VIEW_PHOTO);
            }});
      
    }

     
    /**
     * True only when the signed-in user's id equals the list's user id by equals. If the current
     * id can't be read, adding photos stays disabled.
     */
    private boolean isTakePhotoEnabled() {
        boolean takePhotoEnabled = false;
        try {
			if (AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser().equals(getProfilePhotosListDataSource().getUserId())) {
			    takePhotoEnabled = true;
			}
		} catch (UserIdException e) {
			// Do nothing.
		}
        return takePhotoEnabled;
    }

    @Override
    public Menu whenOptionsMenuWillBeCreated(Menu menu) {
        if (isTakePhotoEnabled()) {
    	    // The item is added only for the user's own list, using the label and icon from
    	    // ProfilePhotoListResources.
    	    MenuItem takePictureMenuItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, getContext().getString(getProfilePhotoListResources().getTakePhotoStringId()));
    	    takePictureMenuItem.setIcon(getProfilePhotoListResources().getTakePhotoIconId());
        }
        return menu;
    }

    @Override
    public MenuItem whenAnOptionItemIsSelected(MenuItem item) {
        // Every option item, whatever it is, opens the add-photo chooser.
        startProfilePhotoCaptureActivity();
        return item;
    }

    private void startProfilePhotoCaptureActivity() {
    	new AlertDialog.Builder(getContext())
        .setTitle(R.string.add_photo)
        .setItems(R.array.image_upload_options, new DialogInterface.OnClickListener() {
        	@Override
        	public void onClick(DialogInterface dialog, int which) {
			    // Option 0 is the camera. The capture file is named from the current time in
			    // seconds, under external storage. Its path and URI are kept on the data source
			    // because the camera may return no data URI, and the result handler falls back to
			    // the saved URI.
			    if(which == 0){
		        	String filePath = Environment.getExternalStorageDirectory() + "/" + (System.currentTimeMillis() / 1000) + ".jpg";
		        	File file = new File(filePath);
		        	getProfilePhotosListDataSource().setFilePath(filePath);
		        	Intent camIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		        	getProfilePhotosListDataSource().setOutputFileUri(Uri.fromFile(file));
		        	camIntent.putExtra(MediaStore.EXTRA_OUTPUT, getProfilePhotosListDataSource().getOutputFileUri());
		            getContext().startActivityForResult(camIntent, Constants.CAPTURE_IMAGE);
		        }
		        else if (which == 1){
			        // Option 1 picks an existing image. Clearing the file path makes the rotation
			        // step create a new file rather than reuse a stale capture path.
			        getProfilePhotosListDataSource().setFilePath(null);
			        Intent intent=new Intent(Intent.ACTION_PICK,
			        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		            intent.setType("image/*");
		            getContext().startActivityForResult(intent, Constants.GALLERY_IMAGE);
			      } 
		    }})
		.setNeutralButton(R.string.cancel, null)
		.create().show();
    }
    
    @Override
    public void whenAnActivityExitsWithAResultCode(int requestCode, int resultCode, Intent data) {
    	 // Goes on only for RESULT_OK, never for VIEW_PHOTO, and not when NEW_PHOTO comes back
    	 // with HAS_UPDATED_PHOTO. Gallery and capture results take the first branch; every other
    	 // request code that passes reaches the crop-result branch.
    	 if ((requestCode != Constants.NEW_PHOTO || resultCode != Constants.HAS_UPDATED_PHOTO)
    	         && requestCode != Constants.VIEW_PHOTO && resultCode == Activity.RESULT_OK) {
    			Uri selectedImageUri = null;
    			if (data != null)
    				selectedImageUri = data.getData();
    			// A capture started with EXTRA_OUTPUT may return no data URI, so the output URI
    			// saved when the camera was started is used instead.
    			if (selectedImageUri == null){
    		        selectedImageUri = getProfilePhotosListDataSource().getOutputFileUri();
    		        debug("setting URI to :" + selectedImageUri);
    		    }
				if(requestCode == Constants.GALLERY_IMAGE || requestCode == Constants.CAPTURE_IMAGE){
					int rotate = ImageManipulator.getCameraPhotoOrientation(getContext(), selectedImageUri, getProfilePhotosListDataSource().getFilePath());
					// Rewrites the image upright into the capture file, or a new file for a picked
					// image, when a rotation is reported; that file is then cropped.
					if(rotate != 0){
				         if(getProfilePhotosListDataSource().getFilePath() == null)
				        	 getProfilePhotosListDataSource().setFilePath(Environment.getExternalStorageDirectory() + "/" + (System.currentTimeMillis() / 1000) + ".jpg");
				         File file = new File(getProfilePhotosListDataSource().getFilePath());
				    	 ImageManipulator.StoreImage(getContext(), selectedImageUri, file, rotate);
				    	 selectedImageUri = Uri.fromFile(file);
				    	 Log.d("TEST", "Rotation needed: " + rotate);
				    }
					// The crop result comes back into this method as CROP_IMAGE and takes the else
					// branch.
					cropImage(selectedImageUri);
					
				}else{
    				Rect rect = null;
    			
    				// Only a crop result supplies a new URI and a crop rectangle. If its data is
    				// null, the URI chosen above is kept and the rectangle stays null.
    				if(requestCode == Constants.CROP_IMAGE && resultCode == Activity.RESULT_OK){
    					if (data != null) {
    						selectedImageUri = data.getData();
    						rect = data.getParcelableExtra("crop-rect");
    					}
    				}
    				String realPath = null;  
                    // Try to get the path if the picture was taken from gallery or using other apps  
                    String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME };  
                    // Asks the media store for the DATA column first. managedQuery leaves closing
                    // the cursor to the activity.
                    Cursor cursor = getContext().managedQuery(selectedImageUri, projection, null, null, null);
                    if(cursor != null && cursor.moveToFirst()){
                    	realPath = cursor.getString(0);
                    }else{
                    	String possRealPath = "file".equals(selectedImageUri.getScheme()) ? selectedImageUri.getPath() : selectedImageUri.toString();
                    	if(possRealPath.contains("/storage")){
                    		int start = possRealPath.indexOf("/storage");
                    		realPath = possRealPath.substring(start);
                    	}else if(possRealPath.contains("/sdcard")){
                    		int start = possRealPath.indexOf("/sdcard");
                    		realPath = possRealPath.substring(start);
                    	}else{
                    		realPath = possRealPath;
                    	}
                    }
    				// ProfilePicActivity receives the image URI, the resolved path, isNewPic, and
    				// the crop rectangle, which is null unless a crop returned one. Its NEW_PHOTO
    				// result with HAS_UPDATED_PHOTO is filtered out at the top of this method.
    				Intent intent = new Intent();
    				intent.setClass(getContext(), ProfilePicActivity.class);
    				intent.putExtra("uri", selectedImageUri);
					intent.putExtra("path", realPath);
					intent.putExtra("isNewPic", true);
					intent.putExtra("crop-rect", rect);
    				getContext().startActivityForResult(intent, Constants.NEW_PHOTO);
    			} 
    		}
    }
    /**
     * Opens the system crop screen on the image; its result comes back as CROP_IMAGE.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        getContext().startActivityForResult(intent, Constants.CROP_IMAGE);
    }

    /**
     * Returns null when the query yields no cursor or no rows. getColumnIndexOrThrow throws
     * IllegalArgumentException if the DATA column is absent.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContext().getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) return null;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) return null;
            String path = cursor.getString(column_index);
            return path;
        } finally {
            // The finally block closes the cursor on each exit, including the early null return
            // and a thrown IllegalArgumentException.
            cursor.close();
        }
      }

    private ProfilePhotosListDataSource getProfilePhotosListDataSource() {
        // The cast throws ClassCastException unless the data source is a
        // ProfilePhotosListDataSource.
        return (ProfilePhotosListDataSource) getDataSource();
    }

    private ProfilePhotoListResources getProfilePhotoListResources() {
        // The cast throws ClassCastException unless the layout resource is a
        // ProfilePhotoListResources. The options menu depends on it for the take-photo label and
        // icon.
        return (ProfilePhotoListResources) getLayoutResource();
    }

    private void notifyAdapterOfDataSetChanges() {
        getListViewAdapter().notifyDataSetChanged();
    }

    @Override
    public ListViewDataSource getListViewDataSource() {
        return (ListViewDataSource) getDataSource();
    }
    
    @Override
    public ListViewAdapter getListViewAdapter() {
    	// Created on first use and then kept, so the activity's refreshContent and this
    	// controller's handler both reach the same adapter. It must not be called before
    	// whenViewIsCreated sets the data source.
    	if (listViewAdapter == null) {
    		setListViewAdapter(new ProfilePhotoListAdapter(this, (ProfilePhotosListDataSource) getListViewDataSource()));
    	}
    	return listViewAdapter;
    }
    
    private ListViewAdapter listViewAdapter; 

	public void setListViewAdapter(ListViewAdapter listViewAdapter) {
		this.listViewAdapter = listViewAdapter;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	
}
