/*
 * Runs the login screen through its base controller's lifecycle hooks. On creation it picks the
 * LOGIN layout, click delegate and data source and gives AuthenticatedUser the "UserCredentials"
 * preferences; later hooks fetch the widgets into LoginViewModel, bind the shared click delegate
 * to the four buttons, fill in the version text and the stored username and password, and sign in
 * automatically when the splash ends if both fields hold text. Binding and filling read the view
 * model's widgets, so they depend on the fetch hook having run first.
 */
package com.ralberex.scenes.login;

import android.content.Context;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralberex.AuthenticatedUser;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.onClickDelegates.OnClickDelegateType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.views.BaseViewController;

public class LoginViewController extends BaseViewController {
	private LoginViewModel loginViewModel = new LoginViewModel();
	
	@Override
	protected void whenViewIsCreated(){
		//Use a custom title bar
	    requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	    setLayoutResource(LayoutResourceType.LOGIN);
	    setOnClickDelegate(OnClickDelegateType.LOGIN);
	    setDataSource(DataSourceType.LOGIN);
	    // Mode 0 is Context.MODE_PRIVATE, keeping the stored credentials private to this app.
	    AuthenticatedUser.getInstance().setSharedPreferences(getContext().getSharedPreferences("UserCredentials", 0));
	}
	
	@Override
	public void whenViewsShouldBeFetchedFromActivity(){
		fetchViewsFromTheActivity();
	}
	
	@Override
	public void whenEventHandlersShouldBeBoundToViews(){
		// All four buttons share one delegate instance, which tells them apart by view id.
		getLoginViewModel().getLoginButton().setOnClickListener(getOnClickDelegate());
		getLoginViewModel().getNewAccountButton().setOnClickListener(getOnClickDelegate());
		getLoginViewModel().getForgotPasswordButton().setOnClickListener(getOnClickDelegate());
		getLoginViewModel().getFeedbackButton().setOnClickListener(getOnClickDelegate());
	}
	
	@Override
	public void whenViewsShouldBePopulatedWithDefaultValues(){
		getLoginViewModel().getVersionText().setText(getLoginActivity().getVersionNumber());
	}
	
	@Override
	public void whenViewsShouldBePopulatedFromLocalStorage(){
		// Restores the saved username and password so a returning user need not retype them.
		getLoginViewModel().getUserNameText().setText(getLoginDataSource().getUsernameFromUserPreferences());
		getLoginViewModel().getPasswordText().setText(getLoginDataSource().getPasswordFromUserPreferences());
	}
	
	@Override
	public void whenSplashShouldBePopped(){
		// Auto sign-in only when both fields already hold text and a delegate exists; otherwise
		// the user signs in by hand.
		if(credentialsAreFilledIn() && getOnClickDelegate() != null){
			((LoginOnClickDelegate)getOnClickDelegate()).login();
		}
	}
	
	@Override 
	protected void whenHostActivityFinishesSavingItsDataSource(){
		// After the host saves its data source, the typed credentials are wiped from the screen.
		clearUserNameAndPasswordFields();
	}
	
	public LoginResources getLoginResources(){
		return (LoginResources)getLayoutResource();
	}
	
	@Override
	public void hideKeyboard(){	//Hide soft Keyboard
		InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any view in the window gives the same token, so the username field is used to hide the
		// keyboard.
		inputMethodManager.hideSoftInputFromWindow(getLoginViewModel().getUserNameText().getWindowToken(), 0);
	}
	
	private void clearUserNameAndPasswordFields(){//Clear the username/password fields
		getLoginViewModel().getUserNameText().setText("");
		getLoginViewModel().getPasswordText().setText("");
	}
	
	public boolean credentialsAreFilledIn(){
		// Counts raw characters without trimming, so a password of a single space counts as filled
		// in.
		return getLoginViewModel().getPasswordText().length() > 0 && getLoginViewModel().getUserNameText().length() > 0;
	}
	
	
	private void fetchViewsFromTheActivity(){
		// Each widget is looked up by the id from LoginResources and cast; the view model's fields
		// stay null until this runs.
		getLoginViewModel().setUserNameText((EditText) findViewById(getLoginResources().getUsernameEditText()));
		getLoginViewModel().setPasswordText((EditText) findViewById(getLoginResources().getPasswordEditText()));
		getLoginViewModel().setLoginButton((Button) findViewById(getLoginResources().getSigninButton()));
		getLoginViewModel().setNewAccountButton((Button) findViewById(getLoginResources().getNewAccountButton()));
		getLoginViewModel().setForgotPasswordButton((Button) findViewById(getLoginResources().getForgotPasswordButton()));
		getLoginViewModel().setFeedbackButton((Button) findViewById(getLoginResources().getFeedbackButton()));
		getLoginViewModel().setVersionText((TextView) findViewById(getLoginResources().getVersionTextView()));
	}
	
	private LoginDataSource getLoginDataSource(){
		return (LoginDataSource)getDataSource();
	}
	
	private Login getLoginActivity(){
		// Assumes the host activity is Login, which supplies the version number.
		return (Login)getContext();
	}

	
	public LoginViewModel getLoginViewModel() {
		return loginViewModel;
	}

	public void setLoginViewModel(LoginViewModel loginViewModel) {
		this.loginViewModel = loginViewModel;
	}
	
}
