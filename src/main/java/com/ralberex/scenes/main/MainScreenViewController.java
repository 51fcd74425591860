/*
 * Builds the main spring-board screen. whenViewIsCreated picks the layout resources, data source
 * and click delegate by type, and the later hooks fetch each row, button and count view into a
 * MainScreenViewModel, bind the delegate to rows, buttons and logout, and fill the count bubbles
 * from the data source. The fetch step must run before binding and populating, since both read
 * views only from the view model. getResources and getMyDataSource cast the chosen objects to
 * their main-screen classes.
 */
package com.ralberex.scenes.main;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralberex.datasources.DataSourceType;
import com.ralberex.onClickDelegates.OnClickDelegateType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.views.BaseViewController;

public class MainScreenViewController extends BaseViewController {
    /**
     * Holds every view found in the layout; filled only by whenViewsShouldBeFetchedFromActivity.
     */
    private MainScreenViewModel viewModel = new MainScreenViewModel();

    @Override
    protected void whenViewIsCreated() {
        // Android requires window features to be requested before content is set, so this call
        // stays first in the hook.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        // These keys must resolve to MainScreenLayoutResources and MainScreenDataSource, or the
        // casts in getResources and getMyDataSource throw ClassCastException.
        setLayoutResource(LayoutResourceType.MAIN_SPRING_BOARD);
        setDataSource(DataSourceType.MAIN_SPRING_BOARD);
        setOnClickDelegate(OnClickDelegateType.MAIN_SPRING_BOARD);
    }

    @Override
    public void whenViewsShouldBeFetchedFromActivity() {
        // Each cast must match the view type in the layout; an id missing from it yields null,
        // which fails later when a listener or text is set.
        getViewModel().setProfileLayout((RelativeLayout) findViewById(getResources().getProfileLayout()));
        getViewModel().setBodySpaceLayout((RelativeLayout) findViewById(getResources().getBodySpaceLayout()));
        getViewModel().setProgressLayout((RelativeLayout) findViewById(getResources().getProgressLayout()));
        getViewModel().setInboxLayout((RelativeLayout) findViewById(getResources().getInboxLayout()));
        getViewModel().setExerciseLayout((RelativeLayout) findViewById(getResources().getExerciseLayout()));
        getViewModel().setForumsLayout((RelativeLayout) findViewById(getResources().getForumsLayout()));
        getViewModel().setSettingsLayout((RelativeLayout) findViewById(getResources().getSettingsLayout()));

        getViewModel().setProfile((Button) findViewById(getResources().getProfile()));
        getViewModel().setBodyspace((Button) findViewById(getResources().getBodyspace()));
        getViewModel().setProgress((Button) findViewById(getResources().getProgress()));
        getViewModel().setInbox((Button) findViewById(getResources().getInbox()));
        getViewModel().setExercise((Button) findViewById(getResources().getExercise()));
        getViewModel().setForums((Button) findViewById(getResources().getForums()));
        getViewModel().setSettings((Button) findViewById(getResources().getSettings()));
        getViewModel().setLogout((Button) findViewById(getResources().getLogout()));

        getViewModel().setProfileTextView((TextView) findViewById(getResources().getProfileTextView()));
        getViewModel().setBodyspaceTextView((TextView) findViewById(getResources().getBodyspaceTextView()));
        getViewModel().setProgressTextView((TextView) findViewById(getResources().getProgressTextView()));
        getViewModel().setInboxTextView((TextView) findViewById(getResources().getInboxTextView()));
        getViewModel().setExerciseTextView((TextView) findViewById(getResources().getExerciseTextView()));
        getViewModel().setForumsTextView((TextView) findViewById(getResources().getForumsTextView()));
        getViewModel().setSettingsTextView((TextView) findViewById(getResources().getSettingsTextView()));

        // Hides the soft keyboard using the window token of the profile count view; any view
        // attached to the window gives the same token.
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(getViewModel().getProfileTextView().getWindowToken(), 0);
    }

    @Override
    public void whenEventHandlersShouldBeBoundToViews() {
        // Rows and buttons share one delegate, which tells them apart by view id; the logout
        // button has no row.
        getViewModel().getProfileLayout().setOnClickListener(getOnClickDelegate());
        getViewModel().getBodySpaceLayout().setOnClickListener(getOnClickDelegate());
        getViewModel().getProgressLayout().setOnClickListener(getOnClickDelegate());
        getViewModel().getInboxLayout().setOnClickListener(getOnClickDelegate());
        getViewModel().getExerciseLayout().setOnClickListener(getOnClickDelegate());
        getViewModel().getForumsLayout().setOnClickListener(getOnClickDelegate());
        getViewModel().getSettingsLayout().setOnClickListener(getOnClickDelegate());

        getViewModel().getProfile().setOnClickListener(getOnClickDelegate());
        getViewModel().getBodyspace().setOnClickListener(getOnClickDelegate());
        getViewModel().getProgress().setOnClickListener(getOnClickDelegate());
        getViewModel().getInbox().setOnClickListener(getOnClickDelegate());
        getViewModel().getExercise().setOnClickListener(getOnClickDelegate());
        getViewModel().getForums().setOnClickListener(getOnClickDelegate());
        getViewModel().getSettings().setOnClickListener(getOnClickDelegate());

        getViewModel().getLogout().setOnClickListener(getOnClickDelegate());
    }

    @Override
    public void whenViewsShouldBePopulatedFromTheDataSource() {
        setCountBubbles();
    }

    public void setCountBubbles() {
        debug("SETTING COUNT BUBBLES");
        // With no data source the bubbles keep whatever state the layout gave them.
        if (getMyDataSource() != null) {
            // Each bubble shows its count only when positive: a progress count of 6 shows "6",
            // while 0 hides it with INVISIBLE, which keeps its space in the layout.
            if (getMyDataSource().getProgressCount() > 0) {
                getViewModel().getProgressTextView().setText(String.valueOf(getMyDataSource().getProgressCount()));
                getViewModel().getProgressTextView().setVisibility(View.VISIBLE);
            } else {
                getViewModel().getProgressTextView().setVisibility(View.INVISIBLE);
            }

            // The bodyspace bubble shows the request count and the inbox bubble the unread count,
            // both read from AuthenticatedUser through the data source.
            if (getMyDataSource().getRequestsCount() > 0) {
                getViewModel().getBodyspaceTextView().setText(String.valueOf(getMyDataSource().getRequestsCount()));
                getViewModel().getBodyspaceTextView().setVisibility(View.VISIBLE);
            }
            else
            {
                getViewModel().getBodyspaceTextView().setVisibility(View.INVISIBLE);
            }

            if (getMyDataSource().getUnreadMessageCount() > 0) {
                getViewModel().getInboxTextView().setText(String.valueOf(getMyDataSource().getUnreadMessageCount()));
                getViewModel().getInboxTextView().setVisibility(View.VISIBLE);
            }
            else
            {
                getViewModel().getInboxTextView().setVisibility(View.INVISIBLE);
            }
        }
    }

    public MainScreenViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Casts the layout resource chosen in whenViewIsCreated.
     */
    public MainScreenLayoutResources getResources() {
        return (MainScreenLayoutResources) getLayoutResource();
    }
    public MainScreenDataSource getMyDataSource() {
        return (MainScreenDataSource) getDataSource();
    }
}
