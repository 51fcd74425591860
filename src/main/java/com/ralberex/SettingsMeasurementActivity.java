/*
 * Lets the user switch their unit of measure between imperial and metric and saves the choice to
 * the server. onCreate checks the radio button that matches the unit of the user held by
 * AuthenticatedUser, and each button's click listener calls setNewUnit when a network connection
 * is available. setNewUnit shows a progress dialog and starts a worker thread that changes the
 * cached user's unit and sends the profile. The thread reports a result string to a Handler, which
 * dismisses the dialog and shows a success or error alert. The error field is written on the
 * worker thread and read by the Handler.
 */
package com.ralberex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.util.AppUtils;

/**
 * This activity is used in settings for tracking metric and imperial values.
 */
public class SettingsMeasurementActivity extends Activity {

	// Controls
	protected RadioButton imperialButton;
	protected RadioButton metricButton;
	public ProgressDialog pd;

	// Fields
	User user;
	/**
	 * Holds the message of the last token or API exception; the worker sets it before sending
	 * "APIError" so the Handler can show the server's own text.
	 */
	String error = "";

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.settings_measurement);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.text_title);

		Typeface font = Typeface.createFromAsset(getAssets(),"Gotham-Book.ttf");
		Typeface font_bold = Typeface.createFromAsset(getAssets(),"Gotham-Bold.ttf");
		Typeface font_italic = Typeface.createFromAsset(getAssets(),"Gotham-BookItalic.ttf");

		//Replace title bar with custom title bar
		TextView titleTextView = (TextView) findViewById (R.id.texttitle);
		titleTextView.setText(R.string.measurement);
		titleTextView.setTypeface(font_bold);

		TextView topSentence = (TextView)findViewById(R.id.settings_measurement_top_sentence);
		topSentence.setTypeface(font_bold);
		TextView physiqueGoal = (TextView)findViewById(R.id.settings_measurement_imperial1);
		physiqueGoal.setTypeface(font);
		physiqueGoal = (TextView)findViewById(R.id.settings_measurement_metric1);
		physiqueGoal.setTypeface(font);
		physiqueGoal = (TextView)findViewById(R.id.settings_measurement_imperial2);
		physiqueGoal.setTypeface(font);
		physiqueGoal = (TextView)findViewById(R.id.settings_measurement_metric2);
		physiqueGoal.setTypeface(font);

		// Create progress dialog
        pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.pd_updating_profile));

		User u = AuthenticatedUser.getInstance().getUser();
		imperialButton = (RadioButton)findViewById(R.id.radioButton_imperial);
		metricButton = (RadioButton)findViewById(R.id.radioButton_metric);
		// Only IMPERIAL checks the imperial button; any other unit checks the metric one.
		Boolean value = u.getUnitOfMeasure().equals(UnitOfMeasure.IMPERIAL);
		imperialButton.setChecked(value);
		metricButton.setChecked(!value);

		imperialButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Making a call if connection is available
				if(AppUtils.isNetworkConnAvailable(SettingsMeasurementActivity.this)){
					imperialButton.setChecked(true);
					metricButton.setChecked(false);
					// which 0 means imperial; any other value means metric (see the branch in run
					// below).
					setNewUnit(getString(R.string.m_unit_update),0);
				}
			}

		});

		metricButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(AppUtils.isNetworkConnAvailable(SettingsMeasurementActivity.this)){
					imperialButton.setChecked(false);
					metricButton.setChecked(true);
					setNewUnit(getString(R.string.m_unit_update),1);
				}

			}
		});

		// Setting radio button padding for narrow screens
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// On screens under 540 px wide, both buttons get 300 px of right padding.
		if(displayMetrics.widthPixels< 540){
			imperialButton.setPadding(0,0,300,0);
			metricButton.setPadding(0,0,300,0);
		}
	}

	/**
	 * Must run on the UI thread, because the Handler binds to the calling thread's Looper and pd
	 * is shown here; message is the text shown on success.
	 */
	protected void setNewUnit(final String message,final int  which) {

		// We will send the information to the server in a new thread
		final Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {

				// When we get information from thread, dismiss progress dialog
				pd.dismiss();
				// The worker sends "" on success, "Error" for an unexpected failure and "APIError"
				// when error holds a server or token message.
				String returnMsg = msg.obj.toString();
				// If any error returned, show error message
				if (returnMsg.equals("Error"))
					AppUtils.showAlertDialog(SettingsMeasurementActivity.this,
							getString(R.string.error),
							getString(R.string.server_error), null,
							null, null, null, false);

				// If server error has occurred, show error returned by server
				else if (returnMsg.equals("APIError"))
					AppUtils.showAlertDialog(SettingsMeasurementActivity.this,
							getString(R.string.error), error, null,
							null, null, null, false);

				// When no error returned, show successful message
				else {

					if(user != null)
						AuthenticatedUser.getInstance().setUser(user);
					
					AppUtils.showAlertDialog(SettingsMeasurementActivity.this,
							getString(R.string.success), message, null,
							null, null, null, false);
				}
			}
		};

		// A new thread for service call
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {

					// This is the shared cached user, changed in place, so the new unit is visible
					// elsewhere before the server answers.
					User user = AuthenticatedUser.getInstance().getUser();

					if (user == null)
						throw new Exception("User object is null");
					// Kept so that a failed server call can put the old unit back on the cached
					// user.
					UnitOfMeasure previousUnit = user.getUnitOfMeasure();
					if (which == 0)
						user.setUnitOfMeasure(UnitOfMeasure.IMPERIAL.name());
					else
						user.setUnitOfMeasure(UnitOfMeasure.METRIC.name());

					try {
						ServiceBuilder.getProfileService().setProfileInfo(user);
					} catch (Exception e) {
						// Restores the old unit, then rethrows so the outer catches choose the
						// error reported to the Handler.
						user.setUnitOfMeasure(previousUnit.name());
						throw e;
					}
					// Send message to handler for proper notification
					handler.sendMessage(handler.obtainMessage(1, ""));

				} catch (AuthenticatedApiTokenException e) {
					error = e.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (ApiException e) {
					error = e.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (Exception e) {
					handler.sendMessage(handler.obtainMessage(1, "Error"));
				}
			}
		};

		// Show progress dialog
		pd.show();
		// Begin service call
		thread.start();
	}
}
