package com.ralberex.scenes.editMyProfile;

import android.view.View;

import com.ralberex.onClickDelegates.BaseOnClickDelegate;

public class EditProfileOnClickDelegate extends BaseOnClickDelegate {

	public void onClick(View view) {		
		
		// Boxed so equals can compare it with the resource ids from EditProfileResources.
		Integer viewId = view.getId();
		
		// Save sets the progress message, then saves the data source. The profile image and its
		// layout open the picture options; other views are ignored.
		if(viewId.equals(getEditProfileResources().getSaveButton())){
			getEditProfileViewDelegate().getContext().setActivityProgressDialogMessage("Saving...");
			getEditProfileViewDelegate().getContext().saveDataSource();
		}
		else if(viewId.equals(getEditProfileResources().getProfileImageLayout())
				|| viewId.equals(getEditProfileResources().getProfileImageView()))
			getEditProfileViewDelegate().showProfileImageOptions();	
	}

	private EditProfileViewController getEditProfileViewDelegate() {
		return (EditProfileViewController) this.getContext();
	}

	private EditProfileResources getEditProfileResources() {
		return (EditProfileResources) this.getContext().getLayoutResource();
	}

}
