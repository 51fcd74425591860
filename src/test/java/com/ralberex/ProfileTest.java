/*
 * Robolectric tests that drive the profile screens through the app's real activities after a
 * StandIn sign-in. They check what the screens show and which activities they start, then read the
 * result back through ServiceBuilder's services. Each test is bracketed by StandIn.start and
 * StandIn.stop. Most waiting goes through StandIn.waitUntil, either directly or through
 * waitForText and waitForPicture, because screens fill in and saves land after the click that
 * starts them. The helpers myProfile and membersProfile reach MyProfile in its two modes: one's
 * own profile, opened from the main screen, and another member's, opened by intent with a "userId"
 * extra.
 */
package com.ralberex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.concurrent.Callable;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.Comment;
import com.ralberex.api.entity.User;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.datasources.DataSourceFactory;
import com.ralberex.datasources.DataSourceManager;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.scenes.albums.AlbumsActivity;
import com.ralberex.scenes.editMyProfile.EditProfileActivity;
import com.ralberex.scenes.myProfile.MyProfile;
import com.ralberex.scenes.myProfile.MyProfileDataSource;
import com.ralberex.scenes.statsAndGoals.StatsAndGoalsActivity;
import com.ralberex.util.AppUtils;
import com.ralberex.views.controls.ProfileFooterButtonBar;

