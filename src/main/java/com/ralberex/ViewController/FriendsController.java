/*
 * Handles button taps on two screens, the friends search screen and a member's profile screen,
 * chosen by casting the shared context to the matching activity in onClick. Navigation buttons
 * start another activity and finish the current one. Search, add-friend and remove-friend run
 * their network call on a new background thread. Each reports back through a Handler that calls
 * the shared progress dialog and updates the view on the thread that created it. Worker threads
 * write failure text into the error field before posting, and the add-friend handler reads it back
 * for its alert.
 */
package com.ralberex.ViewController;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.ralberex.AuthenticatedUser;
import com.ralberex.LeaveCommentActivity;
import com.ralberex.MembersProfileActivity;
import com.ralberex.MessagesActivity;
import com.ralberex.R;
import com.ralberex.adapters.SearchMembersAdapter;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.scenes.albums.AlbumsActivity;
import com.ralberex.scenes.comments.CommentsActivity;
import com.ralberex.scenes.friends.FriendsActivity;
import com.ralberex.scenes.news.NewsListActivity;
import com.ralberex.scenes.requests.RequestsActivity;
import com.ralberex.scenes.statsAndGoals.StatsAndGoalsActivity;
import com.ralberex.util.AppUtils;
import com.ralberex.util.BodybuildingWorkerThread;
import com.ralberex.util.Constants;

import java.util.HashSet;
import java.util.Set;

@Deprecated
public class FriendsController implements View.OnClickListener {

	/**
	 * Used to build dialogs and intents, and cast in onClick to whichever activity owns the
	 * clicked button.
	 */
	private Context mContext = null;
	/**
	 * Set in onClick before any friends-screen helper runs; stays null until a button from that
	 * screen is tapped.
	 */
	FriendsActivity mFriendsActivity = null;
	/**
	 * Set in onClick before any profile-screen helper runs; the helpers read the displayed member
	 * from its mUser.
	 */
	MembersProfileActivity mMembersProfileActivity = null;
	/**
	 * One dialog shared by every operation; each worker path shows it before starting, and each
	 * handler branch that completes normally dismisses it.
	 */
	ProgressDialog pd = null;
	public String searchString = null;
	private SearchMembersAdapter madapter = null;
	/**
	 * Used as the alert title when the member being added has the same user id as the signed-in
	 * user.
	 */
	String cannotadd = null;
	/**
	 * Looked up on the first search and reused afterwards, so the text listener is attached only
	 * once.
	 */
	EditText searchstring = null;
	/**
	 * Written by worker threads on failure; only the add-friend handler shows it, as the body of
	 * its APIError alert.
	 */
	String error = "";

	/**
	 * The dialog starts with the please_wait text, but getMemberDetails overwrites that message,
	 * so later operations on the same dialog keep showing the search text.
	 */
	public FriendsController(Context context, SearchMembersAdapter adapter) {
		mContext = context;
		pd = new ProgressDialog(mContext);
		pd.setMessage(mContext.getString(R.string.please_wait));
		this.cannotadd = "You Cannot Add Yourself As a Friend";
		this.madapter = adapter;
	}

	/**
	 * Shared outcome for every failed search status: alert, dismiss the dialog and refresh the
	 * adapter.
	 */
	private void alertNoResults() {
		AppUtils.showAlertDialog(mContext, "Search Returned",
				"No Users Found", null, null, null, null, false);
		pd.dismiss();
		madapter.notifyDataSetChanged();
	}

