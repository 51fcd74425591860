package com.ralberex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;

import com.ralberex.scenes.login.Login;
import com.ralberex.scenes.login.LoginDataSource;
import com.ralberex.views.controls.ProfileFooterButtonBar;

/**
 * What the screen tests share: a fresh stand-in API server (seed data) that the app is pointed at,
 * starting the app from its launcher, signing in, and waiting for the app's worker threads.
 */
public final class StandIn {

	private static ApiServer server;

	private StandIn() {
	}

	/** Starts a fresh stand-in server from the seed and points the app at it; clears a stored sign-in. */
	public static ApiServer start() throws Exception {
		return start(ApiServer.DEFAULT_SEED);
	}

	/** As start(), from another seed file. */
	public static ApiServer start(String seedPath) throws Exception {
		stop();
		server = ApiServer.start(0, null, "secret", seedPath);
		System.setProperty("ralberex.api.url", "http://127.0.0.1:" + server.getPort());
		AuthenticatedApiToken.getInstance().setAuthenticatedApiToken(null);
		AuthenticatedUser.getInstance().setUser(null);
		return server;
	}

	public static void stop() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Idles the main looper until the condition holds, failing after thirty seconds. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			Thread.sleep(20);
		}
		ShadowLooper.idleMainLooper();
		assertTrue("timed out waiting", condition.call());
	}

	/** The activity that the given one started last, created and shown, or null. */
	public static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity shown = Robolectric.buildActivity(type, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return shown;
	}

	/** Waits until the activity starts another one, and shows it. */
	public static Activity waitForNext(final Activity from) throws Exception {
		final Intent[] started = new Intent[1];
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(from).peekNextStartedActivity();
				return started[0] != null;
			}
		});
		return next(from);
	}

	/** Starts the launcher as the host does and returns the Login screen shown after the splash, once it has loaded. */
	public static Login startApp() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralberex");
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		final Login login = (Login) next(welcome);
		// Signing in before the login data source has loaded would race its cache in the worker.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ((LoginDataSource) login.getViewController().getDataSource()).getDataSourceCache() != null;
			}
		});
		return login;
	}

	/** From the app's start, signs in with the given account and returns the screen that follows. */
	public static Activity signIn(String username, String password) throws Exception {
		Login login = startApp();
		((EditText) login.findViewById(R.id.loginscreen_usernameEditText)).setText(username);
		((EditText) login.findViewById(R.id.loginscreen_passwordEditText)).setText(password);
		login.findViewById(R.id.loginscreen_signinButton).performClick();
		return waitForNext(login);
	}

	/** A profile screen's footer, once the screen has loaded its user and handed it to the footer. */
	public static ProfileFooterButtonBar footer(Activity profile) throws Exception {
		final ProfileFooterButtonBar footer = (ProfileFooterButtonBar) profile.findViewById(R.id.footer);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return footer.getUser() != null;
			}
		});
		return footer;
	}

	/** The alert dialog shown last, once one shows (a progress dialog is not an alert). */
	public static AlertDialog waitForAlert() throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null
						&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
						&& ShadowAlertDialog.getLatestAlertDialog().isShowing();
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Stands in for the device's picture picker: content://media/... images with their file path (DATA). */
	public static class PickedImages extends ContentProvider {
		static String path;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { path, "picked.png" });
			return cursor;
		}

		public String getType(Uri uri) {
			return "image/png";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
