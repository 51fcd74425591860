/*
 * Launches the app through its launcher intent, lets the splash hand over to the next screen and
 * prints that screen's visible texts. It runs under the Robolectric runner so that the real
 * activities and layouts load. When ralberex.user is set, it fills the login fields from the
 * properties, waits for the progress dialog to close and prints the screen the sign-in started, or
 * the alert's message when none started.
 */
package com.ralberex;

import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start example, not a test: it starts the launcher as the host does, lets the
 * splash pass and prints the screen that shows with its texts. Given ralberex.user and
 * ralberex.password, it then signs in with them and prints the screen that follows.
 * Run: mvn -q test -Dtest=StartApp [-Dralberex.api.url=http://127.0.0.1:PORT] [-Dralberex.user=U -Dralberex.password=P]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralberex");
		Activity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		// Advances the main looper one second so the splash screen's delayed start of the next
		// screen runs.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		Activity shown = Robolectric.buildActivity(screen, next).setup().get();
		ShadowLooper.idleMainLooper();
		System.out.println("Screen: " + screen.getName());
		print(shown.getWindow().getDecorView());

		String user = System.getProperty("ralberex.user");
		if (user != null) {
			((EditText) shown.findViewById(R.id.loginscreen_usernameEditText)).setText(user);
			((EditText) shown.findViewById(R.id.loginscreen_passwordEditText)).setText(System.getProperty("ralberex.password", ""));
			shown.findViewById(R.id.loginscreen_signinButton).performClick();
			final BaseActivity login = (BaseActivity) shown;
			// The progress dialog closing marks the end of the sign-in call; the cast assumes the
			// shown screen is a BaseActivity.
			StandIn.waitUntil(new Callable<Boolean>() {
				public Boolean call() {
					return !login.getActivityProgressDialog().isShowing();
				}
			});
			final Activity after = StandIn.next(login);
			// A failed sign-in starts no activity, so the latest alert's message is printed as the
			// reason.
			if (after == null) {
				System.out.println("Sign-in failed: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
				return;
			}
			StandIn.waitUntil(new Callable<Boolean>() {
				public Boolean call() {
					return !((BaseActivity) after).getActivityProgressDialog().isShowing();
				}
			});
			System.out.println("Screen: " + after.getClass().getName());
			print(after.getWindow().getDecorView());
		}
	}

	/**
	 * Walks the view tree depth-first and prints each visible TextView, which also covers buttons
	 * and edit fields since they extend TextView. A view that is not VISIBLE is skipped together
	 * with all its children.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
