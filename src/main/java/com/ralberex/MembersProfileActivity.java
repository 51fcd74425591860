/*
 * Loads another member's profile on a worker thread and shows it in a status screen. The lookup
 * uses the "USERID" extra when it is present, and falls back to the "FRIENDNAME" extra otherwise.
 * The worker reports back through a Handler on the main thread. The message object is either the
 * marker string "Error" or "APIError", which brings up a retry alert, or the loaded User, which
 * leads to setUserData filling the views. Clicks on the friend, comment, stats and photos buttons
 * go to FriendsController. Clicks on the picture and the profile URL are handled by this class's
 * onClick. onDestroy clears pd, and the Handler checks it so that a result arriving after
 * destruction is dropped.
 */
package com.ralberex;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralberex.ViewController.FriendsController;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.model.DrawableManager;
import com.ralberex.scenes.gallery.GalleryActivity;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;

import java.util.Date;

@Deprecated
public class MembersProfileActivity extends BaseActivity implements View.OnClickListener {

	private TextView fitnessStatus, age, sex, countryName, profileUrl, profileName, mainGoalView, mlevelValueTextView;
	private ImageView myProfileImageView, mLevelImageView, mainGoalImageView, fitnessSImageView, mLevelValueImageView;
	private ProgressDialog pd;
	private final String bodyspaceUrl = "http://profiles.fitsite.example/";
	/**
	 * -1 is the marker for "no id supplied". The worker then falls back to user_name.
	 */
	private long user_Id = -1;
	private String user_name = null;
	public User mUser = null;
	private DrawableManager drawableManager = null;
	private Button statsngoals = null, leaveComment = null, progressPhotoButton = null;
	public Button addFriend = null;
	private FriendsController mFriendsController = null;
	public boolean add_Remove = false;

