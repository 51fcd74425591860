/*
 * Drives the add-gallery-photo form. It collects a title, description, date and pose, writes them
 * into the AddGalleryPhotoDataSource, and asks the host activity to save. whenViewIsCreated must
 * set the layout resource and data source before the casting getters are used. Views must be
 * fetched into the view model before handlers are bound or defaults filled in. The pose is chosen
 * in PoseActivity and comes back through AddGalleryPhotoActivity, which calls whenPoseWasSelected.
 */
package com.ralberex.scenes.addGalleryPhoto;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralberex.PoseActivity;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.util.Constants;
import com.ralberex.views.BaseViewController;

import java.util.Date;

public class AddGalleryPhotoViewController extends BaseViewController  {

    /**
     * Created in whenViewIsCreated and passed to every date dialog; it is the only place where the
     * chosen date enters the data source.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Holds the widgets; built in the constructor and filled in
     * whenViewsShouldBeFetchedFromActivity.
     */
    private AddGalleryPhotoViewModel addGalleryPhotoViewModel;

    public AddGalleryPhotoViewController(){
        addGalleryPhotoViewModel = new AddGalleryPhotoViewModel();
    }

    @Override
    protected void whenViewIsCreated() {
        // Window features have to be requested before content is added, which is why this call
        // comes first.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setLayoutResource(LayoutResourceType.ADD_GALLERY_PHOTO);
        setDataSource(DataSourceType.ADD_GALLERY_PHOTO);
        setDateSetListener(new DatePickerDialog.OnDateSetListener() {

            // DatePicker months are zero-based, so March arrives as 2 and is stored that way; the
            // shown text comes from the data source's own formatter.
            public void onDateSet(DatePicker view, int year, int month, int day) {
                getAddGalleryPhotoDataSource().setYear(year);
                getAddGalleryPhotoDataSource().setMonth(month);
                getAddGalleryPhotoDataSource().setDay(day);
                getAddGalleryPhotoViewModel().getDateTaken().setText(getAddGalleryPhotoDataSource().getFormattedDateString());
            }

        });
    }

    /**
     * Left empty because the host activity sets the result and finishes itself after saving.
     */
    @Override
    protected void whenHostActivityFinishesSavingItsDataSource() {

    }

