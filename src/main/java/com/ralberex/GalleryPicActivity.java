/*
 * Shows a form for adding a new gallery photo or editing an existing one, chosen by the "isNewPic"
 * intent extra (missing means new). onCreate fills the form from the passed GalleryPhoto and
 * BodyStats when editing, then wires the date picker, the pose chooser, and the delete and update
 * buttons. The update button validates the input and calls either uploadImage or updateImageData.
 * Each of these, like deleteImage, runs its network calls on a plain Thread and reports back
 * through a Handler built on the UI thread, which closes the progress dialog and shows a result
 * dialog. The shared fields mYear, mMonth and mDay are set by the date picker, read by
 * GetBodyStats to load that day's stats, and used by the save paths as the photo's date taken.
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
import com.ralberex.api.BBComAPIRequest;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.Pose;
import com.ralberex.api.entity.ProfilePic;
import com.ralberex.api.entity.User;
import com.ralberex.api.entity.gallery.GalleryPhoto;
import com.ralberex.api.entity.photos.PhotoType;
import com.ralberex.api.entity.stat.BodyStatType;
import com.ralberex.api.entity.stat.BodyStats;
import com.ralberex.api.entity.stat.Stat;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.service.IPhotoService;
import com.ralberex.api.service.PhotoService;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;
import com.ralberex.util.MiscUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Form values are copied into fields (title, desc, mWeight, mBodyFatPerc, the date parts, mPose)
 * on the UI thread, and the worker threads and GetBodyStats then read those fields, so the fields
 * are the hand-off between the screen and the network code.
 */
public class GalleryPicActivity extends Activity {

	/**
	 * The unique ID used for the DatePickerDialog
	 */
	public static final int DATE_DIALOG_ID = 0;
	/**
	 * Returned to the caller as the "newp" extra alongside HAS_UPDATED_PHOTO after a successful
	 * save.
	 */
	private int newPosition = -1;

	private TextView poseNameView;
	private Pose mPose;
	/**
	 * Holds a 1-based pose id, with 25 as the default; PoseActivity gets posePosition - 1 and
	 * returns a 0-based position, which onActivityResult turns back by adding 1 (25 is sent as 24,
	 * and 24 comes back as 25).
	 */
	private int posePosition = 25;
	private EditText dateTaken;
	private String desc;
	private String title;
	private CheckBox setAsProfileCheckbox;

	/**
	 * mMonth is 0-based as Calendar.MONTH gives it, which suits both the Constants.MONTHS index in
	 * updateDisplay and the GregorianCalendar constructor used when saving.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Server id of the photo being edited; deleteImage and updateImageData receive it.
	 */
	private long photoid;
	private ImageView poseImageView;
	private GalleryPhoto galleryPic;
	private String date;
	private String error;
	/**
	 * Set just before each success dialog; the dialog's OK listener checks it before attaching the
	 * HAS_UPDATED_PHOTO result.
	 */
	private boolean doRefresh = false;
	private String mWeight;
	private String mBodyFatPerc;
	/**
	 * Comes from the intent when editing, is replaced by GetBodyStats, and is cleared on every
	 * date change; setBodyStats renders whatever it holds.
	 */
	private BodyStats bodyStats = null;
	/**
	 * The crop area from the "crop-rect" extra; when that extra is absent, uploadImage fills it
	 * with the full image bounds.
	 */
	private Rect mImageRect = null;

	/**
	 * Both progress dialogs are created once in onCreate and dismissed in onPause or by the worker
	 * handlers.
	 */
	private ProgressDialog updateProgressDialog;
	private ProgressDialog deleteProgressDialog;

	/**
	 * The yyyy-MM-dd day format; PhotoService now formats the dates copyAsProfilePic sends.
	 */
	SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Edit mode is used when "isNewPic" is false, and reads "galleryPic" and "bodyStats" from the
	 * intent; new mode later reads "path" and "crop-rect" when saving.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A custom title feature has to be requested before setContentView and filled with
		// setFeatureInt after it; calling them in another order makes the window reject the
		// request.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.progress_pic);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
		Typeface font = Typeface.createFromAsset(getAssets(), "Gotham-Book.ttf");
		Typeface font_bold = Typeface.createFromAsset(getAssets(), "Gotham-Bold.ttf");

