/*
 * Hosts the add-gallery-photo screen. It installs the matching view controller, receives the pose
 * chosen in the pose picker, and closes with HAS_UPDATED_PHOTO after saving. The three pose fields
 * are shared state that the view controller reads when it shows the pose and when it saves.
 */
package com.ralberex.scenes.addGalleryPhoto;

import android.content.Intent;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.util.Constants;
import com.ralberex.views.ViewControllerType;

public class AddGalleryPhotoActivity extends BaseActivity {

    /**
     * Picker position of the chosen pose; the view controller saves this value plus one as the
     * pose id.
     */
    private int poseIndexPosition;
    private String poseName;
    private int poseDrawableResourceId;

    public AddGalleryPhotoActivity() {
        // Starts at 0, so saving without choosing a pose sends pose id 1.
        poseIndexPosition = 0;
    }

    @Override
    public void whenActivityIsCreated() {
        setViewController(ViewControllerType.ADD_GALLERY_PHOTO);
        setActivityProgressDialogMessage(R.string.pd_upload_photo);
    }

    @Override
    public void whenDataSourceFinishesSaving() {
        // Return to the photo gallery that started this screen; it loads its list again
        setResult(Constants.HAS_UPDATED_PHOTO);
        finish();
    }

    @Override
    public String getTag() {
        return "AddGalleryPhotoActivity";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only replies to the CHOOSE_POSE request are handled; if no Intent comes back, the
        // previous pose values stay.
        if (requestCode == Constants.CHOOSE_POSE) {
            if (data != null) {
                // Missing extras fall back to 0 for position and image and to null for name.
                setPoseIndexPosition(data.getIntExtra("position", 0));
                setPoseName(data.getStringExtra("name"));
                setPoseDrawableResourceId(data.getIntExtra("image", 0));

                ((AddGalleryPhotoViewController)getViewController()).whenPoseWasSelected();
            }
        }
    }

    public int getPoseIndexPosition() {
        return poseIndexPosition;
    }

    public void setPoseIndexPosition(int poseIndexPosition) {
        this.poseIndexPosition = poseIndexPosition;
    }

    public String getPoseName() {
        return poseName;
    }

    public void setPoseName(String poseName) {
        this.poseName = poseName;
    }

    public int getPoseDrawableResourceId() {
        return poseDrawableResourceId;
    }

    public void setPoseDrawableResourceId(int poseDrawableResourceId) {
        this.poseDrawableResourceId = poseDrawableResourceId;
    }

}