    @Override
    public void whenEventHandlersShouldBeBoundToViews() {
        getAddGalleryPhotoViewModel().getPoseImageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayPosePicker();
            }
        });

        // An EditText's first tap usually only gives it focus, with no click, so this listener
        // opens the dialog on that tap; losing focus (b is false) does nothing.
        getAddGalleryPhotoViewModel().getDateTaken().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    return;
                }
                AddGalleryPhotoViewController.this.debug("Date Text Field Focused. Display date picker dialog...");
                createDatePickerDialog();
            }
        });

        // Handles later taps, while the field already has focus.
        getAddGalleryPhotoViewModel().getDateTaken().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddGalleryPhotoViewController.this.debug("Date Text Field Clicked. Display date picker dialog...");
                createDatePickerDialog();
            }
        });

        getAddGalleryPhotoViewModel().getAddPhotoButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddGalleryPhotoViewController.this.debug("Save Photo Button Pressed.");
                savePhoto();
            }
        });
    }

    @Override
    public void whenViewsShouldBeFetchedFromActivity() {
        // Each cast must match the widget type in the layout, or a ClassCastException is thrown.
        getAddGalleryPhotoViewModel().setTitle((EditText) findViewById(getAddGalleryPhotoResources().getTitleEditText()));
        getAddGalleryPhotoViewModel().setDescription((EditText) findViewById(getAddGalleryPhotoResources().getDescriptionEditText()));
        getAddGalleryPhotoViewModel().setDateTaken((EditText) findViewById(getAddGalleryPhotoResources().getDateTakenEditText()));
        getAddGalleryPhotoViewModel().setPoseImageLayout((RelativeLayout) findViewById(getAddGalleryPhotoResources().getPoseImageLayout()));
        getAddGalleryPhotoViewModel().setPosePhoto((ImageView) findViewById(getAddGalleryPhotoResources().getPoseImageView()));
        getAddGalleryPhotoViewModel().setPoseName((TextView) findViewById(getAddGalleryPhotoResources().getPoseNameTextView()));
        getAddGalleryPhotoViewModel().setAddPhotoButton((Button) findViewById(getAddGalleryPhotoResources().getAddPhotoButton()));
    }

    @Override
    public void whenViewsShouldBePopulatedWithDefaultValues() {
        // Shows the current time as Date.toString() text only; the data source's year, month and
        // day are not set here, so the picker opens at whatever the data source already holds.
        Date date = new Date();
        getAddGalleryPhotoViewModel().getDateTaken().setText(date.toString());
    }

    private void displayPosePicker() {
        Intent poseIntent = new Intent();
        poseIntent.setClass(getContext(), PoseActivity.class);
        // The picker replies to the host activity's onActivityResult under CHOOSE_POSE, which
        // stores the pose and calls whenPoseWasSelected.
        poseIntent.putExtra("position", 0);
        getContext().startActivityForResult(poseIntent, Constants.CHOOSE_POSE);
    }

    public void whenPoseWasSelected() {
        debug("Pose Was Selected");
        // A drawable id of 0, the default when the reply has no "image" extra, names no resource
        // and makes getDrawable throw.
        getAddGalleryPhotoViewModel().getPosePhoto().setImageDrawable(getContext().getResources().getDrawable(((AddGalleryPhotoActivity) getContext()).getPoseDrawableResourceId()));
        getAddGalleryPhotoViewModel().getPoseName().setText(((AddGalleryPhotoActivity) getContext()).getPoseName());
    }

    private void createDatePickerDialog(){
        // Opens at the date held in the data source, with the month again zero-based.
        DatePickerDialog dateDialog = new DatePickerDialog(getContext(), getDateSetListener(),
                getAddGalleryPhotoDataSource().getYear(), getAddGalleryPhotoDataSource().getMonth(), getAddGalleryPhotoDataSource().getDay());
        dateDialog.setTitle("");
        dateDialog.show();

    }

    private void savePhoto() {
        debug("Saving Photo.");
        getAddGalleryPhotoDataSource().setName(getAddGalleryPhotoViewModel().getTitle().getText().toString());
        getAddGalleryPhotoDataSource().setDescription(getAddGalleryPhotoViewModel().getDescription().getText().toString());
        // Pose ids are the picker position plus one, so position 2 becomes pose id 3; getPose()
        // must not return null.
        getAddGalleryPhotoDataSource().getPose().setPoseId(((AddGalleryPhotoActivity) getContext()).getPoseIndexPosition() + 1);
        // The date is not read from the text field, because the date listener has already put it
        // in the data source.
        getContext().saveDataSource();
    }

    private AddGalleryPhotoDataSource getAddGalleryPhotoDataSource() {
        // This cast relies on the data source chosen in whenViewIsCreated being an
        // AddGalleryPhotoDataSource.
        return (AddGalleryPhotoDataSource) getDataSource();
    }

    public AddGalleryPhotoViewModel getAddGalleryPhotoViewModel() {
        return addGalleryPhotoViewModel;
    }

    public void setAddGalleryPhotoViewModel(AddGalleryPhotoViewModel addGalleryPhotoViewModel) {
        this.addGalleryPhotoViewModel = addGalleryPhotoViewModel;
    }

    private AddGalleryPhotoResources getAddGalleryPhotoResources() {
        // The factory maps ADD_GALLERY_PHOTO to AddGalleryPhotoResources, so this cast holds once
        // whenViewIsCreated has run.
        return (AddGalleryPhotoResources) getLayoutResource();
    }

    public DatePickerDialog.OnDateSetListener getDateSetListener() {
        return dateSetListener;
    }

    public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }
}