		final TextView titleTextView_one = (TextView) findViewById(R.id.texttitle);
		TextView titleTextView_two = (TextView) findViewById(R.id.texttitle2);
		final EditText updateTitle = (EditText) findViewById(R.id.title);
		final EditText updateDesc = (EditText) findViewById(R.id.descr);
		final EditText weight = (EditText) findViewById(R.id.weight);
		final EditText bodyFat = (EditText) findViewById(R.id.body_fat);
		final Spinner choiceType = (Spinner) findViewById(R.id.before_after);
		// INVISIBLE hides the spinner but keeps its layout space, so views positioned relative to
		// it do not shift.
		choiceType.setVisibility(View.INVISIBLE);
		final TextView unitOfMeasureWeight = (TextView) findViewById(R.id.weight_unit_label);

		// get user unit of measure and set metric or imperial label.
		User user = AuthenticatedUser.getInstance().getUser();
		// Any unit other than IMPERIAL or METRIC leaves the label with its layout text.
		if (user.getUnitOfMeasure() == UnitOfMeasure.IMPERIAL)
			unitOfMeasureWeight.setText(getString(R.string.lb));
		else if (user.getUnitOfMeasure() == UnitOfMeasure.METRIC)
			unitOfMeasureWeight.setText(getString(R.string.kg));

		setAsProfileCheckbox = (CheckBox) findViewById(R.id.set_as_profile_checkBox);

		// NB: Define the titles and loading messages for <progress bar>
		this.updateProgressDialog = new ProgressDialog(this);
		this.updateProgressDialog.setMessage(getString(R.string.pd_update_progress_pics));
		
		this.deleteProgressDialog = new ProgressDialog(this);
		this.deleteProgressDialog.setMessage(getString(R.string.pd_delete_progress_pics));

		dateTaken = (EditText) findViewById(R.id.date_taken);
		poseImageView = (ImageView) findViewById(R.id.poseimage);
		poseNameView = (TextView) findViewById(R.id.posename);

