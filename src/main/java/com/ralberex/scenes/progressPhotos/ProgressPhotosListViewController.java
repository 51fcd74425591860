/*
 * Lists a user's progress photos and lets the owner add new ones. Tapping a row opens
 * GalleryActivity with the whole photo list and a start index. The options menu offers a
 * take-photo item only when the viewed user is the signed-in user, and choosing it opens a dialog
 * to use the camera or pick an image. whenAnActivityExitsWithAResultCode turns the returned image
 * into a uri and a file path and starts ProgressPicActivity with NEW_PHOTO; when that reports a
 * saved photo, the list reloads. The camera's output uri is kept on the data source between
 * starting the camera and handling its result.
 */
package com.ralberex.scenes.progressPhotos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.ralberex.AuthenticatedUser;
import com.ralberex.ProgressPicActivity;
import com.ralberex.R;
import com.ralberex.UserIdException;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.scenes.gallery.GalleryActivity;
import com.ralberex.util.Constants;
import com.ralberex.util.lazyLoad.LazyLoadPhotoAsyncOperationCallback;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListViewAdapter;
import com.ralberex.views.lists.ListViewDataSource;

import java.io.File;

public class ProgressPhotosListViewController extends BaseListViewController implements LazyLoadPhotoAsyncOperationCallback {

	private ListViewAdapter listViewAdapter;

	/**
	 * Built with the no-argument constructor, it binds to the looper of the thread that creates
	 * the controller, so the redraw in handleMessage runs there whatever thread reports a finished
	 * load.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message message) {
			notifyAdapterOfDataSetChanges();
		}
	};

	/**
	 * Sends an empty message instead of notifying the adapter directly, so notifyDataSetChanged
	 * runs on the handler's thread; each finished image causes its own redraw.
	 */
	@Override
	public void whenTheLazyLoadPhotoAsyncOperationHasFinished() {

		getHandler().sendEmptyMessage(0);
		debug("Image loaded.");

	}

