/*
 * Robolectric tests for the progress photo screens: the paged list, the ProgressPicActivity editor
 * and the gallery. They also cover the older ProgressPhotoActivity, ShowProgressPhotoActivity and
 * ImageViewerActivity screens. Photos are seeded or changed through ServiceBuilder's photo
 * service, then screens are opened either through the app's own navigation or directly by intent.
 * Rows load asynchronously, so waitForRows and loaded poll before a test reads them. Camera and
 * editor results are passed back by hand with receiveResult, standing in for the system delivering
 * them. Each test is bracketed by StandIn.start and StandIn.stop.
 */
package com.ralberex;

import static com.ralberex.ProfilePhotosTest.alert;
import static com.ralberex.ProfilePhotosTest.pickDate;
import static com.ralberex.ProfilePhotosTest.takePicture;
import static com.ralberex.ProfilePhotosTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import android.app.Activity;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ProgressPic;
import com.ralberex.api.entity.ProgressPics;
import com.ralberex.scenes.albums.AlbumsActivity;
import com.ralberex.scenes.friendsProgressPhotos.ShowProgressPhotoActivity;
import com.ralberex.scenes.gallery.GalleryActivity;
import com.ralberex.scenes.progressPhotos.ProgressPhotoListActivity;
import com.ralberex.util.Constants;
import com.ralberex.views.controls.ProfileFooterButtonBar;

/** Progress photo lists, editor and full screen, and the older screens. */
@RunWith(RobolectricTestRunner.class)
public class ProgressPhotosTest {

	@Before
	public void setUp() throws Exception {
		// Runs before each test, so the photos one test uploads, edits or deletes go through a
		// fresh StandIn.start.
		StandIn.start();
	}

	@After
	public void tearDown() {
		// Paired with setUp, so each test ends with StandIn.stop.
		StandIn.stop();
	}

	/** My progress photo list: Main, Status, footer Photos, the progress table. */
	static ProgressPhotoListActivity myProgressList(Activity main) throws Exception {
		// Follows the app's path: main screen, then the Status screen, then its footer's Photos
		// button, then the albums screen, then the progress photo table.
		main.findViewById(R.id.progress).performClick();
		Activity status = StandIn.waitForNext(main);
		final ProfileFooterButtonBar footer = (ProfileFooterButtonBar) status.findViewById(R.id.footer);
		// Waits for the footer to have its user before its Photos button is clicked.
		StandIn.waitUntil(() -> footer.getUser() != null);
		footer.getPhotosButton().performClick();
		AlbumsActivity albums = (AlbumsActivity) StandIn.next(status);
		albums.findViewById(R.id.progress_photo_table).performClick();
		return (ProgressPhotoListActivity) StandIn.waitForNext(albums);
	}

	static ListView waitForRows(final Activity screen, final int rows) throws Exception {
		StandIn.waitUntil(() -> {
			ListView list = (ListView) screen.findViewById(R.id.BaseListViewLayoutListView);
			// the last row must be a photo, not the loading row that stands there while more load
			return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows
					&& list.getAdapter().getView(rows - 1, null, list).findViewById(R.id.list_item_body) != null;
		});
		// Looks the list up again once the wait has passed, to return the loaded ListView.
		return (ListView) screen.findViewById(R.id.BaseListViewLayoutListView);
	}

	static String title(ListView list, int row) {
		// Builds the row's view from the adapter. The row's title is the first child of
		// list_item_body.
		View view = list.getAdapter().getView(row, null, list);
		return ((TextView) ((ViewGroup) view.findViewById(R.id.list_item_body)).getChildAt(0)).getText().toString();
	}

	static ProgressPics mine() throws Throwable {
		// The photos of account 1001, the account signed in as "anna" in these tests, read
		// straight from the service.
		return ServiceBuilder.getPhotoService().getProgressPics(1001, 0, 25, true);
	}

	static ProgressPic find(String title) throws Throwable {
		// Returns the first photo with that exact title, or null when no photo returned by mine()
		// has it, which is how a deletion is checked.
		for (ProgressPic pic : mine().getPhotos()) {
			if (title.equals(pic.getTitle())) {
				return pic;
			}
		}
		return null;
	}

