/*
 * Drives the settings screens of the app against a fresh server per test: switching the unit of
 * measure, first from the list dialog and then from the radio-button screen, and changing the
 * password. Each path starts on the main screen after a sign-in. shownWeight and storedUnit read
 * the result back from two sides, the weight the Stats & Goals screen shows and the unit the
 * server holds for the profile. Alerts are caught with StandIn.waitForAlert, so each one has to be
 * dismissed before the next step raises another.
 */
package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.views.controls.ProfileFooterButtonBar;
import com.ralberex.views.layout.StatsAndGoalsTableLayout;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Each test starts from the seed data with no token and no signed-in user, so a changed
	 * password or unit in one test never reaches another.
	 */
	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/**
	 * Signs in with the seeded account, whose sign-in lands on the main screen, and opens Settings
	 * from there.
	 */
	private static Activity settings() throws Exception {
		return settings(StandIn.signIn("anna", "anna123"));
	}

	/**
	 * StandIn.next builds and shows the activity that the click started, so this returns the live
	 * Settings screen.
	 */
	private static Activity settings(Activity main) throws Exception {
		main.findViewById(R.id.settings).performClick();
		return StandIn.next(main);
	}

	/** Main, Progress, then Stats & Goals in the Status footer: the current weight as shown. */
	private static String shownWeight(Activity main) throws Exception {
		main.findViewById(R.id.progress).performClick();
		Activity status = StandIn.next(main);
		((ProfileFooterButtonBar) status.findViewById(R.id.footer)).getStatsAndGoalsButton().performClick();
		final Activity stats = StandIn.next(status);
		// The stats arrive from a worker, so a non-null tag on the weight table is what marks them
		// as present; reading the label earlier could give the unfilled text.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return stats.findViewById(R.id.weightstat_table).getTag() != null;
			}
		});
		return ((StatsAndGoalsTableLayout) stats.findViewById(R.id.weightstatlayout)).getDataCurrent().getText().toString();
	}

	/**
	 * Reads the unit from the server for profile 1001, the seeded account's id, so the assertions
	 * check what was stored and not only what a screen shows.
	 */
	private static UnitOfMeasure storedUnit() throws Throwable {
		return ServiceBuilder.getProfileService().getProfile(1001L, true).getUnitOfMeasure();
	}

	@Test
	public void measureStoresTheChosenUnitAndTheStatsFollowIt() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		assertEquals("150.1lb", shownWeight(main));
		Activity settings = settings(main);
		// The seed starts this account on imperial units.
		assertEquals(UnitOfMeasure.IMPERIAL, storedUnit());

		settings.findViewById(R.id.measure).performClick();
		AlertDialog units = ShadowAlertDialog.getLatestAlertDialog();
		// Picks position 1 of the units list; the METRIC assertions that follow show it is the
		// metric entry.
		units.getListView().performItemClick(null, 1, 1);
		AlertDialog done = StandIn.waitForAlert();
		assertEquals("Your unit of measure has been updated.", shadowOf(done).getMessage().toString());
		assertEquals(UnitOfMeasure.METRIC, storedUnit());
		// The in-memory signed-in user must change too, or screens that read it would keep the old
		// unit.
		assertEquals(UnitOfMeasure.METRIC, AuthenticatedUser.getInstance().getUser().getUnitOfMeasure());
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The stored weight is unchanged, only its display: 150.1 lb × 0.4536 ≈ 68.08, shown as
		// 68.1kg.
		assertEquals("68.1kg", shownWeight(main));

		// the radio-button screen, started by Intent, switches back
		final SettingsMeasurementActivity measurement = Robolectric.buildActivity(SettingsMeasurementActivity.class,
				new Intent(settings, SettingsMeasurementActivity.class)).setup().get();
		assertEquals("Unit of Measure", ((TextView) measurement.findViewById(R.id.texttitle)).getText().toString());
		RadioButton imperial = (RadioButton) measurement.findViewById(R.id.radioButton_imperial);
		// Metric is checked because the first half of this test stored it, so the screen reflects
		// the stored unit on opening.
		assertTrue(((RadioButton) measurement.findViewById(R.id.radioButton_metric)).isChecked());
		// Clicking the radio button alone saves the unit; there is no separate save step.
		imperial.performClick();
		done = StandIn.waitForAlert();
		assertEquals("Your unit of measure has been updated.", shadowOf(done).getMessage().toString());
		assertTrue(imperial.isChecked());
		assertEquals(UnitOfMeasure.IMPERIAL, storedUnit());
	}

	/**
	 * Fills the three fields and saves, then returns the alert's text. Pressing OK and idling the
	 * looper dismisses that alert, which is needed because waitForAlert returns the latest showing
	 * alert and would otherwise return this one again on the next call.
	 */
	private static String alertAfter(Activity screen, String current, String next, String confirm) throws Exception {
		((EditText) screen.findViewById(R.id.current)).setText(current);
		((EditText) screen.findViewById(R.id.newp)).setText(next);
		((EditText) screen.findViewById(R.id.confirmp)).setText(confirm);
		screen.findViewById(R.id.savep).performClick();
		AlertDialog alert = StandIn.waitForAlert();
		String message = shadowOf(alert).getMessage().toString();
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return message;
	}

	@Test
	public void changePasswordRefusesBadPasswordsThenTheNewOneSignsIn() throws Exception {
		Activity settings = settings();
		settings.findViewById(R.id.change_password).performClick();
		Activity screen = StandIn.next(settings);

		// New password "ab1" has 3 characters; the one in the next line has 50.
		assertEquals("The password is too short.", alertAfter(screen, "anna123", "ab1", "ab1"));
		assertEquals("The password is too long.", alertAfter(screen, "anna123", "a1234567890123456789012345678901234567890123456789",
				"a1234567890123456789012345678901234567890123456789"));
		assertEquals("The password must contain a letter.", alertAfter(screen, "anna123", "123456", "123456"));
		assertEquals("The password must contain a number.", alertAfter(screen, "anna123", "abcdefg", "abcdefg"));
		assertEquals("The passwords do not match.", alertAfter(screen, "anna123", "newpass1", "newpass2"));
		// All rules pass for the new password here, so only the current password is refused.
		assertEquals("current password is wrong", alertAfter(screen, "wrong123", "newpass1", "newpass1"));
		assertEquals("Your password has been changed.", alertAfter(screen, "anna123", "newpass1", "newpass1"));
		// Only a successful change finishes the screen.
		assertTrue(screen.isFinishing());

		assertEquals("com.ralberex.scenes.main.MainActivity", StandIn.signIn("anna", "newpass1").getClass().getName());
		// Starts a fresh login and tries the old password; the alert shows and no screen follows,
		// so the old password no longer works.
		Activity login = StandIn.startApp();
		((EditText) login.findViewById(R.id.loginscreen_usernameEditText)).setText("anna");
		((EditText) login.findViewById(R.id.loginscreen_passwordEditText)).setText("anna123");
		login.findViewById(R.id.loginscreen_signinButton).performClick();
		StandIn.waitForAlert();
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