	/**
	 * The helpers below cast getDataSource and getLayoutResource to the progress photo types
	 * chosen here, so these choices and those casts must match or a ClassCastException follows.
	 */
	@Override
	protected void whenViewIsCreated() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setDataSource(DataSourceType.PROGRESS_PHOTO_LIST);
		setLayoutResource(LayoutResourceType.PROGRESS_PHOTO_LIST);
	}

	@Override
	public void whenEventHandlersShouldBeBoundToViews() {
		this.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(getContext(), GalleryActivity.class);
				// The start index comes from the tapped row view's tag rather than the position
				// argument, and that tag has to hold an Integer or the cast fails.
				intent.putExtra("userId", getProgressPhotosListDataSource().getUserId());
				intent.putExtra("galleryType", "progressPhotoGallery");
				intent.putExtra("position", (Integer) view.getTag());
				intent.putExtra("progressPics", getProgressPhotosListDataSource().getProgressPhotoListModel().getProgressPics());
				getContext().startActivity(intent);

			}
		});
	}

	@Override
	public Menu whenOptionsMenuWillBeCreated(Menu menu) {
		try {
			// The take-photo item is added only when the current user's id equals the data
			// source's userId; if the current id cannot be read, the UserIdException is swallowed
			// and the menu comes back without the item.
			if (AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser().equals(getProgressPhotosListDataSource().getUserId())) {
				menu.add(0, 0, 0, getContext().getString(getProgressPhotoListResources().getTakePhotoStringId())).setIcon(getProgressPhotoListResources().getTakePhotoIconId());
			}
		} catch (UserIdException e) {
		}
		return menu;
	}

	@Override
	public MenuItem whenAnOptionItemIsSelected(MenuItem item) {
		// Every selected item opens the capture dialog, since this controller adds only the
		// take-photo item.
		this.startProgressPhotoCaptureActivity();
		return item;
	}

	/*
	 * IMAGE CAPTURE METHODS
	 */
	private void startProgressPhotoCaptureActivity() {
		new AlertDialog.Builder(getContext()).setTitle(R.string.add_photo)
				.setItems(R.array.image_upload_options, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Index 0 starts the camera and index 1 the picker; any other index does
						// nothing.
						if (which == 0) {
							/* take photo from camera */
							final String fname = Environment.getExternalStorageDirectory() + "/" + (System.currentTimeMillis() / 1000) + ".jpg";
							final File sdImageMainDirectory = new File(fname);

							final Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							// The uri is stored on the data source because the result handler
							// reads it back as the fallback when the returned intent carries no
							// data.
							getProgressPhotosListDataSource().setOutputFileUri(Uri.fromFile(sdImageMainDirectory));
							camIntent.putExtra(MediaStore.EXTRA_OUTPUT, getProgressPhotosListDataSource().getOutputFileUri());
							getContext().startActivityForResult(camIntent, Constants.CAPTURE_IMAGE);

						} else if (which == 1) {
							/* take photo from file explorer */
							Intent itent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							itent.setType("image/*");
							getContext().startActivityForResult(itent, Constants.GALLERY_IMAGE);
						}

					}
				}).setNeutralButton(R.string.cancel, null).create().show();
	}

	@Override
	public void whenAnActivityExitsWithAResultCode(final int requestCode, final int resultCode, final Intent data) {

		// A photo saved in ProgressPicActivity reloads the list.
		if (requestCode == Constants.NEW_PHOTO && resultCode == Constants.HAS_UPDATED_PHOTO) {
			loadDataSource();
		}

		// Cancelled results are dropped. The requestCode is not checked, so camera and picker
		// results take the same path; a camera writing to EXTRA_OUTPUT returns no data.
		if (resultCode == android.app.Activity.RESULT_OK) {

			Uri selectedImageUri = data != null ? data.getData() : null;

			if (selectedImageUri == null) {
				selectedImageUri = getProgressPhotosListDataSource().getOutputFileUri();
			}

			String selectedImagePath = null;
			String[] filePathColumn = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME };
			// Column 0 is DATA, so cursor.getString(0) is the file path; DISPLAY_NAME is fetched
			// but not read.
			Cursor cursor = getContext().managedQuery(selectedImageUri, filePathColumn, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				selectedImagePath = cursor.getString(0);
			} else {
				// No media store entry: derive the path from the uri itself
				selectedImagePath = "file".equals(selectedImageUri.getScheme()) ? selectedImageUri.getPath() : selectedImageUri.toString();
				// Keeps the path from /sdcard on, e.g. /mnt/sdcard/DCIM/a.jpg becomes
				// /sdcard/DCIM/a.jpg; paths without /sdcard stay as they are.
				if (selectedImagePath.contains("/sdcard")) {
					int startIndex = selectedImagePath.indexOf("/sdcard");
					selectedImagePath = selectedImagePath.substring(startIndex);
				}
			}

			// Started with NEW_PHOTO, so a HAS_UPDATED_PHOTO result from ProgressPicActivity
			// reloads the list at the top of this method.
			Intent photoIntent = new Intent();
			photoIntent.setClass(getContext(), ProgressPicActivity.class);
			photoIntent.putExtra("uri", selectedImageUri);
			photoIntent.putExtra("path", selectedImagePath);
			photoIntent.putExtra("isNewPic", true);
			this.getContext().startActivityForResult(photoIntent, Constants.NEW_PHOTO);
		}
	}

	/*
	 * HELPERS
	 */
	private ProgressPhotosListDataSource getProgressPhotosListDataSource() {
		return (ProgressPhotosListDataSource) getDataSource();
	}

	private ProgressPhotoListResources getProgressPhotoListResources() {
		return (ProgressPhotoListResources) getLayoutResource();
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
		// Built on first use from the progress photo data source and then reused, so every redraw
		// notifies the same instance.
		if (listViewAdapter == null) {
			setListViewAdapter(new ProgressPhotoListAdapter(this, (ProgressPhotosListDataSource) getListViewDataSource()));
		}
		return listViewAdapter;
	}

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
