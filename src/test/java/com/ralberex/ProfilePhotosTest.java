/*
 * Exercises the profile photo list and the ProfilePicActivity editor under Robolectric. A list row
 * opens GalleryActivity on the tapped photo, and New runs the camera, then crop, then the editor.
 * The editor uploads a cropped photo with its date and body stats, then edits it and deletes it.
 * Helpers act for the device: takePicture writes the image the camera would and registers a
 * MediaRow cursor so the content resolver answers with its path, pickDate drives the date dialog,
 * and alert polls for a message. setUp and tearDown bracket each test with StandIn.start and
 * StandIn.stop.
 */
package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.util.ReflectionHelpers;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ProfilePic;
import com.ralberex.api.entity.stat.BodyStats;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.scenes.gallery.GalleryActivity;
import com.ralberex.scenes.gallery.GalleryDataSource;
import com.ralberex.scenes.profilePhotos.ProfilePhotoListActivity;
import com.ralberex.scenes.profilePhotos.ProfilePhotosListViewController;
import com.ralberex.util.Constants;

/** The profile photo list and the profile photo editor. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotosTest {

	/**
	 * StandIn.start runs before every test, and tearDown's StandIn.stop runs after each one,
	 * failed or not.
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
	 * Stands in for the camera: writes a 40x30 PNG where it was asked to, and lets the device's
	 * media store answer the file's path for its Uri (the path fallbacks in the app expect a
	 * device's /sdcard).
	 */
	static void takePicture(Activity activity, Uri output) throws Exception {
		// The Uri is a file Uri, so its path names the file to write; parent directories are made
		// first because that directory may not yet exist on the host.
		File file = new File(output.getPath());
		file.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
		// Registers MediaRow as the cursor this activity's resolver returns for output, so the app
		// can look the file's path up through the media store.
		shadowOf(activity.getContentResolver()).setCursor(output, new MediaRow(file.getPath()));
	}

	/** One media store row whose DATA column is the file's path. */
	static final class MediaRow extends BaseCursor {
		private final String path;

		MediaRow(String path) {
			this.path = path;
		}

		/**
		 * Always reports a row, so a caller's moveToFirst check passes.
		 */
		@Override
		public boolean moveToFirst() {
			return true;
		}

		/**
		 * Returns the path for every column index, so whichever index the caller uses for DATA
		 * reads it.
		 */
		@Override
		public String getString(int column) {
			return path;
		}

		/**
		 * deactivate and close do nothing, so the same registered MediaRow can keep answering if
		 * the app queries the Uri again after closing it.
		 */
		@Override
		public void deactivate() {
		}

		@Override
		public void close() {
		}
	}

	/**
	 * month is zero-based, as Calendar.MARCH is; the looper is idled so the positive button's work
	 * runs before this returns.
	 */
	static void pickDate(Activity activity, int id, int year, int month, int day) {
		activity.findViewById(id).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The title of a list row (the first text in its body). */
	static String title(ListView rows, int row) {
		ViewGroup body = (ViewGroup) rows.getAdapter().getView(row, null, rows).findViewById(R.id.list_item_body);
		return ((TextView) body.getChildAt(0)).getText().toString();
	}

	/** Anna's profile photo titled Beach, as the server keeps it. */
	static ProfilePic beach() throws Throwable {
		// Looks only at the first 25 pictures from offset 0 and returns the first one titled
		// exactly Beach, or null.
		for (ProfilePic pic : ServiceBuilder.getPhotoService().getAllProfilePics(1001, 0, 25).getPhotos()) {
			if ("Beach".equals(pic.getTitle())) {
				return pic;
			}
		}
		return null;
	}

	/** Waits for the alert that shows this message. */
	static AlertDialog alert(final String message) throws Exception {
		// String.valueOf turns a null message into "null", so an alert with no message simply
		// fails to match instead of throwing.
		StandIn.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// The latest alert again, which the poll has just found showing this message.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void theListShowsTheTappedPhotoAndANewPhotoIsCroppedForTheEditor() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		// The list activity is built directly from main's context rather than reached by taps.
		final ProfilePhotoListActivity list = Robolectric.buildActivity(ProfilePhotoListActivity.class,
				new Intent(main, ProfilePhotoListActivity.class)).setup().get();
		final ProfilePhotosListViewController controller = (ProfilePhotosListViewController) list.getViewController();
		// Waits until the adapter reports exactly two rows, expected in the order After the race,
		// then Summer.
		StandIn.waitUntil(() -> controller.getListView().getAdapter() != null && controller.getListView().getAdapter().getCount() == 2);
		ListView rows = controller.getListView();
		assertEquals("After the race", title(rows, 0));
		assertEquals("Summer", title(rows, 1));

		// A row opens the gallery on the tapped photo.
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
		final GalleryActivity gallery = (GalleryActivity) StandIn.next(list);
		StandIn.waitUntil(() -> "2 of 2".equals(text(gallery, R.id.texttitle)));
		List<ProfilePic> pics = ServiceBuilder.getPhotoService().getAllProfilePics(1001, 0, 25).getPhotos();
		// The gallery's data source must give the second picture's path for position 1.
		assertEquals(pics.get(1).getPath(),
				((GalleryDataSource) gallery.getDataSource()).getBaseGalleryDataSource().getUrl(1));

		// New: camera (which answers with no data), then crop, then the editor.
		list.findViewById(R.id.titleButton).performClick();
		AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 of the choice dialog is the camera.
		shadowOf(options).clickOnItem(0);
		IntentForResult camera = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The app chooses where the camera writes; takePicture fills that Uri before the result
		// comes back with null data, so the app must work from the output Uri alone.
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		takePicture(list, output);
		shadowOf(list).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult crop = shadowOf(list).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(output, crop.intent.getData());
		// Crop answers with a crop-rect from (5,5) to (25,20), 20 by 15, which the editor intent
		// must carry on unchanged, along with a path to an existing file.
		shadowOf(list).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().setData(output).putExtra("crop-rect", new Rect(5, 5, 25, 20)));
		IntentForResult editor = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(ProfilePicActivity.class.getName(), editor.intent.getComponent().getClassName());
		assertEquals(Constants.NEW_PHOTO, editor.requestCode);
		assertEquals(new Rect(5, 5, 25, 20), editor.intent.getParcelableExtra("crop-rect"));
		assertTrue(new File(editor.intent.getStringExtra("path")).isFile());
	}

	@Test
	public void theEditorUploadsACroppedPhotoWithItsStatsThenEditsAndDeletesIt() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		// picked.png under the external storage directory; takePicture writes it and maps its Uri
		// to its path.
		Uri picked = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picked.png"));
		takePicture(main, picked);
		Intent newPic = new Intent(main, ProfilePicActivity.class).putExtra("uri", picked)
				.putExtra("path", picked.getPath()).putExtra("isNewPic", true).putExtra("crop-rect", new Rect(5, 5, 25, 20));
		ProfilePicActivity editor = Robolectric.buildActivity(ProfilePicActivity.class, newPic).setup().get();
		((EditText) editor.findViewById(R.id.title)).setText("Beach");
		((EditText) editor.findViewById(R.id.descr)).setText("Morning light");
		// 9 March 2024; Calendar.MARCH is the zero-based month the dialog expects.
		pickDate(editor, R.id.date_taken, 2024, Calendar.MARCH, 9);
		((EditText) editor.findViewById(R.id.weight)).setText("150");
		((EditText) editor.findViewById(R.id.body_fat)).setText("22");
		editor.findViewById(R.id.update).performClick();
		// Waits for the upload success message; by then the progress dialog must be closed.
		AlertDialog done = alert(editor.getString(R.string.image_upload_success));
		assertFalse("progress dialog still showing", ((ProgressDialog) ReflectionHelpers.getField(editor, "updateProgressDialog")).isShowing());
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Constants.HAS_UPDATED_PHOTO, shadowOf(editor).getResultCode());

		ProfilePic pic = beach();
		assertEquals("Morning light", pic.getDescription());
		assertEquals("2024-03-09", new java.text.SimpleDateFormat("yyyy-MM-dd").format(pic.getDateTaken()));
		// The stored pose id is 25, although no pose was chosen in the form.
		assertEquals(25, pic.getPose().getPoseId());
		BufferedImage stored = ImageIO.read(pic.getPath());
		// The stored image is 20 by 15, the crop-rect's size (25-5 by 20-5), not the 40 by 30
		// original, so the crop was applied before upload.
		assertEquals(20, stored.getWidth());
		assertEquals(15, stored.getHeight());
		Calendar day = Calendar.getInstance();
		// clear() resets every field, the time of day included, so the date is the start of 9
		// March, the day the stats are looked up by.
		day.clear();
		day.set(2024, Calendar.MARCH, 9);
		BodyStats stats = ServiceBuilder.getStatService().getBodyStats(1001, UnitOfMeasure.IMPERIAL, day.getTime());
		assertEquals(150f, stats.getWeight().getStat().getValue(), 0.1f);
		assertEquals(22f, stats.getBodyFat().getStat().getValue(), 0.1f);

		// Started with that profilePic it edits the description and date ...
		ShadowAlertDialog.reset();
		// isNewPic false with the stored pic opens the editor on it; its title must come from the
		// pic.
		editor = Robolectric.buildActivity(ProfilePicActivity.class,
				new Intent(main, ProfilePicActivity.class).putExtra("isNewPic", false).putExtra("profilePic", pic)).setup().get();
		assertEquals("Beach", text(editor, R.id.title));
		((EditText) editor.findViewById(R.id.descr)).setText("Evening light");
		pickDate(editor, R.id.date_taken, 2024, Calendar.MARCH, 10);
		editor.findViewById(R.id.update).performClick();
		alert(editor.getString(R.string.image_update_success));
		pic = beach();
		assertEquals("Evening light", pic.getDescription());
		assertEquals("2024-03-10", new java.text.SimpleDateFormat("yyyy-MM-dd").format(pic.getDateTaken()));

		// ... or deletes it.
		ShadowAlertDialog.reset();
		editor = Robolectric.buildActivity(ProfilePicActivity.class,
				new Intent(main, ProfilePicActivity.class).putExtra("isNewPic", false).putExtra("profilePic", pic)).setup().get();
		editor.findViewById(R.id.delete).performClick();
		// OK on the delete confirmation; idling the main looper lets the delete go ahead.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		alert(editor.getString(R.string.image_delete_success));
		// Two pictures remain, the same number as before Beach was added.
		assertEquals(2, ServiceBuilder.getPhotoService().getAllProfilePics(1001, 0, 25).getPhotos().size());
	}
}
