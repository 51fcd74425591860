/*
 * Tests the news feed and the list screens reached from its footer: rows, empty-list notices,
 * load-more paging, member search, accepting a friend request and the Messages button. Each test
 * signs in through StandIn, opens the news screen with the main screen's bodyspace button and
 * moves on by footer buttons. The helpers find views by layout id: waitForLoad counts a footer
 * with children as a loaded screen, waitForRows and waitForNotice wait on the list view, clickRow
 * taps a row and returns the intent it started, and texts flattens a row into its visible texts.
 */
package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.async.AsyncOperation;
import com.ralberex.async.OperationQueue;
import com.ralberex.async.QueuePriority;
import com.ralberex.api.entity.User;
import com.ralberex.scenes.comments.CommentsActivity;
import com.ralberex.scenes.friends.FriendsActivity;
import com.ralberex.scenes.myProfile.MyProfile;
import com.ralberex.scenes.news.NewsListActivity;
import com.ralberex.scenes.requests.RequestsActivity;
import com.ralberex.search.Searchable;
import com.ralberex.views.controls.SearchBar;

/** News, Comments, Friends, member search, friend requests and the footer's Messages button. */
@RunWith(RobolectricTestRunner.class)
public class BodyspaceListsTest {

	@Before
	public void setUp() throws Exception {
		// StandIn is started here and stopped in tearDown, so every test runs between one start
		// and one stop.
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	@Test
	public void newsListsTheFeedLoadsMoreAtTheEndAndOpensTheMembersProfile() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		// Writes 25 comments from user 1001 to user 1002; the list first shows 20 rows, so the
		// remaining ones can only arrive through load-more.
		for (int i = 0; i < 25; i++) { // enough news for a second page
			ServiceBuilder.getCommentService().setComment(1001L, 1002L, "<b>Day " + i + "</b> done");
		}
		main.findViewById(R.id.bodyspace).performClick();
		NewsListActivity news = (NewsListActivity) StandIn.waitForNext(main);
		final ListView list = waitForRows(news, 20);
		View row = list.getAdapter().getView(0, null, list);
		// The last comment written, Day 24, heads the list, and its bold tags do not appear in the
		// row's text.
		assertTrue(texts(row).startsWith("anna|Anna Berg left a comment for Ben Okafor: Day 24 done|"));
		// The date text holds a comma followed by the current year and a space.
		assertTrue(texts(row).contains("," + Calendar.getInstance().get(Calendar.YEAR) + " "));
		assertNotNull(((ImageView) row.findViewById(R.id.thumbnail)).getDrawable());

		// Reports the end of the list (first visible 0, 20 visible of 20 in total), then an idle
		// scroll state; the test then expects a next page, with at least 26 rows.
		shadowOf(list).getOnScrollListener().onScroll(list, 0, 20, 20);
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitForRows(news, 26);
		assertTrue(list.getAdapter().getCount() > 25);

		// Row 0 opens the profile of the comment's author, user 1001.
		Intent profile = clickRow(news, list, 0);
		assertEquals(1001L, profile.getLongExtra("userId", 0));
	}

	@Test
	public void aListsLoadMoreRunsBeforeThePhotoLoadsWaitingInTheQueue() throws Exception {
		// The shared queue is suspended so the two operations stay queued and their order can be
		// read; resume sits in finally so a failing assertion cannot leave the queue suspended.
		OperationQueue queue = OperationQueueManager.getInstance().getOperationQueue();
		queue.suspend();
		Thread.sleep(50);
		try {
			// a photo load keeps the default priority; a list's load-more is HIGH
			AsyncOperation photo = new AsyncOperation() {
				public void startOperation() {
				}
			};
			AsyncOperation more = new AsyncOperation() {
				public void startOperation() {
				}
			};
			// photo is added first with the default priority and more second with HIGH; more is
			// still expected at index 0.
			more.setQueuePriority(QueuePriority.HIGH);
			queue.addOperation(photo);
			queue.addOperation(more);
			assertSame(more, queue.getOperations().get(0));
		} finally {
			queue.resume();
		}
	}

	@Test
	public void withNoNewsNewsSaysSo() throws Exception {
		// This user has no news, so the screen shows the news_msg1 notice instead of a list.
		Activity main = StandIn.signIn("dave", "dave123");
		main.findViewById(R.id.bodyspace).performClick();
		NewsListActivity news = (NewsListActivity) StandIn.waitForNext(main);
		assertEquals(news.getString(R.string.news_msg1), waitForNotice(news));
	}

