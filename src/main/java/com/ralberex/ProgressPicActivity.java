/*
 * Creates a new progress photo or edits an existing one: title, description, date taken, pose, and
 * a role of before, after or neither. The "isNewPic" extra (true when absent) picks the mode. New
 * mode uploads the file named by "path" and then saves its details. Edit mode fills the form from
 * a serialized ProgressPic and its "positionInList". Server calls run on worker threads that
 * report to a Handler with "Error", "APIError" or a success payload. On success the pic is moved
 * among the shared GlobalVar before slot, after slot and list, and the caller gets a result code.
 */
package com.ralberex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.Pose;
import com.ralberex.api.entity.ProgressPic;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.model.GlobalVar;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;

public class ProgressPicActivity extends Activity {

	/**
	 * title, desc and date are read from the form on the UI thread in the update click, before a
	 * worker thread reads them; date holds text in "MMM dd, yyyy" form.
	 */
	private String title;
	private String desc;
	private String date;
	private String pose;
	/**
	 * Stored into progressPic after a successful edit; comes from the loaded pic, or from the
	 * default built at the end of onCreate, and is updated by the pose picker result.
	 */
	private Pose mPose;
	/**
	 * Set from the spinner in the update click, so at most one of the two is true when saving:
	 * position 0 is before, 1 is after, 2 is neither.
	 */
	private boolean isBefore = false;
	private boolean isAfter = false;

	/**
	 * Date picker state with a zero-based month, as Calendar gives it; onCreate sets it to today
	 * in both modes.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;

	/**
	 * Server id of the pic being edited; stays 0 for a new pic, whose delete button is hidden.
	 */
	private long photoid;
	private ProgressDialog updateProgressDialog;
	private ProgressDialog deleteProgressDialog;
	/**
	 * Written by a worker thread in its API exception handlers and shown by the Handler for the
	 * "APIError" case.
	 */
	private String error;
	private EditText dateTaken;

	private ImageView poseImageView;
	private TextView poseNameView;

	private ProgressPic progressPic;
	/**
	 * Index of the pic in GlobalVar.progressPicList; -1 means it is in no list, so no list removal
	 * is done.
	 */
	private int positionInList = -1;
	/**
	 * Returned as the "newp" extra; only the edit branch of updateImageData sets it, so a new pic
	 * reports -1.
	 */
	private int newPosition = -1;

	private boolean doRefresh = false;
	/**
	 * One-based pose id, 25 when none is chosen. PoseActivity gets and returns zero-based
	 * positions, so picking position 3 gives id 4.
	 */
	private int posePosition = 25;

