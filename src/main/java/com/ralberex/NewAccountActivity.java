/*
 * Collects sign-up details, checks the password, creates the account and then signs the new user
 * in. onCreate wires the form, with NewAccountController as the click listener for the birthday
 * field and the register button. The birthday field also opens a date picker, and the chosen date
 * is written back as MM-DD-YYYY. createProfile runs profile creation and login on a worker thread
 * and reports through a Handler, which saves the credentials and opens MainActivity on success.
 * MainActivity's result is passed on to this activity's caller, while Back leads to Login instead.
 */
package com.ralberex;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralberex.ViewController.NewAccountController;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.entity.UserLogin;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.scenes.login.Login;
import com.ralberex.scenes.main.MainActivity;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;
import com.ralberex.views.layout.GenericHelpTextView;

import java.util.Calendar;

public class NewAccountActivity extends BaseActivity {
	public EditText passwordText;
	public EditText repasswordText;
	public EditText usernameText;
	public EditText emailEditText;
	public Button registerButton;
	public Spinner countrySpinner;
	public EditText birthdayEditText;
	public Spinner genderSpinner;
	public ProgressDialog pd;
	private NewAccountController mNewAccountController;
	/**
	 * Date the picker opens on. It is set to today in onCreate and replaced by each date the user
	 * picks; mMonth is zero-based as in Calendar.
	 */
	private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The worker thread fills this with the exception message before it posts "APIError".
     */
    String errorMessage = ""; 
	private GenericHelpTextView genericHelpTextView;

   
       @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
            setContentView(R.layout.new_account_screen);//set view's main layout
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
            ((TextView) findViewById(R.id.texttitle)).setText(R.string.new_account);
            pd = new ProgressDialog(this);
    		pd.setMessage(getString(R.string.pd_new_user));
            usernameText = (EditText)findViewById(R.id.usernameEditText);
            passwordText = (EditText)findViewById(R.id.passwordEditText);
            repasswordText = (EditText)findViewById(R.id.retypeEditText);
            genericHelpTextView = (GenericHelpTextView)findViewById(R.id.passwordHelpText) ; 
            if(genericHelpTextView != null) { 
            	genericHelpTextView.setHelpText(getString(R.string.change_password_help_text));
            }
            emailEditText = (EditText)findViewById(R.id.emailEditText);
            birthdayEditText =  (EditText)findViewById(R.id.birthdayEditText);
            countrySpinner = (Spinner)findViewById(R.id.countrySpinner);
            genderSpinner = (Spinner)findViewById(R.id.genderSpinner);
            // Country choices come from AppUtils.countryNameList, in that list's order.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.simple_spinner, AppUtils.countryNameList);
     		countrySpinner.setAdapter(adapter);  
            
     		mNewAccountController = new NewAccountController(this);
            birthdayEditText.setOnClickListener(mNewAccountController);
            
