package com.ralberex;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.Callable;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ralberex.api.ServiceBuilder;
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
}
