/*
 * Lets the signed-in user pick a motivation level on a seek bar, add a short comment and send both
 * to the motivation-level service. onCreate loads the bar and image from the cached user and keeps
 * the level field in step with the bar. It also checks the input when Save is pressed.
 * setMotivationalInfo then shows a progress dialog and calls the service on a worker thread. The
 * worker posts a result string to a Handler on the calling thread, which reports the outcome and,
 * on success, updates the cached user.
 */
package com.ralberex;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.MotivationLevel;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.ReturnCode;
import com.ralberex.util.AppUtils;

public class MotivationalLevelActivity extends BaseActivity{
	
	private User user;
	/**
	 * Last level chosen on the bar. It stays 0 when the cached user has no motivation level, which
	 * the save check rejects until the bar is moved to 1 or more.
	 */
	private int level;
	public ProgressDialog pd;
	Context mContext; 
	/**
	 * Message of the last ApiException. The worker thread writes it just before posting
	 * "APIError", so the Handler can show it.
	 */
	String error;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.motivational_level);//set view's main layout
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
        ((TextView) findViewById(R.id.texttitle)).setText(R.string.motivational_level);
		pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.pd_mlevel)); 
		// Kept so the Handler in setMotivationalInfo can build dialogs and read strings.
		mContext = this;
        
		user = AuthenticatedUser.getInstance().getUser();
		final EditText commentEditText = (EditText) findViewById(R.id.comment_edittext);
		final ImageView progressImageView = (ImageView) findViewById(R.id.motivationmlevel_image);
		final SeekBar motivationalLevelBar = (SeekBar) findViewById(R.id.motivationlevelscreenSeekBar);

		// Without a cached user or level, the bar and image keep their layout defaults and level
		// stays 0.
		if(user != null && user.getMotivationLevel() != null) {
			level = user.getMotivationLevel().getLevel();
			final int which = AppUtils.whichImage(level, true);
			progressImageView.setImageResource(which);
			// Set before the listener is attached below, so this does not reach onProgressChanged;
			// level was already copied above.
			motivationalLevelBar.setProgress(level);
		}
		
		motivationalLevelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			public void onStopTrackingTouch(SeekBar seekBar) {}
			
			public void onStartTrackingTouch(SeekBar seekBar) {}

			// Runs for drags and for programmatic changes alike, since fromUser is ignored. The
			// image follows the same whichImage mapping as at start-up.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				int which = AppUtils.whichImage(progress, true);
				level = progress;
				progressImageView.setImageResource(which);
				
			}
		});
		
		Button saveBtn = (Button)findViewById(R.id.save);
		saveBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Checks run in order and only the first failure is shown: a level below 1, then a
				// trimmed comment over 140 characters (141 fails, 140 passes).
				if(level < 1){
					AppUtils.showAlertDialog(MotivationalLevelActivity.this, getString(R.string.mlevel_goal_failed_head), getString(R.string.mlevel_min_level_error), null, null, null, null,false);
				}
				else if(commentEditText.getText().toString().trim().length() > 140){
					AppUtils.showAlertDialog(MotivationalLevelActivity.this, getString(R.string.mlevel_goal_failed_head), getString(R.string.mlevel_max_length_error), null, null, null, null,false);
				}
				else {
					if (AppUtils.isNetworkConnAvailable(MotivationalLevelActivity.this)){
						InputMethodManager mgr = (InputMethodManager) 
							MotivationalLevelActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
						// Hides the keyboard before the progress dialog appears.
						mgr.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);					
						MotivationLevel motivationLevel = new MotivationLevel();
						// The trimmed text is sent, which is the same text the length check
						// measured.
						motivationLevel.setContent(commentEditText.getText().toString().trim());
						motivationLevel.setLevel(level);
						setMotivationalInfo(motivationLevel);
					}else {
						AppUtils.showNetworkErrorDialog(MotivationalLevelActivity.this, R.string.mlevel_goal_failed_head);
					}
				}	
			}
		});	
	}

	@Override
	public String getTag() {
		return "MotivationLevelActivity";
	}
	
	public void setMotivationalInfo(final MotivationLevel motivationLevel) {
		// Created on the calling thread, so handleMessage runs there. msg.obj is "Error",
		// "APIError" or "done", posted by the worker below.
		final Handler handler = new Handler() {
	        public void handleMessage(Message msg) {
	        	pd.dismiss();
	        	String returnMsg = msg.obj.toString();
	        	if(returnMsg.equals("Error")) {
	        		AppUtils.showAlertDialog(mContext, mContext.getString(R.string.mlevel_goal_failed_head), mContext.getString(R.string.server_error), null, null, null, null,false);                  
				}else if(returnMsg.equals("APIError")) {
					AppUtils.showAlertDialog(mContext, mContext.getString(R.string.mlevel_goal_failed_head), error, null, null, null, null,false);
				}else {
					// On success the sent level is copied into the cached user and stored back, so
					// the cached user holds the new value.
					if(user != null) {
						user.setMotivationLevel(motivationLevel);
						AuthenticatedUser.getInstance().setUser(user);
					}
					// Pressing OK on the success dialog ends this activity.
					DialogInterface.OnClickListener clickOk = new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					};
					AppUtils.showAlertDialog(mContext, mContext.getString(R.string.success), getString(R.string.mlevel_update_success), null, null, clickOk, null,false);
				}
	        }
	    };	
	    
	    Thread thread = new Thread() {
	        public void run() {
	            try {
	            	try {
	            		ServiceBuilder.getMotivationLevelService().setMotivationLevel(user, motivationLevel);
	            	} catch (AuthenticatedApiTokenException tokenException) {
						throw new ApiException(
								"The requested service requires an authenticated api token.",ReturnCode.USER_TOKEN_NOT_VALID_FOR_ACTION);
					}
	            	handler.sendMessage(handler.obtainMessage(1, "done"));
	            } catch (ApiException e) {
	            	error = e.getMessage();
            		handler.sendMessage(handler.obtainMessage(1, "APIError"));
	            } catch (Exception e) {
	                handler.sendMessage(handler.obtainMessage(1, "Error"));
	            }
	        }
	    };
	    
	    // Shown before the thread starts so the Handler's dismiss always follows it.
	    pd.show();	
	    thread.start(); 
	}

}