	static String day(Date date) {
		// Only the day, in yyyy-MM-dd form in the default time zone, so a date taken can be
		// compared as text.
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	@Test
	public void theListShowsBeforeAndAfterFirstLoadsMoreAndShowsANewCameraPhotoOnReturn() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		File png = new File(Environment.getExternalStorageDirectory(), "extra.png");
		// Fills png first, since each of the 25 uploads below sends that same file.
		takePicture(main, Uri.fromFile(png));
		for (int i = 1; i <= 25; i++) {
			ServiceBuilder.getPhotoService().uploadProgressPic(1001, "Extra " + i, png);
		}
		ProgressPhotoListActivity list = myProgressList(main);
		// before, after, the separator, then a page of 25 (Week 8, the oldest, is not on it)
		ListView rows = waitForRows(list, 28);
		assertEquals("Before", title(rows, 0));
		assertEquals("After", title(rows, 1));
		assertEquals("Extra 25", title(rows, 3));

		// The user scrolls to the end and lets go.
		shadowOf(rows).getOnScrollListener().onScroll(rows, 23, 5, 28);
		shadowOf(rows).getOnScrollListener().onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		rows = waitForRows(list, 29);
		// The next page adds a single row, the oldest photo, at index 28.
		assertEquals("Week 8", title(rows, 28));

		// Take photo: the camera answers RESULT_OK with no data; ProgressPicActivity saves it.
		Menu menu = new RoboMenu(list);
		list.onCreateOptionsMenu(menu);
		assertEquals(list.getString(R.string.take_photo), menu.getItem(0).getTitle().toString());
		list.onOptionsItemSelected(menu.getItem(0));
		// Item 0 of the photo options starts the camera for a result, with an EXTRA_OUTPUT Uri.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		IntentForResult camera = shadowOf(list).getNextStartedActivityForResult();
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The image is written where the camera was told to save, before the result is delivered
		// with null data.
		takePicture(list, output);
		shadowOf(list).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult editor = shadowOf(list).getNextStartedActivityForResult();
		// The list answers the camera by starting the editor for a result, with request code
		// NEW_PHOTO.
		assertEquals(Constants.NEW_PHOTO, editor.requestCode);
		ProgressPicActivity pic = Robolectric.buildActivity(ProgressPicActivity.class, editor.intent).setup().get();
		((EditText) pic.findViewById(R.id.title)).setText("Week 30");
		pic.findViewById(R.id.update).performClick();
		// Confirming the upload alert and idling the looper lets the editor set its result before
		// the test reads it.
		alert(pic.getString(R.string.image_upload_success)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Constants.HAS_UPDATED_PHOTO, shadowOf(pic).getResultCode());
		// Hands the editor's result code and intent back to the list, as onActivityResult would
		// get them.
		shadowOf(list).receiveResult(editor.intent, shadowOf(pic).getResultCode(), shadowOf(pic).getResultIntent());
		// The reload shows the first page again, 28 rows, with the new photo as the first photo
		// row at index 3.
		StandIn.waitUntil(() -> "Week 30".equals(title(waitForRows(list, 28), 3)));
	}

	@Test
	public void theEditorUploadsWithItsDetailsAndEditsOrDeletesAPhotoOpenedFromTheGallery() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		File png = new File(Environment.getExternalStorageDirectory(), "race.png");
		takePicture(main, Uri.fromFile(png));
		ProgressPicActivity pic = Robolectric.buildActivity(ProgressPicActivity.class, new Intent(main, ProgressPicActivity.class)
				.putExtra("uri", Uri.fromFile(png)).putExtra("path", png.getPath()).putExtra("isNewPic", true)).setup().get();
		((EditText) pic.findViewById(R.id.title)).setText("Race day");
		((EditText) pic.findViewById(R.id.descr)).setText("Felt great");
		// The date taken is set to May 4, 2024, which day() reads back as "2024-05-04".
		pickDate(pic, R.id.date_taken, 2024, Calendar.MAY, 4);
		((Spinner) pic.findViewById(R.id.before_after)).setSelection(1);
		pic.findViewById(R.id.update).performClick();
		alert(pic.getString(R.string.image_upload_success));
		ProgressPic after = mine().getAfter();
		assertEquals("Race day", after.getTitle());
		assertEquals("Felt great", after.getDescription());
		assertEquals("2024-05-04", day(after.getDateTaken()));
		assertEquals(25, after.getPose().getPoseId());

