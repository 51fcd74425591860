/*
 * Carries out the choice made in the profile-picture dialog: item 0 opens the camera, item 1 opens
 * the image gallery, and any other index does nothing. For the camera, it builds a JPEG path in
 * external storage and stores its file URI in the shared EditProfileDataSource before the capture
 * starts, so the controller's result handler can later display that file. Both requests are
 * started from the controller's context with the request codes from Constants, which the result
 * handler checks.
 */
package com.ralberex.scenes.editMyProfile;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ralberex.util.Constants;

import java.io.File;

public class ProfileImageOptionsDialogOnClickListener implements DialogInterface.OnClickListener {

    private EditProfileViewController profileViewDelegate;

    public ProfileImageOptionsDialogOnClickListener(EditProfileViewController profileViewDelegate) {
        this.setProfileViewDelegate(profileViewDelegate);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        Integer selectedIndex = index;
        // Index 0 and index 1 must follow the order of the image_upload_options array.
        if (selectedIndex.equals(0)) {
            startCamera();
        } else if (selectedIndex.equals(1)) {
            openGallery();
        }
    }

    private void startCamera() {
        String path = createPhotoFilePath(getExternalStorageDirectory());
        File file = new File(path);
        Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri outputFileUri = Uri.fromFile(file);
        // The URI is saved before launch because the camera writes to EXTRA_OUTPUT, and the result
        // handler reads the stored URI to show the photo.
        getEditProfileDataSource().setOutputUri(outputFileUri);
        camIntent.putExtra(MediaStore.EXTRA_OUTPUT ,outputFileUri);
        getProfileViewDelegate().getContext().startActivityForResult(camIntent, Constants.CAPTURE_IMAGE);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        getProfileViewDelegate().getContext().startActivityForResult(intent, Constants.GALLERY_IMAGE);
    }

    private String createPhotoFilePath(String directory) {
        // The file is named after whole seconds since the epoch; for example 123456789 ms gives
        // "<dir>/123456.jpg", so two captures within the same second get the same path.
        return directory.concat("/").concat(Long.valueOf(System.currentTimeMillis() / 1000).toString()).concat(".jpg");
    }

    private String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().toString();
    }

    private EditProfileViewController getProfileViewDelegate() {
        return profileViewDelegate;
    }

    private EditProfileDataSource getEditProfileDataSource() {
        return (EditProfileDataSource) getProfileViewDelegate().getDataSource();
    }

    private void setProfileViewDelegate(EditProfileViewController profileViewDelegate) {
        this.profileViewDelegate = profileViewDelegate;
    }

}
