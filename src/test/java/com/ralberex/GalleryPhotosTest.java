package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.Pose;
import com.ralberex.scenes.albums.AlbumsActivity;

/** Albums, gallery photos, poses and the gallery photo editor, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPhotosTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** Starts Albums as a profile footer's Photos button does (the user and whether it is mine). */
	private static AlbumsActivity albums(Activity from, Object user, boolean mine) throws Exception {
		Intent intent = new Intent(from, AlbumsActivity.class);
		intent.putExtra("user", (java.io.Serializable) user);
		intent.putExtra("isCurrentUser", mine);
		return Robolectric.buildActivity(AlbumsActivity.class, intent).setup().get();
	}

	private static void waitForText(final Activity activity, final int id, final String text) throws Exception {
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(((TextView) activity.findViewById(id)).getText().toString());
			}
		});
	}

	/** A small PNG file, as the camera or the picker leaves one. */
	static File png() throws Exception {
		File file = File.createTempFile("photo", ".png");
		file.deleteOnExit();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	/** My gallery list, reached from my Albums' gallery table. */
	private static Activity myGalleryList(Activity main) throws Exception {
		AlbumsActivity albums = albums(main, AuthenticatedUser.getInstance().getUser(), true);
		albums.findViewById(R.id.gallery_table).performClick();
		return StandIn.waitForNext(albums);
	}

	private static ListView waitForRows(final Activity screen, final int rows) throws Exception {
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) screen.findViewById(R.id.BaseListViewLayoutListView);
				return list != null && list.getAdapter() != null && list.getAdapter().getCount() == rows;
			}
		});
		return (ListView) screen.findViewById(R.id.BaseListViewLayoutListView);
	}

	private static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	private static String title(View row) {
		return ((TextView) ((ViewGroup) row.findViewById(R.id.list_item_body)).getChildAt(0)).getText().toString();
	}

	@Test
	public void albumsShowTheGalleryAndProgressPhotoCountsOfMeAndOfAMember() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		AlbumsActivity mine = albums(main, AuthenticatedUser.getInstance().getUser(), true);
		waitForText(mine, R.id.gallery_photo_layout_text, "Photos: 2");
		waitForText(mine, R.id.progress_photo_layout_text, "Photos: 3");

		AlbumsActivity bens = albums(main, ServiceBuilder.getProfileService().getProfile(1002L, true), false);
		waitForText(bens, R.id.gallery_photo_layout_text, "Photos: 1");
		waitForText(bens, R.id.progress_photo_layout_text, "Photos: 2");
	}

	@Test
	public void galleryListShowsTitleOrDateWithThumbnailLoadsMoreAtTheEndAndSaysWhenThereAreNone() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		Pose pose = new Pose();
		pose.setPoseId(1);
		for (int i = 0; i < 24; i++) {
			ServiceBuilder.getGalleryService().uploadGalleryPhoto(1001L, "", "", pose, png());
		}
		Activity screen = myGalleryList(main);
		ListView list = waitForRows(screen, 25);
		assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(new Date()), title(row(list, 0)));
		assertEquals("Gym selfie", title(row(list, 24)));
		assertNotNull(((ImageView) row(list, 24).findViewById(R.id.thumbnail)).getDrawable());

		// The user scrolls to the last row and lets go.
		AbsListView.OnScrollListener scrolling = ReflectionHelpers.getField(list, "mOnScrollListener");
		scrolling.onScroll(list, 20, 5, 25);
		scrolling.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitForRows(screen, 26);
		assertEquals("Trail run", title(row(list, 25)));

		AlbumsActivity daves = albums(main, ServiceBuilder.getProfileService().getProfile(1004L, true), false);
		waitForText(daves, R.id.gallery_photo_layout_text, "Photos: 0");
		daves.findViewById(R.id.gallery_table).performClick();
		final Activity empty = StandIn.waitForNext(daves);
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
		list.performItemClick(row(list, 1), 1, 1);
		final Activity gallery = StandIn.waitForNext(screen);
		waitForText(gallery, R.id.imagename, "Trail run");
		assertEquals("Early morning at the lake", ((TextView) gallery.findViewById(R.id.imagedescription)).getText().toString());
		assertEquals("2 of 2", ((TextView) gallery.findViewById(R.id.texttitle)).getText().toString());

		gallery.findViewById(R.id.showimgprev).performClick();
		waitForText(gallery, R.id.imagename, "Gym selfie");
		gallery.findViewById(R.id.showimgnext).performClick();
		waitForText(gallery, R.id.imagename, "Trail run");
	}
}
