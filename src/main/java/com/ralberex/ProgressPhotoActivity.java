/*
 * Shows the signed-in user's progress photos as a paged list. Taking or picking a new photo hands
 * it to a detail screen, and tapping a row opens a gallery. loadProgressPhotos fetches one page on
 * a worker thread, splits out the before and after pictures, copies the result into GlobalVar,
 * then posts "done" or "Error" to a Handler. The Handler rebuilds the adapter and decides whether
 * the load-more button stays. tillHere (the number of before/after slots, 0 to 2) and startRow
 * (the offset of the next page) are shared by the thread, the Handler and onActivityResult.
 * onActivityResult adopts the GlobalVar state after an update, or clears it and reloads from row
 * 0.
 */
package com.ralberex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ProgressPic;
import com.ralberex.api.entity.ProgressPics;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.model.GlobalVar;
import com.ralberex.scenes.friendsProgressPhotos.ProgressPicAdapter;
import com.ralberex.scenes.gallery.GalleryActivity;
import com.ralberex.scenes.progressPhotos.ProgressPhotoViewModel;
import com.ralberex.scenes.progressPhotos.ProgressPhotosFailedToLoadFromPhotoService;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProgressPhotoActivity extends ListActivity {

	// UI components for progress photos page
	ProgressDialog pd;
	/**
	 * Holds the title, empty-message and load-more views once whenViewsShouldBeFetchedFromActivity
	 * has run. Every later use of the button depends on that call in onCreate.
	 */
	private ProgressPhotoViewModel progressPhotoViewModel = new ProgressPhotoViewModel();
	
	// Progress pictures containers
	int tillHere = 0, startRow = 0;
	
	/**
	 * Photos other than the before and after pictures. Null until the first fetch, and only
	 * appended to after that, unless onActivityResult resets it.
	 */
	List<ProgressPic> progressPicList;
	ProgressPic beforeProgressPic;
	ProgressPic afterProgressPic;
	
	ProgressPicAdapter progressPicAdapter;
	/**
	 * Camera target file. It is kept in the saved-instance bundle so a recreated activity can
	 * still find the photo when the camera returns.
	 */
	Uri outputFileUri;
	
	// NO OF IMAGES 
	int NO_OF_IMAGES_TO_LOAD = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the camera target saved by onSaveInstanceState, so a camera result arriving
			// after recreation can fall back to it.
			outputFileUri = savedInstanceState.getParcelable("outputFileUri");
		}
		
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.progress_photos);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
		
		// init progress dialog
		pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.please_wait));
		// Shown before the network check; the offline branch below dismisses it. Otherwise
		// loadProgressPhotos shows it again and its Handler dismisses it.
		pd.show();
		
		// Initiate progress pictures containers
		setBeforeProgressPic(new ProgressPic());
		// Placeholders only. The first successful fetch replaces both, because the list is still
		// null then. If the fetch fails, they stay as empty objects and tillHere stays 0.
		setAfterProgressPic(new ProgressPic());
		
		// Must run before the event binding below, which reads the load-more button from the view
		// model.
		whenViewsShouldBeFetchedFromActivity();
		whenEventHandlersShouldBeBoundToViews();
		
		// Load image from Server if network available
		if(AppUtils.isNetworkConnAvailable(this)) {

			getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					System.out.println("scrollState : " + scrollState);
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {
					int lastInScreen = firstVisibleItem + visibleItemCount;
				}
			});
			
			// Loading progress photos from the server
			loadProgressPhotos();
			
		} else {
			pd.dismiss();
			AppUtils.showNetworkErrorDialog(this,R.string.error_user_info);
		}
		
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
				// The row at index tillHere does not open the gallery; every other row passes its
				// position and the current tillHere to it.
				if(position!=getTillHere()) {
					Intent intent = new Intent();
					intent.setClass(ProgressPhotoActivity.this, GalleryActivity.class);
					intent.putExtra("galleryType", "progressPhotoGallery");
					intent.putExtra("position", position); // position of the image in the list shown by the adapter
					
					/**
					 * 'tillHere' is dynamic and changes when a user adds a progress picture and also when
					 * the 'loadMore' button is clicked.
					 */
					intent.putExtra("tillHere", getTillHere()); // this indicates whether you have a before/after and what position they are in.
					
					// Uses the NEW_PHOTO request code, so a HAS_UPDATED_PHOTO result from the
					// gallery triggers the list refresh in onActivityResult.
					startActivityForResult(intent, Constants.NEW_PHOTO);
				}
			}
		});
	}
	
	void loadProgressPhotos() {
		// Created on the UI thread, so handleMessage runs there and can touch views. msg.obj is
		// always a string: "done", "Error" or another error text.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				pd.dismiss();
				// A message that is neither "Error" nor "done" is shown to the user verbatim. Text
				// containing the startRow phrase also hides the load-more button.
				String returnMsg = msg.obj.toString();
				
				if(returnMsg.equals("Error")) {
					
					// show alert box
					AppUtils.showAlertDialog(ProgressPhotoActivity.this, 
							getString(R.string.error),
							getString(R.string.server_error), 
							null, null, null, null, false);
					
				} else if (returnMsg.equals("done")) {
					
					// check if button should still be shown or not
					if((getTillHere()+getProgressPicList().size()) >= NO_OF_IMAGES_TO_LOAD + getStartRow()) {
						
						// A full page came back, so more rows may exist. Example: 10 fetched with
						// before and after both present gives 8 photos plus tillHere 2, and 10 >=
						// 10 + 0. The button stays and startRow becomes 10. If the next page
						// returns 4, then 14 < 20 and the button is hidden.
						getProgressPhotoViewModel().getLoadMoreButton().setVisibility(View.VISIBLE);
						setStartRow(getTillHere()+getProgressPicList().size());
						
					} else {
						
						getProgressPhotoViewModel().getLoadMoreButton().setVisibility(View.GONE);
					}
					
					// if there's no progressPic to show, set message to that
					if((getTillHere()+getProgressPicList().size())==0) {
						getProgressPhotoViewModel().getEmptyMessageTextView().setText(R.string.no_progress_pic_msg);	
					}
					// The adapter is rebuilt from scratch with the current list, before, after and
					// tillHere rather than updated in place.
					progressPicAdapter = new ProgressPicAdapter(ProgressPhotoActivity.this, getProgressPicList(), 
							getBeforeProgressPic(), getAfterProgressPic(), getTillHere());
					ProgressPhotoActivity.this.setListAdapter(progressPicAdapter);
					progressPicAdapter.notifyDataSetChanged();
					
				}
				else {
						// An error has occured.
						if (returnMsg.contains("startRow must be less than total rows.")) {
							getProgressPhotoViewModel().getLoadMoreButton().setVisibility(View.GONE);
						}
						
						// show alert box
						AppUtils.showAlertDialog(ProgressPhotoActivity.this, 
								getString(R.string.error),
								returnMsg, 
								null, null, null, null, false);
				}
			}
		};
		
		final Thread thread = new Thread() {
			
			@Override
			public void run() {
				try {
					// Published before the fetch so other screens reading GlobalVar see the offset
					// this page was requested with.
					GlobalVar.startRow = getStartRow();
					// A failure reported by the photo service is absorbed inside this call, so
					// "done" is still sent and the empty message can appear. Any other exception
					// sends "Error".
					loadProgressPhotosFromThePhotoService();
					GlobalVar.hasSetProgressPicData = true;
					GlobalVar.progressPicList = getProgressPicList();
					GlobalVar.beforeProgressPic = getBeforeProgressPic();
					GlobalVar.afterProgressPic = getAfterProgressPic();
					handler.sendMessage(handler.obtainMessage(1, "done"));
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1, "Error"));
				}
			}
		};
		
		// Shown before the thread starts, so it is visible for any call path: first load,
		// load-more click, or reset reload.
		pd.show();

		thread.start();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the only entry; onOptionsItemSelected maps it to the add-photo dialog.
		menu.add(0, 0, 0, getString(R.string.take_photo)).setIcon(R.drawable.menu_camera);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem mi) {
		boolean result = true;
		switch (mi.getItemId()) {
		case 0:
			showUploadImageOptions();
			break;
		default:
			result = false;
		}
		return result;
	}
	
	public void showUploadImageOptions() {
		new AlertDialog.Builder(this).setTitle(
				R.string.add_photo).setItems(
						R.array.image_upload_options,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog, int item) {
								if (item == 0) {
									// The file name is the current epoch second, so two captures
									// within the same second share a path in the external storage
									// root.
									String sDir = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis()/1000 + ".jpg";
									
									File file = new File(sDir);
									
									Intent camIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
									// Stored in the field rather than a local so onActivityResult
									// can use it when the camera returns no data URI.
									outputFileUri = Uri.fromFile(file);
									
									camIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
									startActivityForResult(camIntent, Constants.CAPTURE_IMAGE);
									
								} else if (item == 1) {
									Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	
									i.setType("image/*");
									startActivityForResult(i, Constants.GALLERY_IMAGE);
								}
							}
						}).setNeutralButton(R.string.cancel, null).create().show();
	}

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Without a connection no result is acted on, including NEW_PHOTO, and only the upload
		// error dialog is shown.
		if(AppUtils.isNetworkConnAvailable(ProgressPhotoActivity.this)) {
			if ((requestCode == Constants.CAPTURE_IMAGE)
					&& (resultCode == Activity.RESULT_OK)) {
				
				// The camera result's own URI is preferred. outputFileUri is used when the result
				// has no intent or no URI.
				if (data != null) {
					Uri selectedImageUri = data.getData();
					if(selectedImageUri!=null)
						goToNewPhotoScreen(selectedImageUri);
					else
						goToNewPhotoScreen(outputFileUri);
				} else {
					goToNewPhotoScreen(outputFileUri);
				}
			} else if ((requestCode == Constants.GALLERY_IMAGE)
					&& (resultCode == Activity.RESULT_OK)) {
				if (data != null) {
					// obtain image uri
					Uri selectedImageUri = data.getData();
					if(selectedImageUri!=null)
						goToNewPhotoScreen(selectedImageUri);
				}
			}

			// if a new photo has been added, reload the list
			if (requestCode == Constants.NEW_PHOTO && resultCode == Constants.HAS_UPDATED_PHOTO) {
				// Adopts whatever GlobalVar now holds as the screen's state, instead of
				// refetching.
				progressPicList = GlobalVar.progressPicList;
				beforeProgressPic = GlobalVar.beforeProgressPic;
				afterProgressPic = GlobalVar.afterProgressPic;
				startRow = GlobalVar.startRow;
				
				boolean clearGlobalVar = false;
				
				// assign it again so that we know the new position of before and after if available
				setTillHere(0);
				if (beforeProgressPic != null) {
					incrementTillHereByOne(); // this is the before position
				}
				if (afterProgressPic != null) {
					incrementTillHereByOne(); // this is the after position
				}
				
				// check if button should still be shown or not 
				if((getTillHere()+progressPicList.size()) > NO_OF_IMAGES_TO_LOAD + startRow) {
					// we can retrieve more rows with this new progress pictures
					startRow = getTillHere() + progressPicList.size();
					getProgressPhotoViewModel().getLoadMoreButton().setVisibility(View.VISIBLE);
				} else {
					// no more rows can be retrieved so remove button.
					
					if(getProgressPhotoViewModel().getLoadMoreButton().getVisibility()==View.VISIBLE) {
						clearGlobalVar = true;
					}
					
					getProgressPhotoViewModel().getLoadMoreButton().setVisibility(View.GONE);
				}
				
				// Clears both the local and GlobalVar copies, sets startRow and tillHere to 0, and
				// marks GlobalVar as unset. Because the list is then empty, the next fetch is
				// treated as a first page and before/after are picked up again.
				if(clearGlobalVar) {
					
					// reset now, so that it loads everything from row 0 again
					progressPicList.clear();
					GlobalVar.progressPicList.clear();
					
					beforeProgressPic = null;
					GlobalVar.beforeProgressPic = null;
					
					afterProgressPic = null;
					GlobalVar.afterProgressPic = null;
					
					startRow = 0;
					GlobalVar.startRow = 0;
					
					GlobalVar.hasSetProgressPicData = false;
					
					tillHere = 0;
					
					progressPicAdapter = new ProgressPicAdapter(ProgressPhotoActivity.this, 
							progressPicList, beforeProgressPic, afterProgressPic, tillHere);
					
					// Installs an empty adapter so stale rows are not shown while
					// loadProgressPhotos runs.
					getListView().setAdapter(progressPicAdapter);
					loadProgressPhotos();
					
				} else {
										
					// if there's no progressPic to show, set message to that
					if((tillHere+progressPicList.size())==0) {
						getProgressPhotoViewModel().getEmptyMessageTextView().setText(R.string.no_progress_pic_msg);
					}
					
					progressPicAdapter = new ProgressPicAdapter(ProgressPhotoActivity.this, 
							progressPicList, beforeProgressPic, afterProgressPic, tillHere);
					
					setListAdapter(progressPicAdapter);
				}
			}
		} else {
			AppUtils.showNetworkErrorDialog(ProgressPhotoActivity.this, R.string.error_upload_image);
		}
	}

	// navigates to New Photo Screen ProgressPicActivity.java
	public void goToNewPhotoScreen(Uri selectedImageUri) {
		
		String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME };
		// Asks the media provider for the file path (DATA column). When no row comes back, the
		// path is derived from the URI itself below.
		Cursor cursor = managedQuery(selectedImageUri, projection, null, null, null);
		String path = null;
		if (cursor != null && cursor.moveToFirst()) {
			path = cursor.getString(0);
		} else {
			// A file URI uses its path, and any other scheme uses the whole URI string. Anything
			// before "/sdcard" is dropped; for example "/mnt/sdcard/123.jpg" becomes
			// "/sdcard/123.jpg".
			String tempPath = "file".equals(selectedImageUri.getScheme()) ? selectedImageUri.getPath() : selectedImageUri.toString();
			if (tempPath.contains("/sdcard")) {
				int index = tempPath.indexOf("/sdcard");
				path = tempPath.substring(index);
			} else {
				path = tempPath;
			}
		}
		
		Intent intent = new Intent();
		intent.setClass(ProgressPhotoActivity.this, ProgressPicActivity.class);
		intent.putExtra("uri", selectedImageUri);
		intent.putExtra("path", path);
		
		intent.putExtra("isNewPic", true);
		
		// Uses NEW_PHOTO, so an updated result from the detail screen is handled like one from the
		// gallery.
		startActivityForResult(intent, Constants.NEW_PHOTO);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onCreate; without it a camera result after recreation would
		// have a null fallback URI.
		outState.putParcelable("outputFileUri", outputFileUri);
	}
	
	private void whenViewsShouldBeFetchedFromActivity() {
		getProgressPhotoViewModel().setTitleTextView((TextView)findViewById(R.id.texttitle));
		getProgressPhotoViewModel().getTitleTextView().setText(R.string.progress_photos);
		
		getProgressPhotoViewModel().setEmptyMessageTextView((TextView)findViewById(R.id.progress_picture_error_message));
		
		getProgressPhotoViewModel().setLoadMoreButton((Button)findViewById(R.id.load_more));
	}
	
	private void whenEventHandlersShouldBeBoundToViews() {
		// Pressing down from the load-more button moves focus to the friendsButton view.
		getProgressPhotoViewModel().getLoadMoreButton().setNextFocusDownId(R.id.friendsButton);
		getProgressPhotoViewModel().getLoadMoreButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click fetches the page at the current startRow, which the Handler advanced
				// after the previous full page.
				loadProgressPhotos();
			}
		});
	}
	
	/**
	 * Private helper methods used while loading the progress photos.
	 */
	private boolean progressPicturesAreNotSet() {
		// Null or empty means the next fetch is handled as a first page, replacing before and
		// after and recounting tillHere.
		return getProgressPicList() == null || getProgressPicList().size() < 1;
	}
	
	private void loadProgressPhotosFromThePhotoService() {
		try {
			ProgressPics progressPics = loadProgressPhotosFromPhotoService();
			
			if (progressPicturesAreNotSet()) {
				
				// First page: before and after come from the response, are removed from the photo
				// list, and each non-null one adds a slot to tillHere.
				setProgressPicList(progressPics.getPhotos());
				setBeforeProgressPic(progressPics.getBefore());
				setAfterProgressPic(progressPics.getAfter());
				
				removeTheBeforeAndAfterPicturesFromTheProgressPicList();
				
				if (getBeforeProgressPic() != null) {
					incrementTillHereByOne(); // this is the before position
				}
				if (getAfterProgressPic() != null) {
					incrementTillHereByOne(); // this is the after position
				}
			} else {
				/*
				 * If progress pictures are set before:
				 * 
				 * Then append the newly loaded pictures. The before and after
				 * positions already exist, so they are left untouched.
				 */
				 
				for (Iterator<ProgressPic> progressPicIterator = progressPics.getPhotos().iterator(); progressPicIterator.hasNext();) {
					ProgressPic progressPic = progressPicIterator.next();
					getProgressPicList().add(progressPic);
				}
			}
		} catch (ProgressPhotosFailedToLoadFromPhotoService e) {
			Log.d("ProgressPhotoActivity", "Progress photos failed to load.");
			// After a failed first fetch, an empty list lets the Handler's size checks run and
			// show the empty message.
			if (getProgressPicList() == null) {
				setProgressPicList(new ArrayList<ProgressPic>());
			}
		}
	}
	
	@SuppressWarnings("unused")
	private ProgressPics loadProgressPhotosFromPhotoService() throws ProgressPhotosFailedToLoadFromPhotoService {
		ProgressPics progressPics = null;
		try {
			User user = AuthenticatedUser.getInstance().getUser();
			
			if(user == null)
			{
				// A missing user is reported through the same wrapper exception as an API failure.
				throw new AuthenticatedApiTokenException("fatal error user not found...");
			}	
		
			Long userId = user.getUserId();
			
			// Requests NO_OF_IMAGES_TO_LOAD photos starting at the current startRow for this
			// user's id.
			progressPics = ServiceBuilder.getPhotoService().getProgressPics(user.getUserId().longValue(), getStartRow(), NO_OF_IMAGES_TO_LOAD);
			
		} catch (AuthenticatedApiTokenException ex) {
			// Both failure kinds become ProgressPhotosFailedToLoadFromPhotoService, the only
			// checked exception callers must handle.
			throw new ProgressPhotosFailedToLoadFromPhotoService();
		} catch (ApiException e) {
			throw new ProgressPhotosFailedToLoadFromPhotoService();
		}
		return progressPics;
	}
	
	private void removeTheBeforeAndAfterPicturesFromTheProgressPicList() {
		// Iterates over a copy so removing from the real list does not disturb the iteration. A
		// photo matching before or after by id is removed.
		for (Iterator<ProgressPic> progressPicIterator = new ArrayList<ProgressPic>(getProgressPicList()).iterator(); progressPicIterator.hasNext();) {
			ProgressPic progressPic = progressPicIterator.next();
			Long progressPicPhotoId = progressPic.getPhotoId();
			try {
				if(getBeforeProgressPic() != null)
				{
					if (progressPicPhotoId.equals(getBeforeProgressPic().getPhotoId())) {
						getProgressPicList().remove(progressPic);	
					}
				}
				// If after is null, the NullPointerException is caught below and that photo is
				// kept, unless it already matched before.
				if (progressPicPhotoId.equals(getAfterProgressPic().getPhotoId())) {
					getProgressPicList().remove(progressPic);	
				}
			} catch (NullPointerException e) {
				// Ignored: the before or after picture may not exist.
			}
		}
	}

	private void incrementTillHereByOne() {
		// Called at most twice per recount, once for before and once for after, so tillHere stays
		// between 0 and 2 there.
		setTillHere(getTillHere()+1);
	}
	
	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public int getTillHere() {
		return tillHere;
	}

	public void setTillHere(int tillHere) {
		this.tillHere = tillHere;
	}

	public List<ProgressPic> getProgressPicList() {
		return progressPicList;
	}

	public void setProgressPicList(List<ProgressPic> progressPicList) {
		this.progressPicList = progressPicList;
	}

	public ProgressPic getBeforeProgressPic() {
		return beforeProgressPic;
	}

	public void setBeforeProgressPic(ProgressPic beforeProgressPic) {
		this.beforeProgressPic = beforeProgressPic;
	}

	public ProgressPic getAfterProgressPic() {
		return afterProgressPic;
	}

	public void setAfterProgressPic(ProgressPic afterProgressPic) {
		this.afterProgressPic = afterProgressPic;
	}

	public ProgressPhotoViewModel getProgressPhotoViewModel() {
		return progressPhotoViewModel;
	}

	public void setProgressPhotoViewModel(
			ProgressPhotoViewModel progressPhotoViewModel) {
		this.progressPhotoViewModel = progressPhotoViewModel;
	}
}
