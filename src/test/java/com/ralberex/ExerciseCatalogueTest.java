/*
 * Tests the exercise catalogue reached from the main screen's exercise button: the category list,
 * a category's muscles, the paged exercise list, the details screen with its photos and video, and
 * the photo gallery. setUp keeps the loopback address with StandIn's port, from which the expected
 * image and video addresses are built. The static helpers read row titles and view texts, move to
 * the next screen with tapRow and drag a list upwards; tests reach deeper screens by chaining
 * tapRow with row indexes.
 */
package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

import com.ralberex.model.DrawableManager;
import com.ralberex.scenes.exerciseCategories.ExerciseActivity;
import com.ralberex.scenes.exerciseCategories.ExerciseCategoriesDataSource;
import com.ralberex.scenes.exerciseDetails.ExerciseDetails;
import com.ralberex.scenes.exerciseList.ExerciseListActivity;
import com.ralberex.scenes.exerciseMuscleList.MusclesActivity;
import com.ralberex.scenes.gallery.GalleryActivity;

/** The exercise catalogue, from the springboard's Exercise button. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseCatalogueTest {

	private String base;

	@Before
	public void setUp() throws Exception {
		// start returns an object whose port the expected addresses are built on.
		base = "http://127.0.0.1:" + StandIn.start().getPort();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** Waits until the list screen shows rows and returns its list view. */
	static ListView list(final Activity screen) throws Exception {
		// Waits until the list view exists and holds at least one row.
		StandIn.waitUntil(() -> screen.findViewById(R.id.BaseListViewLayoutListView) != null
				&& ((ListView) screen.findViewById(R.id.BaseListViewLayoutListView)).getCount() > 0);
		return (ListView) screen.findViewById(R.id.BaseListViewLayoutListView);
	}

	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	static String title(View row) {
		// A row's title is the first child of its list_item_body.
		return ((TextView) ((ViewGroup) row.findViewById(R.id.list_item_body)).getChildAt(0)).getText().toString();
	}

	static List<String> titles(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(title(row(list, i)));
		}
		return out;
	}

	static Activity categories() throws Exception {
		Activity main = StandIn.signIn("anna", "anna123");
		main.findViewById(R.id.exercise).performClick();
		return StandIn.waitForNext(main);
	}

	@Test
	public void categoriesListTheTypesInOrderWithThumbnailsForTheUsersGender() throws Exception {
		final ExerciseActivity screen = (ExerciseActivity) categories();
		final ListView list = list(screen);
		// The four exercise types appear in this fixed order.
		assertEquals(List.of("Strength", "Cardio", "Stretching", "Plyometrics"), titles(list));

		final ExerciseCategoriesDataSource source = (ExerciseCategoriesDataSource) screen.getDataSource();
		final URL female = new URL(base + "/images/type/1-female-lo.png");
		// For this user only the female thumbnail gets fetched; the male one is never loaded, so
		// getIcon returns null for it.
		StandIn.waitUntil(() -> source.getIcon(female) != null);
		ImageView thumbnail = (ImageView) row(list, 0).findViewById(R.id.thumbnail);
		// assertSame requires the row to show the very Bitmap object the data source holds.
		assertSame(source.getIcon(female), ((BitmapDrawable) thumbnail.getDrawable()).getBitmap());
		assertNull(source.getIcon(new URL(base + "/images/type/1-male-lo.png")));
	}

	/**
	 * Sends both a view click and an item click to the row, then waits for the screen it opens.
	 */
	static Activity tapRow(Activity screen, int i) throws Exception {
		ListView list = list(screen);
		View row = row(list, i);
		row.performClick();
		list.performItemClick(row, i, i);
		return StandIn.waitForNext(screen);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void aCategoryListsItsMusclesWithCountsLeavingOutMusclesWithoutExercises() throws Exception {
		// Row 2, Stretching, lists only muscles that have exercises, each with its count in
		// brackets.
		Activity muscles = tapRow(categories(), 2);
		assertTrue(muscles instanceof MusclesActivity);
		assertEquals(List.of("Chest (1)", "Hamstrings (1)"), titles(list(muscles)));
	}

	@Test
	public void theExerciseListLoadsMoreWhenScrolledToTheEnd() throws Exception {
		// Adds 22 exercises with typeId 1 and muscleId 6 to a copy of the default seed and
		// restarts StandIn with it, so that muscle lists 23 exercises: 20 on the first page and 3
		// after load-more.
		ObjectMapper json = new ObjectMapper();
		ObjectNode seed = (ObjectNode) json.readTree(new File(ApiServer.DEFAULT_SEED));
		ArrayNode exercises = (ArrayNode) seed.path("catalogue").path("exercises");
		for (int i = 1; i <= 22; i++) {
			ObjectNode e = exercises.addObject();
			e.put("exerciseId", 6100 + i);
			e.put("exerciseName", "Shoulder Drill " + i);
			e.put("typeId", 1);
			e.put("muscleId", 6);
		}
		// The temporary seed file is removed when the JVM exits.
		File file = File.createTempFile("seed", ".json");
		file.deleteOnExit();
		json.writeValue(file, seed);
		StandIn.start(file.getPath());

		// Opens Strength, then its sixth muscle (index 5).
		Activity exerciseList = tapRow(tapRow(categories(), 0), 5);
		assertTrue(exerciseList instanceof ExerciseListActivity);
		final ListView list = list(exerciseList);
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("Seated Dumbbell Press", title(row(list, 0)));

		// Waits for laid-out rows before dragging.
		StandIn.waitUntil(() -> list.getChildCount() > 0);
		dragUp(list);
		StandIn.waitUntil(() -> list.getAdapter().getCount() == 23);
		assertEquals("Shoulder Drill 22", title(row(list, 22)));
	}

	/** A slow finger drag from the bottom of the view far upwards, then lifted (no fling). */
	static void dragUp(View view) {
		// Starts 5 px above the bottom and makes 20 moves of 200 px, 500 ms apart, then lifts at
		// 4000 px at 11000 ms; the lift comes 1000 ms after the last move, so the drag is slow and
		// ends without a fling.
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() - 5;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 20; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, MotionEvent.ACTION_MOVE, x, y - i * 200, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11000, MotionEvent.ACTION_UP, x, y - 4000, 0));
	}

	/** Strength, Quadriceps, Barbell Squat: four photos. */
	static ExerciseDetails squat() throws Exception {
		// Strength, then the muscle at index 1, then its first exercise; the name field filling in
		// is taken as the details having loaded.
		final Activity details = tapRow(tapRow(tapRow(categories(), 0), 1), 0);
		StandIn.waitUntil(() -> text(details, R.id.exercisename).length() > 0);
		return (ExerciseDetails) details;
	}

	@Test
	public void detailsShowTheExerciseWithPhotosForTheUsersGenderAndWatchVideoPlaysIt() throws Exception {
		ExerciseDetails details = squat();
		assertEquals("Barbell Squat", text(details, R.id.exercisename));
		assertEquals("With the bar on the upper back, sit down between the heels and stand up again.",
				text(details, R.id.instructions));
		assertEquals("Quadriceps", text(details, R.id.musclename));
		// The count view shows the rating as the text 9.5.
		assertEquals("9.5", text(details, R.id.count));
		int[] images = {R.id.exerciseimage1, R.id.exerciseimage2, R.id.exerciseimage3, R.id.exerciseimage4};
		// Each of the four image views must show the same Bitmap object that the shared
		// DrawableManager returns for female photo i + 1.
		for (int i = 0; i < 4; i++) {
			ImageView image = (ImageView) details.findViewById(images[i]);
			assertTrue(image.isShown());
			assertSame(DrawableManager.getInstance().fetchBitmapDrawable(base + "/images/exercise/201-female-" + (i + 1) + ".png").getBitmap(),
					((BitmapDrawable) image.getDrawable()).getBitmap());
		}

		details.findViewById(R.id.watchvideo).performClick();
		Intent play = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals(base + "/videos/201-female-long.mp4", play.getDataString());
		assertEquals("video/*", play.getType());
	}

	@Test
	public void watchVideoPlaysTheShortVideoWhenTheLongOneIsThePlaceholder() throws Exception {
		// Strength, the muscle at index 3, then its first exercise, Plank, whose female short
		// video is played.
		final Activity plank = tapRow(tapRow(tapRow(categories(), 0), 3), 0);
		StandIn.waitUntil(() -> text(plank, R.id.exercisename).equals("Plank"));
		plank.findViewById(R.id.watchvideo).performClick();
		assertEquals(base + "/videos/401-female-short.mp4", shadowOf(plank).getNextStartedActivity().getDataString());
	}

	@Test
	public void aPhotoOpensTheGalleryAtThatPhotoWithPreviousAndNext() throws Exception {
		ExerciseDetails details = squat();
		// Tapping the third photo opens the gallery at 3 of 4; next goes to 4 of 4, and two taps
		// on previous go back to 2 of 4.
		details.findViewById(R.id.exerciseimage3).performClick();
		final Activity gallery = StandIn.waitForNext(details);
		assertTrue(gallery instanceof GalleryActivity);
		StandIn.waitUntil(() -> text(gallery, R.id.texttitle).equals("3 of 4"));
		assertEquals(4, ((Gallery) gallery.findViewById(R.id.gallery)).getAdapter().getCount());

		gallery.findViewById(R.id.showimgnext).performClick();
		StandIn.waitUntil(() -> text(gallery, R.id.texttitle).equals("4 of 4"));
		gallery.findViewById(R.id.showimgprev).performClick();
		gallery.findViewById(R.id.showimgprev).performClick();
		StandIn.waitUntil(() -> text(gallery, R.id.texttitle).equals("2 of 4"));
	}

	/** The rating button opens the exercise's photo gallery at its first photo. */
	@Test
	public void theRatingButtonOpensTheGalleryAtTheFirstPhoto() throws Exception {
		ExerciseDetails details = squat();
		// Tapping the count view opens the gallery at its first photo, 1 of 4.
		details.findViewById(R.id.count).performClick();
		final Activity gallery = StandIn.waitForNext(details);
		assertTrue(gallery instanceof GalleryActivity);
		StandIn.waitUntil(() -> text(gallery, R.id.texttitle).equals("1 of 4"));
	}
}
