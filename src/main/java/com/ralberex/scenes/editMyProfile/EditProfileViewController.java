/*
 * Runs the edit-profile screen by filling in the BaseViewController hooks. On creation it installs
 * this screen's resources, a fresh view model, a click delegate and a data source. Later hooks
 * look up the widgets into the view model, attach listeners, and copy the user's birthday, name,
 * gender, picture and country from the data source into them. The photo dialog passes the user's
 * choice to ProfileImageOptionsDialogOnClickListener, which can store an output URI in the shared
 * data source; the activity-result handler then reads that URI back to show the new picture.
 */
package com.ralberex.scenes.editMyProfile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralberex.datasources.DataSourceType;
import com.ralberex.datasources.exceptions.UsersBirthDateIsNull;
import com.ralberex.onClickDelegates.OnClickDelegateType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.util.Constants;
import com.ralberex.views.BaseViewController;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EditProfileViewController extends BaseViewController {

    private EditProfileViewModel editProfileViewModel;

    @Override
    protected void whenViewIsCreated() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setLayoutResource(LayoutResourceType.EDIT_PROFILE);
        // The view model must exist before the fetch hook runs, because every later step reads
        // widgets through it.
        setEditProfileViewModel(new EditProfileViewModel());
        setOnClickDelegate(OnClickDelegateType.EDIT_PROFILE);
        setDataSource(DataSourceType.EDIT_PROFILE);
    }

    @Override
    public void whenViewsShouldBeFetchedFromActivity() {
        fetchViewsFromTheActivity();
    }

    @Override
    public void whenEventHandlersShouldBeBoundToViews() {
        bindEventHandlersToTheViews();
    }

    @Override
    public void whenViewsShouldBePopulatedWithDefaultValues() {}

    @Override
    public void whenViewsShouldBePopulatedFromTheDataSource() {
        populateViewsFromTheDataSource();
    }

    /**
     * Rebuilds the country spinner once the host activity has saved its data source.
     */
    @Override
    protected void whenHostActivityFinishesSavingItsDataSource() {
        populateCountriesSpinnerFromTheDataSource();
    }

    private void fetchViewsFromTheActivity() {
        getEditProfileViewModel().setRealName((EditText) findViewById(getEditProfileResources().getRealName()));
        getEditProfileViewModel().setBirthday((EditText) findViewById(getEditProfileResources().getBirthDay()));
        getEditProfileViewModel().setProfileImageView((ImageView) findViewById(getEditProfileResources().getProfileImageView()));
        getEditProfileViewModel().setCountries((Spinner) findViewById(getEditProfileResources().getCountries()));
        getEditProfileViewModel().setGenders((Spinner) findViewById(getEditProfileResources().getGenders()));
        getEditProfileViewModel().setSaveButton((Button) findViewById(getEditProfileResources().getSaveButton()));
        getEditProfileViewModel().setProfileImageLayout((RelativeLayout) findViewById(getEditProfileResources().getProfileImageLayout()));
        getEditProfileViewModel().setTitleTextView((TextView) findViewById(getEditProfileResources().getTitleText()));
    }

    private void bindEventHandlersToTheViews() {
        // The click and the focus-change handlers are two separate instances. Both casts require
        // the context to be an EditProfileActivity, or a ClassCastException is thrown.
        getEditProfileViewModel().getBirthday().setOnClickListener(new BirthdayOnClickListener((EditProfileActivity) getContext()));
        getEditProfileViewModel().getBirthday().setOnFocusChangeListener(new BirthdayOnClickListener((EditProfileActivity) getContext()));
        // The picture, the layout around it and the save button all share one delegate.
        getEditProfileViewModel().getProfileImageView().setOnClickListener(getOnClickDelegate());
        getEditProfileViewModel().getSaveButton().setOnClickListener(getOnClickDelegate());
        getEditProfileViewModel().getProfileImageLayout().setOnClickListener(getOnClickDelegate());
    }

    private void populateCountriesSpinnerFromTheDataSource() {
        ArrayAdapter<String> adapter = new ArrayAdapter(getContext(),
                this.getEditProfileResources().getSimpleSpinner(),
                this.getEditProfileDataSource().getCountryNameList());
        // The user's stored country is turned into a display name through the country map, then
        // looked up in the adapter's list; ArrayAdapter.getPosition returns -1 when that name is
        // not in the list.
        Integer position = adapter.getPosition(getEditProfileDataSource().getCountryMap().get(getEditProfileDataSource().getUser().getCountry()));
        // The adapter is attached first because the selection below is an index into its items.
        getEditProfileViewModel().getCountries().setAdapter(adapter);
        getEditProfileViewModel().getCountries().setSelection(position);
    }

    public void populateViewsFromTheDataSource() {
        try {
            // When the data source reports no birth date, today's date is shown instead, formatted
            // as an abbreviated month, a two-digit day and a four-digit year in the default
            // locale.
            getEditProfileViewModel().getBirthday().setText(getEditProfileDataSource().getBirthDate());
        } catch (UsersBirthDateIsNull ubdin) {
            getEditProfileViewModel().getBirthday().setText(new SimpleDateFormat("MMM dd, yyyy").format(new Date()));
        }
        getEditProfileViewModel().getRealName().setText(getEditProfileDataSource().getUser().getRealName());
        // The data source turns the user's gender into a spinner index, so its values must match
        // the order of the genders spinner's items.
        getEditProfileViewModel().getGenders().setSelection(getEditProfileDataSource().getIntegerRepresentationOfUsersGender());
        getEditProfileViewModel().getProfileImageView().setImageBitmap(getEditProfileDataSource().getUserProfileImage());
        populateCountriesSpinnerFromTheDataSource();
    }

    /**
     * A photo picked from the gallery becomes the upload URI; a camera photo already wrote to the
     * URI set before the camera started. Either is shown in place of the current picture.
     */
    @Override
    public void whenAnActivityExitsWithAResultCode(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave both the shown picture and the stored URI unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A gallery pick with no Intent data keeps the URI stored earlier, and that URI is
        // displayed.
        if (requestCode == Constants.GALLERY_IMAGE && data != null) {
            getEditProfileDataSource().setOutputUri(data.getData());
        }
        if (requestCode == Constants.GALLERY_IMAGE || requestCode == Constants.CAPTURE_IMAGE) {
            getEditProfileViewModel().getProfileImageView().setImageURI(getEditProfileDataSource().getOutputUri());
        }
    }

    /**
     * Lists the image options as dialog items with a Cancel button; the null listener means Cancel
     * only closes the dialog.
     */
    public void showProfileImageOptions() {
        ProfileImageOptionsDialogOnClickListener dialogOnClickListener = new ProfileImageOptionsDialogOnClickListener(this);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(getEditProfileResources().getProfilePhotoTitle());
        alertDialogBuilder.setItems(getEditProfileResources().getImageUploadOptions(), dialogOnClickListener);
        alertDialogBuilder.setNeutralButton(this.getEditProfileResources().getCancelString(), null);
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * The cast works only while the layout resource set in whenViewIsCreated is an
     * EditProfileResources.
     */
    public EditProfileResources getEditProfileResources() {
        return (EditProfileResources) getLayoutResource();
    }

    public EditProfileViewModel getEditProfileViewModel() {
        return editProfileViewModel;
    }

    private EditProfileDataSource getEditProfileDataSource() {
        return (EditProfileDataSource) getDataSource();
    }

    public void setEditProfileViewModel(EditProfileViewModel editProfileViewModel) {
        this.editProfileViewModel = editProfileViewModel;
    }

}
