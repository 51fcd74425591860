/*
 * Robolectric tests of the status screen opened from the main screen's Progress button and of its
 * three editors: fitness status, motivation level and main goal. Each test signs in as account
 * 1001 through StandIn and edits through the views. It taps OK with confirm, then pauses and
 * resumes the status screen with resume before reading it. Saved values are checked both on screen
 * and by reading account 1001 again through the profile service. One test also clears the cached
 * user in AuthenticatedUser and checks that the screen loads it back.
 */
package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.util.AppUtils;
import com.ralberex.views.layout.CellLayout;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private static Activity status() throws Exception {
		Activity main = StandIn.signIn("anna", "anna123");
		main.findViewById(R.id.progress).performClick();
		return StandIn.next(main);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int image(Activity screen, int id) {
		// getCreatedFromResId gives the resource id the drawable came from, so the motivation
		// picture is compared by id.
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String footer(Activity screen, int table) {
		CellLayout cell = (CellLayout) screen.findViewById(table);
		// The last child of a CellLayout is its footer text.
		return ((TextView) cell.getChildAt(cell.getChildCount() - 1)).getText().toString();
	}

	/** Taps the alert's OK and returns its message. */
	private static String confirm() throws Exception {
		AlertDialog alert = StandIn.waitForAlert();
		String message = shadowOf(alert).getMessage().toString();
		// Clicking OK and idling the looper lets the dialog's handler run, so an editor that
		// finishes on OK has done so before isFinishing is checked.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return message;
	}

	/** The user comes back to the screen. */
	private static void resume(Activity screen) {
		// A plain Instrumentation pauses and then resumes the same instance, and idling afterwards
		// runs anything posted during resume. The later checks on the status screen read it only
		// after this step.
		Instrumentation instrumentation = new Instrumentation();
		instrumentation.callActivityOnPause(screen);
		instrumentation.callActivityOnResume(screen);
		ShadowLooper.idleMainLooper();
	}

	private static User stored() throws Throwable {
		// Reads account 1001 from the profile service, apart from the cached user in
		// AuthenticatedUser.
		return ServiceBuilder.getProfileService().getProfile(1001L, true);
	}

	@Test
	public void statusShowsFitStatusMotivationGoalAndUrlAlsoWhenLoadedThroughTheStoredId() throws Exception {
		Activity status = status();
		User user = AuthenticatedUser.getInstance().getUser();
		assertEquals("Leg day done, new squat record!", text(status, R.id.fstatustext));
		// The footer is "Last update: ", then the status date in "MMM dd, yyyy hh:mm a", then two
		// trailing spaces.
		assertEquals("Last update: " + AppUtils.convertDateToString(user.getFitStatus().getDate(), "MMM dd, yyyy hh:mm a")
				+ "  ", footer(status, R.id.fitness_table));
		assertEquals("8/10", text(status, R.id.mlevelvalue));
		// Level 8 picks widget_motivation_level_8, and a later save of 5 picks the _5 drawable.
		assertEquals(R.drawable.widget_motivation_level_8, image(status, R.id.mlevelvalueimage));
		assertEquals("Lose Fat", text(status, R.id.myGoalText));
		assertEquals("http://profiles.fitapp.example/anna", text(status, R.id.myProfileBodyspaceUrl));

		// no cached user: the screen loads the signed-in member through the stored id
		AuthenticatedUser.getInstance().setUser(null);
		resume(status);
		StandIn.waitUntil(() -> AuthenticatedUser.getInstance().getUser() != null);
		// Idled again so that work posted after the user arrives has run before the texts are
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals(Long.valueOf(1001L), AuthenticatedUser.getInstance().getUser().getUserId());
		assertEquals("Leg day done, new squat record!", text(status, R.id.fstatustext));
		assertEquals("8/10", text(status, R.id.mlevelvalue));
	}

	@Test
	public void fitnessStatusRefusesEmptyTextAndPostsTheNewOne() throws Throwable {
		Activity status = status();
		status.findViewById(R.id.fitness_table).performClick();
		Activity screen = StandIn.next(status);
		((EditText) screen.findViewById(R.id.fstatus)).setText("   ");
		screen.findViewById(R.id.save).performClick();
		assertEquals("Please enter your fitness status.", confirm());
		((EditText) screen.findViewById(R.id.fstatus)).setText("Ran 10k this morning");
		screen.findViewById(R.id.save).performClick();
		assertEquals("Your fitness status has been updated.", confirm());
		assertTrue(screen.isFinishing());
		resume(status);
		assertEquals("Ran 10k this morning", text(status, R.id.fstatustext));
		assertEquals("Ran 10k this morning", stored().getFitStatus().getContent());
	}

	@Test
	public void motivationRefusesLevelZeroAndLongCommentsAndStoresTheLevel() throws Throwable {
		Activity status = status();
		status.findViewById(R.id.motivation_table).performClick();
		Activity screen = StandIn.next(status);
		SeekBar bar = (SeekBar) screen.findViewById(R.id.motivationlevelscreenSeekBar);
		// The seek bar opens at the stored level 8.
		assertEquals(8, bar.getProgress());
		// Level 0 is refused, since the range is 1 to 10.
		bar.setProgress(0);
		screen.findViewById(R.id.save).performClick();
		assertEquals("Please choose a level from 1 to 10.", confirm());
		bar.setProgress(5);
		StringBuilder longComment = new StringBuilder();
		// "motivated " is 10 characters, so the loop stops at 150 (fifteen copies), which is ten
		// over the 140 limit.
		while (longComment.length() <= 140) {
			longComment.append("motivated ");
		}
		((EditText) screen.findViewById(R.id.comment_edittext)).setText(longComment);
		screen.findViewById(R.id.save).performClick();
		assertEquals("The comment can be at most 140 characters long.", confirm());
		((EditText) screen.findViewById(R.id.comment_edittext)).setText("Getting back on track");
		screen.findViewById(R.id.save).performClick();
		assertEquals("Your motivation level has been updated.", confirm());
		assertTrue(screen.isFinishing());
		resume(status);
		assertEquals("5/10", text(status, R.id.mlevelvalue));
		assertEquals(R.drawable.widget_motivation_level_5, image(status, R.id.mlevelvalueimage));
		assertEquals(5, stored().getMotivationLevel().getLevel());
		assertEquals("Getting back on track", stored().getMotivationLevel().getContent());
	}

	@Test
	public void theMotivationScreenTurnsAndShowsNoAlertOnceLeftWhileItSaves() throws Throwable {
		Activity status = status();
		status.findViewById(R.id.motivation_table).performClick();
		// Building the editor from the recorded intent gives an ActivityController, which is
		// needed for configurationChange.
		ActivityController<MotivationalLevelActivity> turning = Robolectric.buildActivity(
				MotivationalLevelActivity.class, shadowOf(status).getNextStartedActivity()).setup();
		Configuration landscape = new Configuration(turning.get().getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// After turning to landscape, the recreated screen must still show level 8.
		turning.configurationChange(landscape);
		Activity screen = turning.get();
		assertEquals(8, ((SeekBar) screen.findViewById(R.id.motivationlevelscreenSeekBar)).getProgress());

		((EditText) screen.findViewById(R.id.comment_edittext)).setText("Back after a break");
		screen.findViewById(R.id.save).performClick();
		// Cancels the latest dialog after tapping save, then leaves the screen with back while the
		// save is still pending.
		ShadowDialog.getLatestDialog().cancel();
		screen.onBackPressed();
		// The latest alert is noted before the save completes. If it is the same object after the
		// wait, the screen that was left opened no new alert.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The save counts as done once the cached user holds the new comment.
				return "Back after a break".equals(AuthenticatedUser.getInstance().getUser().getMotivationLevel().getContent());
			}
		});
		assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void mainGoalListsTheGoalsWithTheCurrentOneCheckedAndStoresTheChoice() throws Throwable {
		Activity status = status();
		status.findViewById(R.id.mainGoal_table).performClick();
		Activity screen = StandIn.next(status);
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		// Seven goals are listed, and the checked one is the stored "Lose Fat".
		assertEquals(7, list.getCount());
		assertEquals("Lose Fat", list.getItemAtPosition(list.getCheckedItemPosition()));
		// Position 5 is "Live Healthier", which is stored with the code "healthy".
		list.performItemClick(null, 5, 5);
		screen.findViewById(R.id.saveButton).performClick();
		assertEquals("Your main goal has been updated.", confirm());
		assertTrue(screen.isFinishing());
		resume(status);
		assertEquals("Live Healthier", text(status, R.id.myGoalText));
		assertEquals("healthy", stored().getMainGoal().getCode());
		assertEquals("Live Healthier", stored().getMainGoal().getText());
	}
}
