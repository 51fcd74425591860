/*
 * Plain holder for the add-gallery-photo widgets, shared between the view controller's fetch step
 * and its handlers. Every field is null until whenViewsShouldBeFetchedFromActivity sets it, so
 * binding handlers or filling in defaults before that would throw a NullPointerException.
 */
package com.ralberex.scenes.addGalleryPhoto;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AddGalleryPhotoViewModel {

    private EditText title;
    private EditText description;
    /**
     * Shows the date text and also opens the date picker through its focus and click listeners.
     */
    private EditText dateTaken;
    /**
     * Tapping this layout opens the pose picker; posePhoto and poseName show the pose that was
     * chosen.
     */
    private RelativeLayout poseImageLayout;
    private ImageView posePhoto;
    private TextView poseName;
    private Button addPhotoButton;

    public EditText getTitle() {
        return title;
    }

    public void setTitle(EditText title) {
        this.title = title;
    }

    public EditText getDescription() {
        return description;
    }

    public void setDescription(EditText description) {
        this.description = description;
    }

    public EditText getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(EditText dateTaken) {
        this.dateTaken = dateTaken;
    }

    public RelativeLayout getPoseImageLayout() {
        return poseImageLayout;
    }

    public void setPoseImageLayout(RelativeLayout poseImageLayout) {
        this.poseImageLayout = poseImageLayout;
    }

    public ImageView getPosePhoto() {
        return posePhoto;
    }

    public void setPosePhoto(ImageView posePhoto) {
        this.posePhoto = posePhoto;
    }

    public TextView getPoseName() {
        return poseName;
    }

    public void setPoseName(TextView poseName) {
        this.poseName = poseName;
    }

    public Button getAddPhotoButton() {
        return addPhotoButton;
    }

    public void setAddPhotoButton(Button addPhotoButton) {
        this.addPhotoButton = addPhotoButton;
    }
}
