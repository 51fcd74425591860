/*
 * Drives the my-profile screen through the lifecycle hooks of its base controller. On creation it
 * selects the MY_PROFILE layout, data source and click delegate, and it wires the data source
 * mediator to both the data source and this controller. The later hooks look up the views into a
 * MyProfileViewModel, blank the country, age and sex fields, attach the click delegate, and then
 * fill every field from the user the mediator returns. Each of the fitness status, motivation
 * level and main goal sections gets a header icon and body text, and the first two also get a
 * last-update footer. The friend buttons and the section click handlers depend on whether the
 * profile belongs to the authenticated user.
 */
package com.ralberex.scenes.myProfile;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralberex.LeaveCommentActivity;
import com.ralberex.R;
import com.ralberex.api.entity.User;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.onClickDelegates.OnClickDelegateType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.util.AppUtils;
import com.ralberex.views.BaseViewController;
import com.ralberex.views.controls.ProfileFooterButtonBar;
import com.ralberex.views.layout.CellLayout;

import java.util.Date;

public class MyProfileViewController extends BaseViewController {
    private MyProfileViewModel myProfileViewModel = new MyProfileViewModel();
    private MyProfileViewDataSourceMediator myProfileViewDataSourceMediator = new MyProfileViewDataSourceMediator();

    @Override
    protected void whenViewIsCreated() {
        // Android requires window features to be requested before content is set, so this comes
        // first, ahead of choosing the layout resource.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setLayoutResource(LayoutResourceType.MY_PROFILE);
        setDataSource(DataSourceType.MY_PROFILE);
        setOnClickDelegate(OnClickDelegateType.MY_PROFILE);

        // The cast relies on the MY_PROFILE data source set just above being a
        // MyProfileDataSource; every getter on the mediator reads from it.
        getMyProfileViewDataSourceMediator().setMyProfileDataSource((MyProfileDataSource) getDataSource());
        // Gives the mediator a back reference to this controller.
        getMyProfileViewDataSourceMediator().setMyProfileViewDelegate(this);
    }

    @Override
    public void whenViewsShouldBeFetchedFromActivity() {
        fetchViewsFromTheActivity();
    }

    @Override
    public void whenViewsShouldBePopulatedWithDefaultValues() {
        // Blanks these three fields so a missing value leaves them empty; the populate hook
        // overwrites each one only when the mediator reports a value.
        getMyProfileViewModel().getCountryName().setText("");
        getMyProfileViewModel().getAge().setText("");
        getMyProfileViewModel().getSex().setText("");
    }

    @Override
    public void whenEventHandlersShouldBeBoundToViews() {
        // One delegate object receives clicks from every bound view.
        getMyProfileViewModel().getMyProfileImageView().setOnClickListener(getOnClickDelegate());
        getMyProfileViewModel().getProfileUrl().setOnClickListener(getOnClickDelegate());
        // The comment and add-friend buttons may be absent from the layout, so each is bound only
        // when it was found.
        if (getMyProfileViewModel().getLeaveCommentButton() != null)
            getMyProfileViewModel().getLeaveCommentButton().setOnClickListener(getOnClickDelegate());

        if (getMyProfileViewModel().getAddFriendButton() != null) getMyProfileViewModel().getAddFriendButton().setOnClickListener(getOnClickDelegate());
    }

    /**
     * Runs last during population and only for a non-null user. On the owner's profile it removes
     * the friend actions and binds the sections; on another user's profile it adjusts the friend
     * button and the header icons.
     */
    private void updateUIifCurrentUser() {
        if (getMyProfileViewDataSourceMediator().profileIsCurrentUser()) {
            // Own profile: the friend buttons are removed, and the footer is emptied and set GONE
            // so it takes no space.
            if (getMyProfileViewModel().getFriendButtons() != null) getMyProfileViewModel().getFriendButtons().removeAllViews();
            if (getMyProfileViewModel().getFooter() != null) {
                getMyProfileViewModel().getFooter().removeAllViews();
                getMyProfileViewModel().getFooter().setVisibility(View.GONE);
            }

            // The three section tables are bound to the click delegate only on the owner's
            // profile.
            getMyProfileViewModel().getFstatusTable().setOnClickListener(getOnClickDelegate());
            getMyProfileViewModel().getMotivationTable().setOnClickListener(getOnClickDelegate());
            getMyProfileViewModel().getMainGoalTable().setOnClickListener(getOnClickDelegate());
        } else {
            // Another user's profile: the add-friend button keeps the layout's text unless the
            // user is already a friend.
            if (getUser() != null && getUser().isFriend() && getMyProfileViewModel().getAddFriendButton() != null)
                getMyProfileViewModel().getAddFriendButton().setText("Remove Friend");

            // Passing 0 replaces the arrow or alert icon that population set earlier on all three
            // sections.
            getMyProfileViewModel().getFstatusTable().setHeaderIconSrc(0);
            getMyProfileViewModel().getMotivationTable().setHeaderIconSrc(0);
            getMyProfileViewModel().getMainGoalTable().setHeaderIconSrc(0);
        }
    }

