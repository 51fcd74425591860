/*
 * Sets up the profile photo list screen. On creation it picks the profile photo list view
 * controller and a wait message. On every resume it reloads the controller's data source and then
 * refreshes the list adapter.
 */
package com.ralberex.scenes.profilePhotos;

import android.os.Bundle;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

public class ProfilePhotoListActivity extends BaseActivity {

    @Override
    public void whenActivityIsCreated() {
        setViewController(ViewControllerType.PROFILE_PHOTO_LIST);
        setActivityProgressDialogMessage(R.string.please_wait);
    }

    @Override
    protected void whenActivityIsResumed() {
        // Loading comes before refreshContent so the adapter redraws from the freshly loaded data.
        // The cast throws ClassCastException unless the controller is a
        // ProfilePhotosListViewController.
        getViewController().loadDataSource();
        ((ProfilePhotosListViewController) getViewController()).getListViewAdapter().refreshContent();

    }

    @Override
    public String getTag() {
        return "ProfilePhotoListActivity";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        debug("Destroyed!!!!");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    	super.onSaveInstanceState(savedInstanceState);
    }
}
