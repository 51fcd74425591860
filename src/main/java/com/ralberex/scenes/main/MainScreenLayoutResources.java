/*
 * Supplies the main screen's resource ids: the layout, the progress-dialog message and the views
 * that MainScreenViewController fetches. The view ids come in three sets of seven, one per tile,
 * namely a clickable row layout, its button and a count view, plus a lone logout button. Each id
 * is read through its own getter, so the controller never touches R directly.
 */
package com.ralberex.scenes.main;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class MainScreenLayoutResources implements LayoutResource {
    private final int mainLayoutId = R.layout.main_screen;
    private final int progressMssgId = R.string.please_wait;

    /**
     * Row containers; the view controller casts each to RelativeLayout and gives it the click
     * delegate.
     */
    private final int profileLayout = R.id.profilelayout;
    private final int bodySpaceLayout = R.id.bodyspacelayout;
    private final int progressLayout = R.id.progresslayout;
    private final int inboxLayout = R.id.inboxlayout;
    private final int exerciseLayout = R.id.exerciselayout;
    private final int forumsLayout = R.id.forumslayout;
    private final int settingsLayout = R.id.settingslayout;

    /**
     * Buttons inside the rows, cast to Button and bound to the same delegate as their row.
     */
    private final int profile = R.id.profile;
    private final int bodyspace = R.id.bodyspace;
    private final int progress = R.id.progress;
    private final int inbox = R.id.inbox;
    private final int exercise = R.id.exercise;
    private final int forums = R.id.forums;
    private final int settings = R.id.settings;
    /**
     * Logout has a button only, with no row or count view.
     */
    private final int logout = R.id.logout;

    /**
     * Count-bubble views, cast to TextView whatever their id names say; only progress, bodyspace
     * and inbox are filled from data.
     */
    private final int profileTextView = R.id.profilenotifimgview;
    private final int bodyspaceTextView = R.id.bodyspacenotifimgview;
    private final int progressTextView = R.id.progressnotifimgview;
    private final int inboxTextView = R.id.inboxnotifimgview;
    private final int exerciseTextView = R.id.exercisenotifimgview;
    private final int forumsTextView = R.id.forumsnotifimgview;
    private final int settingsTextView = R.id.settingsnotifimgview;


    @Override
    public int getProgressDialogMessageId() {
        return progressMssgId;
    }

    @Override
    public int getLayoutId() {
        return mainLayoutId;
    }

    /**
     * 0 is never a valid Android resource id, so no title string is supplied.
     */
    @Override
    public int getTitleId() {
        return 0;
    }

    public int getProfileLayout() {
        return profileLayout;
    }

    public int getBodySpaceLayout() {
        return bodySpaceLayout;
    }

    public int getProgressLayout() {
        return progressLayout;
    }

    public int getInboxLayout() {
        return inboxLayout;
    }

    public int getExerciseLayout() {
        return exerciseLayout;
    }

    public int getForumsLayout() {
        return forumsLayout;
    }

    public int getSettingsLayout() {
        return settingsLayout;
    }

    public int getProfile() {
        return profile;
    }

    public int getBodyspace() {
        return bodyspace;
    }

    public int getProgress() {
        return progress;
    }

    public int getInbox() {
        return inbox;
    }

    public int getExercise() {
        return exercise;
    }

    public int getForums() {
        return forums;
    }

    public int getSettings() {
        return settings;
    }

    public int getProfileTextView() {
        return profileTextView;
    }

    public int getBodyspaceTextView() {
        return bodyspaceTextView;
    }

    public int getProgressTextView() {
        return progressTextView;
    }

    public int getInboxTextView() {
        return inboxTextView;
    }

    public int getExerciseTextView() {
        return exerciseTextView;
    }

    public int getForumsTextView() {
        return forumsTextView;
    }

    public int getSettingsTextView() {
        return settingsTextView;
    }

    public int getLogout() {
        return logout;
    }
}
