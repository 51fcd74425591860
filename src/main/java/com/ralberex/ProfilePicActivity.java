/*
 * Adds a new progress photo or edits an existing one, with its title, description, date taken,
 * pose and optional weight and body-fat stats. The "isNewPic" intent extra, which defaults to
 * true, picks the mode. New mode uploads the file named by the "path" extra, using an optional
 * "crop-rect". Edit mode fills the form from the serialized "profilePic" and "bodyStats" extras
 * and adds delete and set-as-profile controls. Upload, update and delete each run on a plain
 * Thread that reads shared fields such as mYear/mMonth/mDay, posePosition, title and desc, then
 * reports through a UI-thread Handler whose message object is "Error", "APIError" or a success
 * value. GetBodyStats loads the stats for the chosen date and writes them into the weight and
 * body-fat fields.
 */
package com.ralberex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.BBComAPIRequest;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.Pose;
import com.ralberex.api.entity.ProfilePic;
import com.ralberex.api.entity.User;
import com.ralberex.api.entity.media.Media;
import com.ralberex.api.entity.photos.PhotoType;
import com.ralberex.api.entity.stat.BodyStatType;
import com.ralberex.api.entity.stat.BodyStats;
import com.ralberex.api.entity.stat.Stat;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.service.PhotoService;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;
import com.ralberex.util.MiscUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ProfilePicActivity extends Activity {

	private TextView poseNameView;
	private ImageView poseImageView;
	/**
	 * Shown while a worker thread runs and dismissed by that operation's Handler; onPause also
	 * dismisses them.
	 */
	private ProgressDialog updateProgressDialog, deleteProgressDialog;

	/**
	 * Sent back as the "newp" extra on a successful upload or update; nothing here assigns it
	 * apart from its initial -1.
	 */
	private int newPosition = -1;
	private EditText dateTaken;
	/**
	 * error receives the message of the last caught exception from a worker thread; only the
	 * update handler shows it to the user.
	 */
	private String title, desc, date, error;
	private CheckBox setAsProfileCheckbox;
	/**
	 * Read from the checkbox when Update is clicked and passed to editProfilePic, so it only
	 * matters in edit mode.
	 */
	private boolean isActiveProfile = false;
	/**
	 * Set to true on success before the OK listener runs, so that listener always sets
	 * HAS_UPDATED_PHOTO.
	 */
	private boolean doRefresh = false;
	/**
	 * Server id of the photo being edited, copied from profilePic; the update and delete calls use
	 * it.
	 */
	private long photoid;
	private ProfilePic profilePic = null;
	private Pose mPose;
	/**
	 * Starts as the intent's value in edit mode and is then replaced by GetBodyStats; null makes
	 * setBodyStats leave both stat fields empty.
	 */
	private BodyStats bodyStats = null;
	SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Crop region taken from the intent when Update is clicked; if it is absent, uploadImage fills
	 * it with the full image bounds.
	 */
	private Rect mImageRect = null;
	/*
	 * The default pose id is 25.
	 */
	private int posePosition = 25;
	/**
	 * posePosition is a 1-based pose id, while PoseActivity works with 0-based positions: the
	 * default 25 is sent as position 24, and a returned 24 becomes 25 again.
	 */
	public static final int DATE_DIALOG_ID = 0;
	/**
	 * Date parts of the chosen date taken, with mMonth 0-based as in Calendar; worker threads read
	 * them to build the Date they send.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature has to be requested before setContentView, and setFeatureInt
		// only works after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.progress_pic);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
		Typeface font = Typeface.createFromAsset(getAssets(),"Gotham-Book.ttf");
		Typeface font_bold = Typeface.createFromAsset(getAssets(),"Gotham-Bold.ttf");

		TextView text = (TextView) findViewById(R.id.texttitle);
		TextView text2 = (TextView) findViewById(R.id.texttitle2);
		final EditText titleEditText = (EditText) findViewById(R.id.title);
		final EditText descEditText = (EditText) findViewById(R.id.descr);
		final EditText weightEditText = (EditText) findViewById(R.id.weight);
		final EditText bodyFatEditText = (EditText) findViewById(R.id.body_fat);

		// HIDE BEFORE/AFTER
		Spinner mBeforeAfterSpinner = (Spinner) findViewById(R.id.before_after);
		mBeforeAfterSpinner.setVisibility(View.INVISIBLE);

		TextView unitLabel = (TextView) findViewById(R.id.weight_unit_label);
		User user = AuthenticatedUser.getInstance().getUser();

		// The unit label follows the user's unit; for any other unit the layout's default text
		// stays.
		if (user.getUnitOfMeasure() == UnitOfMeasure.IMPERIAL) {
			unitLabel.setText(getString(R.string.lb));
		} else if (user.getUnitOfMeasure() == UnitOfMeasure.METRIC) {
			unitLabel.setText(getString(R.string.kg));	
		}

		setAsProfileCheckbox = (CheckBox) findViewById(R.id.set_as_profile_checkBox);

		updateProgressDialog = new ProgressDialog(ProfilePicActivity.this);
		updateProgressDialog.setMessage(getString(R.string.pd_update_progress_pics));
		deleteProgressDialog = new ProgressDialog(ProfilePicActivity.this);
		deleteProgressDialog.setMessage(getString(R.string.pd_delete_progress_pics));

		dateTaken = (EditText) findViewById(R.id.date_taken);
		poseImageView = (ImageView)findViewById(R.id.poseimage);
		poseNameView = (TextView)findViewById(R.id.posename);

		// default start date is today
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// Because the default is true, a missing extra means new-photo mode.
		if(getIntent().getBooleanExtra("isNewPic", true)){
			MiscUtil.setSplitText(text, text2, font, font_bold, getString(R.string.new_photo));
			// Only the edit path sends isActiveProfile, so the checkbox is hidden for new photos.
			setAsProfileCheckbox.setVisibility(RelativeLayout.INVISIBLE);
		} else {
			MiscUtil.setSplitText(text, text2, font, font_bold, getString(R.string.edit_photo));
			profilePic = (ProfilePic) getIntent().getSerializableExtra("profilePic");
			bodyStats = (BodyStats) getIntent().getSerializableExtra("bodyStats");

			// Any failure while filling the form is logged and the remaining fields are skipped; a
			// missing profilePic extra, for example, throws on isSelected and leaves every field
			// blank.
			try {
				setAsProfileCheckbox.setChecked(profilePic.isSelected());
				photoid = profilePic.getPhotoId();
				title = profilePic.getTitle();
				titleEditText.setText(title);
				Date pictureDate = profilePic.getDateTaken();
				date = AppUtils.convertDateToString(pictureDate, "MMM dd, yyyy");

				if (date != null && date != "Error") {
					dateTaken.setText(date);

					// Loading the picture's date into mYear/mMonth/mDay makes the date picker open
					// on it and gives GetBodyStats the right day to query.
					Calendar cal = Calendar.getInstance();
					cal.setTime(pictureDate);
					mYear = cal.get(Calendar.YEAR);
					mMonth = cal.get(Calendar.MONTH);
					mDay = cal.get(Calendar.DAY_OF_MONTH);

					// Started only after the date fields are set, because doInBackground reads
					// them to build the query date.
					new GetBodyStats().execute();
				}

				desc = profilePic.getDescription();

				if (desc != null)
					descEditText.setText(desc);

				mPose = profilePic.getPose();

				if(mPose != null) {
					posePosition = mPose.getPoseId();
					// poseImages is indexed by pose id minus one, so pose 1 maps to index 0.
					poseImageView.setImageResource(Constants.poseImages[mPose.getPoseId() - 1]);
					poseNameView.setText(mPose.getPoseName());	
				}

			} catch (Exception e) {
				Log.e(getClass().getName(), e.getLocalizedMessage());
			}
		}

		// The click listener and the focus listener both open the picker, so the tap that first
		// focuses the field still shows the dialog.
		dateTaken.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				createDatePickerDialog();
			}
		});

		dateTaken.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if (b) {
					createDatePickerDialog();
				}
			}
		});

		// Only new photos need updateDisplay here; edit mode has already shown the picture's
		// formatted date.
		if(getIntent().getBooleanExtra("isNewPic", true)) {
			updateDisplay();
		}
		Button deletePhoto = (Button) findViewById(R.id.delete);
		if(getIntent().getBooleanExtra("isNewPic", true)){
			deletePhoto.setVisibility(View.GONE);
		} else {
			deletePhoto.setVisibility(View.VISIBLE);
		}

		deletePhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				// deleteImage only runs from the Delete button of the confirmation dialog; Cancel
				// has no listener.
				DialogInterface.OnClickListener clickDelete = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteImage(photoid);

					}
				};

				AppUtils.showAlertDialog(ProfilePicActivity.this, getString(R.string.delete_photo),
						getString(R.string.are_you_sure), getString(R.string.delete), getString(R.string.cancel),
						clickDelete, null, true);
			}
		});

		Button updateButton = (Button) findViewById(R.id.update);
		// The Update button sits below the pose layout in new mode, where the checkbox is hidden,
		// and below the checkbox in edit mode.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		if(getIntent().getBooleanExtra("isNewPic", true)){
			params.addRule(RelativeLayout.BELOW, R.id.poseimagelayout);
		} else {
			params.addRule(RelativeLayout.BELOW, R.id.set_as_profile_checkBox);
		}
		params.setMargins(10, 15, 10, 0);
		updateButton.setLayoutParams(params);
		updateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The form values are copied into fields here because the worker threads read the
				// fields, not the views.
				title = titleEditText.getText().toString().trim();
				isActiveProfile = setAsProfileCheckbox.isChecked();
				mWeight = weightEditText.getText().toString().trim();
				mBodyFatPerc = bodyFatEditText.getText().toString().trim();

				boolean isWeightValid = true;
				boolean isBodyFatValid = true;

				// A blank weight or body fat is optional and counts as valid; the worker threads
				// later skip saving any blank stat.
				if(!isWeightTextFieldBlank()) {
					isWeightValid = isWeightValid();
				}

				if(!isBodyFatTextFieldBlank()) {
					isBodyFatValid = isBodyFatValid();
				}

				// The checks run in the order title, weight, body fat, and only the first failure
				// shows an alert.
				if(title == null || title.equals("")) {
					AppUtils.showAlertDialog(ProfilePicActivity.this, getString(R.string.photo_title_head), 
							getString(R.string.valid_title), null, null, null, null, false);

				} else if (!isWeightValid) {
					AppUtils.showAlertDialog(ProfilePicActivity.this, getString(R.string.photo_weight_head),
							getString(R.string.valid_weight), null, null, null, null, false);

				} else if (!isBodyFatValid) {
					AppUtils.showAlertDialog(ProfilePicActivity.this, getString(R.string.photo_body_fat_head),
							getString(R.string.valid_body_fat), null, null, null, null, false);

				} else {
					desc = descEditText.getText().toString().trim();
					// The date text is only captured here; the worker threads build the date from
					// mYear/mMonth/mDay.
					date = dateTaken.getText().toString().trim();

					if(getIntent().getBooleanExtra("isNewPic", true)){
						File mFile = new File(getIntent().getStringExtra("path"));
						mImageRect = getIntent().getParcelableExtra("crop-rect");
						uploadImage(mFile);
					} else {
						// The update path shows its own progress dialog here, because
						// updateImageData does not show one, unlike uploadImage.
						updateProgressDialog.show();
						updateImageData(photoid, R.string.image_update_success);
					}
				}


			}
		});

		final RelativeLayout poseLayout = (RelativeLayout)findViewById(R.id.poseimagelayout);
		poseLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent poseIntent = new Intent();
				poseIntent.setClass(ProfilePicActivity.this, PoseActivity.class);
				// PoseActivity takes a 0-based position, so the 1-based id is reduced by one.
				poseIntent.putExtra("position", posePosition-1);
				startActivityForResult(poseIntent, Constants.CHOOSE_POSE);

			}
		});

		// Built after the edit-mode setup, so it replaces any pose read from profilePic with a
		// Pose carrying the same id and the "other" name string; onActivityResult changes this
		// object when a pose is picked.
		mPose = new Pose();
		mPose.setPoseId(posePosition);
		mPose.setPoseName(getString(R.string.other));
		try {
			mPose.setImageUrl(new URL("2130837699"));
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Dismissing here keeps no progress dialog attached to the window once the activity leaves
		// the foreground.
		if(updateProgressDialog.isShowing())
			updateProgressDialog.dismiss();

		if(deleteProgressDialog.isShowing())
			deleteProgressDialog.dismiss();
	}

	private String mWeight;
	private String mBodyFatPerc;
	
	/**
	 * mWeight must already be set, as the Update click does, and it was trimmed there, so an empty
	 * string means the user left the field blank.
	 */
	private boolean isWeightTextFieldBlank() {
		mWeight.trim();
		return (mWeight == null) || (mWeight.equals(""));
	}

	/**
	 * The text is parsed as a double and checked against the user's unit. Imperial accepts 50 to
	 * 999 and metric 22.6 to 453.1, both ends inclusive. "30" fails for imperial but passes for
	 * metric, text that does not parse fails, and any other unit always fails.
	 */
	private boolean isWeightValid() {
		
		boolean validWeight = false;

		User user = AuthenticatedUser.getInstance().getUser();
		double weight = 0;
		try {
			weight = Double.valueOf(mWeight);
		} catch (NumberFormatException e) {
			return false;
		}

		if (user.getUnitOfMeasure() == UnitOfMeasure.IMPERIAL) {
			if (weight <= 999 && weight >= 50) {
				validWeight = true;
			}
		} else if (user.getUnitOfMeasure() == UnitOfMeasure.METRIC) {
			// 999 lbs = 453.1 kg
			// 50 lbs = 22.6 kg
			if (weight <= 453.1 && weight >= 22.6) {
				validWeight = true;
			}
		}
		return validWeight;
	}

	/**
	 * The same blank check as the weight field, applied to mBodyFatPerc.
	 */
	private boolean isBodyFatTextFieldBlank() {
		mBodyFatPerc.trim();
		return (mBodyFatPerc == null) || (mBodyFatPerc.equals(""));
	}

	/**
	 * Accepts values from 4 to 75 inclusive: "12.5" passes, while "3.5" and text that does not
	 * parse fail.
	 */
	private boolean isBodyFatValid() {

		boolean validBodyFat = false;

		try {
			double bodyFatPerc = Double.valueOf(mBodyFatPerc);

			if (bodyFatPerc <= 75 && bodyFatPerc >= 4) {
				validBodyFat = true;
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return validBodyFat;
	}

	/**
	 * Builds "<month name> DD, YYYY" from the date fields, taking the month name from
	 * Constants.MONTHS with the 0-based mMonth and zero-padding the day, so day 5 prints as "05".
	 */
	private void updateDisplay() {

		StringBuffer sb = new StringBuffer();
		sb.append(Constants.MONTHS[mMonth] + " ");
		if (mDay < 10) {
			sb.append("0");
		}
		sb.append(mDay);
		sb.append(", ");
		sb.append(mYear);
		dateTaken.setText(sb.toString());
	}

	/**
	 * Both fields are cleared first so values from an earlier date do not remain when the new date
	 * has no stats.
	 */
	void setBodyStats() {
		EditText weightEditText = (EditText) findViewById(R.id.weight);
		EditText bodyFatEditText = (EditText) findViewById(R.id.body_fat);
		bodyFatEditText.setText("");
		weightEditText.setText("");

		// stats could not be loaded
		if (bodyStats == null) {
			return;
		}

		if (bodyStats.getWeight() != null && bodyStats.getWeight().getStat() != null) {
			Stat weightStat = bodyStats.getWeight().getStat();
			float numericWeight = weightStat.getValue();

			// Only positive values are shown; a zero or negative stat leaves its field empty. The
			// value is also copied into mWeight.
			if (numericWeight > 0f) {
				mWeight = Float.toString(numericWeight);
				if(mWeight != null)
					weightEditText.setText(mWeight);
			}
		}

		if (bodyStats.getBodyFat() != null && bodyStats.getBodyFat().getStat() != null) {
			Stat bodyFatStat = bodyStats.getBodyFat().getStat();
			float numericBodyFat = bodyFatStat.getValue();

			// Same rule for body fat: only a positive value is written to the field and to
			// mBodyFatPerc.
			if (numericBodyFat > 0f) {
				mBodyFatPerc = Float.toString(numericBodyFat);
				if(mBodyFatPerc != null)
					bodyFatEditText.setText(mBodyFatPerc);
			}
		}
	}

	/**
	 * Fetches the stats for the currently chosen date off the UI thread and then fills the stat
	 * fields on the UI thread.
	 */
	protected class GetBodyStats extends AsyncTask<Object, Object, Object> {

		@Override
		protected Object doInBackground(Object... params) {
			Log.d("TEST", "Get body stats - do in background in profile photos");
			User user = AuthenticatedUser
					.getInstance().getUser();
			long userid = user.getUserId();

			// The date comes from mYear/mMonth/mDay as they are when the task runs, not when it
			// was created.
			GregorianCalendar calender = new GregorianCalendar(mYear, mMonth, mDay);
			Date dateTakenTemp = calender.getTime();

			// On an exception bodyStats keeps its earlier value: null after a date change, or the
			// intent's value on the first load.
			try {
				bodyStats = ServiceBuilder.getStatService().getBodyStats( userid, user.getUnitOfMeasure(), dateTakenTemp);
			} catch (ApiException e) {
				error = e.getMessage();
			} catch (AuthenticatedApiTokenException e) {
				error = e.getMessage();
			}
			return bodyStats;
		}

		@Override
		protected void onPostExecute(Object bodyStatsReturned) {
			Log.d("TEST", "On post execute setting body stats in profile photos");
			// setBodyStats reads the bodyStats field, not the returned object; both hold the same
			// reference.
			setBodyStats();
			super.onPostExecute(bodyStatsReturned);
		}
	}

	/**
	 * Opens on the current mYear/mMonth/mDay; the chosen date arrives through mDateSetListener.
	 */
	void createDatePickerDialog() {

		DatePickerDialog dateDialog = new DatePickerDialog(this, mDateSetListener,
				mYear, mMonth, mDay);
		dateDialog.setTitle("");
		dateDialog.show();
	}

	/**
	 * Clamps dates after now to today. Picking a day in the future stores today's year, month and
	 * day instead.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			GregorianCalendar calender = new GregorianCalendar(year, monthOfYear, dayOfMonth);
			Date userChosenDate = calender.getTime();
			Date today = new Date();

			if (userChosenDate.after(today)) {
				calender.setTime(today);
				mYear = calender.get(Calendar.YEAR);
				mMonth = calender.get(Calendar.MONTH);
				mDay = calender.get(Calendar.DAY_OF_MONTH);
			} else {
				mYear = year;
				mMonth = monthOfYear;
				mDay = dayOfMonth;
			}

			// Clearing the stats first means a failed fetch shows empty stat fields instead of the
			// old date's values.
			bodyStats = null;
			new GetBodyStats().execute();
			updateDisplay();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a HAS_CHOOSEN_POSE result with data changes the pose; a cancelled pick keeps the
		// current one.
		if(requestCode == Constants.CHOOSE_POSE) {
			if(resultCode == Constants.HAS_CHOOSEN_POSE && data != null) {
				// The returned position is 0-based; the defaults of 24 and R.drawable.pose_25 give
				// pose id 25 when extras are missing.
				posePosition = data.getIntExtra("position", 24) +1;
				mPose.setPoseId(posePosition);
				mPose.setPoseName(data.getStringExtra("name"));
				try {
					mPose.setImageUrl(new URL("" + data.getIntExtra("image", R.drawable.pose_25)));
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				poseImageView.setImageResource(data.getIntExtra("image", R.drawable.pose_25));
				poseNameView.setText(data.getStringExtra("name"));
			}
		}
	}

	/**
	 * Deletes the photo on a background thread; the Handler is created on the calling UI thread,
	 * so handleMessage runs there.
	 */
	public void deleteImage(final long photoid){

		final Handler handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {

				deleteProgressDialog.dismiss();

				String returnMsg = msg.obj.toString();

				// "Error" comes from an unexpected exception and only shows an alert. "APIError"
				// also closes the screen when OK is pressed. Anything else is success.
				if (returnMsg.equals("Error")) {
					AppUtils.showAlertDialog(ProfilePicActivity.this, getString(R.string.error),
							getString(R.string.server_error), null, null, null, null, false);
				} else if (returnMsg.equals("APIError")) {
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							finish();
						}
					};
					AppUtils.showAlertDialog(ProfilePicActivity.this,
							getString(R.string.error),
							getString(R.string.server_error), null, null, okClick, null, false);
				}
				else {
					doRefresh = true;
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Tells the caller the photo is gone before closing.
							setResult(Constants.HAS_DELETED_PHOTO);
							finish();
						}
					};
					AppUtils.showAlertDialog(ProfilePicActivity.this, getString(R.string.success),
							getString(R.string.image_delete_success), null, null, okClick, null, false);
				}
			}
		};

		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					User user = AuthenticatedUser.getInstance().getUser();

					// A missing user goes down the token-exception path, so the user sees the
					// "APIError" dialog.
					if (user == null) {
						System.err.println("ProfilePicActivity contains a NULL user");
						throw new AuthenticatedApiTokenException("ProfilePicActivity contains a NULL user");
					}

					long userid = user.getUserId();
					PhotoService photoService = (PhotoService) ServiceBuilder
							.getPhotoService();
					photoService.deleteProfilePic( userid, photoid);
					handler.sendMessage(handler.obtainMessage(1, "done"));

				} catch (AuthenticatedApiTokenException e) {
					error = e.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (ApiException e) {
					error = e.getMessage();
					// Messages that mention JSON are replaced with a not-found text.
					if (error.contains("JSON")) {
						error = "File not found on server";
					}
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (Exception e) {
					handler.sendMessage(handler.obtainMessage(1, "Error"));
				}
			}
		};
		deleteProgressDialog.show();
		thread.start();
	}

	/**
	 * Uploads a new photo on a background thread, then saves any valid weight and body fat for the
	 * same date. Success posts the media id, whose string form differs from both error markers, so
	 * the handler takes its success branch.
	 */
	public void uploadImage(final File mFile){

		final Handler handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {


				String returnMsg = msg.obj.toString();
				if (returnMsg.equals("Error")) {
					updateProgressDialog.dismiss();
					AppUtils.showAlertDialog(ProfilePicActivity.this, getString(R.string.error),
							getString(R.string.server_error), null, null, null, null, false);
				} else if (returnMsg.equals("APIError")) {
					updateProgressDialog.dismiss();
					AppUtils.showAlertDialog(ProfilePicActivity.this,
							getString(R.string.error),
							getString(R.string.server_error), null, null, null, null, false);
				} else {
					updateProgressDialog.dismiss();
					doRefresh = true;
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							if (doRefresh) {
								Intent intent = new Intent();
								intent.putExtra("newp", newPosition);
								setResult(Constants.HAS_UPDATED_PHOTO, intent);
							}
							finish();

						}
					};
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfilePicActivity.this);
					alertDialog.setTitle(getString(R.string.success));
					alertDialog.setMessage(getString(R.string.image_upload_success));
					alertDialog.setPositiveButton("OK", okClick);
					alertDialog.setCancelable(false);

					AlertDialog alert = alertDialog.create();
					alert.show();
				}
			}
		};

		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					User user = AuthenticatedUser.getInstance().getUser();

					if (user == null) {
						throw new AuthenticatedApiTokenException("ProfilePicActivity contains a NULL user");
					}

					long userid = user.getUserId();
					GregorianCalendar calender = new GregorianCalendar(mYear, mMonth, mDay);
					Date dateTakenTemp = calender.getTime();
					ServiceBuilder.getPhotoService();
					// With inJustDecodeBounds only the image size is decoded, not its pixels, to
					// build a full-image crop rectangle.
					if(mImageRect == null) {
						// no crop rect given, use the image dimensions from the file
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(mFile.getPath(), options);
						int imageHeight = options.outHeight;
						int imageWidth = options.outWidth;
						mImageRect = new Rect(0, 0, imageWidth, imageHeight);
					}
					boolean active = true;
					// uploadFile returns null when the token is rejected; getMediaId then throws,
					// and the generic catch turns that into "Error".
					long photoid = uploadFile(userid, posePosition, 
							title, desc, PhotoType.PROFILEPIC, mFile, active, dateTakenTemp, mImageRect.left, mImageRect.top, mImageRect.width(), mImageRect.height()).getMediaId();

					// Stats are saved only after the upload succeeds. An exception while saving
					// them still reports an error, even though the photo is already stored.
					if (!isWeightTextFieldBlank() && isWeightValid()) {
						float weight = Float.parseFloat(mWeight);
						ServiceBuilder.getStatService().setBodyStat( userid, BodyStatType.WEIGHT, weight, user.getUnitOfMeasure(), dateTakenTemp);
					}

					if (!isBodyFatTextFieldBlank() && isBodyFatValid()) 	{
						float bodyFat = Float.parseFloat(mBodyFatPerc);
						ServiceBuilder.getStatService().setBodyStat( userid, BodyStatType.BODYFAT, bodyFat, user.getUnitOfMeasure(), dateTakenTemp);
					}

					handler.sendMessage(handler.obtainMessage(1, photoid));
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
		updateProgressDialog.show();
		thread.start();
	}

	/**
	 * Sends the edited fields for an existing photo on a background thread, then updates the
	 * in-memory profilePic and saves any valid stats. The caller must show updateProgressDialog
	 * first, because this handler dismisses it.
	 */
	public void updateImageData(final long photoid, final int successMsg){


		final Handler handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {

				updateProgressDialog.dismiss();

				String returnMsg = msg.obj.toString();

				// The "APIError" branch shows the caught message and closes the screen on OK;
				// "Error" shows a generic server message.
				if (returnMsg.equals("Error")) {
					AppUtils.showAlertDialog(ProfilePicActivity.this, getString(R.string.error),
							getString(R.string.server_error), null, null, null, null, false);
				} else if (returnMsg.equals("APIError")) {
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					};
					AppUtils.showAlertDialog(ProfilePicActivity.this,
							getString(R.string.error),
							error, null, null, okClick, null, false);
				}

				else {
					doRefresh = true;
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							if (doRefresh) {
								Intent intent = new Intent();
								intent.putExtra("newp", newPosition);
								setResult(Constants.HAS_UPDATED_PHOTO, intent);
							}
							finish();
						}
					};
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(ProfilePicActivity.this);
					alertDialog.setTitle(getString(R.string.success));
					alertDialog.setMessage(getString(successMsg));
					alertDialog.setPositiveButton("OK", okClick);
					alertDialog.setCancelable(false);

					AlertDialog alert = alertDialog.create();
					alert.show();
				}
			}
		};

		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					User user = AuthenticatedUser.getInstance().getUser();
					if (user == null) {
						throw new AuthenticatedApiTokenException("ProfilePicActivity contains a NULL user");
					}					
					long userid = user.getUserId();
					GregorianCalendar calender = new GregorianCalendar(mYear, mMonth, mDay);
					Date dateTakenTemp = calender.getTime();

					PhotoService photoService = (PhotoService) ServiceBuilder
							.getPhotoService();
					photoService.editProfilePic( userid, photoid, posePosition, title,
							desc, dateTakenTemp, isActiveProfile);

					// Only the local copy from the intent is updated, and only after the server
					// call returns without an exception.
					profilePic.setTitle(title);
					profilePic.setDescription(desc);
					profilePic.setPose(mPose);
					profilePic.setDateTaken(dateTakenTemp);

					if (!isWeightTextFieldBlank() && isWeightValid()) {
						float weight = Float.parseFloat(mWeight);
						ServiceBuilder.getStatService().setBodyStat( userid, BodyStatType.WEIGHT, weight, user.getUnitOfMeasure(), dateTakenTemp);
					}

					if (!isBodyFatTextFieldBlank() && isBodyFatValid()) 	{
						float bodyFat = Float.parseFloat(mBodyFatPerc);
						ServiceBuilder.getStatService().setBodyStat( userid, BodyStatType.BODYFAT, bodyFat, user.getUnitOfMeasure(), dateTakenTemp);
					}

					handler.sendMessage(handler.obtainMessage(1, "done"));
				} catch (AuthenticatedApiTokenException e) {
					error = e.getMessage();
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (ApiException e) {
					error = e.getMessage();
					e.printStackTrace();
					// A message that mentions JSON is replaced before the handler shows it.
					if (error.contains("JSON")) {
						error = "File not found on server";
					}
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1, "Error"));
				}
			}
		};
		thread.start();
	}	

	/** For single file upload **/

	public APIRequest createAPIRequest(com.ralberex.api.Method method, Class entityClass) {
		return new BBComAPIRequest(method, entityClass);
	}

	/**
	 * The method used to upload a single photo to the server
	 * 
	 * @param userid
	 *            The userId of the user the file belongs to.
	 * @param title
	 *            The title of the photo
	 * @param description
	 *            The description of the photo
	 * @param photoType
	 *            The category of photo
	 * @param photo
	 *            The photo object, as a File
	 * @return The uploaded media entity, or null if the token was rejected
	 * @throws ApiException
	 */
	public Media uploadFile(long userid, long poseId, String title,
			String description, PhotoType photoType, File photo, Boolean active, Date dateTaken, int x, int y, int width, int height)
					throws ApiException {

		// A rejected token is swallowed here and null is returned; other ApiExceptions propagate
		// to the caller.
		Media entity = null;
		try {
			entity = ServiceBuilder.getPhotoService().uploadFile(userid, poseId, title,
					description, photoType, photo, active, dateTaken, x, y, width, height);
		} catch (AuthenticatedApiTokenException e) {
			e.printStackTrace();
		}

		return entity;
	}

	/**
	 * Runs only for configuration changes the manifest declares this activity handles; it just
	 * uses the default handling.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