	@Override
	public String getTag() {
		return "MembersProfileActivity";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/*************************************************************************************
		 * Expects from the calling activity either a user id ("USERID") or, if that is missing,
		 * a user name ("FRIENDNAME").
		 ***************************************************************************************/

		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.friends_status);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
		TextView textView = (TextView) findViewById(R.id.texttitle);
		textView.setText(R.string.status);
		init();

	}

	private void init() {
		pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.please_wait));

		profileName = (TextView) findViewById(R.id.profilename);
		countryName = (TextView) findViewById(R.id.countryName);
		age = (TextView) findViewById(R.id.age);
		sex = (TextView) findViewById(R.id.sex);
		profileUrl = (TextView) findViewById(R.id.myProfileBodyspaceUrl);
		mainGoalView = (TextView) findViewById(R.id.myGoalText);
		myProfileImageView = (ImageView) findViewById(R.id.gridimgview);
		fitnessStatus = (TextView) findViewById(R.id.fstatustext);
		statsngoals = (Button) findViewById(R.id.statsngoals);
		addFriend = (Button) findViewById(R.id.add_frndBtn);
		leaveComment = (Button) findViewById(R.id.leave_commentBtn);
		progressPhotoButton = (Button) findViewById(R.id.photos);

		// The add-friend, comment and stats buttons share this one controller instance.
		mFriendsController = new FriendsController(this, null);

		myProfileImageView.setOnClickListener(this);
		addFriend.setOnClickListener(mFriendsController);
		leaveComment.setOnClickListener(mFriendsController);
		statsngoals.setOnClickListener(mFriendsController);
		profileUrl.setOnClickListener(this);
		// The photos button gets its own, separate FriendsController instance.
		progressPhotoButton.setOnClickListener(new FriendsController(this, null));

		drawableManager = DrawableManager.getInstance();
		// The default of -1 matches the marker tested in the worker thread.
		user_Id = getIntent().getLongExtra("USERID", -1);
		user_name = getIntent().getStringExtra("FRIENDNAME");
		getProfile();

	}

	private void getProfile() {

		// A Handler created with no arguments binds to the current thread's looper. Because this
		// runs from onCreate, that is the main thread, so handleMessage can touch views safely.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				// pd is nulled in onDestroy, so a reply that arrives after the activity is gone
				// returns here without touching any views.
				if (pd == null) {
					return;
				}
				pd.dismiss();

				// obj is either a marker String or a User. Comparing its text against the two
				// markers decides which branch runs.
				String returnMsg = msg.obj.toString();

				if (returnMsg.equals("Error")) {
					AppUtils.showAlertDialog(MembersProfileActivity.this, "Try again", "Please try again", null, null, null, null, false);

				} else if (returnMsg.equals("APIError")) {

					AppUtils.showAlertDialog(MembersProfileActivity.this, "Try again", "Please try again", null, null, null, null, false);

				} else {

					setUserData();
					// Copies the loaded member's unit of measure into a static field. It therefore
					// reflects the most recently loaded profile.
					Constants.Member_UnitOfMeasure=mUser.getUnitOfMeasure();
					pd.dismiss();

				}
			}
		};

		// A local final copy lets the anonymous thread dismiss the dialog, and it stays usable
		// even after onDestroy sets the pd field to null.
		final ProgressDialog dialog = pd;
		Thread thread = new Thread() {

			@Override
			public void run() {
				try {

					// The id takes precedence, and the name is consulted only when no id was
					// passed.
					if (user_Id != -1) {
						mUser = ServiceBuilder.getProfileService().getProfile(user_Id, true);
					} else if (user_name != null) {
						mUser = ServiceBuilder.getProfileService().getProfile(user_name, true);
					} else {
						/* Neither user id nor user name available */
						handler.sendMessage(handler.obtainMessage(1, "Error"));
					}

					if (mUser != null) {
						handler.sendMessage(handler.obtainMessage(1, mUser));
						dialog.dismiss();
					} else {
						handler.sendMessage(handler.obtainMessage(1, "Error"));
						dialog.dismiss();
					}
				} catch (AuthenticatedApiTokenException e) {
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (ApiException e) {

					handler.sendMessage(handler.obtainMessage(1, "APIError"));

				}

			}

		};
		// The dialog is shown before the thread starts, so it is already visible when the worker
		// or the handler dismisses it.
		pd.show();
		thread.start();
	}

	public void setUserData() {

		// The button's tag is set to the same constant as its text, so the current add or remove
		// state can be read from the view itself.
		if (!mUser.isFriend()) {
			addFriend.setText(Constants.ADD_FRIEND);
			addFriend.setTag(Constants.ADD_FRIEND);
		} else {
			addFriend.setText(Constants.REMOVE_FRIEND);
			addFriend.setTag(Constants.REMOVE_FRIEND);
		}

		if (mUser.getProfilePictureUrl() != null) {
			try {
				String url = mUser.getProfilePictureUrl().toString();
                if(AppUtils.isNetworkConnAvailable(this))
                {			
				    Bitmap mBitmap = drawableManager.fetchBitmapDrawable(url).getBitmap();
				    // Tall pictures are scaled to 200 px high with the aspect ratio kept, using
				    // integer math. For example, a 300x400 bitmap becomes (300*200)/400 = 150 wide
				    // by 200 high.
				    if(mBitmap.getHeight()>200)
				    {
				    	int width = mBitmap.getWidth();
				    	mBitmap = Bitmap.createScaledBitmap(mBitmap, (width*200)/mBitmap.getHeight(), 200, false);
				    }
				    Bitmap roundedBitmap = DrawableManager
							.getRoundedCornerBitmap(mBitmap);
				    myProfileImageView.setImageBitmap(roundedBitmap);
				    mBitmap.recycle();
                }
                else{
                 AppUtils.showNetworkErrorDialog(this, R.string.error_profile_image);
                 //fallback to default profile pic
                 Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.user_profile_picture);
                 Bitmap roundedBitmap = DrawableManager
 							.getRoundedCornerBitmap(mBitmap);
 				     myProfileImageView.setImageBitmap(roundedBitmap);
 				     mBitmap.recycle();                	
                }
			} catch (Exception e) {
				Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.user_profile_picture);
			    Bitmap roundedBitmap = DrawableManager
						.getRoundedCornerBitmap(mBitmap);
			    myProfileImageView.setImageBitmap(roundedBitmap);
			    mBitmap.recycle();
			}
		}

		// The stored country value is translated through AppUtils.countryMap. When no country is
		// set, the field shows the "unknown" string.
		if (mUser.getCountry() != null)
			countryName.setText(AppUtils.countryMap.get(mUser.getCountry()));
		else
			countryName.setText(R.string.unknown);
		profileName.setText(mUser.getUserName());
		if (mUser.getBirthday() != null) {

			int ageVal = AppUtils.calculateAge(mUser.getBirthday());
			// Concatenating with "" turns the int age into text. setText(int) would instead treat
			// the number as a resource id.
			age.setText("" + ageVal);
		} else {
			age.setText(R.string.unknown);

		}

		if (mUser.getGender() != null)
			sex.setText(AppUtils.toCamelCase(mUser.getGender().name()));
		else
			sex.setText(R.string.unknown);

		fitnessSImageView = (ImageView) findViewById(R.id.fitnessstatusimage);

		TextView fitnessStatusTimestamp = (TextView) findViewById(R.id.fstatusupdate);
		// Without a fitness status, the screen shows the alert icon and placeholder text and hides
		// the timestamp line.
		if (mUser.getFitStatus() != null) {
			fitnessSImageView.setImageResource(R.drawable.blue_arrow);
			fitnessStatus.setText(mUser.getFitStatus().getContent());
			String timestamp = AppUtils.convertDateToString( mUser.getFitStatus().getDate(),
			"MMM dd, yyyy hh:mm a");
			fitnessStatusTimestamp.setText(this.getString(R.string.last_update) + " " + timestamp + "  ");
		} else {
			fitnessSImageView.setImageResource(R.drawable.header_alert);
			fitnessStatus.setText(R.string.empty_fstatus);
			fitnessStatusTimestamp.setVisibility(View.GONE);

		}

		mLevelImageView = (ImageView) findViewById(R.id.mlevelimage);
		mLevelValueImageView = (ImageView) findViewById(R.id.mlevelvalueimage);
		mlevelValueTextView = (TextView) findViewById(R.id.mlevelvalue);
		TextView mLevelTimestamp = (TextView) findViewById(R.id.mlevelupdate);
		if (mUser.getMotivationLevel() != null) {
			mLevelImageView.setImageResource(R.drawable.blue_arrow);

			int level = mUser.getMotivationLevel().getLevel();
			int which = AppUtils.whichImage(level, false);
			mLevelValueImageView.setImageResource(which);
			// Shown as the level out of ten, for example a level of 7 reads "7/10".
			mlevelValueTextView.setText(level + "/10");

			if (mUser.getMotivationLevel().getTimestamp() != null) {
				String timestamp = AppUtils.convertDateToString(  mUser.getMotivationLevel().getTimestamp(),
						"MMM dd, yyyy hh:mm a");

				mLevelTimestamp.setText(this.getString(R.string.last_update) + " " + timestamp + "  ");
			} else {
				// When the motivation level has no timestamp, the current time is shown as the
				// last update.
				String timestamp = AppUtils.convertDateToString( new Date(), "MMM dd, yyyy hh:mm a");

				mLevelTimestamp.setText(this.getString(R.string.last_update) + " " + timestamp + "  ");
			}

		} else {
			mLevelImageView.setImageResource(R.drawable.header_alert);
			// A missing motivation level is displayed as level 0 with the zero-level image.
			mLevelValueImageView.setImageResource(R.drawable.widget_motivation_level_0);
			mlevelValueTextView.setText("0/10");
			mLevelTimestamp.setVisibility(View.GONE);
		}

		mainGoalImageView = (ImageView) findViewById(R.id.mgoalimage);
		if (mUser.getMainGoal() != null) {
			mainGoalView.setText(mUser.getMainGoal().getText());
			mainGoalImageView.setImageResource(R.drawable.blue_arrow);
		} else {
			mainGoalImageView.setImageResource(R.drawable.header_alert);
			mainGoalView.setText("");

		}

		// The public profile address is the fixed base URL followed by the member's user name.
		profileUrl.setText(getBodyspaceUrl() + mUser.getUserName());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// release references held by this activity

		pd = null;
		mUser = null;

		drawableManager = null;
		fitnessStatus = null;
		mainGoalView = null;
		profileName = null;
		countryName = null;
		age = null;
		sex = null;
		profileUrl = null;
		mlevelValueTextView = null;
		fitnessSImageView = null;
		mLevelImageView = null;
		mLevelValueImageView = null;
		mainGoalImageView = null;
		myProfileImageView = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.gridimgview:

			Intent intent = new Intent();
			intent.setClass(this, GalleryActivity.class);
			intent.putExtra("galleryType", "profilePhotoGallery");
			intent.putExtra("userId", user_Id);
			// Constants.DO_NOTHING is passed as the request code, and this class does not override
			// onActivityResult.
			startActivityForResult(intent, Constants.DO_NOTHING);
			break;

		case R.id.myProfileBodyspaceUrl:
			AppUtils.showProfileUrlOptions(this, mUser.getUserName());
			break;
		
		}
	}

	public String getBodyspaceUrl() {
		return bodyspaceUrl;
	}

}
