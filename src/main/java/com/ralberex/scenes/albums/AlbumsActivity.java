/*
 * Hosts the albums screen. On creation it reads the isCurrentUser flag from the intent, selects
 * the album view controller and sets the progress dialog message. On each resume it marks the
 * controller's AlbumsDataSource as resuming and asks it to reload, and a restart sets the same
 * flag. The casts assume the controller's data source is an AlbumsDataSource; any other type
 * throws ClassCastException.
 */
package com.ralberex.scenes.albums;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.exceptions.NoDataSourceContextException;
import com.ralberex.scenes.progressPhotos.ProgressPhotoViewModel;
import com.ralberex.views.ViewControllerType;

public class AlbumsActivity extends BaseActivity {

    /**
     * Created with the activity and only exposed through the getter; nothing in this class reads
     * it.
     */
    private ProgressPhotoViewModel progressPhotoViewModel = new ProgressPhotoViewModel();
    private boolean isCurrentUser;

    @Override
    public void whenActivityIsCreated() {
        // A missing extra counts as not the current user.
        setCurrentUser(getIntent().getBooleanExtra("isCurrentUser", false));
        setViewController(ViewControllerType.ALBUM_VIEW);
        setActivityProgressDialogMessage(R.string.pd_calculate_photo_count);
    }

    @Override
    protected void whenActivityIsResumed() {
        ((AlbumsDataSource)getViewController().getDataSource()).setResuming(true);
        // The three load failures are only printed, so a failed reload leaves the screen showing
        // whatever it had before.
        try {
            ((AlbumsDataSource)getViewController().getDataSource()).doLoadData();
        } catch (NoDataSourceContextException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (AuthenticatedApiTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        // The resuming flag is also set here, ahead of the resume hook, which sets it again before
        // loading.
        super.onRestart();
        ((AlbumsDataSource)getViewController().getDataSource()).setResuming(true);
    }

    @Override
    public String getTag() {
         return "AlbumsActivity";
    }

    public ProgressPhotoViewModel getProgressPhotoViewModel() {
        return progressPhotoViewModel;
    }

    public boolean isCurrentUser() {
        return isCurrentUser;
    }

    public void setCurrentUser(boolean currentUser) {
        isCurrentUser = currentUser;
    }
}
