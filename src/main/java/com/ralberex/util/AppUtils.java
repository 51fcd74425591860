package com.ralberex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.ralberex.AuthenticatedUser;
import com.ralberex.PublicProfileActivity;
import com.ralberex.R;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.scenes.myProfile.MotivationLevelOutOfRange;
import com.ralberex.scenes.myProfile.MotivationLevelWidgetResources;

/**
 * Helpers the screens share: alerts, dates, the country list, the motivation images and the
 * profile URL options.
 */
public class AppUtils {

	/** Where a member's public profile page lives; the user name follows. */
	public static final String PROFILE_URL = "http://profiles.example/";

	/** Country code to country name, filled by getCountryList. */
	public static Map<String, String> countryMap = new HashMap<String, String>();
	public static List<String> countryCodeList = new ArrayList<String>();
	public static List<String> countryNameList = new ArrayList<String>();

	/**
	 * Shows an alert. A null positive text gives an OK button; the negative button shows only when
	 * showNegative is true.
	 */
	public static void showAlertDialog(Context context, String title, String message, String positiveText,
			String negativeText, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative,
			boolean showNegative) {
		// A screen the user has left gets no alert: its window is gone.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(positiveText != null ? positiveText : context.getString(R.string.ok), positive);
		if (showNegative) {
			builder.setNegativeButton(negativeText != null ? negativeText : context.getString(R.string.cancel),
					negative);
		}
		builder.show();
	}

	public static boolean isNetworkConnAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}

	/** Tells the user there is no connection; a title of 0 leaves the title out. */
	public static void showNetworkErrorDialog(Context context, int titleResId) {
		showAlertDialog(context, titleResId == 0 ? null : context.getString(titleResId),
				context.getString(R.string.no_internet), null, null, null, null, false);
	}

	public static String convertDateToString(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern, Locale.US).format(date);
	}

	/** Parses the text with the pattern; text that does not parse gives null. */
	public static Date convertStringToDate(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.US).parse(text);
		} catch (ParseException e) {
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	/** Writes the date into the field as "MMM dd, yyyy" (month from 0), or in the given pattern. */
	public static void updateDisplay(int year, int month, int day, String pattern, EditText field) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month, day);
		field.setText(convertDateToString(calendar.getTime(), pattern != null ? pattern : "MMM dd, yyyy"));
	}

	/** The motivation image for a level from 0 to 10; any other level shows level 0. */
	public static int whichImage(int level, boolean large) {
		try {
			return MotivationLevelWidgetResources.getTheResourceIdForTheMotivationLevelMatching(level, large);
		} catch (MotivationLevelOutOfRange e) {
			return large ? R.drawable.widget_motivation_level_large_0 : R.drawable.widget_motivation_level_0;
		}
	}

	/** "MALE" gives "Male". */
	public static String toCamelCase(String text) {
		if (text == null || text.length() == 0) {
			return text;
		}
		return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
	}

	public static int calculateAge(Date birthday) {
		Calendar born = Calendar.getInstance();
		born.setTime(birthday);
		Calendar today = Calendar.getInstance();
		int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
		if (today.get(Calendar.MONTH) < born.get(Calendar.MONTH)
				|| (today.get(Calendar.MONTH) == born.get(Calendar.MONTH)
						&& today.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
			age--;
		}
		return age;
	}

	/** Fills countryMap, countryCodeList and countryNameList from the country arrays. */
	public static void getCountryList(Context context) {
		String[] names = context.getResources().getStringArray(R.array.countries);
		String[] codes = context.getResources().getStringArray(R.array.country_codes);
		countryMap.clear();
		countryCodeList.clear();
		countryNameList.clear();
		for (int i = 0; i < names.length && i < codes.length; i++) {
			countryMap.put(codes[i], names[i]);
			countryCodeList.add(codes[i]);
			countryNameList.add(names[i]);
		}
	}

	/**
	 * Lists R.array.url_options for a member's profile URL: view the page (PublicProfileActivity)
	 * or share the URL.
	 */
	public static void showProfileUrlOptions(final Context context, final String userName) {
		new AlertDialog.Builder(context).setItems(R.array.url_options, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					Intent intent = new Intent(context, PublicProfileActivity.class);
					intent.putExtra("URL", PROFILE_URL);
					intent.putExtra("user", userName);
					intent.putExtra("title", userName);
					context.startActivity(intent);
				} else {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, PROFILE_URL + userName);
					context.startActivity(Intent.createChooser(intent, userName));
				}
			}
		}).show();
	}

	/**
	 * Stores the user's profile (/profile/set) on a worker thread, then shows the message; on OK
	 * the activity finishes unless keepOpen is set. A failure shows server_error.
	 */
	public static void setUserInfo(final Activity activity, final User user, final String message,
			final ProgressDialog pd, final boolean keepOpen) {
		if (pd != null) {
			pd.show();
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				boolean saved;
				try {
					ServiceBuilder.getProfileService().setProfileInfo(user);
					AuthenticatedUser.getInstance().setUser(user);
					saved = true;
				} catch (Throwable e) {
					saved = false;
				}
				final boolean done = saved;
				handler.post(new Runnable() {
					public void run() {
						if (pd != null && pd.isShowing()) {
							pd.dismiss();
						}
						if (done) {
							showAlertDialog(activity, activity.getString(R.string.success), message, null, null,
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											if (!keepOpen) {
												activity.finish();
											}
										}
									}, null, false);
						} else {
							showAlertDialog(activity, activity.getString(R.string.error),
									activity.getString(R.string.server_error), null, null, null, null, false);
						}
					}
				});
			}
		}.start();
	}
}
