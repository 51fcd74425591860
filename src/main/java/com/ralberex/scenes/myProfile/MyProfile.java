package com.ralberex.scenes.myProfile;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.scenes.editMyProfile.EditProfileActivity;
import com.ralberex.views.ViewControllerType;

/**
 * MyProfile displays the data of a user's profile.
 */
public class MyProfile extends BaseActivity
{

    /**
     * Lifecycle method called when this activity gets created.
     */
    @Override
    public void whenActivityIsCreated()
    {
        // Creates the View Controller.
        setViewController(ViewControllerType.MY_PROFILE);

        // Sets the due message of the progress dialog.
        setActivityProgressDialogMessage(R.string.please_wait);
    }


    /**
     * Called when the network is not available.
     */
    @Override
    public void whenNetworkIsNotConnected()
    {
        super.whenNetworkIsNotConnected();
    }

    /**
     * Called when the data source fails to load.
     */
    @Override
    public void whenDataSourceFailsToLoad()
    {
        // The message comes from MyProfileResources and is shown in the network error dialog.
        showNetworkErrorDialog(MyProfileResources.getInstance().getErrorUserInformation());
    }

    /**
     * Coming back to the profile reloads it through the data source manager, so the screen is
     * redrawn with what was saved meanwhile (e.g. in Edit Profile).
     */
    @Override
    public void whenActivityIsRestarting()
    {
        getViewController().loadDataSource();
    }

    /**
     * Creates the menu options. Adds an "Edit" menu entry to BaseActivity's menu when the profile
     * belongs to the authenticated user.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The cast requires the view controller's data source to be a MyProfileDataSource. The
        // flag comes from the "isCurrentUser" intent extra, which defaults to false.
        if (!((MyProfileDataSource)getViewController().getDataSource()).isUserIsAuthenticatedUser())
        {
            return super.onCreateOptionsMenu(menu);
        }
        else
        {
            // Item id 0 must match case 0 in onOptionsItemSelected.
            menu.add(0, 0, 0, getString(MyProfileResources.getInstance().getEdit())).setIcon(MyProfileResources.getInstance().getMenuEdit());
            return super.onCreateOptionsMenu(menu);
        }

    }

    /**
     * Listens to MyProfile's options menu item selection and calls/displays the appropriate screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case 0:

                Intent intent = new Intent();

                intent.setClass(this, EditProfileActivity.class);
                // If an EditProfileActivity is already in the task, the activities above it are
                // closed and that instance is reused instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;


        }
        // Ids other than 0 return false here without calling super.onOptionsItemSelected.
        return false;
    }


    /**
     * Returns the string identifying one log entry on LogCat.
     */
    @Override
    public String getTag()
    {
        return "MyProfileActivity";
    }

}
