/*
 * Screen for the progress photo list: on creation it selects the PROGRESS_PHOTO_LIST view
 * controller and sets the please-wait message for its progress dialog; resuming does nothing.
 */
package com.ralberex.scenes.progressPhotos;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

public class ProgressPhotoListActivity extends BaseActivity {
    @Override
    public String getTag() {
        return "ProgressPhotoListActivity";
    }

    @Override
    public void whenActivityIsCreated() {
        setViewController(ViewControllerType.PROGRESS_PHOTO_LIST);

        this.setActivityProgressDialogMessage(R.string.please_wait);
    }

    @Override
    protected void whenActivityIsResumed() {
    }
}
