/*
 * Lets the signed-in user change their password. The save button's listener checks the new and
 * confirm fields against a chain of rules, then a background thread sends the current password and
 * the trimmed new one to the profile service. The thread reports back to a Handler on the creating
 * thread with a string code. The handler dismisses the progress dialog and shows an error or a
 * success alert. On success it stores the new password under "password" in shared preferences, and
 * pressing OK finishes the activity.
 */
package com.ralberex.scenes.changePassword;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralberex.AuthenticatedUser;
import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.util.AppUtils;
import com.ralberex.views.layout.GenericHelpTextView;

/**
 * @CLASS_NAME ChangePasswordActivity
 * 
 * @DESC ChangePasswordActivity is a Activity class that enables user to change
 *       his/her password. The change is sent to the profile service with the
 *       userId from sharedPreferences and the current and new password; on
 *       success the new password is stored in sharedPreferences.
 * 
 */
public class ChangePasswordActivity extends BaseActivity {
	/**
	 * Created in whenActivityIsCreated, shown just before the worker thread starts and dismissed
	 * in handleMessage whatever the outcome.
	 */
	public ProgressDialog pd;
	private EditText currentPasswordText;
	private EditText newPasswordText;
	private EditText confirmPasswordText;
	/**
	 * Written by the worker thread just before it sends "APIError" and read by the handler for
	 * that code only; otherwise it keeps its previous value.
	 */
	String error = "";