    @Override
    public void whenViewsShouldBePopulatedFromTheDataSource() {
        // Any exception while filling the views is printed and swallowed, so fields not reached
        // before the failure keep their earlier values.
        try {
            User user = getUser();

            // The footer receives the user and the ownership flag before the null check, even when
            // the user is null.
            getMyProfileViewModel().getFooter().setUser(user);
            getMyProfileViewModel().getFooter().setCurrentUser(getMyProfileViewDataSourceMediator().profileIsCurrentUser());

            if (user == null) {
                // With no user, only the footer is set and the blank defaults remain.
                debug("user is null...");
            } else {
                // Picture first, then name. Each optional field below is written only when the
                // mediator reports it present; otherwise the blank default stays.
                setTheProfilePictureFromTheDataSource();
                getMyProfileViewModel().getProfileName().setText(getMyProfileViewDataSourceMediator().getUserName());

                // The country counts as missing whenever the user's country key has no entry in
                // AppUtils.countryMap, not only when it is unset.
                if (!getMyProfileViewDataSourceMediator().isTheUsersCountryNull()) {
                    getMyProfileViewModel().getCountryName().setText(getMyProfileViewDataSourceMediator().getCountry());
                }

                // When the birth date is missing, the mediator returns "Unknown", and that text is
                // shown here.
                if (!getMyProfileViewDataSourceMediator().isTheUsersAgeNull()) {
                    getMyProfileViewModel().getAge().setText(getMyProfileViewDataSourceMediator().getAge());
                }

                if (!getMyProfileViewDataSourceMediator().isTheUsersGenderNull()) {
                    getMyProfileViewModel().getSex().setText(getMyProfileViewDataSourceMediator().getGender());
                }

                //----------------STATUS- START ------------------------------------------------------------------------------------------------------------------------------
                if (getUser().getFitStatus() != null) {
                    // Status present: blue arrow, the status content, and a footer made of the
                    // last_update string, a space, the formatted date and two trailing spaces.
                    getMyProfileViewModel().getFstatusTable().setHeaderIconSrc(getMyProfileResources().getBlueArrow());
                    getMyProfileViewModel().getFitnessStatus().setText(getUser().getFitStatus().getContent());
                    String timestamp = getMyProfileViewDataSourceMediator().getFitStatusTimestamp();
                    getMyProfileViewModel().getFstatusTable().setFooterText(getContext().getString(
                            getMyProfileResources().getLastUpdate()) + " " + timestamp + "  ");
                } else {
                    // No status: alert icon, the empty-status text, and a hidden footer.
                    getMyProfileViewModel().getFstatusTable().setHeaderIconSrc(getMyProfileResources().getHeadingAlertImage());
                    getMyProfileViewModel().getFitnessStatus().setText(getMyProfileResources().getEmptyFitStatus());
                    getMyProfileViewModel().getFstatusTable().showFooter(false);
                }

                //----------------MOTIVATION LEVEL- START ------------------------------------------------------------------------------------------------------------------------------
                if (getUser().getMotivationLevel() != null) {
                    getMyProfileViewModel().getMotivationTable().setHeaderIconSrc(getMyProfileResources().getBlueArrow());
                    // The mediator returns an Integer, which is unboxed here.
                    int level = getMyProfileViewDataSourceMediator().getTheUsersMotivationLevel();

                    int motivationLevelDrawable;
                    // Maps the level to its widget drawable, with false as the second argument. A
                    // level the lookup rejects with MotivationLevelOutOfRange shows the level-0
                    // drawable instead of failing.
                    try {
                        motivationLevelDrawable = MotivationLevelWidgetResources.getTheResourceIdForTheMotivationLevelMatching(level, false);
                    } catch (MotivationLevelOutOfRange motivationLevelOutOfRange) {
                        motivationLevelDrawable = MotivationLevelWidgetResources.getLevel0();
                    }

                    getMyProfileViewModel().getMotivationLevelValueImageView().setImageResource(motivationLevelDrawable);
                    // Shown as the level over ten; for example, level 7 gives "7/10".
                    getMyProfileViewModel().getMotivationLevelValueTextView().setText(level + "/10");

                    // Same footer layout as the fit status. The pattern gives the month
                    // abbreviation, day, year and 12-hour time with an AM/PM marker.
                    if (getUser().getMotivationLevel().getTimestamp() != null) {
                        String timestamp = AppUtils.convertDateToString(getUser().getMotivationLevel().getTimestamp(), "MMM dd, yyyy hh:mm a");
                        getMyProfileViewModel().getMotivationTable().setFooterText(getContext().getString(getMyProfileResources().getLastUpdate()) + " " + timestamp + "  ");
                    } else {
                        // no stored timestamp, fall back to the current time
                        String timestamp = AppUtils.convertDateToString(new Date(), "MMM dd, yyyy hh:mm a");
                        getMyProfileViewModel().getMotivationTable().setFooterText(getContext().getString(getMyProfileResources().getLastUpdate()) + " " + timestamp + "  ");
                    }
                } else {
                    // No motivation level: alert icon, level-0 drawable, "0/10", and a hidden
                    // footer.
                    getMyProfileViewModel().getMotivationTable().setHeaderIconSrc(getMyProfileResources().getHeadingAlertImage());
                    getMyProfileViewModel().getMotivationLevelValueImageView().setImageResource(getMyProfileResources().getDefaultMotivationLevel());
                    getMyProfileViewModel().getMotivationLevelValueTextView().setText("0/10");
                    getMyProfileViewModel().getMotivationTable().showFooter(false);
                }

                //----------------MAIN GOAL- START ------------------------------------------------------------------------------------------------------------------------------

                if (getUser().getMainGoal() != null) {
                    // The main goal header gets the blue arrow in both branches; only the body
                    // text differs, and it is empty when there is no goal.
                    getMyProfileViewModel().getMainGoalView().setText(getUser().getMainGoal().getText());
                    getMyProfileViewModel().getMainGoalTable().setHeaderIconSrc(getMyProfileResources().getBlueArrow());
                } else {
                    getMyProfileViewModel().getMainGoalTable().setHeaderIconSrc(getMyProfileResources().getBlueArrow());
                    getMyProfileViewModel().getMainGoalView().setText("");
                }

                //----------------BODYSPACE URL- START ------------------------------------------------------------------------------------------------------------------------------
                getMyProfileViewModel().getProfileUrl().setText(
                        ((MyProfileDataSource) getDataSource()).getBodyspaceUrl().concat(getUser().getUserName()));

                // Called last so that its header icon changes for other users override the icons
                // set above.
                updateUIifCurrentUser();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void fetchViewsFromTheActivity() {
        // Each view is looked up by id and cast to its widget type. findViewById returns null for
        // an id not in the layout, which is why later code null-checks the friend area, the
        // comment and add-friend buttons, and the footer.
        getMyProfileViewModel().setMyProfileImageView((ImageView) findViewById(getMyProfileResources().getGridImageView()));
        getMyProfileViewModel().setImageTextView((TextView) findViewById(getMyProfileResources().getImageTextView()));
        getMyProfileViewModel().setProfileName((TextView) findViewById(getMyProfileResources().getProfileName()));
        getMyProfileViewModel().setCountryName((TextView) findViewById(getMyProfileResources().getCountryName()));
        getMyProfileViewModel().setAge((TextView) findViewById(getMyProfileResources().getAge()));
        getMyProfileViewModel().setSex((TextView) findViewById(getMyProfileResources().getSex()));
        getMyProfileViewModel().setFitnessStatus((TextView) findViewById(getMyProfileResources().getFitStatusText()));
        getMyProfileViewModel().setFstatusTable((CellLayout) findViewById(getMyProfileResources().getFitnessTable()));
        getMyProfileViewModel().setMotivationTable((CellLayout) findViewById(getMyProfileResources().getMotivationTable()));
        getMyProfileViewModel().setMotivationLevelValueImageView((ImageView) findViewById(getMyProfileResources().getMotivationLevelValueImageView()));
        getMyProfileViewModel().setMotivationLevelValueTextView((TextView) findViewById(getMyProfileResources().getMotivationLevelValueTextView()));
        getMyProfileViewModel().setMainGoalTable((CellLayout) findViewById(getMyProfileResources().getMaingoalTable()));
        getMyProfileViewModel().setMainGoalView((TextView) findViewById(getMyProfileResources().getMainGoalText()));
        getMyProfileViewModel().setProfileUrl((TextView) findViewById(getMyProfileResources().getProfileUrl()));

        getMyProfileViewModel().setFriendButtons((LinearLayout) findViewById(getMyProfileResources().getFriendButtonLayout()));
        getMyProfileViewModel().setLeaveCommentButton((Button) findViewById(getMyProfileResources().getLeaveCommentButtonId()));
        getMyProfileViewModel().setAddFriendButton((Button) findViewById(getMyProfileResources().getAddFriendButtonId()));
        getMyProfileViewModel().setFooter((ProfileFooterButtonBar) findViewById(getMyProfileResources().getProfileNavigationButtonsLayout()));
    }

    /**
     * Shows the no_profile_pic text when the data source has no image; otherwise it draws the
     * bitmap and hides that text. Exceptions are printed and swallowed so that a picture problem
     * does not stop population.
     */
    private void setTheProfilePictureFromTheDataSource() {
        try {
            debug("=======================\n setTheProfilePictureFromTheDataSource\n =======================\n");
            TextView textView = getMyProfileViewModel().getImageTextView();
            if (getMyProfileViewDataSourceMediator().isTheProfileImageNull()) {
                if (textView != null) {
                    textView.setText(R.string.no_profile_pic);
                    textView.setVisibility(View.VISIBLE);
                }
            } else {
                ImageView imageView = getMyProfileViewModel().getMyProfileImageView();
                // The placeholder text is hidden only when a bitmap was actually set.
                if (imageView != null && getMyProfileViewDataSourceMediator().getProfileImage() != null) {
                    imageView.setImageBitmap(getMyProfileViewDataSourceMediator().getProfileImage());
                    textView.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * May be called from any thread. The Handler posts to the main thread's queue.
     */
    public void renderProfileImage() {
        debug("=======================\n renderProfileImage\n =======================\n");

        // Views may only be changed on the UI thread, which is why the runnable goes through a
        // Handler on the main looper.
        Handler refresh = new Handler(Looper.getMainLooper());

        //TODO find out how to load the image from a thread and update the UI on the main thread
        refresh.post(new Runnable() {
            public void run() {
                // Reads the bitmap from the data source when the runnable runs, not when it is
                // posted.
                setTheProfilePictureFromTheDataSource();
            }
        });
    }

    public void leaveComment() {
        Intent intent = new Intent(getContext(), LeaveCommentActivity.class);
        // Passes the shown profile's user id under the USERID key; request code 300 identifies
        // this result.
        intent.putExtra("USERID", getMyProfileViewDataSourceMediator().getUser().getUserId());
        getContext().startActivityForResult(intent, 300);
    }

    public void handleAddFriendButtonButtonPress() {
        // A null user counts as a friend, so the press takes the remove path.
        if (getMyProfileViewDataSourceMediator().userIsFriend()) {
            removeFriend();
        } else {
            addFriend();
        }
    }

    private void removeFriend() {
        // Sets the label for the next action, then asks the host activity to save its data source.
        getMyProfileViewModel().getAddFriendButton().setText("Add Friend");
        getContext().saveDataSource();
    }

    private void addFriend() {
        // The reverse of removeFriend, with the opposite label.
        getMyProfileViewModel().getAddFriendButton().setText("Remove Friend");
        getContext().saveDataSource();
    }

    public MyProfileViewModel getMyProfileViewModel() {
        return myProfileViewModel;
    }

    /**
     * Read through the mediator from the data source on each call.
     */
    public User getUser() {
        return getMyProfileViewDataSourceMediator().getUser();
    }

    public MyProfileViewDataSourceMediator getMyProfileViewDataSourceMediator() {
        return myProfileViewDataSourceMediator;
    }

    /**
     * Casts the layout resource chosen for MY_PROFILE in whenViewIsCreated, so it works only after
     * that hook has run.
     */
    private MyProfileResources getMyProfileResources() {
        return (MyProfileResources) getLayoutResource();
    }

}
