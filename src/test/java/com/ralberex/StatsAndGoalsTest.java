/*
 * Robolectric tests that drive the body-stat screens through their views. Each test signs in
 * through StandIn, goes from the main screen through Progress and the profile footer to Stats &
 * Goals, then taps cells to open the goal editor or a stat's history. Values are checked as
 * rendered text and, after saves, through the stat service from ServiceBuilder, so each check
 * covers both storage and display. Child screens finish on their own, and their results are handed
 * to the parent with receiveResult, after which the tests wait for the parent to show the new
 * values.
 */
package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Date;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.achartengine.GraphicalView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.stat.StatEntry;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.scenes.myProfile.MyProfile;
import com.ralberex.scenes.setGoal.SetGoalActivity;
import com.ralberex.scenes.statsAndGoals.StatsAndGoalsActivity;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;
import com.ralberex.views.layout.CellLayout;
import com.ralberex.views.layout.StatsAndGoalsTableLayout;

@RunWith(RobolectricTestRunner.class)
public class StatsAndGoalsTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** Taps Stats & Goals in the screen's profile footer, once the footer has its user. */
	private static StatsAndGoalsActivity openStatsAndGoals(Activity from) throws Exception {
		// The footer is found through StandIn on the screen passed in. The click starts Stats &
		// Goals, and StandIn.next hands back that started activity.
		StandIn.footer(from).getStatsAndGoalsButton().performClick();
		final StatsAndGoalsActivity stats = (StatsAndGoalsActivity) StandIn.next(from);
		// The tests take a non-null tag on the weight CellLayout as the sign that the stats have
		// arrived. Reading the cells before then could find them still empty.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ((CellLayout) stats.findViewById(R.id.weightstat_table)).getTag() != null;
			}
		});
		return stats;
	}

	/** Main, Progress (Status), footer Stats & Goals. */
	private static StatsAndGoalsActivity myStatsAndGoals(String user, String password) throws Exception {
		// Progress on the main screen opens the status screen, whose profile footer holds the
		// Stats & Goals button.
		Activity main = StandIn.signIn(user, password);
		main.findViewById(R.id.progress).performClick();
		return openStatsAndGoals(StandIn.next(main));
	}

	/** Another member's profile (as the News, Friends and Comments rows start it), footer Stats & Goals. */
	private static StatsAndGoalsActivity membersStatsAndGoals(Activity from, long userId) throws Exception {
		// The userId extra picks whose profile opens. The tests pass 1002 and 1003, which are not
		// the signed-in account 1001.
		Intent intent = new Intent(from, MyProfile.class);
		intent.putExtra("userId", userId);
		from.startActivity(intent);
		return openStatsAndGoals(StandIn.next(from));
	}

	private static StatsAndGoalsTableLayout table(Activity a, int id) {
		return (StatsAndGoalsTableLayout) a.findViewById(id);
	}

	private static int headerIcon(Activity a, int cellId) {
		// The icon is the second child of the cell's first child, a RelativeLayout header.
		// Reordering the header views would break every icon assertion that goes through here.
		ImageView icon = (ImageView) ((RelativeLayout) ((CellLayout) a.findViewById(cellId)).getChildAt(0)).getChildAt(1);
		// A header without a drawable gives 0, and this is how another member's cells are shown to
		// carry no goal icon.
		return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	private static String goalDate(int daysAhead) {
		// The L suffix makes the product a long. For 30 days that is 30 × 86,400,000 =
		// 2,592,000,000 ms, which is above the int limit of 2,147,483,647, so int arithmetic would
		// wrap to a negative offset. The pattern matches the one the screens display, so the
		// result can be typed into the date field and also compared with the cell.
		return AppUtils.convertDateToString(new Date(System.currentTimeMillis() + daysAhead * 86400000L), "MMM dd, yyyy");
	}

	/** Taps OK on the success alert and hands the activity's result back to the screen that started it. */
	private static void confirmAndReturn(Activity child, Activity parent) throws Exception {
		AlertDialog done = StandIn.waitForAlert();
		assertEquals("Your goal has been updated.", shadowOf(done).getMessage().toString());
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work posted by the OK click, so the child has started
		// finishing before isFinishing is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(child.isFinishing());
		// Robolectric does not pass a finished child's result to its parent on its own.
		// receiveResult hands the child's result code and data to the parent's onActivityResult,
		// matched by the intent that started the child.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	@Test
	public void myStatsShowTheCellsWithGoalIconsAndAnotherMembersShowTheirs() throws Throwable {
		// Account 1001 sees imperial units, so its values end in lb or ft/in.
		StatsAndGoalsActivity mine = myStatsAndGoals("anna", "anna123");

		StatsAndGoalsTableLayout weight = table(mine, R.id.weightstatlayout);
		assertEquals("159.8lb", weight.getDataStart().getText().toString());
		assertEquals("150.1lb", weight.getDataCurrent().getText().toString());
		assertEquals("143.3lb", weight.getDataGoal().getText().toString());
		// The expected date is formatted from the StatEntry kept as the table's tag, so the check
		// holds whatever goal date is stored.
		assertEquals(AppUtils.convertDateToString(((StatEntry) weight.getTag()).getGoalDate(), "MMM dd, yyyy"),
				weight.getDataGoalDate().getText().toString());
		assertEquals("5ft6in", table(mine, R.id.heightstatlayout).getDataCurrent().getText().toString());
		// Waist has a value but no goal, so its goal shows a dash. Chest shows its prompt text
		// instead of data.
		assertEquals("-", table(mine, R.id.waiststatlayout).getDataGoal().getText().toString());
		assertEquals("Set your chest goal", table(mine, R.id.cheststatlayout).getEmptyText().getText().toString());
		// Child 2 of the weight CellLayout is its "Last update:" footer line.
		assertTrue(((TextView) ((CellLayout) mine.findViewById(R.id.weightstat_table)).getChildAt(2)).getText().toString()
				.startsWith("Last update:"));
		// An expired goal and an unset goal give different header icons. Body fat gets the expired
		// button, while waist (goal "-") and chest (empty) get the alert.
		assertEquals(R.drawable.btn_goal_expired, headerIcon(mine, R.id.bodyfat_table));
		assertEquals(R.drawable.header_alert, headerIcon(mine, R.id.waist_table));
		assertEquals(R.drawable.header_alert, headerIcon(mine, R.id.chest_table));

		// Ben's stats, in Anna's units and without goal icons
		StatsAndGoalsActivity his = membersStatsAndGoals(mine, 1002L);
		// Member 1002 reads as metric in the tests below, yet appears here in lb and ft/in,
		// converted for the viewer.
		assertEquals("183.9lb", table(his, R.id.weightstatlayout).getDataCurrent().getText().toString());
		assertEquals("6ft0in", table(his, R.id.heightstatlayout).getDataCurrent().getText().toString());
		assertEquals(0, headerIcon(his, R.id.weightstat_table));
		assertEquals(0, headerIcon(his, R.id.waist_table));
	}

	@Test
	public void aMemberWithNoHeightRecordedSeesEmptyCells() throws Throwable {
		// This account has neither height nor weight stored, so both tables show their prompts.
		StatsAndGoalsActivity mine = myStatsAndGoals("dave", "dave123");
		assertEquals("Set your height goal", table(mine, R.id.heightstatlayout).getEmptyText().getText().toString());
		assertEquals("Set your weight goal", table(mine, R.id.weightstatlayout).getEmptyText().getText().toString());

		// a first height: no entry is handed in, yet the save succeeds and the cell fills
		mine.findViewById(R.id.height_table).performClick();
		SetGoalActivity setGoal = (SetGoalActivity) StandIn.next(mine);
		((EditText) setGoal.findViewById(R.id.current)).setText("70");
		// Only the current value is filled in. Height asks for no target or date, unlike chest in
		// the next test.
		setGoal.findViewById(R.id.savep).performClick();
		confirmAndReturn(setGoal, mine);
		// 70 inches shows as 5ft10in (5 × 12 + 10). The cell fills only after the result is handed
		// back, hence the wait.
		waitForCurrent(mine, R.id.heightstatlayout, "5ft10in");
	}

	/**
	 * Polls until the current-value view exists and shows the text. getDataCurrent can be null
	 * while a table shows only its empty prompt, hence the null check.
	 */
	private static void waitForCurrent(final Activity stats, final int tableId, final String text) throws Exception {
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				TextView current = table(stats, tableId).getDataCurrent();
				return current != null && current.getText().toString().equals(text);
			}
		});
	}

	@Test
	public void settingAGoalOnAnEmptyCellShowsItOnReturn() throws Throwable {
		StatsAndGoalsActivity stats = myStatsAndGoals("anna", "anna123");
		// Chest has no data for account 1001, so the editor opens titled "Update Chest".
		stats.findViewById(R.id.chest_table).performClick();
		final SetGoalActivity setGoal = (SetGoalActivity) StandIn.next(stats);
		assertEquals("Update Chest", ((TextView) setGoal.findViewById(R.id.texttitle)).getText().toString());

		// a target is needed, then a goal date
		((EditText) setGoal.findViewById(R.id.current)).setText("38");
		setGoal.findViewById(R.id.savep).performClick();
		// Each failed save shows its alert and leaves the editor open, so the same screen takes
		// the next field.
		assertEquals("Please enter your target Chest.", shadowOf(StandIn.waitForAlert()).getMessage().toString());
		((EditText) setGoal.findViewById(R.id.target)).setText("36");
		setGoal.findViewById(R.id.savep).performClick();
		assertEquals("Please enter a goal date.", shadowOf(StandIn.waitForAlert()).getMessage().toString());

		((EditText) setGoal.findViewById(R.id.date)).setText(goalDate(30));
		setGoal.findViewById(R.id.savep).performClick();
		confirmAndReturn(setGoal, stats);

		// The chest table has no current-value view until the refreshed data arrives, so its
		// presence marks the refresh.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return table(stats, R.id.cheststatlayout).getDataCurrent() != null;
			}
		});
		StatsAndGoalsTableLayout chest = table(stats, R.id.cheststatlayout);
		assertEquals("38in", chest.getDataCurrent().getText().toString());
		assertEquals("36in", chest.getDataGoal().getText().toString());
		assertEquals(goalDate(30), chest.getDataGoalDate().getText().toString());
		// A result of -1 means the empty prompt is no longer a child of the table once data is
		// shown.
		assertEquals(-1, chest.indexOfChild(chest.getEmptyText()));

		// height opens the same screen for the current value only
		stats.findViewById(R.id.height_table).performClick();
		// getNextStartedActivity reads the intent without running the screen, which is enough to
		// check the extras. The stat name is lower-case "height" and the unit is inches.
		Intent height = shadowOf(stats).getNextStartedActivity();
		assertEquals("height", height.getStringExtra("statname"));
		assertEquals("in", height.getStringExtra("unit"));
	}

	@Test
	public void bodyFatMustBeAPercentage() throws Throwable {
		StatsAndGoalsActivity stats = myStatsAndGoals("carla", "carla123");
		// Body fat opens the same editor. A current value of 120 fails its range check with the
		// percentage alert.
		stats.findViewById(R.id.bodyfat_table).performClick();
		SetGoalActivity setGoal = (SetGoalActivity) StandIn.next(stats);
		((EditText) setGoal.findViewById(R.id.current)).setText("120");
		setGoal.findViewById(R.id.savep).performClick();
		assertEquals("Please enter a percentage from 0 to 100.", shadowOf(StandIn.waitForAlert()).getMessage().toString());
	}

	@Test
	public void statHistoryShowsRowsAndChartAndEditShowsTheNewValue() throws Throwable {
		// Member 1002 is metric, so history rows are in kg.
		StatsAndGoalsActivity stats = myStatsAndGoals("ben", "ben123");
		stats.findViewById(R.id.weightstat_table).performClick();
		final ShowStatsActivity history = (ShowStatsActivity) StandIn.next(stats);
		final LinearLayout rows = (LinearLayout) history.findViewById(R.id.dataLayout2);
		// History rows are added after loading, so the test waits for the first one.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getChildCount() > 0;
			}
		});
		assertEquals("Weight History", ((TextView) history.findViewById(R.id.texttitle)).getText().toString());
		assertEquals(3, rows.getChildCount());
		View second = rows.getChildAt(1);
		assertEquals("82.1kg", ((TextView) second.findViewById(R.id.stat)).getText().toString());
		assertEquals("2.1kg", ((TextView) second.findViewById(R.id.change)).getText().toString());
		// 2.56% equals the row's change divided by its own value, times 100, rounded to two
		// places: 2.1 / 82.1 = 0.02558.
		assertEquals("2.56%", ((TextView) second.findViewById(R.id.present)).getText().toString());
		// The first row has no earlier value to compare with, so its change column holds a padded
		// dash.
		assertEquals("  -  ", ((TextView) rows.getChildAt(0).findViewById(R.id.change)).getText().toString());
		// With history present, the chart is a GraphicalView as the graph layout's first child,
		// and the error message stays hidden.
		assertTrue(((LinearLayout) history.findViewById(R.id.graphLayout)).getChildAt(0) instanceof GraphicalView);
		assertEquals(View.GONE, history.findViewById(R.id.errormsg).getVisibility());

		// menu Edit: a new current value for today
		shadowOf(history).clickMenuItem(0);
		SetGoalActivity setGoal = (SetGoalActivity) StandIn.next(history);
		((EditText) setGoal.findViewById(R.id.current)).setText("84");
		setGoal.findViewById(R.id.savep).performClick();
		confirmAndReturn(setGoal, history);
		// Today's value comes in as a fourth row at the end, so rows run from oldest to newest.
		assertEquals(4, rows.getChildCount());
		assertEquals("84.0kg", ((TextView) rows.getChildAt(3).findViewById(R.id.stat)).getText().toString());
		// Reading it back in metric shows the typed 84 was kept as kg.
		assertEquals(84.0f, ServiceBuilder.getStatService().getBodyStats(1002L, UnitOfMeasure.METRIC).getWeight().getStatValue(), 0.001f);

		// back: Stats & Goals shows the edited value
		history.finish();
		// Finishing the history and passing its result back plays the user pressing back to Stats
		// & Goals.
		shadowOf(stats).receiveResult(history.getIntent(), shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
		// Stats & Goals shows "84kg" while the history row shows "84.0kg", because the two screens
		// format values differently.
		waitForCurrent(stats, R.id.weightstatlayout, "84kg");
	}

	@Test
	public void aValueEditedWithANewTargetIsRecordedAsTodaysValue() throws Throwable {
		StatsAndGoalsActivity stats = myStatsAndGoals("ben", "ben123");
		stats.findViewById(R.id.chest_table).performClick();
		ShowStatsActivity history = (ShowStatsActivity) StandIn.next(stats);
		shadowOf(history).clickMenuItem(0);
		SetGoalActivity setGoal = (SetGoalActivity) StandIn.next(history);
		((EditText) setGoal.findViewById(R.id.current)).setText("107.2");
		((EditText) setGoal.findViewById(R.id.target)).setText("110");
		((EditText) setGoal.findViewById(R.id.date)).setText(goalDate(30));
		setGoal.findViewById(R.id.savep).performClick();
		confirmAndReturn(setGoal, history);
		// The 0.01 tolerance allows for 107.2 not being exact as a float.
		assertEquals(107.2f, ServiceBuilder.getStatService().getBodyStats(1002L, UnitOfMeasure.METRIC).getChest().getStatValue(), 0.01f);
	}

	@Test
	public void aStatWithNoHistoryShowsTheMessage() throws Throwable {
		// The signed-in account views member 1003, whose height has no history.
		StatsAndGoalsActivity hers = membersStatsAndGoals(StandIn.signIn("anna", "anna123"), 1003L);
		hers.findViewById(R.id.height_table).performClick();
		final ShowStatsActivity history = (ShowStatsActivity) StandIn.next(hers);
		// The message becomes visible only after loading, so the test waits for it before checking
		// that the chart is hidden.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return history.findViewById(R.id.errormsg).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.GONE, history.findViewById(R.id.graphLayout).getVisibility());
	}

	@Test
	public void theOlderSetGoalScreenRecordsAGoal() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		// This is com.ralberex.SetGoalActivity, a separate class from the scenes.setGoal editor
		// used above. It is started directly with the extras it reads.
		Intent intent = new Intent(main, com.ralberex.SetGoalActivity.class);
		// An empty StatEntry marks a stat with no record yet. Here statname is upper-case "CHEST",
		// unlike the lower-case "height" in the next test.
		intent.putExtra("statEntry", new StatEntry());
		intent.putExtra("name", "Chest");
		intent.putExtra("unit", "in");
		intent.putExtra("statname", "CHEST");
		main.startActivity(intent);
		com.ralberex.SetGoalActivity setGoal = (com.ralberex.SetGoalActivity) StandIn.next(main);
		((EditText) setGoal.findViewById(R.id.current)).setText("38");
		((EditText) setGoal.findViewById(R.id.target)).setText("36");
		((EditText) setGoal.findViewById(R.id.date)).setText(goalDate(30));
		setGoal.findViewById(R.id.savep).performClick();
		AlertDialog done = StandIn.waitForAlert();
		assertEquals("Your goal has been updated.", shadowOf(done).getMessage().toString());
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// This screen reports success with the HAS_UPDATED_PHOTO code from Constants.
		assertEquals(Constants.HAS_UPDATED_PHOTO, shadowOf(setGoal).getResultCode());

		// Read back in imperial for account 1001, matching the inches the values were typed in.
		StatEntry chest = ServiceBuilder.getStatService().getBodyStats(1001L, UnitOfMeasure.IMPERIAL).getChest();
		assertEquals(38f, chest.getStatValue(), 0.01f);
		assertEquals(36f, chest.getGoalValue(), 0.01f);
	}

	/** A metric member's height saved on the older screen is stored in centimetres, as entered. */
	@Test
	public void theOlderSetGoalScreenKeepsAMetricHeightInCentimetres() throws Throwable {
		Activity main = StandIn.signIn("ben", "ben123");
		Intent intent = new Intent(main, com.ralberex.SetGoalActivity.class);
		intent.putExtra("statEntry", ServiceBuilder.getStatService().getBodyStats(1002L, UnitOfMeasure.METRIC).getHeight());
		intent.putExtra("name", "Height");
		intent.putExtra("unit", "cm");
		intent.putExtra("statname", "height");
		// With isForUpdate set, only the current value is typed, and the save still succeeds.
		intent.putExtra("isForUpdate", true);
		main.startActivity(intent);
		com.ralberex.SetGoalActivity setGoal = (com.ralberex.SetGoalActivity) StandIn.next(main);
		((EditText) setGoal.findViewById(R.id.current)).setText("180");
		setGoal.findViewById(R.id.savep).performClick();
		assertEquals("Your goal has been updated.", shadowOf(StandIn.waitForAlert()).getMessage().toString());
		// Reading 180 back in metric shows the centimetre value was stored without an inch
		// conversion.
		assertEquals(180f, ServiceBuilder.getStatService().getBodyStats(1002L, UnitOfMeasure.METRIC).getHeight().getStatValue(), 0.01f);
	}
}
