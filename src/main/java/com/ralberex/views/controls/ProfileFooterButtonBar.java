/*
 * Footer bar with three buttons (status, stats and goals, and photos) that each open another
 * screen for a given user and then close the current one. initButtonBar builds the buttons with
 * fixed ids and registers this bar as their click listener, and onClick maps the clicked id to a
 * target activity. setUser must be called before clicks do anything, because a null user makes
 * onClick return without acting. The hosting context must be a BaseActivity for the final finish
 * call.
 */
package com.ralberex.views.controls;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.StatusActivity;
import com.ralberex.api.entity.User;
import com.ralberex.scenes.albums.AlbumsActivity;
import com.ralberex.scenes.myProfile.MyProfile;
import com.ralberex.scenes.statsAndGoals.StatsAndGoalsActivity;
import com.ralberex.views.controls.buttons.NavigationButton;

public class ProfileFooterButtonBar extends ButtonBar implements View.OnClickListener {

    private NavigationButton statusButton;
    private NavigationButton statsAndGoalsButton;
    private NavigationButton photosButton;
    private final int statusText = R.string.status;
    private final int statsAndGoalsText = R.string.stats_and_goals;
    private final int photosText = R.string.photos;
    /**
     * Finals initialised with literals are compile-time constants, which is what lets onClick use
     * them as switch case labels. If they stopped being constants, the switch would no longer
     * compile.
     */
    private final int statusButtonId = 1;
    private final int statsAndGoalsButtonId = 2;
    private final int photosButtonId = 3;
    private User user;
    private boolean isCurrentUser;

    public ProfileFooterButtonBar(Context context) {
        super(context);
        initButtonBar();
    }

    public ProfileFooterButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButtonBar();
    }

    /**
     * The 12-pixel outer margins on the first and last buttons pad the bar's edges, while weight 1
     * splits the rest evenly. The method is public and adds a fresh set of three buttons on each
     * call, so calling it after construction duplicates them.
     */
    public void initButtonBar() {
        statusButton = new NavigationButton(getContext());
        statusButton.setText(statusText);
        statusButton.setId(statusButtonId);
        statusButton.setOnClickListener(this);
        statusButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        ((MarginLayoutParams) statusButton.getLayoutParams()).setMargins(12, 8, 0, 8);
        addView(statusButton);

        statsAndGoalsButton = new NavigationButton(getContext());
        statsAndGoalsButton.setText(statsAndGoalsText);
        statsAndGoalsButton.setId(statsAndGoalsButtonId);
        statsAndGoalsButton.setOnClickListener(this);
        statsAndGoalsButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        ((MarginLayoutParams) statsAndGoalsButton.getLayoutParams()).setMargins(0, 8, 0, 8);
        addView(statsAndGoalsButton);

        photosButton = new NavigationButton(getContext());
        photosButton.setText(photosText);
        photosButton.setId(photosButtonId);
        photosButton.setOnClickListener(this);
        photosButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        ((MarginLayoutParams) photosButton.getLayoutParams()).setMargins(0, 8, 12, 8);
        addView(photosButton);
    }

    public NavigationButton getStatusButton() {
        return statusButton;
    }

    public NavigationButton getStatsAndGoalsButton() {
        return statsAndGoalsButton;
    }

    public NavigationButton getPhotosButton() {
        return photosButton;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setCurrentUser(boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public User getUser() {
        return this.user;
    }

    public boolean isCurrentUser() {
        return this.isCurrentUser;
    }

    @Override
    public void onClick(View button) {
        // The cast assumes only NavigationButtons use this listener. A disabled button or an unset
        // user leaves the click with no effect.
        NavigationButton navButton = (NavigationButton) button;
        if (navButton.isEnabled() && getUser() != null) {
            Intent intent = new Intent();
            // The extras are added before the target class is picked because every branch sends
            // the same user and flag.
            intent.putExtra("isCurrentUser", isCurrentUser());
            intent.putExtra("user", getUser());
            switch (button.getId()) {
                case statusButtonId:
                    // When isCurrentUser is true, the status button opens StatusActivity;
                    // otherwise it opens MyProfile, still carrying the user extra.
                    if (isCurrentUser()) {
                        intent.setClass(getContext(), StatusActivity.class);
                    } else {
                        intent.setClass(getContext(), MyProfile.class);
                    }
                    break;
                case statsAndGoalsButtonId:
                    intent.setClass(getContext(), StatsAndGoalsActivity.class);
                    break;
                case photosButtonId:
                    intent.setClass(getContext(), AlbumsActivity.class);
                    break;
            }
            // The new screen starts before the current activity finishes, so it replaces this
            // screen rather than stacking on it. The cast throws if the context is not a
            // BaseActivity.
            getContext().startActivity(intent);
            ((BaseActivity) getContext()).finish();
        }
    }
}
