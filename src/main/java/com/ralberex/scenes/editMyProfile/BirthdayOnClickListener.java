/*
 * Opens a date picker for the birthday field when the field is clicked or gains focus. The chosen
 * date is reported to the edit profile data source, which implements OnDateSetListener. The dialog
 * starts at the user's stored birthday, or at today's date when that lookup hits a null.
 */
package com.ralberex.scenes.editMyProfile;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Date;

public class BirthdayOnClickListener implements View.OnClickListener
,View.OnFocusChangeListener{

	private EditProfileActivity editProfileActivity;
	
	public BirthdayOnClickListener(EditProfileActivity editProfileActivity) {
		this.setEditProfileActivity(editProfileActivity);
	}
	@Override
	public void onClick(View v) {
		this.createDatePicker();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus opens the picker; losing focus does nothing.
		if(hasFocus) this.createDatePicker();		
	}
	
	private void createDatePicker() {
		
		/**
		 * If the user's birthday is null the date picker is started at the current date,
		 * since reading the birthday throws an exception when birthday == null. 
		 */
		try {
			// Date.getYear counts from 1900, and getMonth is zero-based like DatePickerDialog's
			// month, so only the year is adjusted; e.g. a stored year of 95 opens the picker at
			// 1995.
			DatePickerDialog dateDialog = new DatePickerDialog(this.getEditProfileActivity(),
					getEditProfileDataSource(),
					getEditProfileDataSource().getUser().getBirthday().getYear()+1900,
					getEditProfileDataSource().getUser().getBirthday().getMonth(),
					getEditProfileDataSource().getUser().getBirthday().getDate());
				dateDialog.setTitle("");
				dateDialog.show(); 
		}
		catch(NullPointerException e) {
			DatePickerDialog dateDialog = new DatePickerDialog(this.getEditProfileActivity(),
					getEditProfileDataSource(),
					new Date().getYear()+1900,
					new Date().getMonth(),
					new Date().getDate());
				dateDialog.setTitle("");
				dateDialog.show(); 
		}
		
		
		
	}
	
	public EditProfileActivity getEditProfileActivity() {
		return editProfileActivity;
	}
	public void setEditProfileActivity(EditProfileActivity editProfileActivity) {
		this.editProfileActivity = editProfileActivity;
	}
	
	private EditProfileDataSource getEditProfileDataSource() {
		return (EditProfileDataSource)getEditProfileActivity().getViewController().getDataSource();
	}
	

}
