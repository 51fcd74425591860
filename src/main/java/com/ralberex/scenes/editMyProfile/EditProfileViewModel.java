/*
 * Holds references to the edit-profile widgets so the controller can find them after one lookup.
 * EditProfileViewController fills each field from findViewById during its fetch step. Its binding
 * and population steps, and its result handler, then read them back. Each field is null until its
 * setter runs, and the accessors do no checks, so reading a widget before the fetch step returns
 * null.
 */
package com.ralberex.scenes.editMyProfile;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class EditProfileViewModel {

    private EditText realName;
    /**
     * Shows the birth date text; the controller opens a date flow when it is clicked or focused.
     */
    private EditText birthday;
    private ImageView profileImageView;
    private Spinner countries;
    private Spinner genders;
    private Button saveButton;
    /**
     * The layout around the profile picture; taps on it go to the same delegate as taps on the
     * picture.
     */
    private RelativeLayout profileImageLayout;
    private TextView titleTextView;

    public EditText getRealName() {
        return realName;
    }

    public void setRealName(EditText realName) {
        this.realName = realName;
    }

    public EditText getBirthday() {
        return birthday;
    }

    public void setBirthday(EditText birthday) {
        this.birthday = birthday;
    }

    public ImageView getProfileImageView() {
        return profileImageView;
    }

    public void setProfileImageView(ImageView profileImageView) {
        this.profileImageView = profileImageView;
    }

    public Spinner getCountries() {
        return countries;
    }

    public void setCountries(Spinner countries) {
        this.countries = countries;
    }

    public Spinner getGenders() {
        return genders;
    }

    public void setGenders(Spinner genders) {
        this.genders = genders;
    }

    public Button getSaveButton() {
        return saveButton;
    }

    public void setSaveButton(Button saveButton) {
        this.saveButton = saveButton;
    }

    public RelativeLayout getProfileImageLayout() {
        return profileImageLayout;
    }

    public void setProfileImageLayout(RelativeLayout profileImageLayout) {
        this.profileImageLayout = profileImageLayout;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;
    }
}
