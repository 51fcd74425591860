/*
 * Holds the fixed Android resource IDs the edit-profile screen needs: its layout, its title
 * layouts and text, dialog strings, the photo option list, a spinner row layout and the widget
 * IDs. All values are set once in the constructor and never change, so one instance can be read by
 * the controller at any time. Three getters come from LayoutResource; the rest are read directly
 * by EditProfileViewController when it looks up widgets and builds the dialog and the spinner.
 */
package com.ralberex.scenes.editMyProfile;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class EditProfileResources implements LayoutResource {

    private final int progressDialogMessageId;
    private final int layoutId;
    /**
     * A layout ID, like imageTitle and simpleSpinner, rather than a view ID.
     */
    private final int titleText;
    /**
     * The string shown as the screen title, returned by getTitleId rather than by getTitleText.
     */
    private final int titleTextMessage;
    private final int imageTitle;
    private final int profilePhotoTitle;
    /**
     * An array resource whose item order sets the indexes that
     * ProfileImageOptionsDialogOnClickListener maps to camera and gallery.
     */
    private final int imageUploadOptions;
    private final int cancelString;
    private final int realName;
    private final int birthDay;
    private final int profileImageView;
    private final int countries;
    private final int genders;
    private final int saveButton;
    private final int profileImageLayout;
    private final int simpleSpinner;

    public EditProfileResources() {
        this.progressDialogMessageId = R.string.please_wait;
        this.layoutId = R.layout.edit_my_profile;
        this.titleText = R.layout.text_title;
        this.titleTextMessage = R.string.edit_my_profile;
        this.imageTitle = R.layout.image_title;
        this.profilePhotoTitle = R.string.profile_photo;
        this.imageUploadOptions = R.array.image_upload_options;
        this.cancelString = R.string.cancel;
        this.realName = R.id.realname;
        this.birthDay = R.id.birthday;
        this.profileImageView = R.id.profileimage;
        this.countries = R.id.countries;
        this.genders = R.id.genders;
        this.saveButton = R.id.save;
        this.profileImageLayout = R.id.profileimagelayout;
        this.simpleSpinner = R.layout.simple_spinner;
    }

    @Override
    public int getProgressDialogMessageId() {
        return progressDialogMessageId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public int getTitleText() {
        return titleText;
    }

    public int getRealName() {
        return realName;
    }

    public int getBirthDay() {
        return birthDay;
    }

    public int getProfileImageView() {
        return profileImageView;
    }

    public int getCountries() {
        return countries;
    }

    public int getGenders() {
        return genders;
    }

    public int getSaveButton() {
        return saveButton;
    }

    public int getProfileImageLayout() {
        return profileImageLayout;
    }

    public int getSimpleSpinner() {
        return simpleSpinner;
    }

    public int getProfilePhotoTitle() {
        return profilePhotoTitle;
    }

    public int getImageUploadOptions() {
        return imageUploadOptions;
    }

    public int getCancelString() {
        return cancelString;
    }

    public int getImageTitle() {
        return imageTitle;
    }

    /**
     * Returns the title string resource, not the layout held in titleText.
     */
    @Override
    public int getTitleId() {
        return titleTextMessage;
    }
}
