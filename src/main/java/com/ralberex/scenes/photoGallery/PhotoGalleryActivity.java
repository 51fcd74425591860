/*
 * Shows a user's photo gallery and, when the viewer is that user, offers a menu item to add a
 * photo from the camera or from the device's image picker. The chosen image's URI comes back
 * through onActivityResult. goToNewPhotoScreen turns it into a file path and opens
 * AddGalleryPhotoActivity, and when that screen reports an added photo the view controller reloads
 * its data source. outputFileUri is the state shared between starting the camera and handling its
 * result, so it is also kept in the saved instance state.
 */
package com.ralberex.scenes.photoGallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;

import com.ralberex.AuthenticatedUser;
import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.UserIdException;
import com.ralberex.scenes.addGalleryPhoto.AddGalleryPhotoActivity;
import com.ralberex.util.Constants;
import com.ralberex.views.ViewControllerType;

import java.io.File;

public class PhotoGalleryActivity extends BaseActivity {

	/**
	 * Target file handed to the camera app; used as the result when the camera returns no URI of
	 * its own.
	 */
	private Uri outputFileUri;
	@Override
	public String getTag() {
	return "PhotoGalleryActivity";
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The activity can be recreated while the camera app is in front, so saving the URI here
		// lets onActivityResult still find the captured file.
		outState.putParcelable("outputFileUri", outputFileUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		outputFileUri = savedInstanceState.getParcelable("outputFileUri");
	}

	@Override
	public void whenActivityIsCreated() {
		setViewController(ViewControllerType.PHOTO_GALLERY);
		setActivityProgressDialogMessage(R.string.please_wait);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		boolean result = false;
		try {
			// The item is offered only when the logged-in user's id matches the gallery owner's
			// id; if the current id can't be resolved, the UserIdException leaves result false and
			// no menu is shown.
			if (AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser().longValue() == ((PhotoGalleryDataSource) getViewController().getDataSource()).getUserId().longValue()) {
				// The item is added with Menu.NONE as its id, which is the value
				// onOptionsItemSelected switches on.
				menu.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.take_photo)).setIcon(R.drawable.menu_camera);  
				result = super.onCreateOptionsMenu(menu);
			}
			else { result = false; }
		}
		catch (UserIdException e) { }

		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		switch (item.getItemId()) {
		case Menu.NONE:			
			debug("Take Photo Selected");

			AlertDialog pickerDialog = new AlertDialog.Builder(this)
			.setTitle(R.string.add_photo)
			.setItems(R.array.image_upload_options, new DialogInterface.OnClickListener() { 
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Indexes 0 and 1 follow the order of entries in image_upload_options: camera
					// capture first, then picking an existing image.
					if (which == 0) {
						// The name is the current time in whole seconds, e.g. 12345678 ms gives
						// 12345.jpg, so captures started within the same second map to the same
						// file name.
						String file = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis()/1000L + ".jpg";
						File newfile = new File(file);

						Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						outputFileUri = Uri.fromFile(newfile);
						captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri); 
						PhotoGalleryActivity.this.startActivityForResult(captureIntent, Constants.CAPTURE_IMAGE);
					}
					else if (which == 1) {
						Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
						intent.setType("image/*");  
						PhotoGalleryActivity.this.startActivityForResult(intent, Constants.GALLERY_IMAGE);				
					}
				}
			})
			.setNeutralButton(R.string.cancel, null)
			.create();
			pickerDialog.show();

			result = true;
			break;

			default:

		}

		return result;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For camera results the URI in the returned intent is used when present; otherwise the
		// pre-chosen outputFileUri is used, since a camera that writes to EXTRA_OUTPUT may return
		// no data.
		if (requestCode == Constants.CAPTURE_IMAGE && resultCode==RESULT_OK) {
			if(data != null){
				final Uri selectedImageUri = data.getData();
				if (selectedImageUri == null) {
					goToNewPhotoScreen(outputFileUri);
				} else {
					goToNewPhotoScreen(selectedImageUri);					
				}
			}
			else{
				goToNewPhotoScreen(outputFileUri);	
			}
		}
		else if (requestCode == Constants.GALLERY_IMAGE && resultCode == RESULT_OK) {
			// A picker result without a URI is ignored and no screen is opened.
			if (data!=null) {
				final Uri selectedImageUri = data.getData();
				if(selectedImageUri != null) {
					goToNewPhotoScreen(selectedImageUri);					
				}
			}			
		}
		else if (requestCode == Constants.NEW_PHOTO && resultCode == Constants.HAS_UPDATED_PHOTO) {
			// A photo was added: load the list again so it shows.
			getViewController().loadDataSource();
		}
	}
	
	/**
	 * Resolves a file path for the image and opens AddGalleryPhotoActivity for result NEW_PHOTO,
	 * passing the URI, the path and isNewPic set to true.
	 */
	public void goToNewPhotoScreen(Uri selectedImageUri) {
		final String[] projection = { MediaStore.Images.ImageColumns.DATA,MediaStore.Images.ImageColumns.DISPLAY_NAME};
		final Cursor cursor = managedQuery(selectedImageUri, projection, null, null, null);
		String path;
		// Column 0 is DATA, per the projection order, and holds the file path when the resolver
		// knows the URI.
		if (cursor!=null && cursor.moveToFirst()) {
			path = cursor.getString(0);
		}
		else {
			// Fallback when the query gives no row: file URIs use their path, and other URIs use
			// their full string.
			String tempPath = "file".equals(selectedImageUri.getScheme()) ? selectedImageUri.getPath() : selectedImageUri.toString();
			if (tempPath.contains("/sdcard")) {
				// Keeps the path from /sdcard on, e.g. /mnt/sdcard/123.jpg becomes
				// /sdcard/123.jpg.
				int ni=tempPath.indexOf("/sdcard");
				path = tempPath.substring(ni);
			}
			else{
				path = tempPath;
			}
		}
		Intent myIntent = new Intent();
		myIntent.setClass(this, AddGalleryPhotoActivity.class);
		myIntent.putExtra("uri", selectedImageUri);
		myIntent.putExtra("path", path);
		myIntent.putExtra("isNewPic", true);
		startActivityForResult(myIntent, Constants.NEW_PHOTO);	
	}
	
}
