/*
 * Robolectric tests of the screens that show pages in a WebView: the bundled About and Legal
 * pages, the inbox and forums, and other pages that carry the session. Each test signs in through
 * StandIn and opens screens from buttons or directly with Robolectric.buildActivity. loaded reads
 * the last URL the shadow WebView was asked to load. assertSession checks that the cookie store
 * holds the session token for the https form of the domain and not for plain http.
 */
package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.util.Scanner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.scenes.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@After
	public void tearDown() {
		StandIn.stop();
	}

	private static String loaded(Activity screen) {
		return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	private static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.texttitle)).getText().toString();
	}

	private static String session() throws Throwable {
		return "v1guid=" + ServiceBuilder.getAuthenticatedApiToken();
	}

	/** The page's host lies in the domain whose cookie carries the session token, over https only. */
	private static void assertSession(Activity screen, String domain) throws Throwable {
		// endsWith lets any subdomain of the cookie domain pass.
		assertTrue(Uri.parse(loaded(screen)).getHost().endsWith(domain));
		// The session cookie is "v1guid=" followed by the authenticated API token.
		assertTrue(CookieManager.getInstance().getCookie("https://" + domain).contains(session()));
		String plain = CookieManager.getInstance().getCookie("http://" + domain);
		// The plain-http cookie is the failure message, so a failing run shows what http received.
		// A null value means there is no cookie there at all.
		assertTrue(plain, plain == null || !plain.contains(session()));
	}

	private static Activity open(Activity from, int button) throws Exception {
		from.findViewById(button).performClick();
		return StandIn.next(from);
	}

	private static Activity start(Class<? extends Activity> type, Intent intent) {
		// setup takes the activity through create, start, resume and visible, so the WebView has
		// been told what to load before the test reads it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void aboutAndLegalShowTheirBundledPages() throws Exception {
		Activity main = StandIn.signIn("anna", "anna123");
		Activity settings = open(main, R.id.settings);
		Activity about = open(settings, R.id.aboutbb);
		assertEquals("file:///android_asset/About.html", loaded(about));
		assertEquals("About", title(about));
		Activity legal = open(settings, R.id.legal);
		assertEquals("file:///android_asset/Legal.html", loaded(legal));
		assertEquals("Legal", title(legal));
		for (String page : new String[] { "About.html", "Legal.html" }) {
			InputStream in = about.getAssets().open(page);
			// The \A delimiter makes Scanner return the whole stream as one token, and both pages
			// are read through the about screen's assets.
			assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("<p>"));
			in.close();
		}
	}

	@Test
	public void inboxAndForumsLoadWithTheSessionCookieAndTheFanClubBadge() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		Activity inbox = open(main, R.id.inbox);
		assertEquals("https://forum.app-host.example/private.php", loaded(inbox));
		assertEquals("Inbox", title(inbox));
		assertSession(inbox, "app-host.example");
		ViewGroup footer = (ViewGroup) inbox.findViewById(R.id.footer);
		// The fan club badge is the footer's last child.
		TextView badge = (TextView) footer.getChildAt(footer.getChildCount() - 1);
		int fans = AuthenticatedUser.getInstance().getUser().getFanClubCount();
		// The count must be above zero first, so the badge check cannot pass on a blank or zero
		// count.
		assertTrue(fans > 0);
		assertEquals(String.valueOf(fans), badge.getText().toString());
		assertEquals(View.VISIBLE, badge.getVisibility());

		Activity forums = open(main, R.id.forums);
		assertEquals("https://forum.app-host.example/", loaded(forums));
		assertEquals("Forums", title(forums));
		assertSession(forums, "app-host.example");
	}

	@Test
	public void bodyspaceStoreAndBrowserLoadTheirPagesWithTheSessionCookie() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");

		Activity bodyspace = start(MyBodyspaceActivity.class,
				new Intent(main, MyBodyspaceActivity.class).putExtra("title", R.string.my_bodyspace));
		assertEquals("https://my.ralberex.com/", loaded(bodyspace));
		assertEquals("BODYSPACE", title(bodyspace));
		assertSession(bodyspace, "ralberex.com");

		Activity store = start(StoreActivity.class, new Intent(main, StoreActivity.class));
		assertEquals("https://www.ralberex.com/store", loaded(store));
		assertSession(store, "ralberex.com");

		WebViewActivity browser = (WebViewActivity) start(WebViewActivity.class,
				new Intent(main, WebViewActivity.class).putExtra("URL", "http://www.app-host.example/news"));
		WebView web = (WebView) browser.findViewById(R.id.webview);
		assertEquals("http://www.app-host.example/news", loaded(browser));
		assertSession(browser, "app-host.example");
		// On the first page there is nothing to go forward to, so the forward button starts
		// disabled.
		assertTrue(!browser.findViewById(R.id.forwardButton).isEnabled());
		browser.findViewById(R.id.refreshButton).performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());
		browser.findViewById(R.id.homeButton).performClick();
		// Home starts MainActivity, and getNextStartedActivity only reads the intent.
		assertEquals(MainActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
		browser.findViewById(R.id.backButton).performClick();
		assertTrue(browser.isFinishing());
	}
}
