package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralberex.scenes.exerciseCategories.ExerciseActivity;
import com.ralberex.scenes.exerciseCategories.ExerciseCategoriesDataSource;

/** The exercise catalogue, from the springboard's Exercise button. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseCatalogueTest {

	private String base;

	@Before
	public void setUp() throws Exception {
		base = "http://127.0.0.1:" + StandIn.start().getPort();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	/** Waits until the list screen shows rows and returns its list view. */
	static ListView list(final Activity screen) throws Exception {
		StandIn.waitUntil(() -> screen.findViewById(R.id.BaseListViewLayoutListView) != null
				&& ((ListView) screen.findViewById(R.id.BaseListViewLayoutListView)).getCount() > 0);
		return (ListView) screen.findViewById(R.id.BaseListViewLayoutListView);
	}

	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	static String title(View row) {
		return ((TextView) ((android.view.ViewGroup) row.findViewById(R.id.list_item_body)).getChildAt(0)).getText().toString();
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
		assertEquals(List.of("Strength", "Cardio", "Stretching", "Plyometrics"), titles(list));

		final ExerciseCategoriesDataSource source = (ExerciseCategoriesDataSource) screen.getDataSource();
		final URL female = new URL(base + "/images/type/1-female-lo.png");
		StandIn.waitUntil(() -> source.getIcon(female) != null);
		ImageView thumbnail = (ImageView) row(list, 0).findViewById(R.id.thumbnail);
		assertSame(source.getIcon(female), ((BitmapDrawable) thumbnail.getDrawable()).getBitmap());
		assertNull(source.getIcon(new URL(base + "/images/type/1-male-lo.png")));
	}
}