	/**
	 * Creates the result handler, binds the search box on first use, then starts a worker thread
	 * that reads the box, hides the keyboard and queries the profile service. The worker stores
	 * the result directly into mFriendsActivity.members. It posts the list itself on success or
	 * one of the status strings on failure.
	 */
	private void getMemberDetails() {
		this.pd.setMessage("Searching...");

		// Handles the result of the member search
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					String returnMsg = msg.obj.toString();
					if (returnMsg.equals("Error"))
						FriendsController.this.alertNoResults();
					else if (returnMsg.equals("APIError"))
						FriendsController.this.alertNoResults();
					else if (returnMsg.equals("Not Found"))
						FriendsController.this.alertNoResults();
					else if (returnMsg.equals("NoSearchKey"))
						FriendsController.this.alertNoResults();
					else {
						// An empty or missing member list only dismisses the dialog, with no alert
						// shown.
						if (mFriendsActivity.members == null
								|| mFriendsActivity.members.size() == 0) {
							pd.dismiss();
							return;
						}
						// The list view and title belong to the friends screen, which is why the
						// search path needs mFriendsActivity.
						ListView list = (ListView) mFriendsActivity
								.findViewById(R.id.mutualfrendlist);
						list.setAdapter(madapter);
						mFriendsActivity.findViewById(R.id.mutualfrendstitle)
								.setVisibility(View.GONE);
						// Fills the static name array before images are fetched and the adapter is
						// refreshed.
						getNames();
						pd.dismiss();
						getimagebitmaps();
						madapter.notifyDataSetChanged();
					}

				} catch (Exception ex) {
				}
			}
		};

		// get the search string from search text box
		if (searchstring == null) {
			searchstring = (EditText) mFriendsActivity
					.findViewById(R.id.realname);
			searchstring.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(
						CharSequence s,
						int start,
						int before,
						int count) {
				}

				@Override
				public void beforeTextChanged(
						CharSequence s,
						int start,
						int count,
						int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					if (s.length() == 0) {
					}
				}
			});
		}

		// Spawn the request into a new thread and execute on background
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {

				try {

					// Read on the worker thread; the service receives this whole string as a
					// single key.
					searchString = searchstring.getText().toString();
					InputMethodManager imm = (InputMethodManager) mContext
							.getSystemService(Context.INPUT_METHOD_SERVICE);

					imm.hideSoftInputFromWindow(
							searchstring.getApplicationWindowToken(), 0);
					if (searchstring == null)
						handler.sendMessage(handler.obtainMessage(1, "NoSearchKey"));

					// The profile service takes a set of search keys; here it holds exactly one
					// entry, e.g. {"john"}.
					Set<String> searchkey = new HashSet<String>();
					searchkey.add(searchString);
					mFriendsActivity.members = ServiceBuilder.getProfileService()
							.getMembers(searchkey)
							.getMembers();

					// Only a null result becomes Not Found; an empty list goes down the success
					// path and is caught by the size check in the handler.
					if (mFriendsActivity.members == null) {
						handler.sendMessage(handler
								.obtainMessage(1, "Not Found"));
					}
					else
						handler.sendMessage(handler.obtainMessage(0, mFriendsActivity.members));

				}
				catch (AuthenticatedApiTokenException aex) {

					// Recorded in error, though the search handler ignores it and shows the
					// generic no-results alert.
					error = aex.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));

				}
				catch (ApiException apiex) {

					error = apiex.getMessage();
					handler.sendMessage(handler.obtainMessage(1, "APIError"));

				}
				catch (Exception e) {
					// Any other exception, including runtime ones from this block, becomes the
					// Error status with a network message.
					error = "Please check the network connection.";
					handler.sendMessage(handler.obtainMessage(1,
							"Error"));
				}
			}
		});
		// The dialog is shown before the thread starts so a fast reply cannot dismiss it before it
		// appears.
		pd.show();
		t.start();

	}

	/**
	 * Like the other navigation helpers, this replaces FriendsActivity rather than stacking on top
	 * of it.
	 */
	private void getFeedDetails() {
		Intent intent = new Intent(mContext, NewsListActivity.class);
		mContext.startActivity(intent);
		this.mFriendsActivity.finish();
	}

	@Override
	public void onClick(View v) {
		// The first five ids cast the context to FriendsActivity and the rest to
		// MembersProfileActivity, so each id is expected only on that activity's layout.
		switch (v.getId()) {
			case R.id.newsButton:
				this.mFriendsActivity = (FriendsActivity) this.mContext;
				getFeedDetails();
				break;
			case R.id.msgButton:
				this.mFriendsActivity = (FriendsActivity) this.mContext;
				getMessages();
				break;
			case R.id.commentsButton:
				this.mFriendsActivity = (FriendsActivity) this.mContext;
				getComments();
				break;
			case R.id.requestButton:
				this.mFriendsActivity = (FriendsActivity) this.mContext;
				getrequests();
				break;
			case R.id.searchButton:
				this.mFriendsActivity = (FriendsActivity) this.mContext;
				getMemberDetails();
				break;
			case R.id.statsngoals:
				this.mMembersProfileActivity = (MembersProfileActivity) this.mContext;
				statsngoals();
				break;
			case R.id.photos:
				this.mMembersProfileActivity = (MembersProfileActivity) this.mContext;
				showPhotos();
				break;
			case R.id.leave_commentBtn:
				this.mMembersProfileActivity = (MembersProfileActivity) this.mContext;
				leaveComment();
				break;
			case R.id.add_frndBtn:
				this.mMembersProfileActivity = (MembersProfileActivity) this.mContext;
				// The result (code 200 with ADD_REMOVE true) is set before the request runs, so
				// the caller is told of a change whether or not it succeeds.
				this.mMembersProfileActivity.add_Remove = true;
				Intent intent = mMembersProfileActivity.getIntent();
				intent.putExtra("ADD_REMOVE",
						this.mMembersProfileActivity.add_Remove);
				this.mMembersProfileActivity.setResult(200,
						intent);
				// Compares the tag by reference with Constants.ADD_FRIEND; any other tag,
				// including null, leads to removeFriend.
				if (v.getTag() == Constants.ADD_FRIEND) {
					addFriend();
				} else {
					removeFriend();
				}

				break;

		}
	}

	private void getMessages() {
		Intent intent = new Intent(mContext, MessagesActivity.class);
		mContext.startActivity(intent);
		this.mFriendsActivity.finish();
	}

	private void getrequests() {
		Intent intent = new Intent(mContext, RequestsActivity.class);
		mContext.startActivity(intent);
		this.mFriendsActivity.finish();
	}

	private void getComments() {
		Intent intent = new Intent(mContext, CommentsActivity.class);
		mContext.startActivity(intent);
		this.mFriendsActivity.finish();
	}

	private void showPhotos() {

		Intent intent = new Intent(this.mMembersProfileActivity,
				AlbumsActivity.class);
		// The member being viewed is handed over as the "user" extra, and the profile screen is
		// then finished.
		intent.putExtra("user", mMembersProfileActivity.mUser);
		this.mMembersProfileActivity.startActivity(intent);
		this.mMembersProfileActivity.finish();
	}

	private void statsngoals() {

		Intent intent = new Intent(mMembersProfileActivity,
				StatsAndGoalsActivity.class);
		intent.putExtra("user", mMembersProfileActivity.mUser);
		// False because the stats shown belong to another member, not the signed-in user.
		intent.putExtra("isCurrentUser", false);
		this.mMembersProfileActivity.startActivity(intent);
		this.mMembersProfileActivity.finish();
	}

	private void leaveComment() {

		Intent intent = new Intent(mMembersProfileActivity,
				LeaveCommentActivity.class);
		intent.putExtra("USERID", mMembersProfileActivity.mUser.getUserId());
		// Started for a result with request code 300 so the profile activity can tell this reply
		// apart; the profile is not finished.
		this.mMembersProfileActivity.startActivityForResult(intent,
				300);
	}

	/**
	 * Deletes the friendship between the signed-in user and the displayed member on a worker
	 * thread. On success the button text changes to ADD_FRIEND, so the next tap carries the add
	 * tag.
	 */
	private void removeFriend() {
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					String returnMsg = msg.obj.toString();
					if (returnMsg.equals("Error")) {
						AppUtils.showAlertDialog(mContext,
								"Try again", "Please try again",
								null, null, null, null, false);

						pd.dismiss();
					}
					else if (returnMsg.equals("APIError")) {
						AppUtils.showAlertDialog(mContext,
								"Try again", "Please try again",
								null, null, null, null, false);

						pd.dismiss();
					}
					else if (returnMsg.equals("Not Found")) {
						AppUtils.showAlertDialog(mContext, "Not Found",
								"No Results", null, null, null, null, false);
						pd.dismiss();
					}
					else {
						pd.dismiss();
						mMembersProfileActivity.addFriend
								.setText(Constants.ADD_FRIEND);
					}

				}
				catch (Exception ex) {
				}
			}
		};
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {

				try {
					User user = AuthenticatedUser.getInstance().getUser();
					// A missing signed-in user is raised as a token exception so it reaches the
					// same APIError alert as a service failure.
					if (user == null) {
						throw new AuthenticatedApiTokenException(
								"FriendsController contains a Null user");
					}
					ServiceBuilder.getFriendService().deleteFriend(
							user.getUserId(),
							mMembersProfileActivity.mUser.getUserId());
					handler.sendMessage(handler.obtainMessage(0, "Success"));

				}
				catch (AuthenticatedApiTokenException aex) {

					// Every message here uses what 0; only the string decides the branch.
					handler.sendMessage(handler.obtainMessage(0, "APIError"));
				}
				catch (ApiException apiex) {
					handler.sendMessage(handler.obtainMessage(0, "APIError"));
				}

			}
		});
		pd.show();
		t.start();
	}

	/**
	 * Mirrors removeFriend, but first refuses to befriend oneself: equal user ids post SameUserId
	 * and skip the service call. On success the button switches to REMOVE_FRIEND.
	 */
	private void addFriend() {

		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					String returnMsg = msg.obj.toString();
					if (returnMsg.equals("Error")) {
						AppUtils.showAlertDialog(mContext,
								"Try again", "Please try again",
								null, null, null, null, false);

						pd.dismiss();
					}
					else if (returnMsg.equals("APIError")) {
						AppUtils.showAlertDialog(mContext,
								"Adding Friend Failed", error, null, null, null,
								null, false);

						pd.dismiss();
					}
					else if (returnMsg.equals("Not Found")) {
						AppUtils.showAlertDialog(mContext, "Not Found",
								"No Results", null, null, null, null, false);
						pd.dismiss();
					}
					else if (returnMsg.equals("SameUserId")) {
						AppUtils.showAlertDialog(mContext, cannotadd,
								"No Results", null, null, null, null, false);
						pd.dismiss();
					}
					else {
						pd.dismiss();
						mMembersProfileActivity.addFriend
								.setText(Constants.REMOVE_FRIEND);
					}

				}
				catch (Exception ex) {
				}
			}
		};
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {

				try {
					User user = AuthenticatedUser.getInstance().getUser();
					if (user == null) {
						throw new AuthenticatedApiTokenException(
								"FriendsController contains Null user");
					}
					if (user.getUserId().equals(mMembersProfileActivity.mUser
							.getUserId())) {
						handler.sendMessage(handler.obtainMessage(0,
								"SameUserId"));
					}
					else {
						ServiceBuilder.getFriendService().setFriend(
								user.getUserId(),
								mMembersProfileActivity.mUser.getUserId(),
								"Comment");

						handler.sendMessage(handler.obtainMessage(0, "Success"));
					}
				}
				catch (AuthenticatedApiTokenException aex) {
					// Stored for the handler, which shows this text under the Adding Friend Failed
					// title.
					error = aex.getMessage();
					handler.sendMessage(handler.obtainMessage(0, "APIError"));
				}
				catch (ApiException apiex) {
					error = apiex.getMessage();
					handler.sendMessage(handler.obtainMessage(0, "APIError"));
				}
			}
		});
		pd.show();
		t.start();
	}

	/**
	 * Copies each member's username into the static FriendsActivity.mNamesList, sized exactly to
	 * the member list.
	 */
	private void getNames() {

		FriendsActivity.mNamesList = new String[mFriendsActivity.members
				.size()];
		for (int i = 0; i < mFriendsActivity.members.size(); i++) {

			FriendsActivity.mNamesList[i] = mFriendsActivity.members.get(i)
					.getUsername();

		}
	}

	/**
	 * Starts the image fetch with the shared adapter, so fetched images go to the same list the
	 * search filled.
	 */
	private void getimagebitmaps() {
		BodybuildingWorkerThread fetchimageobject = new BodybuildingWorkerThread(
				103, madapter, 3, 0);
		fetchimageobject.execute();
	}
}