           final Calendar c = Calendar.getInstance();
	        mYear = c.get(Calendar.YEAR);
	        mMonth = c.get(Calendar.MONTH);
	        mDay = c.get(Calendar.DAY_OF_MONTH);
	        
	       
            registerButton = (Button)findViewById(R.id.registerButton);
            registerButton.setOnClickListener(mNewAccountController);
            // Starts the gender spinner on its third entry (index 2).
            genderSpinner.setSelection(2);
            // The picker opens whenever the field gains focus, not only through the click
            // listener.
            birthdayEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				public void onFocusChange(View v, boolean hasFocus) {
					if(hasFocus) {
						createDatePickerDialog();
					}
				
				}
			});
        }
       
       
       /**
        * Stores the picked date and rewrites the birthday field, so the next picker opens on this
        * date.
        */
       private DatePickerDialog.OnDateSetListener mDateSetListener =
           new DatePickerDialog.OnDateSetListener() {
           public void onDateSet(DatePicker view, int year, int monthOfYear,
                   int dayOfMonth) {
               mYear = year;
               mMonth = monthOfYear;
               mDay = dayOfMonth;
               updateDisplay();
           }
       };
       
   
       /**
        * Formats the stored date as MM-DD-YYYY with zero padding. The month is zero-based, so
        * mMonth 0, mDay 5 and mYear 1990 give "01-05-1990". The year is not padded.
        */
       private void updateDisplay() {
	        StringBuffer sb = new StringBuffer();
		    if((mMonth + 1) < 10) {
		    	sb.append("0");
		    }
	        sb.append(mMonth + 1);
	        
	        sb.append("-");
	        if(mDay < 10) {
		    	sb.append("0");			    	 
		    } 
	        sb.append(mDay);
	        sb.append("-");
	        sb.append(mYear);
	        birthdayEditText.setText(sb.toString());
            
       }
      
       public void createDatePickerDialog() {           
          DatePickerDialog dateDialog =  new DatePickerDialog(
		                NewAccountActivity.this,
		                mDateSetListener,
		                mYear, mMonth, mDay);
          dateDialog.setTitle("");                 		 
		  dateDialog.show();
       }
       
       @Override
       public String getTag() {
    	   return "NewAccountActivity";
       }

       
       /**
        * Creates the account for user with password off the UI thread, showing the progress dialog
        * until the Handler reports back.
        */
       public void createProfile(final String password,final User user){
   		// Runs on the thread that calls createProfile. msg.obj is "Error", "APIError", or on
   		// success either the login token or "done".
   		final Handler handler = new Handler() {
   	        public void handleMessage(Message msg) {
   	        	pd.dismiss();
   	        	String returnMsg = msg.obj.toString();
   	        	if(returnMsg.equals("Error")) {
   	        		AppUtils.showAlertDialog(NewAccountActivity.this, getString(R.string.c_account_failed_head), getString(R.string.server_error), null, null, null, null,false);
       			}
   	        	else if(returnMsg.equals("APIError")) {
   	        		AppUtils.showAlertDialog(NewAccountActivity.this, getString(R.string.c_account_failed_head), errorMessage, null, null, null, null,false);
   	        	}
   	        	else {
   	            	// Saves the username, the password and the user id set by the worker, so these
   	            	// keys hold the new account's credentials.
   	            	SharedPreferences.Editor editor = AuthenticatedUser.getInstance().getSharedPreferences().edit();
   	         
   	                editor.putString("username", user.getUserName());
   	                editor.putString("password", password);   	                
   	                editor.putLong("userid", user.getUserId());
   	                editor.commit(); 
   	                Intent loginIntent = new Intent(NewAccountActivity.this, MainActivity.class);
					// Opened for a result so that onActivityResult can close this screen when
					// MainActivity returns.
					startActivityForResult(loginIntent,Constants.REGISTER_RESULT);
   				}
   	        }
   	    };
   	    
   	    Thread thread = new Thread() {
   	        public void run() {
   	            try {
   	            	try {
   	            		User mUser = ServiceBuilder.getProfileService().createProfile(user,password);
   	            		// Copies the server-assigned id onto the passed-in User, which the Handler
   	            		// later writes to preferences.
   	            		user.setUserId(mUser.getUserId());
   	            		UserLogin mUserLogin = ServiceBuilder.getProfileService().login(
   		                          Constants.CONSUMER_KEY,
   		                          Constants.CONSUMER_SECRET,  
   		                          user.getUserName(),
   		                          password);
   	            		// Only a non-null login installs the token and caches the created user. A
   	            		// null login still reaches the success branch, but without a token or a
   	            		// cached user.
   	            		if(mUserLogin != null){
   	   	    			ServiceBuilder.setAuthenticatedApiToken(mUserLogin.getToken());
   	   	    			AuthenticatedUser.getInstance().setUser(mUser);
   	   	    			handler.sendMessage(handler.obtainMessage(1, mUserLogin.getToken()));
   	   	    			}
   	            		else {
   	    	               handler.sendMessage(handler.obtainMessage(1, "done"));
   	            		}
   	                    	
   					} catch (AuthenticatedApiTokenException tokenException) {
   						// A token failure shows the generic server error, while any other
   						// exception below shows its own message.
   						handler.sendMessage(handler.obtainMessage(1, "Error"));
   					}
	
   	            }catch(Exception e) {
   	            		// Set before posting so the Handler reads this message.
   	            		errorMessage = e.getMessage();
   	            		handler.sendMessage(handler.obtainMessage(1, "APIError")); 
   	            	}      	             	       
   	            }
   	        };
   	   
   	   // Shown before the worker starts so the Handler's dismiss follows it.
   	   pd.show();
   	   thread.start();  
   	}
       
       @Override
       protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       	super.onActivityResult(requestCode, resultCode, data);
   		// Only results from the MainActivity started above are handled. DO_NOTHING is passed on
   		// unchanged, any other code becomes REGISTER_RESULT, and this screen closes either way.
   		if (requestCode == Constants.REGISTER_RESULT){
   			if(resultCode == Constants.DO_NOTHING){
   				setResult(Constants.DO_NOTHING);
   			}else {
   				setResult(Constants.REGISTER_RESULT);
   			}
   			finish();
   		}
       }

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The first Back press, not key repeats, hands Login.class to startActivity, reports
			// DO_NOTHING and closes this screen. The key is consumed.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
					startActivity(Login.class);
					setResult(Constants.DO_NOTHING);
					finish();
				return true;
			}
			return super.onKeyDown(keyCode,event);
		}
    
     
		/**
		 * Rules run in this order and stop at the first failure, which is the only one alerted:
		 * missing views (no alert), fewer than 6 characters, mismatch with the retyped text, no
		 * digit, no letter, 50 or more characters. For example, "abc12" fails on length before the
		 * match is checked.
		 */
		public boolean validatePassword() {
			if (passwordIsNull()) {
				return false;
			}

			if (!passwordIsLongEnough()) {
				notifyUserPasswordTooShort();
				return false;
			}

			if (!passwordsMatch()) {
				notifyUserPasswordsDoNotMatch();
				return false;
			}

			if (!passwordContainsANumber()) {
				notifyUserPasswordMustContainANumber();
				return false;
			}

			if (!passwordContainsALetter()) {
				notifyUserPasswordMustContainALetter();
				return false;
			}

			if (passwordIsTooLong()) {
				notifyUserPasswordIsTooLong();
				return false;
			}

			return true;
		}
		
		/**
		 * All password alerts share the same heading; only the message resource differs.
		 */
		private void alert(int stringResourceId)
		{
			AppUtils.showAlertDialog(this,
					getString(R.string.invalid_c_pass_head),
					getString(stringResourceId),
					null, null, null, null, false);
		}

		private void notifyUserPasswordMustContainALetter()
		{
			alert(R.string.password_does_not_have_a_letter);
		}

		private void notifyUserPasswordMustContainANumber()
		{
			alert(R.string.password_does_not_have_a_number);
		}

		private void notifyUserPasswordsDoNotMatch()
		{
			alert(R.string.passwords_do_not_match);
		}

		private void notifyUserPasswordTooShort()
		{
			alert(R.string.password_is_too_short);
		}
		
		private void notifyUserPasswordIsTooLong()
		{
			alert(R.string.password_is_too_long);
		}

		private boolean passwordIsNull()
		{
			// True when either password view is missing. The text itself is not checked here, so
			// empty text passes this step and fails the length rule.
			return passwordText == null || repasswordText == null ;
				
		}

		private boolean passwordContainsALetter()
		{
			// Character.isLetter accepts letters from any script, so "é" counts.
			for (int i = 0; i < passwordText.getText().toString().length(); i++) {
			    char c = passwordText.getText().toString().charAt(i);
			    if (Character.isLetter(c)) {
			        return true;
			    }
			}
			
			return false;
		}

		private boolean passwordContainsANumber()
		{
			// A character counts as a digit when Integer.parseInt accepts it alone. A lone sign
			// such as "+" or "-" throws and is skipped.
			for(int i = 0; i < passwordText.getText().toString().length(); i++)
			{
				char c = passwordText.getText().toString().charAt(i);
				boolean val;
				try {
					String cString = Character.toString(c);
					Integer.parseInt(cString);
					val = true;
				} catch(NumberFormatException nfe) {
					val = false;
				}

				if(val)
				{
					return true;
				}
			}
			
			return false;
		}

		private boolean passwordIsLongEnough()
		{
			if (passwordText != null) {
				// Six characters is the minimum: "abc12" (5) fails and "abc123" (6) passes.
				if ((passwordText.getText().toString().length() >= 6)) {
					return true;
				}
			}

			return false;
		}
		
		private boolean passwordIsTooLong()
		{
			// Rejects 50 characters or more, so 49 is the longest accepted. A missing view also
			// returns true here.
			if (passwordText != null) {
				if ((passwordText.getText().toString().length() < 50)) {
					return false;
				}
			}

			return true;
		}

		private boolean passwordsMatch()
		{
			// Compares the exact text, so case and spaces count. A missing passwordText means no
			// match.
			if (passwordText != null) {
				if (passwordText.getText().toString().equals(repasswordText.getText().toString())) {
					return true;
				}
			}

			return false;
		}

}
