/*
 * Holds the login screen's resource ids in one lazily created shared instance: string ids for
 * dialog text, the layout id, and the view ids that LoginViewController looks up and
 * LoginOnClickDelegate compares against clicked views.
 */
package com.ralberex.scenes.login;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class LoginResources implements LayoutResource {
	/**
	 * Created on the first getInstance() call and reused afterwards, so every caller reads the
	 * same ids.
	 */
	private static LoginResources instance; 
	
	/**
	 * String and layout resource ids, used for progress, success and failure messages and for
	 * inflating the screen.
	 */
	private int progressDialogMessageId = R.string.pd_signin_in;
	private int layoutId = R.layout.login_screen;
	private int successMessageId = R.string.success;
	private int loginFailedAlertDialogHeaderId = R.string.login_failed_head;
	private int loginFailedAlertDialogBodyId = R.string.login_failed_error;
	private int loginValidationFailedMessageId = R.string.login_validation_error;
	/**
	 * View ids inside the login layout; the button ids also identify which button was clicked in
	 * LoginOnClickDelegate.onClick.
	 */
	private int usernameEditText = R.id.loginscreen_usernameEditText;
	private int passwordEditText = R.id.loginscreen_passwordEditText;
	private int signinButton = R.id.loginscreen_signinButton;  
	private int newAccountButton = R.id.loginscreen_newaccountButton;
	private int forgotPasswordButton = R.id.loginscreen_forgotButton;
	private int feedbackButton = R.id.loginscreen_feedbackButton;
	private int versionTextView = R.id.version;
	
	/**
	 * Protected rather than private, so subclasses can still be created while other callers go
	 * through getInstance().
	 */
	protected LoginResources(){}
	
	public static LoginResources getInstance(){
		if(instance == null){
			setInstance(new LoginResources());
		}
		return instance;
	}
	
	private static void setInstance(LoginResources instance){
		LoginResources.instance = instance;
	}

	public int getSuccessMessageId() {
		return successMessageId;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public int getProgressDialogMessageId() {
		return progressDialogMessageId;
	}

	public int getLoginFailedAlertDialogHeaderId() {
		return loginFailedAlertDialogHeaderId;
	}

	public int getLoginFailedAlertDialogBodyId() {
		return loginFailedAlertDialogBodyId;
	}

	public int getLoginValidationFailedMessageId() {
		return loginValidationFailedMessageId;
	}

	public int getUsernameEditText() {
		return usernameEditText;
	}

	public int getPasswordEditText() {
		return passwordEditText;
	}

	public int getSigninButton() {
		return signinButton;
	}

	public int getNewAccountButton() {
		return newAccountButton;
	}

	public int getForgotPasswordButton() {
		return forgotPasswordButton;
	}

	public int getFeedbackButton() {
		return feedbackButton;
	}

	public int getVersionTextView() {
		return versionTextView;
	}
	
	@Override
	public int getTitleId(){
		// Android never assigns 0 as a resource id, so this reports no title string for the login
		// layout.
		return 0;
	}

}