	@Test
	public void commentsListMyProfilesCommentsAndOpenTheAuthor() throws Exception {
		// The comments screen lists the comments on the signed-in user's profile; tapping row 0
		// opens its author, user 1003.
		CommentsActivity comments = (CommentsActivity) footer(news("anna", "anna123"), R.string.comments);
		ListView list = waitForRows(comments, 2);
		assertTrue(texts(list.getAdapter().getView(0, null, list)).startsWith("carla|Which running shoes do you use?|"));
		assertEquals(1003L, clickRow(comments, list, 0).getLongExtra("userId", 0));

		// A user with no comments gets the comments_msg1 notice.
		CommentsActivity none = (CommentsActivity) footer(news("dave", "dave123"), R.string.comments);
		assertEquals(none.getString(R.string.comments_msg1), waitForNotice(none));
	}

	@Test
	public void friendsListMyFriendsAndOpenTheirProfile() throws Exception {
		FriendsActivity friends = (FriendsActivity) footer(news("anna", "anna123"), R.string.friends);
		ListView list = waitForRows(friends, 1);
		// A friend row holds one visible text, so texts returns just the friend's user name.
		assertEquals("ben", texts(list.getAdapter().getView(0, null, list)));
		assertEquals(1002L, clickRow(friends, list, 0).getLongExtra("userId", 0));

		FriendsActivity none = (FriendsActivity) footer(news("dave", "dave123"), R.string.friends);
		assertEquals(none.getString(R.string.friends_msg1), waitForNotice(none));
	}

