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
import org.robolectric.util.ReflectionHelpers;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ProgressPic;
import com.ralberex.api.entity.ProgressPics;
import com.ralberex.scenes.albums.AlbumsActivity;
import com.ralberex.scenes.friendsProgressPhotos.ShowProgressPhotoActivity;
import com.ralberex.scenes.gallery.GalleryActivity;
import com.ralberex.scenes.progressPhotos.ProgressPhotoListActivity;
import com.ralberex.util.Constants;

/** Issue 10, jobs 3 to 6: progress photo lists, editor and full screen, and the older screens. */
@RunWith(RobolectricTestRunner.class)
public class ProgressPhotosTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** My progress photo list, reached from my Albums' progress table. */
	static ProgressPhotoListActivity myProgressList(Activity main) throws Exception {
		Intent intent = new Intent(main, AlbumsActivity.class).putExtra("user", AuthenticatedUser.getInstance().getUser())
				.putExtra("isCurrentUser", true);
		AlbumsActivity albums = Robolectric.buildActivity(AlbumsActivity.class, intent).setup().get();
		albums.findViewById(R.id.progress_photo_table).performClick();
		return (ProgressPhotoListActivity) StandIn.waitForNext(albums);
	}

	static ListView waitForRows(final Activity screen, final int rows) throws Exception {
		StandIn.waitUntil(() -> {
			ListView list = (ListView) screen.findViewById(R.id.BaseListViewLayoutListView);
			return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows;
		});
		return (ListView) screen.findViewById(R.id.BaseListViewLayoutListView);
	}

	static String title(ListView list, int row) {
		View view = list.getAdapter().getView(row, null, list);
		return ((TextView) ((ViewGroup) view.findViewById(R.id.list_item_body)).getChildAt(0)).getText().toString();
	}

	static ProgressPics mine() throws Throwable {
		return ServiceBuilder.getPhotoService().getProgressPics(1001, 0, 25, true);
	}

	static ProgressPic find(String title) throws Throwable {
		for (ProgressPic pic : mine().getPhotos()) {
			if (title.equals(pic.getTitle())) {
				return pic;
			}
		}
		return null;
	}

	static String day(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	@Test
	public void theListShowsBeforeAndAfterFirstLoadsMoreAndShowsANewCameraPhotoOnReturn() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		File png = new File(Environment.getExternalStorageDirectory(), "extra.png");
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
		AbsListView.OnScrollListener scrolling = ReflectionHelpers.getField(rows, "mOnScrollListener");
		scrolling.onScroll(rows, 23, 5, 28);
		scrolling.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		rows = waitForRows(list, 29);
		assertEquals("Week 8", title(rows, 28));

		// Take photo: the camera answers RESULT_OK with no data; ProgressPicActivity saves it.
		Menu menu = new RoboMenu(list);
		list.onCreateOptionsMenu(menu);
		assertEquals(list.getString(R.string.take_photo), menu.getItem(0).getTitle().toString());
		list.onOptionsItemSelected(menu.getItem(0));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		IntentForResult camera = shadowOf(list).getNextStartedActivityForResult();
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		takePicture(list, output);
		shadowOf(list).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult editor = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(Constants.NEW_PHOTO, editor.requestCode);
		ProgressPicActivity pic = Robolectric.buildActivity(ProgressPicActivity.class, editor.intent).setup().get();
		((EditText) pic.findViewById(R.id.title)).setText("Week 30");
		pic.findViewById(R.id.update).performClick();
		alert(pic.getString(R.string.image_upload_success)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Constants.HAS_UPDATED_PHOTO, shadowOf(pic).getResultCode());
		shadowOf(list).receiveResult(editor.intent, shadowOf(pic).getResultCode(), shadowOf(pic).getResultIntent());
		StandIn.waitUntil(() -> "Week 30".equals(title(waitForRows(list, 28), 3)));
	}
}