	@Override
	public void whenActivityIsCreated() {
		// Android requires window features to be requested before setContentView; the custom title
		// layout is applied with setFeatureInt only after that.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.change_password);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.text_title);	
		((TextView) findViewById(R.id.texttitle)).setText(R.string.chnage_password);
		pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.pd_update_password));
		
		currentPasswordText = (EditText) findViewById(R.id.current);
		newPasswordText = (EditText) findViewById(R.id.newp);
		confirmPasswordText = (EditText) findViewById(R.id.confirmp);
		
		Button savePasswordButton = (Button) findViewById(R.id.savep);
		savePasswordButton.setOnClickListener(createSavePasswordButtonOnClickListener());

		GenericHelpTextView helpTextView = (GenericHelpTextView) findViewById(R.id.passwordHelpText);
		helpTextView.setHelpText(getString(R.string.change_password_help_text));
	}
	
	/**
	 * Called from the click listener with the trimmed current and new passwords; returns at once
	 * and reports its result through the handler.
	 */
	public void changePassword(final String currentpassword, final String newpassword) {

		// The worker thread reports "" on success, "APIError" or "Error" on failure
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				pd.dismiss();
				// msg.obj is always one of the three strings the worker sends, so toString never
				// meets null.
				String returnMsg = msg.obj.toString();
				if (returnMsg.equals("Error")) {					
					AppUtils.showAlertDialog(ChangePasswordActivity.this, getString(R.string.c_pass_failed_head), 
							getString(R.string.server_error), null, null, null, null, false);
				} else if (returnMsg.equals("APIError")) {					
					AppUtils.showAlertDialog(ChangePasswordActivity.this, getString(R.string.c_pass_failed_head), 
							error, null, null, null, null, false);
				} else {					
					SharedPreferences.Editor editor = AuthenticatedUser.getInstance().getSharedPreferences().edit();
					editor.putString("password", newpassword);
					// commit writes synchronously, so the stored password is updated before the
					// success dialog appears.
					editor.commit();
					
					DialogInterface.OnClickListener clickOk = new DialogInterface.OnClickListener() {						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();						
						}
					};
					
					AppUtils.showAlertDialog(ChangePasswordActivity.this, getString(R.string.success), 
							getString(R.string.password_change_msg), null, null,
			                clickOk, null, false);					
				}
			}
		};		
		
		Thread thread = new Thread() {
			public void run() {
				try {
					SharedPreferences sharedPref = AuthenticatedUser.getInstance().getSharedPreferences();
					// Falls back to 0 when no userid has been stored.
					long userid = sharedPref.getLong("userid", 0);					
			
					// The success message below is sent only if this call returns without
					// throwing.
					ServiceBuilder.getProfileService().changePassword(userid, currentpassword, newpassword);						
					
					handler.sendMessage(handler.obtainMessage(1, ""));
					
				} catch(AuthenticatedApiTokenException ate) {
					// The exception message is kept for the alert, and both API exception types
					// send the same code.
					error = ate.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch(ApiException ae) {
					error = ae.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (Exception e) {
					// Any other failure shows the generic server-error text and drops the
					// exception's message.
					handler.sendMessage(handler.obtainMessage(1, "Error"));
				}
			}
		};
		// The dialog is shown before the thread starts, so the handler can never dismiss it before
		// it appears.
		pd.show();
		thread.start();
	}
		
	/**
	 * Checks the rules in order and alerts only for the first that fails; for example "abc" fails
	 * the 6-character minimum and gets only the too-short alert, though it also lacks a number.
	 * When the fields are missing it returns false with no alert.
	 */
	private boolean validatePassword() {
		boolean isValid = false; 
		
		if (passwordIsNull()) {
			isValid = false;
		}
		else if(!passwordIsLongEnough()) {
			notifyUserPasswordTooShort();
			isValid = false;
		}
		else if(!passwordsMatch()) {
			notifyUserPasswordsDoNotMatch();
			isValid = false;
		}
		else if(!passwordContainsANumber()) {
			notifyUserPasswordMustContainANumber();
			isValid = false;
		}
		else if(!passwordContainsALetter()) {
			notifyUserPasswordMustContainALetter();
			isValid = false;
		}
		else if(passwordIsTooLong()) {
			notifyUserPasswordIsTooLong();
			isValid = false;
		}
		else {
			isValid = true;
		}
		
		return isValid; 
	}
	
	private void alert(int stringResourceId) {
		AppUtils.showAlertDialog(this, getString(R.string.invalid_c_pass_head), 
				getString(stringResourceId), null, null, null, null, false);
	}
	
	private void notifyUserPasswordIsTooLong() {
		alert(R.string.password_is_too_long);		
	}
	
	private void notifyUserPasswordMustContainALetter() {
		alert(R.string.password_does_not_have_a_letter);		
	}
	
	private void notifyUserPasswordMustContainANumber() {
		alert(R.string.password_does_not_have_a_number);
	}
	
	private void notifyUserPasswordsDoNotMatch() {
		alert(R.string.passwords_do_not_match);
	}
	
	private void notifyUserPasswordTooShort() {
		alert(R.string.password_is_too_short);
	}
	
	private boolean passwordIsNull() {
		// True only when the EditText views were not found; the text content is not examined.
		return (newPasswordText == null || confirmPasswordText == null);
	}

	private boolean passwordContainsALetter() {
		boolean stringContainsLetter = false;
		for(int i = 0; i < newPasswordText.getText().toString().length(); i++) {
			// Character.isLetter accepts any Unicode letter, not only ASCII.
			if(Character.isLetter(newPasswordText.getText().toString().charAt(i))) {
				return true;
			}
		}
		return stringContainsLetter;
	}
	
	private boolean passwordContainsANumber() {
		boolean stringContainsNumber = false;
		for(int i = 0; i < newPasswordText.getText().toString().length(); i++) {
			boolean stringContainsNumericCharacter = true;
			try {
			    // A character counts as a number when Integer.parseInt accepts it alone, i.e. a
			    // digit. For "a1", 'a' throws and '1' parses, so the method returns true.
			    Integer.parseInt(Character.toString(newPasswordText.getText().toString().charAt(i)));
			} 
			catch(NumberFormatException e) {
			    stringContainsNumericCharacter = false;
			}
			if(stringContainsNumericCharacter) {
				return true;
			}
		}
		return stringContainsNumber;
	}
	
	private boolean passwordIsLongEnough() {
		return newPasswordText != null && 
			   newPasswordText.getText().toString().length() >= 
			   6;
	}
	
	/**
	 * With >= 50 counted as too long, an accepted new password has 6 to 49 characters.
	 */
	private boolean passwordIsTooLong() {
		return (newPasswordText == null || 
				newPasswordText.getText().toString().length() >= 
				50);
	}
	
	/**
	 * Compares the untrimmed texts; the click listener compares trimmed copies again afterwards.
	 */
	private boolean passwordsMatch() {
		return newPasswordText != null && 
			   newPasswordText.getText().toString()
			   .equals(confirmPasswordText.getText().toString());
	}
	
	public View.OnClickListener createSavePasswordButtonOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The rules above run on untrimmed text, and the checks below run on trimmed text.
				// For example, "  abc123" passes validation with 8 characters and is sent as
				// "abc123".
				if (validatePassword()) {		
					String currentPString = currentPasswordText.getText().toString().trim();
					if(currentPString == null || currentPString.equals("")) {
						AppUtils.showAlertDialog(ChangePasswordActivity.this, getString(R.string.invalid_c_pass_head), 
								getString(R.string.valid_change_password), null, null, null, null, false);
					} 
					else {
						String newPString = newPasswordText.getText().toString().trim();
						if(newPString != null && !newPString.equals("")) {
							String confirmPString = confirmPasswordText.getText().toString().trim();
							if(confirmPString != null && confirmPString.equals(newPString)) {
								// No request is started without a network connection; a network
								// error dialog is shown instead.
								if(AppUtils.isNetworkConnAvailable(ChangePasswordActivity.this)) {
									changePassword(currentPString, newPString);
								} else {
									AppUtils.showNetworkErrorDialog(ChangePasswordActivity.this, R.string.c_pass_failed_head);
								} 								
							} else {
								AppUtils.showAlertDialog(ChangePasswordActivity.this, 
										getString(R.string.same_pass_head2), 
										getString(R.string.valid_change_password), null, null, null, null, false);
							}						
						} else {
							AppUtils.showAlertDialog(ChangePasswordActivity.this, 
									getString(R.string.same_pass_head2), 
									getString(R.string.valid_password), null, null, null, null, false);
						}
					}
				}
			}			
		};
	}

	@Override
	public void whenDataSourceFailsToSave() {
		
	}

	@Override
	public String getTag() {
		return "ChangePasswordActivity";
	}
}