	@Test
	public void theSearchBarSearchesMembersOnceAndSaysWhenNothingMatches() throws Exception {
		FriendsActivity friends = (FriendsActivity) footer(news("anna", "anna123"), R.string.friends);
		final ListView list = waitForRows(friends, 1);
		// The search bar is the header's first child; inside it, the text field is child 0 and the
		// search button is child 1.
		SearchBar bar = (SearchBar) ((ViewGroup) friends.findViewById(R.id.BaseListViewLayoutHeader)).getChildAt(0);
		EditText field = (EditText) bar.getChildAt(0);
		final Searchable controller = (Searchable) friends.getViewController();
		final int[] searches = {0};
		// Wraps the bar's handler to count its calls, so the test can check that one IME search
		// action runs exactly one search.
		bar.setSearchHandler(query -> { searches[0]++; controller.search(query); });
		field.setText("carla");
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(1, searches[0]);
		// The results replace the friends list: exactly one row, the matching member.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 1 && texts(list.getAdapter().getView(0, null, list)).equals("carla");
			}
		});
		assertEquals(1003L, clickRow(friends, list, 0).getLongExtra("userId", 0));

		// A query with no match, sent this time through the bar's button, ends with the No Matches
		// Found notice instead of a list.
		field.setText("nobody-like-this");
		((Button) bar.getChildAt(1)).performClick();
		assertEquals("No Matches Found", waitForNotice(friends));
	}

	@Test
	public void acceptingARequestMakesAFriend() throws Exception {
		// The footer label resource is named requets.
		RequestsActivity requests = (RequestsActivity) footer(news("anna", "anna123"), R.string.requets);
		final ListView list = waitForRows(requests, 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("carla", texts(row));
		Intent profile = clickRow(requests, list, 0);
		assertEquals(1003L, profile.getLongExtra("userId", 0));
		// The profile intent carries both the user id and the serialized User.
		assertEquals("carla", ((User) profile.getSerializableExtra("user")).getUserName());
		// Builds the profile screen from that intent, then waits for its fields to be filled in
		// from that user.
		final Activity carla = Robolectric.buildActivity(MyProfile.class, profile).setup().get();
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "http://profiles.example/carla".contentEquals(((TextView) carla.findViewById(R.id.myProfileBodyspaceUrl)).getText());
			}
		});
		assertEquals("Female|First yoga class!|Live Healthier", ((TextView) carla.findViewById(R.id.sex)).getText() + "|"
				+ ((TextView) carla.findViewById(R.id.fstatustext)).getText() + "|" + ((TextView) carla.findViewById(R.id.myGoalText)).getText());

		// The Accept button is found inside the row by its label, because texts leaves buttons
		// out.
		Button accept = findButton(row, requests.getString(R.string.accept));
		accept.performClick();
		// Accepting removes the request, so the requests list becomes empty.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == 0;
			}
		});
		// Friends now has two rows in an unchecked order, so both texts are joined between bars,
		// and the name is searched with bars around it so that no longer name can match.
		FriendsActivity friends = (FriendsActivity) footer(requests, R.string.friends);
		ListView friendList = waitForRows(friends, 2);
		assertTrue(("|" + texts(friendList.getAdapter().getView(0, null, friendList)) + "|"
				+ texts(friendList.getAdapter().getView(1, null, friendList)) + "|").contains("|carla|"));
	}

	@Test
	public void theFootersMessagesButtonOpensMessages() throws Exception {
		NewsListActivity news = news("anna", "anna123");
		// The Messages button starts MessagesActivity with a URL extra and finishes the current
		// screen.
		Button messages = footerButton(news, R.string.messages);
		messages.performClick();
		Intent next = shadowOf(news).getNextStartedActivity();
		assertEquals(MessagesActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("https://forum.app-host.example/private.php", next.getStringExtra("URL"));
		assertTrue(news.isFinishing());
	}

	/**
	 * Returns a news screen only once it has loaded, so footer buttons exist when the caller looks
	 * for them.
	 */
	private static NewsListActivity news(String user, String password) throws Exception {
		Activity main = StandIn.signIn(user, password);
		main.findViewById(R.id.bodyspace).performClick();
		NewsListActivity news = (NewsListActivity) StandIn.waitForNext(main);
		waitForLoad(news);
		return news;
	}

	/** Taps the footer button with the given label and shows the screen it opens. */
	private static Activity footer(Activity from, int label) throws Exception {
		// Each footer tap must finish the current screen; StandIn.next supplies the screen it
		// opened.
		footerButton(from, label).performClick();
		assertTrue(from.isFinishing());
		return StandIn.next(from);
	}

	private static Button footerButton(Activity activity, int label) {
		return findButton(activity.findViewById(R.id.BaseListViewLayoutFooter), activity.getString(label));
	}

	/**
	 * Searches depth-first and returns the first Button whose text equals the label, or null if
	 * none matches; contentEquals compares the CharSequence text with the String.
	 */
	private static Button findButton(View view, String text) {
		if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = findButton(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static ListView listOf(Activity activity) {
		return (ListView) activity.findViewById(R.id.BaseListViewLayoutListView);
	}

	/** Waits until the screen shows what it loaded (its own layout, with the footer bar). */
	private static void waitForLoad(final Activity activity) throws Exception {
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// A footer with at least one child is taken as the sign that the screen has
				// swapped in its own loaded layout.
				ViewGroup footer = (ViewGroup) activity.findViewById(R.id.BaseListViewLayoutFooter);
				return footer != null && footer.getChildCount() > 0;
			}
		});
	}

	/** The list, once it holds at least the given number of rows. */
	private static ListView waitForRows(final Activity activity, final int rows) throws Exception {
		waitForLoad(activity);
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// listOf is checked for null before its adapter is read, since the list view may
				// not be in the layout yet.
				return listOf(activity) != null && listOf(activity).getAdapter().getCount() >= rows;
			}
		});
		return listOf(activity);
	}

	/** The notice that replaces an empty list, once it shows. */
	private static String waitForNotice(final Activity activity) throws Exception {
		waitForLoad(activity);
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// When there is nothing to show the list view leaves the layout, and the notice
				// becomes the body's first child.
				return listOf(activity) == null;
			}
		});
		return ((TextView) ((ViewGroup) activity.findViewById(R.id.BaseListViewLayoutBody)).getChildAt(0)).getText().toString();
	}

	/** Taps a row and returns the profile screen's intent it started. */
	private static Intent clickRow(Activity activity, ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		// performItemClick returns true only when an item click listener was set and called, so
		// this also checks that rows are clickable.
		assertTrue(list.performItemClick(row, position, position));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyProfile.class.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The texts a row shows, joined with "|". */
	private static String texts(View view) {
		// Buttons and hidden TextViews give "", and empty parts are skipped, so no doubled bars
		// appear: a row with a name, a hidden text and an Accept button gives just the name.
		if (view instanceof Button) {
			return "";
		}
		if (view instanceof TextView) {
			return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
		}
		StringBuilder out = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String text = texts(((ViewGroup) view).getChildAt(i));
				if (!text.isEmpty()) {
					out.append(out.length() == 0 ? "" : "|").append(text);
				}
			}
		}
		return out.toString();
	}
}
