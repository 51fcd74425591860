/*
 * Plain getter and setter pairs that LoginViewController fills once while fetching views and then
 * reads to bind listeners, set text and check input.
 */
package com.ralberex.scenes.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Holds references to the login screen widgets only. Every field stays null until
 * fetchViewsFromTheActivity sets it. Values are read live from the widgets, not copied here.
 */
public class LoginViewModel {
	/**
	 * Read live for credential checks, filled from stored preferences, and set to "" after the
	 * host saves its data.
	 */
	private EditText userNameText;
	private EditText passwordText;
	/**
	 * Receives the app version number when default values are filled in.
	 */
	private TextView versionText;
	/**
	 * All four buttons receive the same click delegate, which tells them apart by their view ids.
	 */
	private Button loginButton;
	private Button newAccountButton;
	private Button forgotPasswordButton;
	private Button feedbackButton;
	
	public EditText getUserNameText() {
		return userNameText;
	}
	
	public void setUserNameText(EditText userNameText) {
		this.userNameText = userNameText;
	}
	
	public EditText getPasswordText() {
		return passwordText;
	}
	
	public void setPasswordText(EditText passwordText) {
		this.passwordText = passwordText;
	}
	
	public TextView getVersionText() {
		return versionText;
	}
	
	public void setVersionText(TextView versionText) {
		this.versionText = versionText;
	}
	
	public Button getLoginButton() {
		return loginButton;
	}
	
	public void setLoginButton(Button loginButton) {
		this.loginButton = loginButton;
	}
	
	public Button getNewAccountButton() {
		return newAccountButton;
	}
	
	public void setNewAccountButton(Button newAccountButton) {
		this.newAccountButton = newAccountButton;
	}
	
	public Button getForgotPasswordButton() {
		return forgotPasswordButton;
	}
	
	public void setForgotPasswordButton(Button forgotPasswordButton) {
		this.forgotPasswordButton = forgotPasswordButton;
	}
	
	public Button getFeedbackButton() {
		return feedbackButton;
	}
	
	public void setFeedbackButton(Button feedbackButton) {
		this.feedbackButton = feedbackButton;
	}
	
	
}
