/*
 * Gathers the layout, string and view ids of the change-password screen as constants and exposes
 * them through getters, three of which implement LayoutResource. ChangePasswordViewController
 * reads the view ids to find its widgets and the title id to set the title text.
 */
package com.ralberex.scenes.changePassword;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class ChangePasswordResource implements LayoutResource {

	private final int layoutId = R.layout.change_password;
	private final int progressDialogMessageId = R.string.pd_update_password;
	
	/**
	 * A string id, exposed through getTitleId rather than a getter named after it.
	 */
	private final int changePassword = R.string.chnage_password;
	/**
	 * A view id for the title TextView, returned by getTitleTextView.
	 */
	private final int titleTextView = R.id.texttitle;
	
	private final int currentPasswordText = R.id.current;
	private final int newPasswordText = R.id.newp;
	private final int confirmPasswordText = R.id.confirmp;
	private final int savePasswordButton = R.id.savep;
	
	private final int helpTextViewId = R.id.passwordHelpText;
	
	@Override
	public int getProgressDialogMessageId() {
		return progressDialogMessageId;
	}

	@Override
	public int getLayoutId() {
		return layoutId;
	}
	
	public int getTitleTextView() {
		return titleTextView;
	}
	
	public int getCurrentPasswordText() {
		return currentPasswordText;
	}
	
	public int getNewPasswordText() {
		return newPasswordText;
	}
	
	public int getConfirmPasswordText() {
		return confirmPasswordText;
	}
	
	public int getSavePasswordButton() {
		return savePasswordButton;
	}

	@Override
	public int getTitleId() {
		return changePassword;
	}
	
	public int getGenericHelpTextViewResourceId() {
		return helpTextViewId;
	}
}