		// Today is the default date; the edit branch replaces it with the picture's date when one
		// can be formatted.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// The extra defaults to true, so an intent without "isNewPic" opens the screen in
		// new-photo mode.
		if (!getIntent().getBooleanExtra("isNewPic", true)) {
			MiscUtil.setSplitText(titleTextView_one, titleTextView_two, font, font_bold, getString(R.string.edit_photo));
			galleryPic = (GalleryPhoto) getIntent().getSerializableExtra("galleryPic");
			bodyStats = (BodyStats) getIntent().getSerializableExtra("bodyStats");
			// Any exception while filling the form is logged, and the fields filled so far stay as
			// they are.
			try {
				photoid = galleryPic.getPhotoId();
				title = galleryPic.getTitle();
				updateTitle.setText(title);

				Date pictureDate = galleryPic.getDateTaken();
				date = AppUtils.convertDateToString(pictureDate, "MMM dd, yyyy");

				// The picker date and the stats lookup move to the picture's day only when a
				// formatted date came back.
				if (date != null && date != "Error") {
					dateTaken.setText(date);
					Calendar cal = Calendar.getInstance();
					cal.setTime(pictureDate);
					mYear = cal.get(Calendar.YEAR);
					mMonth = cal.get(Calendar.MONTH);
					mDay = cal.get(Calendar.DAY_OF_MONTH);

					// Started after the date parts are set, so the background fetch asks for stats
					// on the picture's day.
					new GetBodyStats().execute();
				}

				desc = galleryPic.getDescription();
				if (desc != null) 
					updateDesc.setText(desc);

				mPose = galleryPic.getPose();
				if (mPose != null) {
					// Pose ids are 1-based and poseImages is 0-based, so pose 25 shows
					// poseImages[24].
					posePosition = mPose.getPoseId();
					poseImageView.setImageResource(Constants.poseImages[mPose.getPoseId() - 1]);
					poseNameView.setText(mPose.getPoseName());
				}
			} catch (Exception e) {
				Log.e(this.getClass().getName(), e.getLocalizedMessage());
			}
		} else {
			// new picture
			MiscUtil.setSplitText(titleTextView_one, titleTextView_two, font, font_bold, getString(R.string.new_photo));

		}
		// The picker opens both on click and when the field gains focus; the date only ever
		// changes through mDateSetListener.
		dateTaken.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				createDatePickerDialog();
			}
		});
		dateTaken.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// display the date picker dialog
					createDatePickerDialog();
				}
			}
		});
		// display the current date
		if (getIntent().getBooleanExtra("isNewPic", true))
			updateDisplay();

		Button deletePhoto = (Button) findViewById(R.id.delete);
		// A new photo has nothing on the server yet, so the delete button is removed from the
		// layout.
		if (getIntent().getBooleanExtra("isNewPic", true))
			deletePhoto.setVisibility(View.GONE);
		else
			deletePhoto.setVisibility(View.VISIBLE);

		deletePhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The delete request is sent only from the confirm button of the "are you sure"
				// alert.
				DialogInterface.OnClickListener clickDelete = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteImage(photoid);
					}
				};
				AppUtils.showAlertDialog(GalleryPicActivity.this, getString(R.string.delete_photo),
						getString(R.string.are_you_sure), getString(R.string.delete), getString(R.string.cancel), clickDelete, null, true);

			}
		});

		Button updateButton = (Button) findViewById(R.id.update);
		// Positions the update button below the set-as-profile checkbox with fixed margins,
		// replacing the layout params from XML.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, R.id.set_as_profile_checkBox);
		params.setMargins(10, 15, 10, 0);
		updateButton.setLayoutParams(params);

		updateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// These values are stored in fields because the worker thread in uploadImage or
				// updateImageData reads them later.
				title = updateTitle.getText().toString().trim();
				mWeight = weight.getText().toString().trim();
				mBodyFatPerc = bodyFat.getText().toString().trim();
				boolean weightOK = false;
				boolean bodyFatOK = false;

				// An empty weight or body fat is accepted; only a non-blank value must parse and
				// fall in range, so "abc" fails to parse and triggers the weight alert.
				if (!isWeightTextFieldBlank())
					weightOK = isWeightValid();
				else
					weightOK = true;
				
				if (!isBodyFatTextFieldBlank()) {
					bodyFatOK = isBodyFatValid();
				}
				else
					bodyFatOK = true;

				// The checks run in order (title, then weight, then body fat), and only the first
				// failure is shown.
				if (title == null || title.equals("")) {
					AppUtils.showAlertDialog(GalleryPicActivity.this, getString(R.string.photo_title_head),
							getString(R.string.valid_title), null, null, null, null, false);
				} else if (!weightOK) {
					AppUtils.showAlertDialog(GalleryPicActivity.this, getString(R.string.photo_weight_head),
							getString(R.string.valid_weight), null, null, null, null, false);
				} else if (!bodyFatOK) {
					AppUtils.showAlertDialog(GalleryPicActivity.this, getString(R.string.photo_body_fat_head),
							getString(R.string.valid_body_fat), null, null, null, null, false);
				}
				else {		
				desc = updateDesc.getText().toString().trim();
				date = dateTaken.getText().toString().trim();

				// A new photo is uploaded from the file in "path"; an existing one only has its
				// data edited on the server.
				if (getIntent().getBooleanExtra("isNewPic", true)) {
					File mFile = new File(getIntent().getStringExtra("path"));
					mImageRect = getIntent().getParcelableExtra("crop-rect");
					uploadImage(mFile);
				} else {
					// Update
					updateProgressDialog.show();
					updateImageData(photoid, R.string.image_update_success);
				}
			  }
			}
		});

		// The pose chooser is opened with the 0-based position of the current pose.
		RelativeLayout poseLayout = (RelativeLayout) findViewById(R.id.poseimagelayout);
		poseLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent poseIntent = new Intent();
				poseIntent.setClass(GalleryPicActivity.this, PoseActivity.class);
				poseIntent.putExtra("position", posePosition - 1);
				startActivityForResult(poseIntent, Constants.CHOOSE_POSE);
			}

		});

		// This runs after the edit branch as well, so mPose is replaced in both modes: it keeps
		// the id in posePosition (the picture's pose id or 25) but takes the "other" name until
		// onActivityResult overwrites it.
		mPose = new Pose();
		mPose.setPoseId(posePosition);
		mPose.setPoseName(getString(R.string.other));

		// A MalformedURLException is only printed, which leaves the pose's image URL unset.
		try {
			mPose.setImageUrl(new URL("2130837699"));
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
	}
	
    /**
     * Any open progress dialog is closed when the screen pauses; a worker's handler may still call
     * dismiss later, which has no effect on a closed dialog.
     */
    @Override
    protected void onPause() {
       super.onPause();
       if (updateProgressDialog.isShowing()) updateProgressDialog.dismiss();
       if (deleteProgressDialog.isShowing()) deleteProgressDialog.dismiss();
    }
	
	/**
	 * Reads the mWeight field, which the update click or setBodyStats filled; the worker threads
	 * call it again before saving stats.
	 */
	private boolean isWeightTextFieldBlank() {
		mWeight.trim();
		return mWeight == null || mWeight.equals("");
	}

	/**
	 * The result depends on the user's unit, and any other unit returns false; a value that does
	 * not parse also returns false.
	 */
	private boolean isWeightValid() {
		boolean isValid = false;
		User user = AuthenticatedUser.getInstance().getUser();
		
		double val = 0;
		try
		{
		 val = Double.valueOf(mWeight);
		}
		catch(NumberFormatException e)
		{
			return false;
		}
		// The metric limits are the imperial ones converted, since 999 lb × 0.4536 ≈ 453.1 kg and
		// 50 lb ≈ 22.68 kg, so 70 fails in pounds but passes in kilograms.
		if (user.getUnitOfMeasure() == UnitOfMeasure.IMPERIAL)
			isValid = val <= 999 && val >= 50;
		else if (user.getUnitOfMeasure() == UnitOfMeasure.METRIC) 
			isValid = val <= 453.1 && val >= 22.6; //kg
		
		return isValid;
	}
	
	private boolean isBodyFatTextFieldBlank() {
		mBodyFatPerc.trim();
		return mBodyFatPerc == null || mBodyFatPerc.equals("");
	}

	/**
	 * The body fat percentage must parse and lie between 4 and 75 inclusive, so "3.9" and "80"
	 * both fail.
	 */
	private boolean isBodyFatValid() {
		boolean isValid = false;
		
		double val = 0;
		try
		{
		 val = Double.valueOf(mBodyFatPerc);
		}
		catch(NumberFormatException e)
		{
			return false;
		}
		
		isValid = val <= 75 && val >= 4;
		return isValid;
	}

	// updates the date in the TextView
	private void updateDisplay() {

		// Builds "<month name> dd, yyyy" with the day padded to two digits (day 7 becomes "07"),
		// using mMonth as a 0-based index into Constants.MONTHS.
		StringBuffer sb = new StringBuffer();
		sb.append(Constants.MONTHS[mMonth] + " ");

		if (mDay < 10)
			sb.append("0");

		sb.append(mDay);
		sb.append(", ");
		sb.append(mYear);

		dateTaken.setText(sb.toString());
	}

	/**
	 * Runs on the UI thread from GetBodyStats.onPostExecute; both fields are cleared first, so
	 * values from a previously chosen day never remain.
	 */
	void setBodyStats() {
		EditText weight = (EditText) findViewById(R.id.weight);
		EditText bodyFat = (EditText) findViewById(R.id.body_fat);
		bodyFat.setText("");
		weight.setText("");

		// With no stats, both fields stay blank, which the update checks treat as "do not save a
		// stat".
		if (bodyStats == null)
			return;

		if (bodyStats.getWeight() != null && bodyStats.getWeight().getStat() != null) {
			Stat weightStat = bodyStats.getWeight().getStat();
			float w = weightStat.getValue();

			// Only positive values are shown and copied into mWeight or mBodyFatPerc; zero or a
			// missing stat leaves that field blank.
			if (w > 0.f) {
				mWeight = Float.toString(w);

				if (mWeight != null)
					weight.setText(mWeight);
			}
		}

		if (bodyStats.getBodyFat() != null && bodyStats.getBodyFat().getStat() != null) {
			Stat bodyFatStat = bodyStats.getBodyFat().getStat();
			float x = bodyFatStat.getValue();

			if (x > 0.f) {
				mBodyFatPerc = Float.toString(x);

				if (mBodyFatPerc != null)
					bodyFat.setText(mBodyFatPerc);
			}
		}
	}

	/**
	 * The picker opens on the current mYear, mMonth and mDay and has an empty title.
	 */
	void createDatePickerDialog() {
		DatePickerDialog dateDialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
		dateDialog.setTitle("");
		dateDialog.show();
	}

	/**
	 * Receives the pose chosen in PoseActivity and shows it.
	 */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a completed pose choice is handled; a cancelled chooser returns another result code
		// and leaves the pose unchanged.
		if (requestCode == Constants.CHOOSE_POSE && resultCode == Constants.HAS_CHOOSEN_POSE) {
			if (data != null) {
				// Converts the 0-based position back to a 1-based pose id, falling back to 24 + 1
				// = 25, which matches the pose_25 fallback image.
				posePosition = data.getIntExtra("position", 24) + 1;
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
	 * The handler receives "done", "APIError" or "Error". On success the OK button sets
	 * HAS_DELETED_PHOTO and closes the screen; an API error closes it with no result; any other
	 * error leaves it open.
	 */
	public void deleteImage(long photoid) {
		final long id = photoid;
		// A no-argument Handler attaches to the looper of the thread that creates it (here the UI
		// thread), so handleMessage can safely touch dialogs and views.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				deleteProgressDialog.dismiss();
				String returnMsg = msg.obj.toString();
				if (returnMsg.equals("Error")) {
					AppUtils.showAlertDialog(GalleryPicActivity.this, getString(R.string.error), getString(R.string.server_error), null, null, null, null, false);
				} else if (returnMsg.equals("APIError")) {
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					};
					AppUtils.showAlertDialog(GalleryPicActivity.this, getString(R.string.error), getString(R.string.server_error), null, null, okClick, null,
							false);
				} else {
					doRefresh = true;

					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							setResult(Constants.HAS_DELETED_PHOTO);
							finish();
						}
					};
					AppUtils.showAlertDialog(GalleryPicActivity.this, getString(R.string.success), getString(R.string.image_delete_success), null, null, okClick,
							null, false);
				}
			}
		};

		// A missing user is raised as a token exception, so it is reported through the same
		// "APIError" path as server-side API failures.
		Thread t = new Thread() {
			public void run() {
				try {
					User user = AuthenticatedUser.getInstance().getUser();
					if (user == null) {
						System.err.println("GalleryPicActivity contains a NULL user");
						throw new AuthenticatedApiTokenException("GalleryPicActivity contains a NULL user");
					}
					long userid = user.getUserId();
					ServiceBuilder.getGalleryService().deletePhoto(userid, id);
					handler.sendMessage(handler.obtainMessage(1, "done"));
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
		// The dialog is shown before the thread starts, so it is already open when the handler
		// dismisses it.
		deleteProgressDialog.show();
		t.start();
	}

	/**
	 * On success the message carries the uploaded media id; its toString matches neither "Error"
	 * nor "APIError", so it reaches the success branch, which returns HAS_UPDATED_PHOTO with
	 * "newp".
	 */
	public void uploadImage(File f) {
		final File mFile = f;
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String returnMsg = msg.obj.toString();
				if (returnMsg.equals("Error")) {
					updateProgressDialog.dismiss();
					AppUtils.showAlertDialog(GalleryPicActivity.this, getString(R.string.error), getString(R.string.server_error), null, null, null, null, false);
				} else if (returnMsg.equals("APIError")) {
					updateProgressDialog.dismiss();
					AppUtils.showAlertDialog(GalleryPicActivity.this, getString(R.string.error), getString(R.string.server_error), null, null, null, null, false);
				} else {
					updateProgressDialog.dismiss();
					doRefresh = true;
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (doRefresh) {
								Intent intent = new Intent();
								intent.putExtra("newp", newPosition);
								setResult(Constants.HAS_UPDATED_PHOTO, intent);
							}
							finish();
						}
					};
					// display dialog message
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(GalleryPicActivity.this);
					alertDialog.setTitle(getString(R.string.success));
					alertDialog.setMessage(getString(R.string.image_upload_success));
					alertDialog.setPositiveButton("OK", okClick);
					alertDialog.setCancelable(false);
					AlertDialog alert = alertDialog.create();
					alert.show();
				}
			}
		};

		Thread t = new Thread() {
			public void run() {
				try {
					User user = AuthenticatedUser.getInstance().getUser();
					if (user == null) {
						throw new AuthenticatedApiTokenException("GalleryPicActivity contains a NULL user");
					}
					long userid = user.getUserId();
					IPhotoService ap = ServiceBuilder.getPhotoService();

					// The date taken is midnight local time on the chosen day, and the same value
					// is used for the photo and both stats.
					Date dateTakenTemp = new GregorianCalendar(mYear, mMonth, mDay).getTime();
					
					// without a crop rectangle, use the whole image
					if (mImageRect == null) {
						// get dimensions of the image
						BitmapFactory.Options options = new BitmapFactory.Options();
						// Decoding with inJustDecodeBounds reads only the image size into options,
						// so the whole file becomes the crop rectangle without loading its pixels.
						options.inJustDecodeBounds = true;

						BitmapFactory.decodeFile(mFile.getPath(), options);
						int h = options.outHeight;
						int w = options.outWidth;

						mImageRect = new Rect(0, 0, w, h);
					}

					// The crop is sent as left, top, width and height from mImageRect; the gallery
					// upload always happens before any stats or profile copy.
					long photoid = ap.uploadFile(userid, mPose.getPoseId(), title, desc, PhotoType.GALLERYPIC, mFile, false, dateTakenTemp, mImageRect.left,
							mImageRect.top, mImageRect.width(), mImageRect.height()).getMediaId(); 
					
					// Weight and body fat are saved only if they are still non-blank and valid,
					// dated to the photo's day in the user's own unit.
					if (!isWeightTextFieldBlank() && isWeightValid()) {
						float measure = Float.parseFloat(mWeight);
						ServiceBuilder.getStatService().setBodyStat(userid, BodyStatType.WEIGHT, measure, user.getUnitOfMeasure(), dateTakenTemp);
					}
					if (!isBodyFatTextFieldBlank() && isBodyFatValid()) {
						float measure = Float.parseFloat(mBodyFatPerc);
						ServiceBuilder.getStatService().setBodyStat(userid, BodyStatType.BODYFAT, measure, user.getUnitOfMeasure(), dateTakenTemp);
					}

					// also upload the picture as profile pic
					if (setAsProfileCheckbox.isChecked()) 
						photoid = ap.uploadFile(userid, mPose.getPoseId(), title, desc, PhotoType.PROFILEPIC, mFile, true, dateTakenTemp, mImageRect.left,
								mImageRect.top, mImageRect.width(), mImageRect.height()).getMediaId();

					// photoid holds the profile upload's id when the checkbox is set, otherwise
					// the gallery upload's id; the handler uses it only as a success marker.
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
		// Progress is shown here for uploads, while the update path shows it in the click handler.
		updateProgressDialog.show();
		t.start();
	}

	/**
	 * The caller must already have shown updateProgressDialog. On an API error the dialog shows
	 * the stored error text and closes the screen on OK; successMsg is the string resource for the
	 * success dialog.
	 */
	public void updateImageData(long photoid, final int successMsg) {
		final long pic = photoid;
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				updateProgressDialog.dismiss();
				String returnMsg = msg.obj.toString();
				if (returnMsg.equals("Error")) {
					AppUtils.showAlertDialog(GalleryPicActivity.this, getString(R.string.error), getString(R.string.server_error), null, null, null, null, false);
				} else if (returnMsg.equals("APIError")) {
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					};
					AppUtils.showAlertDialog(GalleryPicActivity.this, getString(R.string.error), error, null, null, okClick, null, false);
				} else {
					doRefresh = true;
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (doRefresh) {
								Intent intent = new Intent();
								intent.putExtra("newp", newPosition);
								setResult(Constants.HAS_UPDATED_PHOTO, intent);

							}
							finish();
						}
					};

					// display dialog message
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(GalleryPicActivity.this);
					alertDialog.setTitle(getString(R.string.success));
					alertDialog.setMessage(getString(successMsg));
					alertDialog.setPositiveButton("OK", okClick);
					alertDialog.setCancelable(false);
					AlertDialog alert = alertDialog.create();
					alert.show();
				}
			}
		};

		Thread t = new Thread() {
			public void run() {
				try {
					User user = AuthenticatedUser.getInstance().getUser();
					if (user == null) {
						throw new AuthenticatedApiTokenException("GalleryPicActivity contains a NULL user");
					}
					long userid = user.getUserId();
					// The local galleryPic is updated first, so its date taken matches the value
					// sent to the server in the next call.
					galleryPic.setTitle(title);
					galleryPic.setDescription(desc);
					galleryPic.setPose(mPose);

					Date dateTakenTemp = new GregorianCalendar(mYear, mMonth, mDay).getTime();					
					galleryPic.setDateTaken(dateTakenTemp);

					ServiceBuilder.getGalleryService().editGalleryPhoto(userid, pic, title, desc, mPose.getPoseId(), galleryPic.getDateTaken(), false);

					if (!isWeightTextFieldBlank() && isWeightValid()) {
						float measure = Float.parseFloat(mWeight);
						ServiceBuilder.getStatService().setBodyStat(userid, BodyStatType.WEIGHT, measure, user.getUnitOfMeasure(), dateTakenTemp);
					}
					if (!isBodyFatTextFieldBlank() && isBodyFatValid()) {
						float measure = Float.parseFloat(mBodyFatPerc);
						ServiceBuilder.getStatService().setBodyStat(userid, BodyStatType.BODYFAT, measure, user.getUnitOfMeasure(), dateTakenTemp);
					}
					// copy the picture as profile pic
					if (setAsProfileCheckbox.isChecked()) {
						// The profile copy runs last, after the photo edit and stats; an
						// ApiException from it still ends in "APIError", while token exceptions
						// are handled inside copyAsProfilePic.
						copyAsProfilePic(userid, galleryPic.getPhotoid(), PhotoType.GALLERYPIC, mPose.getPoseId(), title, desc, dateTakenTemp, true);
					}

					// The "done" text reaches the success branch, because only "Error" and
					// "APIError" are checked.
					handler.sendMessage(handler.obtainMessage(1, "done"));
				} catch (AuthenticatedApiTokenException e) {

					error = e.getMessage();
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (ApiException e) {
					error = e.getMessage();
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1, "Error"));
				}
			}
		};
		t.start();
	}

	/**
	 * The callback received when the user "sets" the date in the dialog
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// Stores the chosen day, then clears bodyStats and starts a fresh stats fetch for that
		// day, while the text field updates right away.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			GregorianCalendar calender = new GregorianCalendar(year, monthOfYear, dayOfMonth);
			Date userChosenDate = calender.getTime();
			Date today = new Date();
			// A day after the present is pulled back to today, so choosing next week stores
			// today's year, month and day.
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
			// Clearing first means that if the fetch fails, setBodyStats finds null and leaves
			// both stat fields blank rather than showing the old day's numbers.
			bodyStats = null;
			new GetBodyStats().execute();
			updateDisplay();
		}
	};

	/**
	 * Reads the date parts on a background thread and writes bodyStats directly; onPostExecute
	 * then calls setBodyStats on the UI thread to show the result.
	 */
	protected class GetBodyStats extends AsyncTask<Object, Object, Object> {

		/**
		 * On an API or token error the message goes to error and bodyStats keeps its earlier
		 * value: the intent's stats on first load in edit mode, or null after a date change.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			User user = AuthenticatedUser.getInstance().getUser();
			long userid = user.getUserId();
			GregorianCalendar calender = new GregorianCalendar(mYear, mMonth, mDay);
			Date dateTakenTemp = calender.getTime();			
			try {
				bodyStats = ServiceBuilder.getStatService().getBodyStats(userid, user.getUnitOfMeasure(), dateTakenTemp);
			} catch (ApiException e) {
				error = e.getMessage();
			} catch (AuthenticatedApiTokenException e) {
				error = e.getMessage();
			}
			return bodyStats;

		}

		/**
		 * setBodyStats reads the field rather than the returned value; both hold the same object
		 * here.
		 */
		@Override
		protected void onPostExecute(Object bodyStatsReturned) {
			setBodyStats();
			super.onPostExecute(bodyStatsReturned);
		}

	}

	/**
	 * The parameter uses the fully qualified com.ralberex.api.Method because the imported name
	 * Method refers to com.ralberex.api.type.Method.
	 */
	public APIRequest createAPIRequest(com.ralberex.api.Method method, @SuppressWarnings("rawtypes") Class entityClass) {
		return new BBComAPIRequest(method, entityClass);
	}

	/**
	 * Token exceptions are printed and not rethrown, so updateImageData goes on to report success;
	 * ApiException passes up to the caller.
	 */
	public void copyAsProfilePic(long userId, long photoId, PhotoType photoType, Integer poseId, String title, String description, Date dateTaken,
			boolean active) throws ApiException {
		try {			
			ServiceBuilder.getPhotoService().copyAsProfilePic(userId, photoId, photoType, poseId, title, description, dateTaken, active);
		} catch (AuthenticatedApiTokenException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This only passes to the superclass; Android calls it only for configuration changes the
	 * activity declares it handles itself.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}	
}