		// Opened as the gallery's Edit opens it (positionInList -1): Week 8 becomes the before photo.
		ShadowAlertDialog.reset();
		// These extras copy what the gallery's Edit sends, and positionInList -1 is passed as the
		// gallery passes it. Spinner index 0 makes the photo the before photo.
		pic = Robolectric.buildActivity(ProgressPicActivity.class, new Intent(main, ProgressPicActivity.class)
				.putExtra("galleryType", "progressPhotoGallery").putExtra("isNewPic", false).putExtra("selectedImage", -1)
				.putExtra("progressPic", find("Week 8")).putExtra("positionInList", -1)).setup().get();
		assertEquals("Week 8", text(pic, R.id.title));
		((Spinner) pic.findViewById(R.id.before_after)).setSelection(0);
		pic.findViewById(R.id.update).performClick();
		alert(pic.getString(R.string.image_update_success));
		assertEquals("Week 8", mine().getBefore().getTitle());

		ShadowAlertDialog.reset();
		pic = Robolectric.buildActivity(ProgressPicActivity.class, new Intent(main, ProgressPicActivity.class)
				.putExtra("isNewPic", false).putExtra("progressPic", find("Week 16")).putExtra("positionInList", -1)).setup().get();
		// Delete asks for confirmation, and its positive button starts the delete. Idling the
		// looper runs what the click posted.
		pic.findViewById(R.id.delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		alert(pic.getString(R.string.image_delete_success));
		assertNull(find("Week 16"));
	}

