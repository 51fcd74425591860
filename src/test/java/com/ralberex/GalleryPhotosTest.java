/*
 * Drives the app under Robolectric from sign-in through the albums screen, the gallery list, the
 * full-screen gallery, the add-photo screen, the pose picker and the older GalleryPicActivity
 * editor, then checks both the screens and what the gallery, photo and stat services return
 * afterwards. Each test signs in with StandIn.signIn and walks the screens with small helpers:
 * myGalleryList and bensProfile reach a starting screen, while waitForRows, waitForText and
 * StandIn.waitUntil poll until loads that finish later have settled. addPhoto and save pass
 * activity results back by hand with receiveResult, so the calls must follow the order the app
 * would see: start, finish, then result.
 */
package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.Pose;
import com.ralberex.api.entity.ProfilePic;
import com.ralberex.api.entity.stat.BodyStats;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.api.entity.gallery.GalleryPhoto;
import com.ralberex.scenes.addGalleryPhoto.AddGalleryPhotoActivity;
import com.ralberex.scenes.albums.AlbumsActivity;
import com.ralberex.scenes.gallery.GalleryActivity;
import com.ralberex.scenes.gallery.views.GalleryForScrollingViews;
import com.ralberex.util.Constants;

/** Albums, gallery photos, poses and the gallery photo editor, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPhotosTest {

	/**
	 * JUnit runs this before every test, and tearDown after every test even when an assertion
	 * fails, so each StandIn.start is matched by a StandIn.stop before the next test begins.
	 */
	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}


	/** Taps Photos in a profile screen's footer. */
	private static AlbumsActivity photos(Activity profile) throws Exception {
		StandIn.footer(profile).getPhotosButton().performClick();
		// The cast expects the footer's Photos button to open AlbumsActivity; any other next
		// screen fails here with a ClassCastException.
		return (AlbumsActivity) StandIn.next(profile);
	}

	/** Main, Bodyspace, footer Friends, the row of my friend ben: his profile. */
	private static Activity bensProfile(Activity main) throws Exception {
		main.findViewById(R.id.bodyspace).performClick();
		final Activity news = StandIn.waitForNext(main);
		// The news screen's footer and its Friends button may not exist yet when the screen has
		// just started, so this polls until both are found; clicking earlier would dereference
		// null.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				ViewGroup footer = (ViewGroup) news.findViewById(R.id.BaseListViewLayoutFooter);
				return footer != null && button(footer, news.getString(R.string.friends)) != null;
			}
		});
		// The button is searched for again rather than reused from the poll, because the Callable
		// can only hand back a Boolean.
		button(news.findViewById(R.id.BaseListViewLayoutFooter), news.getString(R.string.friends)).performClick();
		Activity friends = StandIn.next(news);
		// Waits for exactly one photo-style row; the friends list is expected to hold only ben, so
		// row 0 is his.
		ListView list = waitForRows(friends, 1);
		list.performItemClick(row(list, 0), 0, 0);
		return StandIn.next(friends);
	}

	/**
	 * Depth-first search that checks the view itself before its children, in child order, and
	 * returns the first Button whose text equals text, or null if none does. A view that is not a
	 * ViewGroup fails the loop condition at once, which ends the recursion. contentEquals compares
	 * CharSequence content, so styled text still matches plain text. Example: in a footer holding
	 * Photos and Friends buttons, a search for Friends skips the first child and returns the
	 * second.
	 */
	private static View button(View view, String text) {
		if (view instanceof android.widget.Button && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = button(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Polls until the TextView with this id shows exactly text; the whole string is compared, so a
	 * label such as "Photos: 2" does not satisfy a wait for "Photos: 20".
	 */
	private static void waitForText(final Activity activity, final int id, final String text) throws Exception {
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(((TextView) activity.findViewById(id)).getText().toString());
			}
		});
	}

	/** A small PNG file, as the camera or the picker leaves one. */
	static File png() throws Exception {
		// Each call makes a new temp file, so repeated uploads never share a path; deleteOnExit
		// removes the file when the JVM ends.
		File file = File.createTempFile("photo", ".png");
		file.deleteOnExit();
		// Writes a 40x30 RGB image through javax.imageio on the host JVM, producing a real PNG
		// that the upload code can read.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	/** My gallery list: Main, Status, footer Photos, the gallery table. */
	private static Activity myGalleryList(Activity main) throws Exception {
		main.findViewById(R.id.progress).performClick();
		AlbumsActivity albums = photos(StandIn.waitForNext(main));
		// The albums screen's gallery table opens the list of gallery photos; that list is the
		// screen returned to the caller.
		albums.findViewById(R.id.gallery_table).performClick();
		return StandIn.waitForNext(albums);
	}

	/**
	 * Polls until the adapter reports exactly rows entries and the last of them is a photo row.
	 * Because the count is exact, a list that overshoots the expected number keeps the wait going
	 * rather than passing. Example: waitForRows(screen, 26) after a load-more keeps polling while
	 * the adapter still holds 25.
	 */
	private static ListView waitForRows(final Activity screen, final int rows) throws Exception {
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) screen.findViewById(R.id.BaseListViewLayoutListView);
				// the last row must be a photo, not the loading row that stands there while more load
				return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows
						&& list.getAdapter().getView(rows - 1, null, list).findViewById(R.id.list_item_body) != null;
			}
		});
		// The list is looked up again after the wait because the Callable cannot return it; this
		// is the same view the check just passed on.
		return (ListView) screen.findViewById(R.id.BaseListViewLayoutListView);
	}

	private static View row(ListView list, int i) {
		// Builds a fresh row view from the adapter with no view to recycle, so it reflects the
		// adapter's current data rather than whatever is on screen.
		return list.getAdapter().getView(i, null, list);
	}

	private static String title(View row) {
		// Reads the first child of the row's body; the gallery list test expects it to hold the
		// photo's title, or its date when the title is blank.
		return ((TextView) ((ViewGroup) row.findViewById(R.id.list_item_body)).getChildAt(0)).getText().toString();
	}

	@Test
	public void albumsShowTheGalleryAndProgressPhotoCountsOfMeAndOfAMember() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		main.findViewById(R.id.progress).performClick();
		AlbumsActivity mine = photos(StandIn.waitForNext(main));
		// The counts load after the screen opens, so they are polled for; 2 gallery photos and 3
		// progress photos are what the seeded data should give for anna.
		waitForText(mine, R.id.gallery_photo_layout_text, "Photos: 2");
		waitForText(mine, R.id.progress_photo_layout_text, "Photos: 3");

		// The same albums screen reached from ben's profile must show his counts, 1 and 2, not the
		// signed-in user's.
		AlbumsActivity bens = photos(bensProfile(main));
		waitForText(bens, R.id.gallery_photo_layout_text, "Photos: 1");
		waitForText(bens, R.id.progress_photo_layout_text, "Photos: 2");
	}

	@Test
	public void galleryListShowsTitleOrDateWithThumbnailLoadsMoreAtTheEndAndSaysWhenThereAreNone() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		// Uploads use pose id 1 with a blank title and description, so each of these rows falls
		// back to showing its date.
		Pose pose = new Pose();
		pose.setPoseId(1);
		// After 24 uploads the first load shows 25 rows: the 24 new untitled photos, then Gym
		// selfie at row 24. Trail run only arrives with the next load.
		for (int i = 0; i < 24; i++) {
			ServiceBuilder.getGalleryService().uploadGalleryPhoto(1001L, "", "", pose, png());
		}
		Activity screen = myGalleryList(main);
		ListView list = waitForRows(screen, 25);
		// An untitled row shows its date taken, here today, in MMM dd, yyyy form.
		assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(new Date()), title(row(list, 0)));
		assertEquals("Gym selfie", title(row(list, 24)));
		assertNotNull(((ImageView) row(list, 24).findViewById(R.id.thumbnail)).getDrawable());

		// The user scrolls to the last row and lets go.
		shadowOf(list).getOnScrollListener().onScroll(list, 20, 5, 25);
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitForRows(screen, 26);
		assertEquals("Trail run", title(row(list, 25)));

		// A second user, dave, whose gallery is expected to be empty; the poll waits for the
		// body's first child to be the plain TextView message rather than a list.
		final Activity empty = myGalleryList(StandIn.signIn("dave", "dave123"));
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				ViewGroup body = (ViewGroup) empty.findViewById(R.id.BaseListViewLayoutBody);
				return body != null && body.getChildAt(0) instanceof TextView && !(body.getChildAt(0) instanceof ListView);
			}
		});
		assertEquals(empty.getString(R.string.no_gallery_photos_available),
				((TextView) ((ViewGroup) empty.findViewById(R.id.BaseListViewLayoutBody)).getChildAt(0)).getText().toString());
	}

	@Test
	public void aGalleryRowOpensThatPhotoFullScreenAndPreviousAndNextMoveThroughTheList() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		Activity screen = myGalleryList(main);
		ListView list = waitForRows(screen, 2);
		// Taps row 1, the second of anna's two photos, passing 1 as both its position and its id.
		list.performItemClick(row(list, 1), 1, 1);
		final Activity gallery = StandIn.waitForNext(screen);
		waitForText(gallery, R.id.imagename, "Trail run");
		assertEquals("Early morning at the lake", ((TextView) gallery.findViewById(R.id.imagedescription)).getText().toString());
		// The counter reads 2 of 2 for the second of two photos.
		assertEquals("2 of 2", ((TextView) gallery.findViewById(R.id.texttitle)).getText().toString());

		// Previous from the second photo moves to the first, Gym selfie, and next then returns to
		// Trail run; each change is polled because the text updates after the click.
		gallery.findViewById(R.id.showimgprev).performClick();
		waitForText(gallery, R.id.imagename, "Gym selfie");
		gallery.findViewById(R.id.showimgnext).performClick();
		waitForText(gallery, R.id.imagename, "Trail run");
	}


	/** My gallery list, menu Take photo, the picker: the add-photo screen for the picked image. */
	private static AddGalleryPhotoActivity addPhoto(Activity list) throws Exception {
		StandIn.PickedImages.path = png().getPath();
		Robolectric.setupContentProvider(StandIn.PickedImages.class, "media");
		RoboMenu menu = new RoboMenu(list);
		// The options menu is created by hand on a RoboMenu; Take photo must be item 0, and
		// selecting it opens a choice dialog.
		assertTrue(list.onCreateOptionsMenu(menu));
		assertEquals(list.getString(R.string.take_photo), menu.getItem(0).getTitle().toString());
		list.onOptionsItemSelected(menu.getItem(0));
		AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 of the choice dialog leads to the picker, as the ACTION_PICK check below
		// confirms.
		shadowOf(options).clickOnItem(1);
		Intent pick = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Hands the picker's result back as a content Uri in the media authority, in the form a
		// picker app returns it.
		shadowOf(list).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		final AddGalleryPhotoActivity add = (AddGalleryPhotoActivity) StandIn.next(list);
		StandIn.waitUntil(new Callable<Boolean>() { // Save does nothing before the form's data source has loaded
			public Boolean call() {
				return add.getDataSource() != null;
			}
		});
		return add;
	}

	/** Saves the add-photo screen and hands its result back to the list that started it. */
	private static void save(final AddGalleryPhotoActivity add, Activity list) throws Exception {
		// The intent is kept before saving so that the result goes back under the request that
		// started add.
		Intent started = add.getIntent();
		// Saving must end by finishing the screen, so the wait below is on isFinishing.
		add.findViewById(R.id.update).performClick();
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return add.isFinishing();
			}
		});
		// Saving must not start any other screen.
		assertEquals(null, shadowOf(add).getNextStartedActivity());
		// The result code and data that add set are passed to the list's result handler here by
		// hand.
		shadowOf(list).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
	}

	@Test
	public void aPhotoAddedFromMyGalleryListIsUploadedAndShowsBackOnThatList() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		Activity list = myGalleryList(main);
		waitForRows(list, 2);
		AddGalleryPhotoActivity add = addPhoto(list);
		((EditText) add.findViewById(R.id.title)).setText("Beach day");
		((EditText) add.findViewById(R.id.descr)).setText("Sun and sand");
		save(add, list);

		// The new photo must head the list of three; its description and pose are checked through
		// the service because the row shows only the title.
		ListView rows = waitForRows(list, 3);
		assertEquals("Beach day", title(row(rows, 0)));
		// get(0) relies on the service listing the newest photo first, as the list does; pose id 1
		// is what the form sends when no pose was chosen.
		GalleryPhoto uploaded = ServiceBuilder.getGalleryService().getGallery(1001L).getPhotos().get(0);
		assertEquals("Sun and sand", uploaded.getDescription());
		assertEquals(1, uploaded.getPose().getPoseId());
	}

	@Test
	public void thePoseFieldListsThePosesAndHandsTheChosenOneBack() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		Activity list = myGalleryList(main);
		waitForRows(list, 2);
		AddGalleryPhotoActivity add = addPhoto(list);
		add.findViewById(R.id.poseimagelayout).performClick();
		// Peeks rather than takes the started intent, so it stays in place for StandIn.next, and
		// keeps it to hand the picker's result back.
		Intent choose = shadowOf(add).peekNextStartedActivityForResult().intent;
		Activity poses = StandIn.next(add);
		ListView choices = (ListView) poses.findViewById(android.R.id.list);
		// 25 poses are listed; index 3, the fourth, is Side Chest, whose image resource is pose_4
		// and whose id is 4.
		assertEquals(25, choices.getAdapter().getCount());
		View sideChest = choices.getAdapter().getView(3, null, choices);
		assertEquals("Side Chest", ((TextView) sideChest.findViewById(R.id.posename)).getText().toString());
		// Tapping the row view itself, not performItemClick, must pick the pose and finish the
		// picker at once.
		sideChest.performClick();
		assertTrue(poses.isFinishing());
		shadowOf(add).receiveResult(choose, shadowOf(poses).getResultCode(), shadowOf(poses).getResultIntent());
		assertEquals("Side Chest", ((TextView) add.findViewById(R.id.posename)).getText().toString());
		assertEquals(R.drawable.pose_4, shadowOf(((ImageView) add.findViewById(R.id.poseimage)).getDrawable()).getCreatedFromResId());

		((EditText) add.findViewById(R.id.title)).setText("Side chest");

		// taken two months ago: listed by that date, after the two newer photos
		Calendar day = Calendar.getInstance();
		// Calendar.add moves the year along with the month when needed, so going two months back
		// from January gives November of the year before.
		day.add(Calendar.MONTH, -2);
		pickDate(add, day);
		assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(day.getTime()), text(add, R.id.date_taken));
		save(add, list);
		waitForRows(list, 3);
		// get(2) is the third photo: dated two months back, it comes after the two newer seeded
		// ones.
		GalleryPhoto added = ServiceBuilder.getGalleryService().getGallery(1001L).getPhotos().get(2);
		assertEquals(4, added.getPose().getPoseId());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
				new SimpleDateFormat("yyyy-MM-dd").format(added.getDateTaken()));
	}

	/** The image URL the gallery's selected cell loaded, or null while it has loaded none. */
	private static String shownImage(Activity gallery) {
		View cell = ((GalleryForScrollingViews) gallery.findViewById(R.id.gallery)).getSelectedView();
		if (cell == null) {
			return null;
		}
		// The cell keeps its WebView in a private field named galleryImageWebView, read by
		// reflection; the base URL of the last loadDataWithBaseURL call counts as the image shown.
		WebView web = ReflectionHelpers.getField(cell, "galleryImageWebView");
		ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
		return loaded == null ? null : loaded.baseUrl;
	}

	@Test
	public void aMembersProfilePictureOpensFullScreen() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		// The expected URL of profile 1002's picture is read from the service before navigating,
		// so the poll below has a fixed value to compare with.
		final String picture = ServiceBuilder.getProfileService().getProfile(1002L, true).getProfilePictureUrl().toString();
		Activity profile = bensProfile(main);
		StandIn.footer(profile);
		profile.findViewById(R.id.gridimgview).performClick();
		final Activity gallery = StandIn.next(profile);
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return picture.equals(shownImage(gallery));
			}
		});
		// A profile picture opens alone, with its metadata area hidden and the counter at 1 of 1.
		assertEquals(View.INVISIBLE, gallery.findViewById(R.id.metadata).getVisibility());
		assertEquals("1 of 1", ((TextView) gallery.findViewById(R.id.texttitle)).getText().toString());
	}

	/** Picks the day in the screen's date field; the dialog hands its button on through the main looper. */
	private static void pickDate(Activity screen, Calendar day) {
		screen.findViewById(R.id.date_taken).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so the month
		// passes through unchanged.
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles the main looper so that the work the positive button passed on runs before the
		// caller reads the date field.
		ShadowLooper.idleMainLooper();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Waits for the alert with this message and presses its positive button. */
	private static void confirm(Activity screen, int message) throws Exception {
		AlertDialog alert = StandIn.waitForAlert();
		// The message is checked before anything is pressed, so OK on the wrong alert fails here
		// instead of carrying on.
		assertEquals(screen.getString(message), shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The title of my current profile picture. */
	private static String profilePictureTitle() throws Throwable {
		// Scans the first 25 profile pictures, from offset 0, for the one marked selected; returns
		// null when none is.
		for (ProfilePic pic : ServiceBuilder.getPhotoService().getAllProfilePics(1001L, 0, 25).getPhotos()) {
			if (pic.isSelected()) {
				return pic.getTitle();
			}
		}
		return null;
	}

	@Test
	public void theOlderEditorUploadsANewGalleryPhotoWithTheBodyStatsOfItsDateAndAsProfilePicture() throws Throwable {
		StandIn.signIn("anna", "anna123");
		// GalleryPicActivity is built directly with only a path extra, which makes it treat the
		// photo as new.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryPicActivity.class);
		intent.putExtra("path", png().getPath());
		final GalleryPicActivity editor = Robolectric.buildActivity(GalleryPicActivity.class, intent).setup().get();
		((EditText) editor.findViewById(R.id.title)).setText("Flex");

		// A month ago: the body stats of that day load into the form.
		Calendar day = Calendar.getInstance();
		// Thirty days back; the body stats stored for that day are expected to fill the form with
		// body fat 27.5 and a weight beginning 151.
		day.add(Calendar.DAY_OF_MONTH, -30);
		pickDate(editor, day);
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(editor, R.id.body_fat).equals("27.5");
			}
		});
		assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(day.getTime()), text(editor, R.id.date_taken));
		// Only the prefix 151. is checked, leaving the decimals after it free.
		assertTrue(text(editor, R.id.weight).startsWith("151."));

		// body fat outside 4 to 75 is refused with a text that says so
		((EditText) editor.findViewById(R.id.body_fat)).setText("80");
		editor.findViewById(R.id.update).performClick();
		assertEquals("Please enter a body fat percentage from 4 to 75.", editor.getString(R.string.valid_body_fat));
		confirm(editor, R.string.valid_body_fat);
		((EditText) editor.findViewById(R.id.body_fat)).setText("27.5");

		((EditText) editor.findViewById(R.id.weight)).setText("150");
		((CheckBox) editor.findViewById(R.id.set_as_profile_checkBox)).setChecked(true);
		editor.findViewById(R.id.update).performClick();
		// Waits for the next alert first; by then the private updateProgressDialog must already be
		// hidden.
		StandIn.waitForAlert();
		assertFalse("progress dialog still showing", ((ProgressDialog) ReflectionHelpers.getField(editor, "updateProgressDialog")).isShowing());
		confirm(editor, R.string.image_upload_success);
		// After OK the editor sets HAS_UPDATED_PHOTO as its result and finishes.
		assertEquals(Constants.HAS_UPDATED_PHOTO, shadowOf(editor).getResultCode());
		assertTrue(editor.isFinishing());

		// get(2): dated a month back, the new photo comes after the two seeded ones.
		GalleryPhoto uploaded = ServiceBuilder.getGalleryService().getGallery(1001L).getPhotos().get(2);
		assertEquals("Flex", uploaded.getTitle());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
				new SimpleDateFormat("yyyy-MM-dd").format(uploaded.getDateTaken()));
		// The stats for that day now hold the typed 150 and 27.5, and the ticked checkbox makes
		// Flex the selected profile picture.
		BodyStats stats = ServiceBuilder.getStatService().getBodyStats(1001L, UnitOfMeasure.IMPERIAL, day.getTime());
		assertEquals(150f, stats.getWeight().getStat().getValue(), 0.01f);
		assertEquals(27.5f, stats.getBodyFat().getStat().getValue(), 0.01f);
		assertEquals("Flex", profilePictureTitle());
	}

	@Test
	public void theOlderEditorEditsAGalleryPhotoCopiesItAsProfilePictureAndDeletesOne() throws Throwable {
		StandIn.signIn("anna", "anna123");
		List<GalleryPhoto> photos = ServiceBuilder.getGalleryService().getGallery(1001L).getPhotos();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryPicActivity.class);
		// isNewPic false together with a galleryPic extra opens the editor on an existing photo;
		// photos.get(1) is Trail run.
		intent.putExtra("isNewPic", false);
		intent.putExtra("galleryPic", photos.get(1));
		final GalleryPicActivity editor = Robolectric.buildActivity(GalleryPicActivity.class, intent).setup().get();
		assertEquals("Trail run", text(editor, R.id.title));
		assertEquals("Early morning at the lake", text(editor, R.id.descr));
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(editor, R.id.body_fat).equals("27.5");
			}
		});
		((EditText) editor.findViewById(R.id.title)).setText("Trail run at dawn");
		((CheckBox) editor.findViewById(R.id.set_as_profile_checkBox)).setChecked(true);
		editor.findViewById(R.id.update).performClick();
		// The update must confirm with image_update_success and then return HAS_UPDATED_PHOTO.
		confirm(editor, R.string.image_update_success);
		assertEquals(Constants.HAS_UPDATED_PHOTO, shadowOf(editor).getResultCode());
		assertEquals("Trail run at dawn", ServiceBuilder.getGalleryService().getGallery(1001L).getPhotos().get(1).getTitle());
		assertEquals("Trail run at dawn", profilePictureTitle());

		// Reuses the same intent and only swaps galleryPic for the first photo, so isNewPic stays
		// false.
		intent.putExtra("galleryPic", photos.get(0));
		GalleryPicActivity deleting = Robolectric.buildActivity(GalleryPicActivity.class, intent).setup().get();
		deleting.findViewById(R.id.delete).performClick();
		// Delete asks are_you_sure first; OK there leads on to the image_delete_success alert.
		confirm(deleting, R.string.are_you_sure);
		confirm(deleting, R.string.image_delete_success);
		assertEquals(Constants.HAS_DELETED_PHOTO, shadowOf(deleting).getResultCode());
		// Two photos minus the deleted one leaves a total of 1.
		assertEquals(1, ServiceBuilder.getGalleryService().getGallery(1001L).getTotalRows());
	}
}