/** Profile screens from the app's start: my profile, a member's profile, friends, comments, edit. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	@Before
	public void setUp() throws Exception {
		// Runs before every test, so each one starts from StandIn.start rather than from what an
		// earlier test saved.
		StandIn.start();
	}

	@After
	public void tearDown() {
		// Paired with setUp, so each test ends with StandIn.stop, even after a failed assertion.
		StandIn.stop();
	}

	private static String text(Activity a, int id) {
		// Buttons and EditTexts are TextViews too, so this also reads button labels and the
		// birthday field. An id that is missing or not a TextView makes this throw instead of
		// returning.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void waitForText(final Activity a, final int id, final String want) throws Exception {
		// Polls until the view's text equals want. This is how the tests tell that an asynchronous
		// load has reached the screen.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return want.equals(text(a, id));
			}
		});
	}

	/** A member's profile as the signed-in member sees it, straight from the stand-in. */
	private static User profileOf(long userId) {
		// Any Throwable from the service is rethrown unchecked. That lets profileOf be called from
		// the Callable bodies below, whose call methods declare no exceptions.
		try {
			return ServiceBuilder.getProfileService().getProfile(userId, true);
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Age in whole years from a birth year and a 0-based month, as Calendar counts months. It
	 * compares months only. Example: for year 1990 and month0 3 (April), a current date in
	 * February 2025 gives 2025 - 1990 - 1 = 34, and any date from April 2025 on gives 35.
	 */
	private static int ageOf(int year, int month0) {
		Calendar now = Calendar.getInstance();
		return now.get(Calendar.YEAR) - year - (now.get(Calendar.MONTH) < month0 ? 1 : 0);
	}

	/** Main, Profile: my own profile, fully loaded (the picture too). */
	private static MyProfile myProfile(String user, String password) throws Exception {
		// Signs in, taps the main screen's profile button and waits for the started MyProfile. The
		// profile name showing the user name marks its data as loaded.
		Activity main = StandIn.signIn(user, password);
		main.findViewById(R.id.profile).performClick();
		final MyProfile profile = (MyProfile) StandIn.waitForNext(main);
		waitForText(profile, R.id.profilename, user);
		return profile;
	}

	/** MyProfile for another member, started as the News, Friends and Comments rows start it. */
	private static MyProfile membersProfile(long userId, String userName) throws Exception {
		// Always signed in as account 1001, so the member's page is seen from that viewer, friend
		// state included.
		Activity main = StandIn.signIn("anna", "anna123");
		Intent intent = new Intent(main, MyProfile.class);
		// MyProfile reads the member under "userId", while MembersProfileActivity below uses
		// "USERID".
		intent.putExtra("userId", userId);
		// setup() takes the activity through create, start and resume, which starts its load.
		MyProfile profile = Robolectric.buildActivity(MyProfile.class, intent).setup().get();
		waitForText(profile, R.id.profilename, userName);
		return profile;
	}

	private static void waitForPicture(final MyProfile profile) throws Exception {
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The picture counts as shown only when the data source holds a bitmap and the
				// ImageView draws that very same Bitmap instance, compared with ==.
				Bitmap shown = ((MyProfileDataSource) profile.getDataSource()).getProfileImage();
				ImageView view = (ImageView) profile.findViewById(R.id.gridimgview);
				return shown != null && view.getDrawable() instanceof BitmapDrawable
						&& ((BitmapDrawable) view.getDrawable()).getBitmap() == shown;
			}
		});
	}

	@Test
	public void myProfileShowsMyDetailsStatusMotivationGoalUrlAndPicture() throws Throwable {
		MyProfile profile = myProfile("anna", "anna123");
		assertEquals("United States", text(profile, R.id.countryName));
		// Month index 3 is April, matching the "Apr 12, 1990" birthday the edit screen shows.
		assertEquals(String.valueOf(ageOf(1990, 3)), text(profile, R.id.age));
		assertEquals("Female", text(profile, R.id.sex));
		assertEquals("Leg day done, new squat record!", text(profile, R.id.fstatustext));
		assertEquals("8/10", text(profile, R.id.mlevelvalue));
		assertEquals("Lose Fat", text(profile, R.id.myGoalText));
		assertEquals("http://profiles.example/anna", text(profile, R.id.myProfileBodyspaceUrl));
		waitForPicture(profile);
		// my own profile: no friend buttons, no footer
		assertEquals(0, ((LinearLayout) profile.findViewById(R.id.friendButtons)).getChildCount());
		// The footer is GONE here, but VISIBLE on another member's profile in the next test.
		assertEquals(View.GONE, profile.findViewById(R.id.footer).getVisibility());
	}

	@Test
	public void anotherMembersProfileShowsThatMemberWithFriendCommentAndFooterButtons() throws Throwable {
		// Member 1002 already counts as a friend of the viewer, so the button offers removal from
		// the start.
		MyProfile ben = membersProfile(1002L, "ben");
		assertEquals("United Kingdom", text(ben, R.id.countryName));
		assertEquals("Male", text(ben, R.id.sex));
		assertEquals("Gain Muscle", text(ben, R.id.myGoalText));
		assertEquals("Remove Friend", text(ben, R.id.add_frndBtn));
		assertEquals("Leave Comment", text(ben, R.id.leave_commentBtn));
		ProfileFooterButtonBar footer = (ProfileFooterButtonBar) ben.findViewById(R.id.footer);
		assertEquals(View.VISIBLE, footer.getVisibility());
		assertEquals("Stats & Goals", footer.getStatsAndGoalsButton().getText().toString());
		// The Stats & Goals button passes the shown member's User as the serializable extra
		// "user".
		footer.getStatsAndGoalsButton().performClick();
		Intent next = shadowOf(ben).getNextStartedActivity();
		assertEquals(StatsAndGoalsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("ben", ((User) next.getSerializableExtra("user")).getUserName());
	}

	@Test
	public void addFriendStoresTheFriendshipAndRemoveDeletesIt() throws Throwable {
		final MyProfile carla = membersProfile(1003L, "carla");
		final Button add = (Button) carla.findViewById(R.id.add_frndBtn);
		assertEquals("Add Friend", add.getText().toString());
		// The label flips as soon as the button is clicked, but the friendship is stored later, so
		// the server is polled until isFriend matches.
		add.performClick();
		assertEquals("Remove Friend", add.getText().toString());
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return profileOf(1003L).isFriend();
			}
		});
		// A second click reverses the first: the label goes back and the test waits for the stored
		// friendship to disappear.
		add.performClick();
		assertEquals("Add Friend", add.getText().toString());
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !profileOf(1003L).isFriend();
			}
		});
	}

	@Test
	public void leaveCommentStoresTheTextForThatMemberAndEmptyTextShowsItsAlert() throws Throwable {
		MyProfile ben = membersProfile(1002L, "ben");
		ben.findViewById(R.id.leave_commentBtn).performClick();
		final LeaveCommentActivity leave = (LeaveCommentActivity) StandIn.next(ben);
		// Saving with the text field still empty raises the alert instead of sending.
		leave.findViewById(R.id.savecomment).performClick();
		assertEquals("Failed to send comment", shadowOf(StandIn.waitForAlert()).getTitle().toString());
		// Clears the recorded alert dialogs, so that one cannot be picked up by a later alert
		// check.
		ShadowAlertDialog.reset();

		((EditText) leave.findViewById(R.id.leavcomment_edittext)).setText("Great progress, Ben!");
		leave.findViewById(R.id.savecomment).performClick();
		// The comment screen finishing is the sign that the send has completed.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return leave.isFinishing();
			}
		});
		// get(0) must be the comment just sent, so the service is expected to list the newest
		// first. Author 1001 is the account signed in by membersProfile.
		Comment latest = ServiceBuilder.getCommentService().getComments(1002L).getComments().get(0);
		assertEquals("Great progress, Ben!", latest.getComment());
		assertEquals(1001L, latest.getUserid());
	}


	@Test
	public void editMyProfileSavesNameBirthdayGenderCountryAndAGalleryPhotoAndMyProfileShowsThem() throws Throwable {
		final MyProfile profile = myProfile("anna", "anna123");
		// The old picture URL is kept, so that after saving the test can show the photo was
		// replaced.
		final String oldPicture = ((MyProfileDataSource) profile.getDataSource()).getUser().getProfilePictureUrl().toString();
		Menu menu = new RoboMenu(profile);
		profile.onCreateOptionsMenu(menu);
		// The options menu's first item is Edit, and selecting it starts EditProfileActivity.
		assertEquals("Edit", menu.getItem(0).getTitle().toString());
		profile.onOptionsItemSelected(menu.getItem(0));
		final EditProfileActivity edit = (EditProfileActivity) StandIn.next(profile);
		// Waiting for the stored real name shows that the edit screen has finished loading the
		// profile.
		waitForText(edit, R.id.realname, "Anna Berg");
		Spinner countries = (Spinner) edit.findViewById(R.id.countries);
		assertEquals(15, countries.getCount()); // the names of assets/countries.json
		assertEquals("United States", countries.getSelectedItem());
		assertEquals("Apr 12, 1990", text(edit, R.id.birthday));

		edit.findViewById(R.id.birthday).performClick();
		// The birthday field opens a DatePickerDialog. updateDate takes a 0-based month, so 0 is
		// January, and the positive button applies the date.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2000, 0, 15);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the callbacks posted to the main looper, so the birthday field is updated before it
		// is read.
		ShadowLooper.idleMainLooper();
		assertEquals("Jan 15, 2000", text(edit, R.id.birthday));
		((EditText) edit.findViewById(R.id.realname)).setText("Anna B. Berg");
		((Spinner) edit.findViewById(R.id.genders)).setSelection(0);
		// The country spinner follows the order of AppUtils.countryCodeList, so the index of "CA"
		// selects Canada. The reloaded profile shows "Canada" later.
		countries.setSelection(AppUtils.countryCodeList.indexOf("CA"));

		// the photo: the picture itself offers the options too; picked from the gallery
		edit.findViewById(R.id.profileimage).performClick();
		// Tapping the picture shows the options dialog. It is dismissed, then the surrounding
		// layout is tapped to get the same options.
		AlertDialog fromPicture = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(fromPicture.isShowing());
		fromPicture.dismiss();
		edit.findViewById(R.id.profileimagelayout).performClick();
		AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 of the options is the gallery, which starts an ACTION_PICK for a result.
		shadowOf(options).clickOnItem(1);
		Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Writes a real 40x40 PNG. StandIn.PickedImages is then registered under
		// MediaStore.AUTHORITY and given that file's path, ready for the content Uri returned as
		// the picked image.
		File picked = File.createTempFile("picked", ".png");
		FileOutputStream out = new FileOutputStream(picked);
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		StandIn.PickedImages.path = picked.getPath();
		Robolectric.setupContentProvider(StandIn.PickedImages.class, MediaStore.AUTHORITY);
		// Hands the edit screen the gallery's answer, exactly as onActivityResult would receive
		// it.
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));

		edit.findViewById(R.id.save).performClick();
		// The save is asynchronous, so the test polls the stored real name before reading the rest
		// of the saved profile.
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "Anna B. Berg".equals(profileOf(1001L).getRealName());
			}
		});
		User saved = profileOf(1001L);
		assertEquals("CA", saved.getCountry());
		// The saved profile must carry a different picture URL than before the edit.
		assertFalse(oldPicture.equals(saved.getProfilePictureUrl().toString()));

		// back on my profile: it reloads and redraws
		edit.finish();
		// Restarting MyProfile makes it reload, and the country text changing to "Canada" shows
		// the new data has been drawn.
		new Instrumentation().callActivityOnRestart(profile);
		waitForText(profile, R.id.countryName, "Canada");
		// Birthday Jan 15, 2000 has month index 0, and gender index 0 shows as "Male".
		assertEquals(String.valueOf(ageOf(2000, 0)), text(profile, R.id.age));
		assertEquals("Male", text(profile, R.id.sex));
		assertEquals(saved.getProfilePictureUrl().toString(),
				((MyProfileDataSource) profile.getDataSource()).getUser().getProfilePictureUrl().toString());
	}

	@Test
	public void profileUrlOptionsOpenThePublicProfilePageWithTheSessionCookieAndTheFanClubBadge() throws Throwable {
		MyProfile profile = myProfile("anna", "anna123");
		// Tapping the profile URL opens an options list whose item 0 opens the public page.
		profile.findViewById(R.id.myProfileBodyspaceUrl).performClick();
		AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("View Profile Page", options.getListView().getAdapter().getItem(0).toString());
		shadowOf(options).clickOnItem(0);
		PublicProfileActivity page = (PublicProfileActivity) StandIn.next(profile);
		assertNotNull(page);
		WebView web = (WebView) page.findViewById(R.id.webview);
		assertEquals("http://profiles.example/anna", shadowOf(web).getLastLoadedUrl());
		// The session is handed to the web page as the cookie v1guid, set to the API token of the
		// signed-in account.
		String cookie = CookieManager.getInstance().getCookie("https://ralberex.com/");
		assertTrue(cookie, cookie.contains("v1guid=" + ServiceBuilder.getAuthenticatedApiToken()));
		LinearLayout footer = (LinearLayout) page.findViewById(R.id.footer);
		// The fan club badge is the footer's last child. Its text must equal AuthenticatedUser's
		// count, and it must be visible.
		TextView badge = (TextView) footer.getChildAt(footer.getChildCount() - 1);
		assertEquals(String.valueOf(AuthenticatedUser.getInstance().getFanClubCount()), badge.getText().toString());
		assertEquals(View.VISIBLE, badge.getVisibility());
	}

	@Test
	public void aFitStatusSavedWithoutAUserFailsAndLaterScreensStillLoad() throws Throwable {
		final MyProfile profile = myProfile("anna", "anna123");
		// A FIT_STATUS data source is queued for saving with only a context set and no user. It is
		// expected to fail.
		BaseDataSource fitStatus = DataSourceFactory.createDataSource(DataSourceType.FIT_STATUS);
		fitStatus.setContext(profile.getViewController());
		// The progress dialog is shown first, so it being hidden again marks that the failed save
		// has finished.
		profile.getActivityProgressDialog().show();
		DataSourceManager.getInstance().addDataSourceToBeSaved(fitStatus);
		StandIn.waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !profile.getActivityProgressDialog().isShowing();
			}
		});
		// the next sign-in and profile still load on the same worker
		myProfile("ben", "ben123");
	}

	@Test
	public void membersProfileScreenShowsTheMemberAndItsButtonsWork() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		Intent intent = new Intent(main, MembersProfileActivity.class);
		// MembersProfileActivity reads the member id from "USERID".
		intent.putExtra("USERID", 1003L);
		final MembersProfileActivity carla = Robolectric.buildActivity(MembersProfileActivity.class, intent).setup().get();
		waitForText(carla, R.id.profilename, "carla");
		assertEquals("Brazil", text(carla, R.id.countryName));
		assertEquals("Live Healthier", text(carla, R.id.myGoalText));

		carla.findViewById(R.id.add_frndBtn).performClick();
		// Unlike the add button on MyProfile, this label only changes after the friendship call
		// returns, so the test waits for the text instead of reading it straight away.
		waitForText(carla, R.id.add_frndBtn, "Remove Friend");
		assertTrue(profileOf(1003L).isFriend());

		carla.findViewById(R.id.leave_commentBtn).performClick();
		Intent comment = shadowOf(carla).getNextStartedActivity();
		assertEquals(LeaveCommentActivity.class.getName(), comment.getComponent().getClassName());
		// getLongExtra falls back to 0, so a missing extra would fail this check instead of
		// passing.
		assertEquals(1003L, comment.getLongExtra("USERID", 0));
		carla.findViewById(R.id.statsngoals).performClick();
		assertEquals(StatsAndGoalsActivity.class.getName(), shadowOf(carla).getNextStartedActivity().getComponent().getClassName());
		carla.findViewById(R.id.photos).performClick();
		assertEquals(AlbumsActivity.class.getName(), shadowOf(carla).getNextStartedActivity().getComponent().getClassName());
	}

	/** A member id the server does not know: "Try again" shows and the progress spinner is gone. */
	@Test
	public void membersProfileScreenForAnUnknownMemberShowsTryAgainWithoutTheSpinner() throws Throwable {
		Activity main = StandIn.signIn("anna", "anna123");
		Intent intent = new Intent(main, MembersProfileActivity.class);
		intent.putExtra("USERID", 9999L);
		// Clears the recorded dialogs, so getShownDialogs below only lists the ones this screen
		// creates.
		ShadowDialog.reset();
		Robolectric.buildActivity(MembersProfileActivity.class, intent).setup();
		assertEquals("Try again", shadowOf(StandIn.waitForAlert()).getTitle().toString());
		// Every ProgressDialog this screen has shown must be hidden by the time the "Try again"
		// alert is up.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown instanceof ProgressDialog) {
				assertFalse("the progress dialog still shows behind the alert", shown.isShowing());
			}
		}
	}

	/** A member whose birthday is today shows the full new age on the member's profile screen. */
	@Test
	public void membersProfileScreenCountsTheBirthdayItselfInTheAge() throws Throwable {
		// ben sets his birthday to today's date in 1996, a leap year
		StandIn.signIn("ben", "ben123");
		// Today's month and day with the year set to 1996. Being a leap year, 1996 has every date,
		// including Feb 29.
		Calendar born = Calendar.getInstance();
		born.set(Calendar.YEAR, 1996);
		User ben = profileOf(1002L);
		ben.setBirthday(born.getTime());
		// Saved while signed in as account 1002, so it changes that member's own profile before
		// the viewer looks at it.
		ServiceBuilder.getProfileService().setProfileInfo(ben);

		Activity main = StandIn.signIn("anna", "anna123");
		Intent intent = new Intent(main, MembersProfileActivity.class);
		intent.putExtra("USERID", 1002L);
		MembersProfileActivity profile = Robolectric.buildActivity(MembersProfileActivity.class, intent).setup().get();
		waitForText(profile, R.id.profilename, "ben");
		// Since the birthday is today, the expected age is the full difference in years, with
		// nothing subtracted.
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1996), text(profile, R.id.age));
	}
}
