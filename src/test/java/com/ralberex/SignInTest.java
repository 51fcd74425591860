/*
 * Tests the login screen and what follows from it, each against a fresh server on seed data:
 * signing in and the auto sign-in from saved credentials, the validation and failure alerts,
 * forgot password, the feedback mail chooser, the badges on the main screen, logging out and
 * registering a new account. Every flow starts through StandIn.startApp or StandIn.signIn, which
 * launch the app from its launcher and wait for the login data to load. ShadowAlertDialog keeps
 * the latest dialog across steps, so tests reset it before an action whose alert they mean to
 * read.
 */
package com.ralberex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.ralberex.scenes.login.Login;
import com.ralberex.scenes.main.MainActivity;

/** Signing in, forgot password, feedback, the springboard and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/**
	 * The alert's message text, as the assertions compare it.
	 */
	private static String message(AlertDialog alert) {
		return shadowOf(alert).getMessage().toString();
	}

	@Test
	public void logInShowsMainAndSavedCredentialsSignInAgain() throws Exception {
		Activity main = StandIn.signIn("anna", "anna123");
		assertTrue(main instanceof MainActivity);
		// The seeded account's user id is 1001.
		assertEquals(1001L, AuthenticatedUser.getInstance().getUser().getUserId().longValue());

		// next start: the fields come from the saved credentials and sign in by themselves
		Login login = StandIn.startApp();
		assertEquals("anna", ((EditText) login.findViewById(R.id.loginscreen_usernameEditText)).getText().toString());
		// Gives the login screen time to post its automatic sign-in from the saved credentials;
		// waitForNext then waits for the main screen that sign-in starts.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(StandIn.waitForNext(login) instanceof MainActivity);
	}

	@Test
	public void wrongPasswordAndEmptyFieldShowTheirAlerts() throws Exception {
		Login login = StandIn.startApp();
		((EditText) login.findViewById(R.id.loginscreen_usernameEditText)).setText("anna");
		// Only the username is filled, so the empty password brings the validation alert and the
		// server is never asked.
		login.findViewById(R.id.loginscreen_signinButton).performClick();
		assertEquals(login.getString(R.string.login_validation_error), message(StandIn.waitForAlert()));

		// Clears the first alert so that waitForAlert cannot return it again when the wrong
		// password's alert is slow to show.
		ShadowAlertDialog.reset();
		((EditText) login.findViewById(R.id.loginscreen_passwordEditText)).setText("wrong1");
		login.findViewById(R.id.loginscreen_signinButton).performClick();
		assertEquals(login.getString(R.string.login_failed_error), message(StandIn.waitForAlert()));
	}

	private static AlertDialog resetPassword(Login login, String email) throws Exception {
		login.findViewById(R.id.loginscreen_forgotButton).performClick();
		// The latest dialog just after the click is the email prompt itself; it is an alert dialog
		// and is still showing, so it is cleared before OK is pressed, otherwise waitForAlert
		// would return the prompt instead of the result alert.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.email)).setText(email);
		ShadowAlertDialog.reset();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return StandIn.waitForAlert();
	}

	@Test
	public void forgotPasswordShowsSuccessOrResetFailed() throws Exception {
		Login login = StandIn.startApp();
		AlertDialog done = resetPassword(login, "ben@example.com");
		// Success is told by the title, failure by the title alone.
		assertEquals(login.getString(R.string.success), shadowOf(done).getTitle().toString());
		assertEquals(login.getString(R.string.forgor_password_message), message(done));

		AlertDialog failed = resetPassword(login, "nobody@example.com");
		assertEquals(login.getString(R.string.reset_pass_failed_head), shadowOf(failed).getTitle().toString());

		// a sign-in after the failed reset fails as a sign-in
		ShadowAlertDialog.reset();
		((EditText) login.findViewById(R.id.loginscreen_usernameEditText)).setText("anna");
		((EditText) login.findViewById(R.id.loginscreen_passwordEditText)).setText("wrong1");
		login.findViewById(R.id.loginscreen_signinButton).performClick();
		assertEquals(login.getString(R.string.login_failed_error), message(StandIn.waitForAlert()));
	}

	@Test
	public void feedbackOpensAMailChooserToTheFeedbackAddress() throws Exception {
		Login login = StandIn.startApp();
		login.findViewById(R.id.loginscreen_feedbackButton).performClick();
		// The app wraps its send intent in a chooser, so the mail intent is read from the
		// chooser's EXTRA_INTENT; EXTRA_EMAIL must hold exactly the one feedback address.
		Intent chooser = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertArrayEquals(new String[] { "feedback@support.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	private static TextView badge(Activity main, int id) {
		return (TextView) main.findViewById(id);
	}

	@Test
	public void springboardShowsTheBadges() throws Exception {
		// anna (seed): waist and hips last entered 40 days ago are her open action items; carla is
		// in her fan club; she has 2 unread messages
		final Activity main = StandIn.signIn("anna", "anna123");
		// The badges are filled after the main screen shows; the progress badge becoming visible
		// marks the counts as loaded, and the other badges are read after it.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return badge(main, R.id.progressnotifimgview).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("2", badge(main, R.id.progressnotifimgview).getText().toString());
		assertEquals("1", badge(main, R.id.bodyspacenotifimgview).getText().toString());
		assertEquals(View.VISIBLE, badge(main, R.id.bodyspacenotifimgview).getVisibility());
		assertEquals("2", badge(main, R.id.inboxnotifimgview).getText().toString());
		assertEquals(View.VISIBLE, badge(main, R.id.inboxnotifimgview).getVisibility());
	}

	/**
	 * Counts the live threads whose name starts with the operation queue's runner prefix;
	 * Thread.getAllStackTraces lists only threads that are alive.
	 */
	private static int queueRunners() {
		int count = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("Operation Queue Runner")) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void logOutShowsLoginAndClearsTheSavedCredentials() throws Exception {
		Activity main = StandIn.signIn("ben", "ben123");
		// The count while signed in is kept for comparison after logout.
		final int runners = queueRunners();
		main.findViewById(R.id.logout).performClick();
		assertTrue(StandIn.next(main) instanceof Login);
		assertTrue(main.isFinishing());
		// Logout writes empty strings rather than removing the keys, so getString returns "" and
		// not the null default.
		SharedPreferences saved = main.getSharedPreferences("UserCredentials", 0);
		assertEquals("", saved.getString("username", null));
		assertEquals("", saved.getString("password", null));
		assertNull(AuthenticatedUser.getInstance().getUser());
		// the dropped queue's runner ends; the next session's queue takes its place
		OperationQueueManager.getInstance();
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return queueRunners() == runners;
			}
		});
	}

	/**
	 * Opens the registration form from a new launch and fills it through the activity's fields
	 * directly; the birthday is left empty.
	 */
	private static NewAccountActivity newAccountForm(String username, String password, String retyped, String email)
			throws Exception {
		Login login = StandIn.startApp();
		login.findViewById(R.id.loginscreen_newaccountButton).performClick();
		NewAccountActivity form = (NewAccountActivity) StandIn.next(login);
		form.usernameText.setText(username);
		form.passwordText.setText(password);
		form.repasswordText.setText(retyped);
		form.emailEditText.setText(email);
		return form;
	}

	@Test
	public void registerSignsTheNewAccountInAndItLogsInLater() throws Exception {
		NewAccountActivity form = newAccountForm("erik", "erik123", "erik123", "erik@example.com");
		// Registration needs a birthday, set here because the shared helper leaves it out.
		form.birthdayEditText.setText("07-04-1990");
		form.findViewById(R.id.registerButton).performClick();
		assertTrue(StandIn.waitForNext(form) instanceof MainActivity);
		long id = AuthenticatedUser.getInstance().getUser().getUserId();

		// Clearing the user ends the session in memory, so the sign-in that follows must find the
		// new account on the server, with the same id and name.
		AuthenticatedUser.getInstance().setUser(null);
		assertTrue(StandIn.signIn("erik", "erik123") instanceof MainActivity);
		assertEquals(id, AuthenticatedUser.getInstance().getUser().getUserId().longValue());
		assertEquals("erik", AuthenticatedUser.getInstance().getUser().getUserName());
	}

	@Test
	public void eachFormRuleRefusesWithItsAlert() throws Exception {
		// Columns are username, password, retyped password, email and the name of the string
		// resource for the expected alert. For example "erik1" is 5 characters, "er" is a
		// 2-character username, and the last case has an empty email.
		String[][] cases = {
				{ "erik", "erik1", "erik1", "erik@example.com", "password_is_too_short" },
				{ "erik", "erik123", "erik124", "erik@example.com", "passwords_do_not_match" },
				{ "erik", "erikabc", "erikabc", "erik@example.com", "password_does_not_have_a_number" },
				{ "erik", "123456", "123456", "erik@example.com", "password_does_not_have_a_letter" },
				{ "erik", "e1234567890123456789012345678901234567890123456789", "e1234567890123456789012345678901234567890123456789",
						"erik@example.com", "password_is_too_long" },
				{ "er", "erik123", "erik123", "erik@example.com", "valid_username_length" },
				{ "erik", "erik123", "erik123", "", "invalid_email_error" } };
		for (String[] c : cases) {
			NewAccountActivity form = newAccountForm(c[0], c[1], c[2], c[3]);
			// Every loop round starts a new form, but the latest-dialog record survives it, so the
			// previous case's alert is cleared first.
			ShadowAlertDialog.reset();
			form.findViewById(R.id.registerButton).performClick();
			// Looks up the resource id from its name at run time; an unknown name gives 0, and
			// getString then fails.
			int expected = form.getResources().getIdentifier(c[4], "string", form.getPackageName());
			assertEquals(form.getString(expected), message(StandIn.waitForAlert()));
			// A refused form must not start the next screen.
			assertNull(shadowOf(form).getNextStartedActivity());
		}
	}
}
