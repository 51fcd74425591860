/*
 * Checks the launch path: the package's launch intent starts WelcomeActivity, which within a
 * second of the main looper's clock starts Login, whose form must show username and password
 * fields, the Sign In, New Account, forgot and feedback buttons, and the app's version.
 */
package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.ralberex.scenes.login.Login;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void theLauncherShowsLoginAfterTheSplash() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralberex");
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		// Advances the main looper's clock by one second so that the splash's delayed start of the
		// next screen runs.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(Login.class.getName(), next.getComponent().getClassName());
		// Login is built from the intent the splash started, because that start is only recorded,
		// not carried out.
		Login login = Robolectric.buildActivity(Login.class, next).setup().get();
		ShadowLooper.idleMainLooper();

		assertNotNull((EditText) login.findViewById(R.id.loginscreen_usernameEditText));
		assertNotNull((EditText) login.findViewById(R.id.loginscreen_passwordEditText));
		assertEquals("Sign In", ((Button) login.findViewById(R.id.loginscreen_signinButton)).getText().toString());
		assertEquals("New Account", ((Button) login.findViewById(R.id.loginscreen_newaccountButton)).getText().toString());
		assertNotNull((Button) login.findViewById(R.id.loginscreen_forgotButton));
		assertNotNull((Button) login.findViewById(R.id.loginscreen_feedbackButton));
		// The version label must show exactly what getVersionNumber returns.
		assertEquals(login.getVersionNumber(), ((TextView) login.findViewById(R.id.version)).getText().toString());
	}
}