	@Test
	public void aRowOpensTheGalleryAtThatPhotoWithItsDetailsAndEditForMyOwnPhotos() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		final ProgressPic week8 = find("Week 8");
		// Gives the photo the description "Halfway there" through the service, so the gallery can
		// show it.
		ServiceBuilder.getPhotoService().editProgressPic(1001, week8.getPhotoId(), 1, "Week 8", "Halfway there",
				week8.getDateTaken(), false, false);
		ProgressPhotoListActivity list = myProgressList(main);
		ListView rows = waitForRows(list, 4);
		// With no other photos, the 4 rows are before, after, the separator and one photo, so row
		// 3 is that photo and the gallery opens on it as 3 of 3.
		rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 3);
		final GalleryActivity gallery = (GalleryActivity) StandIn.next(list);
		StandIn.waitUntil(() -> "3 of 3".equals(text(gallery, R.id.texttitle)));
		// The image name is the title, a space, a newline, then the date in "MMM dd, yyyy" form.
		assertEquals("Week 8 \n" + new SimpleDateFormat("MMM dd, yyyy").format(week8.getDateTaken()), text(gallery, R.id.imagename));
		assertEquals("Halfway there", text(gallery, R.id.imagedescription));

		Menu menu = new RoboMenu(gallery);
		// onCreateOptionsMenu returns true for one's own photos and false for member 1002's, which
		// is how the missing Edit is checked.
		assertTrue(gallery.onCreateOptionsMenu(menu));
		assertEquals(gallery.getString(R.string.edit), menu.getItem(0).getTitle().toString());
		gallery.onOptionsItemSelected(menu.getItem(0));
		IntentForResult edit = shadowOf(gallery).getNextStartedActivityForResult();
		assertEquals(ProgressPicActivity.class.getName(), edit.intent.getComponent().getClassName());
		assertEquals(Constants.EDIT_PHOTO, edit.requestCode);
		assertEquals("Week 8", ((ProgressPic) edit.intent.getSerializableExtra("progressPic")).getTitle());

		// A member's progress photos offer no Edit.
		final GalleryActivity bens = Robolectric.buildActivity(GalleryActivity.class, new Intent(main, GalleryActivity.class)
				.putExtra("galleryType", "progressPhotoGallery").putExtra("userId", 1002L)).setup().get();
		StandIn.waitUntil(() -> "1 of 2".equals(text(bens, R.id.texttitle)));
		assertFalse(bens.onCreateOptionsMenu(new RoboMenu(bens)));
	}

	/** An older list screen, once its rows have loaded. */
	static <T extends ListActivity> T loaded(Class<T> type, Intent intent) throws Exception {
		// The rows count as loaded once the ListActivity has its list adapter.
		final T screen = Robolectric.buildActivity(type, intent).setup().get();
		StandIn.waitUntil(() -> screen.getListAdapter() != null);
		return screen;
	}

	/** Taps a row and returns the screen it opens. */
	static Activity tap(ListActivity screen, int row) throws Exception {
		// Passes the row as both position and id, then returns the activity the tap starts.
		screen.getListView().performItemClick(screen.getListAdapter().getView(row, null, screen.getListView()), row, row);
		return StandIn.next(screen);
	}

	static String row(ListActivity screen, int row) {
		View view = screen.getListAdapter().getView(row, null, screen.getListView());
		// These older screens show a photo's name in pic_name.
		return ((TextView) view.findViewById(R.id.pic_name)).getText().toString();
	}

	@Test
	public void theOlderScreensShowTheirPhotosAndTheViewersEditOpensTheGallery() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		ProgressPhotoActivity mine = loaded(ProgressPhotoActivity.class, new Intent(main, ProgressPhotoActivity.class));
		// Four rows: before, after, a third row not read here, then the list photo at index 3.
		assertEquals(4, mine.getListAdapter().getCount());
		assertEquals("Before", row(mine, 0));
		assertEquals("After", row(mine, 1));
		assertEquals("Week 8", row(mine, 3));

		ShowProgressPhotoActivity bens = loaded(ShowProgressPhotoActivity.class, new Intent(main, ShowProgressPhotoActivity.class).putExtra("USERID", 1002L));
		assertEquals(3, bens.getListAdapter().getCount());
		assertEquals("Before", row(bens, 0));
		assertEquals("Bulk month 6", row(bens, 2));
		ImageViewerActivity viewer = (ImageViewerActivity) tap(bens, 2);
		// get(0) of the service's list for member 1002 is expected to be the photo shown in the
		// viewer.
		ProgressPic month6 = ServiceBuilder.getPhotoService().getProgressPics(1002, 0, 25, true).getPhotos().get(0);
		assertEquals("2 of 2", text(viewer, R.id.texttitle));
		assertEquals("Bulk month 6", text(viewer, R.id.title));
		assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(month6.getDateTaken()), text(viewer, R.id.datetaken));
		Menu none = new RoboMenu(viewer);
		viewer.onCreateOptionsMenu(none);
		// A viewer opened from another member's row gets no menu items.
		assertEquals(0, none.size());

		// Started with its menu, the viewer's Edit opens the gallery on those photos.
		viewer = Robolectric.buildActivity(ImageViewerActivity.class, new Intent(main, ImageViewerActivity.class)
				.putExtra("position", 0).putExtra("tillHere", 1)).setup().get();
		assertEquals("Bulk start", text(viewer, R.id.title));
		Menu menu = new RoboMenu(viewer);
		viewer.onCreateOptionsMenu(menu);
		viewer.onOptionsItemSelected(menu.getItem(0));
		Intent edit = shadowOf(viewer).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("progressPhotoGallery", edit.getStringExtra("galleryType"));
	}

	/** The viewer's Prev steps over the empty slot to the after and then the before photo, and stops at the first photo. */
	@Test
	public void theViewersPrevStepsOverTheEmptySlotAndStopsAtTheFirstPhoto() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		ShowProgressPhotoActivity both = loaded(ShowProgressPhotoActivity.class, new Intent(main, ShowProgressPhotoActivity.class).putExtra("USERID", 1001L));
		// Row 3 is the list photo. Prev moves back past the empty row 2 to the after photo, then
		// to the before photo, which counts as 1 of 3.
		ImageViewerActivity viewer = (ImageViewerActivity) tap(both, 3);
		assertEquals("Week 8", text(viewer, R.id.title));
		viewer.findViewById(R.id.prev).performClick();
		assertEquals("Week 16", text(viewer, R.id.title));
		viewer.findViewById(R.id.prev).performClick();
		assertEquals("Week 1", text(viewer, R.id.title));
		assertEquals("1 of 3", text(viewer, R.id.texttitle));

		// With no before or after photo, the first list photo is the first photo.
		for (ProgressPic pic : new ProgressPic[] { mine().getBefore(), mine().getAfter() }) {
			// Saving each photo with both flags false leaves neither a before nor an after photo.
			ServiceBuilder.getPhotoService().editProgressPic(1001, pic.getPhotoId(), 1, pic.getTitle(), null, pic.getDateTaken(), false, false);
		}
		ShowProgressPhotoActivity plain = loaded(ShowProgressPhotoActivity.class, new Intent(main, ShowProgressPhotoActivity.class).putExtra("USERID", 1001L));
		viewer = (ImageViewerActivity) tap(plain, 1);
		String first = text(viewer, R.id.title);
		viewer.findViewById(R.id.prev).performClick();
		// Prev on the first photo only shows the no_prev_photo toast. The title and the counter
		// stay the same.
		assertEquals(viewer.getString(R.string.no_prev_photo), ShadowToast.getTextOfLatestToast());
		assertEquals(first, text(viewer, R.id.title));
		assertEquals("1 of 3", text(viewer, R.id.texttitle));
	}

	/** A before photo edited from the gallery to neither before nor after stays in the older list. */
	@Test
	public void aBeforePhotoMadePlainInTheEditorStaysInTheOlderList() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		ProgressPhotoActivity mine = loaded(ProgressPhotoActivity.class, new Intent(main, ProgressPhotoActivity.class));
		// Row 0 is the before photo, so the gallery opens on it as 1 of 3.
		final GalleryActivity gallery = (GalleryActivity) tap(mine, 0);
		StandIn.waitUntil(() -> "1 of 3".equals(text(gallery, R.id.texttitle)));
		Menu menu = new RoboMenu(gallery);
		gallery.onCreateOptionsMenu(menu);
		gallery.onOptionsItemSelected(menu.getItem(0));
		ProgressPicActivity pic = (ProgressPicActivity) StandIn.next(gallery);
		assertEquals("Week 1", text(pic, R.id.title));
		((Spinner) pic.findViewById(R.id.before_after)).setSelection(2);
		pic.findViewById(R.id.update).performClick();
		alert(pic.getString(R.string.image_update_success)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		// A photo taken on the older list then redraws it from what the editor left.
		ShadowAlertDialog.reset();
		menu = new RoboMenu(mine);
		mine.onCreateOptionsMenu(menu);
		mine.onOptionsItemSelected(menu.getItem(0));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		IntentForResult camera = shadowOf(mine).getNextStartedActivityForResult();
		takePicture(mine, (Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// As with the paged list, the camera's RESULT_OK with null data makes the older list start
		// the editor for a result.
		shadowOf(mine).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult editor = shadowOf(mine).getNextStartedActivityForResult();
		ProgressPicActivity added = Robolectric.buildActivity(ProgressPicActivity.class, editor.intent).setup().get();
		((EditText) added.findViewById(R.id.title)).setText("Week 30");
		added.findViewById(R.id.update).performClick();
		alert(added.getString(R.string.image_upload_success)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Hands the editor's result back to the older list. The asserts below read its rows
		// straight after this redraw.
		shadowOf(mine).receiveResult(editor.intent, shadowOf(added).getResultCode(), shadowOf(added).getResultIntent());
		assertEquals("Week 8", row(mine, 2));
		assertEquals("Week 1", row(mine, 3));
	}

	/** The gallery opens on the only photo of a member whose single progress photo is marked after. */
	@Test
	public void theGalleryShowsAMembersOnlyPhotoWhenItIsTheAfterPhoto() throws Throwable {
		Activity main = StandIn.signIn("carla", "carla123");
		File png = new File(Environment.getExternalStorageDirectory(), "finish.png");
		takePicture(main, Uri.fromFile(png));
		ProgressPic finish = ServiceBuilder.getPhotoService().uploadProgressPic(1003, "Finish line", png);
		Date today = new Date();
		// Passing false then true marks the uploaded photo as the after photo, with today as its
		// date.
		ServiceBuilder.getPhotoService().editProgressPic(1003, finish.getPhotoId(), 1, "Finish line", null, today, false, true);
		ProgressPhotoActivity mine = loaded(ProgressPhotoActivity.class, new Intent(main, ProgressPhotoActivity.class));
		// Only the one after photo exists, and the list shows 2 rows for it.
		assertEquals(2, mine.getListAdapter().getCount());
		final GalleryActivity gallery = (GalleryActivity) tap(mine, 0);
		// The gallery opened from row 0 holds just that photo, so it shows 1 of 1.
		StandIn.waitUntil(() -> "1 of 1".equals(text(gallery, R.id.texttitle)));
		assertEquals("Finish line \n" + new SimpleDateFormat("MMM dd, yyyy").format(today), text(gallery, R.id.imagename));
	}
}
