/*
 * Activity that hosts the gallery view controller and, when the gallery shows progress photos
 * owned by the signed-in user, offers an edit menu item. onCreate reads the progress pic and start
 * position extras from the launching intent, and whenActivityIsCreated selects the gallery view
 * controller. The options menu asks the GalleryDataSource and its delegate whether editing is
 * allowed. Picking the item opens ProgressPicActivity for editing, with the photo found at the
 * delegate's selected index.
 */
package com.ralberex.scenes.gallery;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralberex.AuthenticatedUser;
import com.ralberex.BaseActivity;
import com.ralberex.ProgressPicActivity;
import com.ralberex.R;
import com.ralberex.UserIdException;
import com.ralberex.api.entity.ProgressPic;
import com.ralberex.scenes.gallery.galleryDataSourceDelegates.ProgressPhotoGalleryDataSource;
import com.ralberex.scenes.gallery.galleryDataSourceDelegates.ShowExerciseImageDataSource;
import com.ralberex.scenes.myProgressPhotos.MyProgressPhotosResources;
import com.ralberex.util.Constants;
import com.ralberex.views.ViewControllerType;

public class GalleryActivity extends BaseActivity {
	
	private ProgressPic progressPic = null;
	/**
	 * -1 means no position; it is also the default passed to getIntExtra, so a missing "position"
	 * extra leaves it at -1.
	 */
	private int index = -1;
	
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    
    getActivityProgressDialog().setMessage(getString(R.string.please_wait));
    
    progressPic = (ProgressPic)getIntent().getSerializableExtra("progressPic");
    
    this.index = getIntent().getIntExtra("position", index);
  }
  
  
  
  
  public boolean onCreateOptionsMenu(Menu menu) {
		GalleryDataSource gds = (GalleryDataSource) this.getDataSource();
		
		// Returning false here keeps the whole options menu from showing, not just the edit entry.
		if(!gds.showOptions()) {
			return false;
		}
		
		// Progress photos can be edited only by their owner, so the delegate's user id must match
		// the authenticated user's id; if either id cannot be read, the menu is hidden as well.
		if(gds.getBaseGalleryDataSource() instanceof ProgressPhotoGalleryDataSource) {
			try {
				long userId = ((ProgressPhotoGalleryDataSource)gds.getBaseGalleryDataSource()).getUserId();
				
				if(userId != AuthenticatedUser.getInstance().getUserId()) {
					return false;
				}
			}
			catch(UserIdException ue) {
				ue.printStackTrace();
				return false;
			}
			
		}
		// Exercise image galleries never get the edit option, whatever showOptions returned.
		if(gds.getBaseGalleryDataSource() instanceof ShowExerciseImageDataSource) {
			return false;
		}
		
		// Create menu options
		menu.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(MyProgressPhotosResources.getInstance().getEdit())).setIcon(MyProgressPhotosResources.getInstance().getMenuEdit());
  		
		// The edit entry is added first, then the base class result decides whether the menu is
		// shown.
		return super.onCreateOptionsMenu(menu);
  }
  
  
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){
	  debug("Test");
  }
  
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
	  Intent intent = new Intent();
	  intent.setClass(this, ProgressPicActivity.class);
	  intent.putExtra("galleryType", "progressPhotoGallery");
	  intent.putExtra("isNewPic", false);
	  ProgressPic selectedProgressPic = null;

	  
	  // The photo to edit comes from the progress-photo delegate, whose selected index is set by
	  // GalleryImageAdapter.setControlsStateForPosition as the user moves through the gallery.
	  GalleryDataSource gds = (GalleryDataSource) this.getViewController().getDataSource();
	  
	  ProgressPhotoGalleryDataSource ppds = (ProgressPhotoGalleryDataSource) gds.getBaseGalleryDataSource();
	  
	  GalleryOnClickDelegate delegate = (GalleryOnClickDelegate)ppds.getContext().getOnClickDelegate();
	  GalleryViewController context = (GalleryViewController)ppds.getContext();
	  
	   
	  index = delegate.getCurrentPosition();
	  
	  int selectedindex = this.getIntent().getIntExtra("tillHere", 0);	  

	  // The delegate's selected index picks the photo out of its loaded photo list; for example,
	  // selected index 2 opens the third photo.
	  selectedProgressPic = ppds.getProgressPics().getPhotos().get(ppds.getSelectedIndex());
	  	  
	  // open the selected image for editing
	  intent.putExtra("selectedImage",-1);
	  intent.putExtra("progressPic",selectedProgressPic); 
	  intent.putExtra("positionInList",-1);

	  // The edit result comes back through onActivityResult with request code
	  // Constants.EDIT_PHOTO, which this class passes on to BaseActivity unchanged.
	  startActivityForResult(intent,Constants.EDIT_PHOTO);
	  return true;
	  
	  
  }
  
  
  
  protected void whenDeviceConfigurationChangedDuringActivity(Configuration newConfig) {
    super.whenDeviceConfigurationChangedDuringActivity(newConfig);
  }
  
  
  
  /**
   * Chooses the gallery view controller, which owns the data source that the menu methods above
   * cast to GalleryDataSource.
   */
  public void whenActivityIsCreated() {
    setViewController(ViewControllerType.GALLERY_VIEW);
    setActivityProgressDialogMessage(R.string.please_wait);
  }
  
  
  
  protected void whenActivityIsResumed() {
    super.whenActivityIsResumed();
  }
  
  
  
  	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  		super.onActivityResult(requestCode, resultCode, data);
  	}
  
  
  @Override
  public String getTag() {
    return "GalleryActivity";
  }
}