	public static final int DATE_DIALOG_ID = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the custom title feature cannot be requested.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.progress_pic);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
		TextView titleTextView = (TextView) findViewById(R.id.texttitle);

		final EditText titleEditText = (EditText) findViewById(R.id.title);
		final EditText descEditText = (EditText) findViewById(R.id.descr);

		final Spinner beforeOrAfter = (Spinner) findViewById(R.id.before_after);

		updateProgressDialog = new ProgressDialog(this);
		updateProgressDialog.setMessage(getString(R.string.pd_update_progress_pics));

		deleteProgressDialog = new ProgressDialog(this);
		deleteProgressDialog.setMessage(getString(R.string.pd_delete_progress_pics));

		dateTaken = (EditText) findViewById(R.id.date_taken);
		poseImageView = (ImageView) findViewById(R.id.poseimage);
		poseNameView = (TextView) findViewById(R.id.posename);

		if (getIntent().getBooleanExtra("isNewPic", true)) {
			titleTextView.setText(R.string.new_photo);
			beforeOrAfter.setSelection(2);
		} else {
			titleTextView.setText(R.string.edit_photo);
			// Edit mode: any exception while filling the form, such as a missing extra or a pic
			// with no pose, is logged, and the fields after it stay unset.
			progressPic = (ProgressPic) getIntent().getSerializableExtra("progressPic");
			try {
				positionInList = getIntent().getIntExtra("positionInList", -1);
				photoid = progressPic.getPhotoId();
				title = progressPic.getTitle();
				titleEditText.setText(title);
				date = AppUtils.convertDateToString(progressPic.getDateTaken(), "MMM dd, yyyy");
				dateTaken.setText(date);
				desc = progressPic.getDescription();
				descEditText.setText(desc);

				mPose = progressPic.getPose();
				posePosition = mPose.getPoseId();
				// Pose images are indexed from zero, so pose id 25 shows poseImages[24].
				poseImageView.setImageResource(Constants.poseImages[mPose.getPoseId() - 1]);
				poseNameView.setText(mPose.getPoseName());

				isAfter = progressPic.isAfter();
				isBefore = progressPic.isBefore();

				// If both flags are set, before wins when choosing the spinner row.
				if (isBefore) {
					beforeOrAfter.setSelection(0);
				} else if (isAfter) {
					beforeOrAfter.setSelection(1);
				} else {
					beforeOrAfter.setSelection(2);
				}
			} catch (Exception ex) {
				Log.e(this.getClass().getName(), ex.getLocalizedMessage());
			}
		}

		// Both a click and gaining focus open the picker, so it appears on the first tap that only
		// focuses the field as well as on later taps.
		dateTaken.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				createDatePickerDialog();
			}
		});

		dateTaken.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					createDatePickerDialog();
				}
			}
		});

		final Calendar c = Calendar.getInstance();

		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// Only a new pic gets today's date written; edit mode keeps the stored date text already
		// placed in the field.
		if (getIntent().getBooleanExtra("isNewPic", true)) {
			updateDisplay();
		}

		Button deletePhoto = (Button) findViewById(R.id.delete);
		if (getIntent().getBooleanExtra("isNewPic", true)) {
			deletePhoto.setVisibility(View.GONE);
		} else {
			deletePhoto.setVisibility(View.VISIBLE);
		}
		deletePhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogInterface.OnClickListener clickDelete = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The delete runs only after the user confirms in the dialog.
						deleteImage(photoid);

					}

				};

				AppUtils.showAlertDialog(ProgressPicActivity.this, getString(R.string.delete_photo), getString(R.string.are_you_sure),
					getString(R.string.delete), getString(R.string.cancel), clickDelete, null, true);
			}

		});

		Button updateButton = (Button) findViewById(R.id.update);
		updateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				title = titleEditText.getText().toString().trim();
				// A blank title after trimming blocks saving and shows a warning; nothing is sent.
				if (title == null || title.equals("")) {
					AppUtils.showAlertDialog(ProgressPicActivity.this, getString(R.string.photo_title_head), getString(R.string.valid_title), null, null,
						null, null, false);
				} else {

					desc = descEditText.getText().toString().trim();

					date = dateTaken.getText().toString().trim();

					int pos = beforeOrAfter.getSelectedItemPosition();

					if (pos == 0) {
						isBefore = true;
						isAfter = false;
					} else if (pos == 1) {
						isBefore = false;
						isAfter = true;
					} else {
						isBefore = false;
						isAfter = false;
					}

					// A new pic is uploaded first, and its Handler then calls updateImageData. An
					// edit shows the progress dialog here because updateImageData does not show it
					// itself.
					if (getIntent().getBooleanExtra("isNewPic", true)) {
						File mFile = new File(getIntent().getStringExtra("path"));
						uploadImage(mFile);
					} else {
						updateProgressDialog.show();
						updateImageData(photoid, R.string.image_update_success);
					}
				}
			}

		});

		RelativeLayout poseLayout = (RelativeLayout) findViewById(R.id.poseimagelayout);
		poseLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent poseIntent = new Intent();
				poseIntent.setClass(ProgressPicActivity.this, PoseActivity.class);
				// Converts the one-based pose id to the picker's zero-based position.
				poseIntent.putExtra("position", posePosition - 1);
				startActivityForResult(poseIntent, Constants.CHOOSE_POSE);

			}

		});

		// With no loaded pose, a default pose with id posePosition and the "other" name is built;
		// if its URL cannot be parsed, the error is only printed and the URL stays unset.
		if (mPose == null) {
			mPose = new Pose();
			mPose.setPoseId(posePosition);
			mPose.setPoseName(getString(R.string.other));
			try {
				mPose.setImageUrl(new URL("2130837625"));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Writes the date as month text, a two-digit day and the year, so day 5 becomes "05". The text
	 * must match the "MMM dd, yyyy" pattern that updateImageData parses.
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
	 * Stores the picked date so the next picker opens on it, then rewrites the field.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};

	void createDatePickerDialog() {
		DatePickerDialog dateDialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
		// An empty title hides the dialog's default date heading.
		dateDialog.setTitle("");
		dateDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a pose picker return with HAS_CHOOSEN_POSE and data is applied. A missing
		// "position" defaults to 24, which gives id 25.
		if (requestCode == Constants.CHOOSE_POSE && resultCode == Constants.HAS_CHOOSEN_POSE && data != null) {
			posePosition = data.getIntExtra("position", 24) + 1;
			mPose.setPoseId(posePosition);
			mPose.setPoseName(data.getStringExtra("name"));
			try {
				// The chosen image resource id from the extra is also kept, as text, in the pose's
				// URL.
				mPose.setImageUrl(new URL("" + data.getIntExtra("image", R.drawable.pose_25)));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			poseImageView.setImageResource(data.getIntExtra("image", R.drawable.pose_25));
			poseNameView.setText(data.getStringExtra("name"));
		}
	}

	/**
	 * The Handler is created on the calling UI thread, so its alerts run there. "Error" shows a
	 * server error and stays open. "APIError" shows the message and finishes on OK. Success
	 * returns HAS_DELETED_PHOTO on OK.
	 */
	public void deleteImage(final long photoid) {

		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				deleteProgressDialog.dismiss();
				String returnMsg = msg.obj.toString();
				if (returnMsg.equals("Error")) {
					AppUtils.showAlertDialog(ProgressPicActivity.this, getString(R.string.error), getString(R.string.server_error), null, null, null, null,
						false);
				} else if (returnMsg.equals("APIError")) {
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					};
					AppUtils.showAlertDialog(ProgressPicActivity.this, getString(R.string.error), error, null, null, okClick, null, false);

				} else {
					doRefresh = true;
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							setResult(Constants.HAS_DELETED_PHOTO);
							finish();
						}
					};
					AppUtils.showAlertDialog(ProgressPicActivity.this, getString(R.string.success), getString(R.string.image_delete_success), null, null,
						okClick, null, false);
				}
			}
		};

		final Thread thread = new Thread() {
			@Override
			public void run() {
				try {

					// A missing user is thrown as an AuthenticatedApiTokenException, so it takes
					// the "APIError" path with this message.
					final User user = AuthenticatedUser.getInstance().getUser();

					if (user == null) {
						System.err.println("ProgressPicActivity contains a NULL user");
						throw new AuthenticatedApiTokenException("ProgressPicActivity contains a NULL user");
					}

					final long userid = user.getUserId();

					ServiceBuilder.getPhotoService().deleteProgressPic(userid, photoid);
					// After the server delete, the pic is dropped from local state: it clears the
					// before or after slot it held, or it is removed from the list by its index.
					if (progressPic.isBefore()) {
						setBeforeProgressPic(null);
					} else if (progressPic.isAfter()) {
						setAfterProgressPic(null);
					} else if (positionInList >= 0) {
						// positionInList is an int, so this removes by index, not by object. The
						// gallery passes -1: its pic is in no list here.
						GlobalVar.progressPicList.remove(positionInList);
					}

					handler.sendMessage(handler.obtainMessage(1, "done"));
				} catch (AuthenticatedApiTokenException apte) {
					error = apte.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (ApiException e) {
					error = e.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (Exception e) {
					handler.sendMessage(handler.obtainMessage(1, "Error"));
				}
			}
		};
		// The dialog is shown before the thread starts, so the Handler's dismiss always follows a
		// show.
		deleteProgressDialog.show();
		thread.start();
	}

	/**
	 * Writes the shared before slot; null empties it.
	 */
	private void setBeforeProgressPic(ProgressPic progressPic) {
		GlobalVar.beforeProgressPic = progressPic;
	}

	/**
	 * Writes the shared after slot; null empties it.
	 */
	private void setAfterProgressPic(ProgressPic progressPic) {
		GlobalVar.afterProgressPic = progressPic;
	}

	/**
	 * The progress dialog shown here stays open through the chained updateImageData, which
	 * dismisses it; the failure branches dismiss it here.
	 */
	public void uploadImage(final File mFile) {

		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String returnMsg = msg.obj.toString();
				if (returnMsg.equals("Error")) {
					updateProgressDialog.dismiss();
					AppUtils.showAlertDialog(ProgressPicActivity.this, getString(R.string.error), getString(R.string.server_error), null, null, null, null,
						false);
				} else if (returnMsg.equals("APIError")) {
					updateProgressDialog.dismiss();
					AppUtils.showAlertDialog(ProgressPicActivity.this, getString(R.string.error), error, null, null, null, null, false);
				} else {
					// Upload succeeded; the message carries the new photo id
					long photoid = (Long) msg.obj;
					updateImageData(photoid, R.string.image_upload_success);
				}
			}
		};

		final Thread thread = new Thread() {
			@Override
			public void run() {
				try {

					final User user = AuthenticatedUser.getInstance().getUser();

					if (user == null) {
						throw new AuthenticatedApiTokenException("ProgressPicActivity contains a NULL user");
					}

					final long userid = user.getUserId();

					// Replaces progressPic with the server's object, which updateImageData then
					// fills in and files into the shared state.
					progressPic = ServiceBuilder.getPhotoService().uploadProgressPic(userid, title, mFile);
					long photoid = progressPic.getPhotoId();
					// Remembers the local file path under the new photo id.
					GlobalVar.progressPicTable.put(photoid, mFile.getPath());
					// The id is boxed as a Long; its text is digits, so the Handler never matches
					// it to either error tag and takes the success branch.
					handler.sendMessage(handler.obtainMessage(1, photoid));

				} catch (AuthenticatedApiTokenException apte) {
					error = apte.getMessage();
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
	 * Callers must show updateProgressDialog before calling, since the Handler dismisses it
	 * without showing it.
	 */
	public void updateImageData(final long photoid, final int successMsg) {
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				updateProgressDialog.dismiss();
				String returnMsg = msg.obj.toString();
				if (returnMsg.equals("Error")) {
					AppUtils.showAlertDialog(ProgressPicActivity.this, getString(R.string.error), getString(R.string.server_error), null, null, null, null,
						false);
				} else if (returnMsg.equals("APIError")) {
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					};
					AppUtils.showAlertDialog(ProgressPicActivity.this, getString(R.string.error), error, null, null, okClick, null, false);
				} else {
					doRefresh = true;
					DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// doRefresh is set just above, so a success always returns
							// HAS_UPDATED_PHOTO with "newp" before finishing.
							if (doRefresh) {
								Intent intent = new Intent();
								intent.putExtra("newp", newPosition);
								setResult(Constants.HAS_UPDATED_PHOTO, intent);
							}
							finish();
						}
					};

					AlertDialog.Builder alertDialog;
					alertDialog = new AlertDialog.Builder(ProgressPicActivity.this);
					alertDialog.setTitle(getString(R.string.success));
					alertDialog.setMessage(getString(successMsg));
					alertDialog.setPositiveButton("Ok", okClick);
					// Not cancelable, so only OK closes the alert and finishes.
					alertDialog.setCancelable(false);

					AlertDialog alert = alertDialog.create();
					alert.show();
				}
			}
		};

		final Thread thread = new Thread() {
			@Override
			public void run() {
				try {

					final User user = AuthenticatedUser.getInstance().getUser();

					if (user == null) {
						throw new AuthenticatedApiTokenException("ProgressPicActivity contains a NULL user");
					}

					final long userid = user.getUserId();

					// The pose is sent as posePosition, the one-based id.
					ServiceBuilder.getPhotoService().editProgressPic(userid, photoid, posePosition, title, desc,
						AppUtils.convertStringToDate(date, "MMM dd, yyyy"), isBefore, isAfter);

					progressPic.setTitle(title);
					progressPic.setDescription(desc);
					progressPic.setPose(mPose);
					progressPic.setDateTaken(AppUtils.convertStringToDate(date, "MMM dd, yyyy"));

					// Keep the global before/after slots and the list in sync with the new flags
					if (getIntent().getBooleanExtra("isNewPic", true)) {

						// A new pic with a role takes that slot; a pic already there is moved to
						// the end of the list. With no role, the new pic is appended.
						if (isAfter) {
							progressPic.setAfter(isAfter);

							if (GlobalVar.afterProgressPic != null) {
								ProgressPic tempPic = GlobalVar.afterProgressPic;
								setAfterProgressPic(progressPic);
								GlobalVar.progressPicList.add(tempPic);
							} else {
								setAfterProgressPic(progressPic);
							}
						} else if (isBefore) {
							progressPic.setBefore(isBefore);
							if (GlobalVar.beforeProgressPic != null) {
								ProgressPic tempPic = GlobalVar.beforeProgressPic;
								setBeforeProgressPic(progressPic);
								GlobalVar.progressPicList.add(tempPic);
							} else {
								setBeforeProgressPic(progressPic);
							}
						} else {
							GlobalVar.progressPicList.add(progressPic);
						}

					} else {
						// Edit to before: a pic from the after slot empties it, and a pic from the
						// list is removed by index. Any earlier before pic moves to the list. The
						// result position is 0.
						if (isBefore) {
							if (progressPic.isBefore()) {
								progressPic.setBefore(true);
								progressPic.setAfter(false);
								setBeforeProgressPic(progressPic);
							} else if (progressPic.isAfter()) {
								if (GlobalVar.beforeProgressPic != null) {
									GlobalVar.progressPicList.add(GlobalVar.beforeProgressPic);
								}
								progressPic.setBefore(true);
								progressPic.setAfter(false);
								setBeforeProgressPic(progressPic);
								setAfterProgressPic(null);
							} else {
								progressPic.setBefore(true);
								progressPic.setAfter(false);
								if (positionInList >= 0) {
									GlobalVar.progressPicList.remove(positionInList);
								}
								if (GlobalVar.beforeProgressPic != null) {
									GlobalVar.progressPicList.add(GlobalVar.beforeProgressPic);
								}
								setBeforeProgressPic(progressPic);
							}
							newPosition = 0;
						} else if (isAfter) {
							if (progressPic.isBefore()) {
								progressPic.setAfter(true);
								progressPic.setBefore(false);
								if (GlobalVar.afterProgressPic != null) {
									GlobalVar.progressPicList.add(GlobalVar.afterProgressPic);
								}
								setBeforeProgressPic(null);
								setAfterProgressPic(progressPic);
							} else if (progressPic.isAfter()) {
								progressPic.setBefore(false);
								GlobalVar.afterProgressPic = progressPic;
							} else {
								progressPic.setAfter(true);
								progressPic.setBefore(false);
								if (positionInList >= 0) {
									GlobalVar.progressPicList.remove(positionInList);
								}
								if (GlobalVar.afterProgressPic != null) {
									GlobalVar.progressPicList.add(GlobalVar.afterProgressPic);
								}
								setAfterProgressPic(progressPic);
							}
							if (GlobalVar.beforeProgressPic != null) {
								newPosition = 1;
							} else {
								newPosition = 0;
							}
						} else {
							if (progressPic.isBefore()) {
								progressPic.setBefore(false);
								progressPic.setAfter(false);
								setBeforeProgressPic(null);
								GlobalVar.progressPicList.add(progressPic);
							} else if (progressPic.isAfter()) {
								progressPic.setBefore(false);
								progressPic.setAfter(false);
								setAfterProgressPic(null);
								GlobalVar.progressPicList.add(progressPic);
							} else {
								progressPic.setBefore(false);
								progressPic.setAfter(false);
							}
							newPosition = GlobalVar.progressPicList.size();
							if (GlobalVar.beforeProgressPic != null) {
								newPosition++;
							}
							if (GlobalVar.afterProgressPic != null) {
								newPosition++;
							}
						}
					}

					// "done" is not an error tag, so the Handler shows the success alert.
					handler.sendMessage(handler.obtainMessage(1, "done"));
				} catch (AuthenticatedApiTokenException apte) {
					error = apte.getMessage();
					apte.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (ApiException e) {
					error = e.getMessage();
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));
				} catch (Exception e) {
					// Any other exception, such as a date that fails to parse, gives the generic
					// server error and leaves the activity open.
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(1, "Error"));
				}
			}
		};
		// No dialog is shown here; the callers have already shown it.
		thread.start();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
