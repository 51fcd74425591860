package com.ralberex.scenes.editMyProfile;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

/**
 * Screen that hosts the edit-profile form. The photo results come back through
 * EditProfileViewController.whenAnActivityExitsWithAResultCode.
 */
public class EditProfileActivity extends BaseActivity {
    @Override
    public String getTag() {
        return "EditProfileActivity";
    }

    @Override
    public void whenActivityIsCreated() {
        setViewController(ViewControllerType.EDIT_PROFILE);
        setActivityProgressDialogMessage(R.string.please_wait);
    }
}
