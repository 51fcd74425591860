/*
 * Shows the signed-in user's fitness status, motivation level, main goal and profile link in three
 * tappable tables plus a footer bar. onCreate looks up the views and routes their clicks to one
 * MyProfileScreenController. whenActivityIsResumed then fills them from the cached user or, when
 * none is cached and a network is available, loads the profile on a background thread through
 * getCurrentUser. That thread stores the profile in AuthenticatedUser and any API error text in
 * the error field, and a main-thread Handler reads both before calling setUserStatus.
 */
package com.ralberex;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.scenes.myProfile.MyProfileScreenController;
import com.ralberex.util.AppUtils;
import com.ralberex.views.controls.ProfileFooterButtonBar;
import com.ralberex.views.layout.CellLayout;

import java.util.Date;

public class StatusActivity extends BaseActivity{


	private User user;
	private ProgressDialog pd;
	private CellLayout fitnessTable;
	private TextView fitnessStatus;
	private CellLayout motivationTable;
	private ImageView mLevelValueImageView;
	private TextView mlevelValueTextView;
	private CellLayout mainGoalTable;
	private TextView mainGoalView;
	private TextView profileUrl;
	/**
	 * Message of the last API exception from the fetch thread; the handler shows it for "APIError"
	 * and when no user is cached after the fetch.
	 */
	private String error = "";
	private ProfileFooterButtonBar footer;
	private MyProfileScreenController mProfileScreenController;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.status);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.text_title);
		// setUserStatus reads this field, so it reflects the user cached at creation unless
		// getCurrentUser later reassigns it.
		user = AuthenticatedUser.getInstance().getUser();
		((TextView) findViewById(R.id.texttitle)).setText(R.string.status);

		pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.please_wait));

		mProfileScreenController = new MyProfileScreenController(this);

		fitnessTable					= (CellLayout) findViewById(R.id.fitness_table);
		fitnessStatus			= (TextView)findViewById(R.id.fstatustext);
		motivationTable					= (CellLayout) findViewById(R.id.motivation_table);
		mLevelValueImageView	= (ImageView)findViewById(R.id.mlevelvalueimage);
		mlevelValueTextView		= (TextView)findViewById(R.id.mlevelvalue);
		mainGoalTable					= (CellLayout) findViewById(R.id.mainGoal_table);
		mainGoalView			= (TextView)findViewById(R.id.myGoalText);
		profileUrl				= (TextView)findViewById(R.id.myProfileBodyspaceUrl);
		footer							= (ProfileFooterButtonBar) findViewById(R.id.footer);
		


		footer.getStatusButton().disable();
		footer.setUser(user);
		footer.setCurrentUser(true);
		

		fitnessTable.setOnClickListener(mProfileScreenController);
		motivationTable.setOnClickListener(mProfileScreenController);
		mainGoalTable.setOnClickListener(mProfileScreenController);
		profileUrl.setOnClickListener(mProfileScreenController);

	}

	/**
	 * Runs on each resume: a cached user is shown at once with no network call; otherwise the
	 * profile is fetched, or a network error dialog is shown.
	 */
	@Override
	public void whenActivityIsResumed(){
		if(AuthenticatedUser.getInstance().getUser() != null)
			setUserStatus();
		else if (AppUtils.isNetworkConnAvailable(this)) {
			getCurrentUser();
		} else
			AppUtils.showNetworkErrorDialog(this, R.string.error_user_stats);
	}

	/**
	 * Fills each table from the user field; a missing part gets the alert header icon and
	 * placeholder text, and for status and motivation the footer is hidden.
	 */
	public void setUserStatus() {

		
		if (user.getFitStatus() != null) {
			fitnessTable.setHeaderIconSrc(R.drawable.blue_arrow);
			fitnessStatus.setText(user.getFitStatus().getContent());
			String timestamp = AppUtils.convertDateToString(
					user.getFitStatus().getDate(), "MMM dd, yyyy hh:mm a");
			fitnessTable.setFooterText(getString(R.string.last_update) + " " + timestamp + "  ");
		} else {
			fitnessTable.setHeaderIconSrc(R.drawable.header_alert);
			fitnessStatus.setText(R.string.empty_fstatus);
			fitnessTable.showFooter(false);
		}
		
		
		mLevelValueImageView	= (ImageView)findViewById(R.id.mlevelvalueimage);
		mlevelValueTextView		= (TextView)findViewById(R.id.mlevelvalue);
		if (user.getMotivationLevel() != null) {
			motivationTable.setHeaderIconSrc(R.drawable.blue_arrow);
			int level = user.getMotivationLevel().getLevel();
			// The level picks the gauge image through AppUtils.whichImage and is shown out of 10,
			// so level 7 reads "7/10".
			int which = AppUtils.whichImage(level,false);
			mLevelValueImageView.setImageResource(which);
			mlevelValueTextView.setText(level+"/10");
			if(user.getMotivationLevel().getTimestamp() != null){
				String timestamp = AppUtils.convertDateToString(user.getMotivationLevel().getTimestamp(), "MMM dd, yyyy hh:mm a");
				motivationTable.setFooterText(getString(R.string.last_update)+ " "+timestamp+"  ");
			}else{
				// With no timestamp on the motivation level, the current time is shown as the last
				// update.
				String timestamp = AppUtils.convertDateToString(new Date(), "MMM dd, yyyy hh:mm a");
				motivationTable.setFooterText(getString(R.string.last_update)+ " "+timestamp+"  ");
			}
		} else {
			motivationTable.setHeaderIconSrc(R.drawable.header_alert);
			mLevelValueImageView.setImageResource(R.drawable.widget_motivation_level_0);
			mlevelValueTextView.setText("0"+"/10");
			motivationTable.showFooter(false);
		}
		if(user.getMainGoal()!=null){
			mainGoalView.setText(user.getMainGoal().getText());
			mainGoalTable.setHeaderIconSrc(R.drawable.blue_arrow);
		}else{
			mainGoalTable.setHeaderIconSrc(R.drawable.header_alert);
			mainGoalView.setText("");
		}
		profileUrl.setText("http://profiles.fitapp.example/"+user.getUserName());


	}

	/**
	 * Loads the profile for the user id stored in shared preferences (0 if absent). The thread
	 * sends only "done" or "APIError"; a null profile leaves the cached user unchanged.
	 */
	void getCurrentUser() {
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Dismissed first because every outcome ends the wait.
				pd.dismiss();
				String returnMsg = msg.obj.toString();
				if (returnMsg.equals("Error")) {
					AppUtils
					.showAlertDialog(StatusActivity.this,
							getString(R.string.error),
							getString(R.string.server_error), null, null,
							null, null, false);

				} else if (returnMsg.equals("APIError")) {
					AppUtils.showAlertDialog(StatusActivity.this,
							getString(R.string.error), error, null, null, null,
							null, false);

				} else {
					// Read again from AuthenticatedUser because the fetch thread stores the
					// profile there, not in this field.
					user = AuthenticatedUser.getInstance().getUser();
					if (user == null) {
						AppUtils.showAlertDialog(StatusActivity.this,
								getString(R.string.error), error, null, null,
								null, null, false);
					} else {
						setUserStatus();
					}
				}

			}
		};

		final Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					long userid = AuthenticatedUser.getInstance().getSharedPreferences().getLong("userid", 0);
					User user = ServiceBuilder.getProfileService().getProfile(userid, true);
					if (user != null) {
						AuthenticatedUser.getInstance().setUser(user);
					}
					handler.sendMessage(handler.obtainMessage(1, "done"));
				} catch (AuthenticatedApiTokenException e) {
					error = e.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (ApiException e) {
					error = e.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				}
			}
		};
		pd.show();
		thread.start();
	}

	@Override
	public String getTag() {
		return "StatusActivity";
	}
}
