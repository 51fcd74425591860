/*
 * Routes clicks from the login screen's buttons to sign-in, registration, password reset or a
 * feedback email. Every call reaches its host through getContext(): the object it returns is cast
 * to LoginViewController for the keyboard and data source, its layout resource supplies the view
 * ids, and its inner getContext() is the Android context that starts activities, shows dialogs and
 * is cast to Login for the reset request. Sign-in runs only after the data source reports both
 * credentials filled, and the reset dialog forces the soft keyboard open, so both of its buttons
 * close it again.
 */
package com.ralberex.scenes.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralberex.NewAccountActivity;
import com.ralberex.R;
import com.ralberex.onClickDelegates.BaseOnClickDelegate;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;

public class LoginOnClickDelegate extends BaseOnClickDelegate {  
	@Override
	public void onClick(View view) {
		// Boxing the id lets equals() compare it with each int getter by value; a view whose id
		// matches none of the four buttons is ignored.
		Integer viewId = view.getId();
		if(viewId.equals(getLoginResources().getSigninButton())){
			login();
		}else if(viewId.equals(getLoginResources().getNewAccountButton())){
			Intent newacIntent = new Intent(getContext().getContext(), NewAccountActivity.class);
			// The registration screen's result comes back to the host activity tagged with
			// Constants.REGISTER_REQUEST.
			getContext().getContext().startActivityForResult(newacIntent, Constants.REGISTER_REQUEST);
		}else if(viewId.equals(getLoginResources().getForgotPasswordButton())){
			showForgotPasswordDialog();
		}else if(viewId.equals(getLoginResources().getFeedbackButton())){
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/html");
			// EXTRA_EMAIL takes an array of recipients, here a single fixed feedback address.
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
			// The chooser lets the user pick which installed app sends the message.
			getContext().getContext().startActivity(Intent.createChooser(emailIntent, "Send feedback..."));
		}
	}
	
	/**
	 * Public so LoginViewController can trigger the same sign-in path automatically once saved
	 * credentials are loaded.
	 */
	public void login(){	
		if (getLoginDataSource().credentialsAreFilledOut()) 
		{
			// The keyboard is hidden before validation starts so it does not cover whatever
			// validateLogin shows next.
			getLoginViewDelegate().hideKeyboard();
			getLoginDataSource().validateLogin();
		} 
		else 
		{ 	
			// With either field empty no validation is attempted; the user only sees the
			// validation error, with no button labels or listeners passed.
			AppUtils.showAlertDialog(getContext().getContext(),
					getContext().getContext().getString(getLoginResources().getLoginFailedAlertDialogHeaderId()), 
					getContext().getContext().getString(getLoginResources().getLoginValidationFailedMessageId()), 
					null, null, 
					null, null, 
					false);
		}	
	}
	
	private LoginViewController getLoginViewDelegate(){
		// Assumes the host context is a LoginViewController; any other host throws
		// ClassCastException here.
		return  (LoginViewController)getContext();
	}
	
	private LoginDataSource getLoginDataSource(){
		return (LoginDataSource)getLoginViewDelegate().getDataSource();
	}
	
	/**
	 * The reset dialog collects an email address, and forgotPassword is called only when that
	 * address is non-empty after trimming and a network connection is available.
	 */
	public void showForgotPasswordDialog() {
        // Inflate the email entry view for the password reset
        LayoutInflater factory = LayoutInflater.from(getContext().getContext());
        final View textEntryView = factory.inflate(R.layout.forgot_password, null);
        final EditText emailField = (EditText) textEntryView.findViewById(R.id.email);
        
        AlertDialog alert = new AlertDialog.Builder(getContext().getContext())
        		.setTitle(R.string.forgot_username)
                .setView(textEntryView)
                .setPositiveButton(
                		R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
								//Hide soft Keyboard
								InputMethodManager mgr = (InputMethodManager) getContext().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								// The keyboard was forced open when the dialog appeared, so it is
								// hidden before any follow-up dialog is shown.
								mgr.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
                            	String email = emailField.getText().toString().trim();
                            	// Trimming first means input of only spaces, such as "   ",
                            	// becomes "" and takes the invalid-email branch.
                            	if(!(email == null) && !email.equals("")) {
                            		if(AppUtils.isNetworkConnAvailable(getContext().getContext())) {
                            			((Login)getContext().getContext()).forgotPassword(email);
                            		}
                            		else {
                            			// Offline, the request is skipped and a network error is
                            			// shown under the reset-failed heading.
                            			AppUtils.showNetworkErrorDialog(getContext().getContext(), R.string.reset_pass_failed_head);
                            		}
                                } else {
                                	AppUtils.showAlertDialog(getContext().getContext(), 
		                                			getContext().getContext().getString(R.string.invalid_email_head), 
		                                			getContext().getContext().getString(R.string.invalid_email_error),
		                                			null, null, null, null, false);
                                    
                                }
                    
                            }
                })
                .setNegativeButton(
                		R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
										//Hide soft Keyboard
										InputMethodManager mgr = (InputMethodManager) getContext().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
										// Cancel also has to hide the keyboard, since SHOW_FORCED
										// keeps it open after the dialog closes.
										mgr.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
                                    }
                                })
                .create();
                alert.show();
                
        InputMethodManager imm = (InputMethodManager)getContext().getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard at once so the user can type the email without first
        // tapping the field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

	public LoginResources getLoginResources(){
		// Assumes the host's layout resource is a LoginResources; the LOGIN type set by
		// LoginViewController supplies it.
		return (LoginResources)getContext().getLayoutResource();
	}
}
