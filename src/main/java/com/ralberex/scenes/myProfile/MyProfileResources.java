/*
 * Holds the Android resource ids the my-profile screen needs in one lazily created shared
 * instance: its layout, its title and waiting-message strings, its header and motivation
 * drawables, and the ids of the views inside the layout. The constructor copies every id from the
 * generated R class once, and each getter returns one stored id unchanged, so callers never read R
 * for these values. Three getters come from LayoutResource: getLayoutId,
 * getProgressDialogMessageId and getTitleId, which returns the my_profile string id. The view
 * controller casts the layout resource it is given to this class to reach the view-specific ids.
 */
package com.ralberex.scenes.myProfile;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class MyProfileResources implements LayoutResource {
    /**
     * Stays null until the first getInstance call, then holds that one object for the life of the
     * class.
     */
    private static MyProfileResources instance = null;
    /**
     * All fields are R ids. Strings, drawables and the layout share the int type, so only the
     * constructor assignments show which kind of resource each one names.
     */
    private final int progressDialogMessage, layoutId, headingAlertImage, defaultMotivationLevel, menuEdit, blueArrow;
    private final int backgroundDrawable;
    private final int myProfile;
    private final int unknown;
    private final int lastUpdate;
    private final int emptyFitStatus;
    private final int errorUserInformation;
    private final int edit;
    private final int profileImageTextId;
    private final int profileName;
    private final int countryName;
    private final int age;
    private final int sex;
    private final int profileUrl;
    private final int gridImageView;
    private final int fitStatusText;
    private final int mainGoalText;
    private final int mainGoalHeadingLayout;
    private final int mainGoalImageView;
    private final int motivationLevelImageView;
    private final int motivationLevelValueImageView;
    private final int motivationLevelValueTextView;
    private final int motivationLevelLayout;
    private final int motivationHeadingLayout;
    private final int motivationLevelUpdate;
    private final int imageTextView;
    private final int friendButtonLayout;
    private final int leaveCommentButtonId;
    private final int addFriendButtonId;
    private final int profileNavigationButtonsLayout;
    private final int statsAndGoalsButton;
    private final int photosButton;
    private final int fitnessTable;
    private final int motivationTable;
    private final int maingoalTable;

    /**
     * Protected, so code in this package or a subclass can build an instance directly, besides the
     * shared one from getInstance. Each final field is set exactly once here.
     */
    protected MyProfileResources() {
        progressDialogMessage = R.string.please_wait;
        layoutId = R.layout.my_profile;
        headingAlertImage = R.drawable.header_alert;
        defaultMotivationLevel = R.drawable.widget_motivation_level_0;
        menuEdit = R.drawable.menu_edit;
        blueArrow = R.drawable.blue_arrow;
        backgroundDrawable = R.drawable.background;
        myProfile = R.string.my_profile;
        unknown = R.string.unknown;
        lastUpdate = R.string.last_update;
        emptyFitStatus = R.string.empty_fstatus;
        errorUserInformation = R.string.error_user_info;
        edit = R.string.edit;
        profileImageTextId = R.string.profile_image;
        // From here on the ids name views inside the my_profile layout and are passed to
        // findViewById by the view controller.
        profileName = R.id.profilename;
        countryName = R.id.countryName;
        age = R.id.age;
        sex = R.id.sex;
        // The profile URL text view; the screen controller switches on this same
        // myProfileBodyspaceUrl id, read straight from R.
        profileUrl = R.id.myProfileBodyspaceUrl;
        gridImageView = R.id.gridimgview;
        fitStatusText = R.id.fstatustext;
        mainGoalText = R.id.myGoalText;
        mainGoalHeadingLayout = R.id.mgoalHLayout;
        mainGoalImageView = R.id.mgoalimage;
        motivationLevelImageView = R.id.mlevelimage;
        motivationLevelValueImageView = R.id.mlevelvalueimage;
        motivationLevelValueTextView = R.id.mlevelvalue;
        motivationLevelLayout = R.id.mlevellayout;
        motivationHeadingLayout = R.id.mlevelHLayout;
        motivationLevelUpdate = R.id.mlevelupdate;
        imageTextView = R.id.imagetext;
        friendButtonLayout = R.id.friendButtons;
        leaveCommentButtonId = R.id.leave_commentBtn;
        addFriendButtonId = R.id.add_frndBtn;
        // The footer id is the profile navigation button bar, which the view controller hides on
        // the owner's own profile.
        profileNavigationButtonsLayout = R.id.footer;
        statsAndGoalsButton = R.id.statsngoals;
        photosButton = R.id.photos;
        fitnessTable = R.id.table_fitness;
        motivationTable = R.id.table_motivation;
        maingoalTable = R.id.table_maingoal;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MyProfileResources getInstance() {
        if (instance == null) {
            setInstance(new MyProfileResources());
        }
        return instance;
    }

    /**
     * Only getInstance calls this; it replaces the shared reference.
     */
    private static void setInstance(MyProfileResources instance) {
        MyProfileResources.instance = instance;
    }

    @Override
    public int getProgressDialogMessageId() {
        return progressDialogMessage;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Returns the same please_wait id as getProgressDialogMessageId, which is the LayoutResource
     * form of this getter.
     */
    public int getProgressDialogMessage() {
        return progressDialogMessage;
    }

    /**
     * The alert drawable the view controller puts on the fitness and motivation section headers
     * when the user has no value there.
     */
    public int getHeadingAlertImage() {
        return headingAlertImage;
    }

    public int getUnknown() {
        return unknown;
    }

    public int getLastUpdate() {
        return lastUpdate;
    }

    /**
     * A string id shown in place of the fitness status when the user has none. It goes straight to
     * setText as an id, not as text.
     */
    public int getEmptyFitStatus() {
        return emptyFitStatus;
    }

    public int getProfileName() {
        return profileName;
    }

    public int getCountryName() {
        return countryName;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getProfileUrl() {
        return profileUrl;
    }

    public int getGridImageView() {
        return gridImageView;
    }

    public int getFitStatusText() {
        return fitStatusText;
    }

    public int getMainGoalText() {
        return mainGoalText;
    }

    public int getMotivationLevelLayout() {
        return motivationLevelLayout;
    }

    public int getMotivationHeadingLayout() {
        return motivationHeadingLayout;
    }

    public int getMainGoalHeadingLayout() {
        return mainGoalHeadingLayout;
    }

    public int getMotivationLevelImageView() {
        return motivationLevelImageView;
    }

    public int getMotivationLevelValueImageView() {
        return motivationLevelValueImageView;
    }

    public int getMotivationLevelValueTextView() {
        return motivationLevelValueTextView;
    }

    public int getMainGoalImageView() {
        return mainGoalImageView;
    }

    public int getImageTextView() {
        return imageTextView;
    }

    public int getMotivationLevelUpdate() {
        return motivationLevelUpdate;
    }

    public int getErrorUserInformation() {
        return errorUserInformation;
    }

    public int getMenuEdit() {
        return menuEdit;
    }

    public int getEdit() {
        return edit;
    }

    public int getProfileImageTextId() {
        return profileImageTextId;
    }

    /**
     * Header icon for sections that hold data; the main goal section gets it whether or not a goal
     * exists.
     */
    public int getBlueArrow() {
        return blueArrow;
    }

    /**
     * The level-0 motivation widget drawable, shown when the user has no motivation level.
     */
    public int getDefaultMotivationLevel() {
        return defaultMotivationLevel;
    }

    public int getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public int getFriendButtonLayout() {
        return friendButtonLayout;
    }

    public int getLeaveCommentButtonId() {
        return leaveCommentButtonId;
    }

    public int getAddFriendButtonId() {
        return addFriendButtonId;
    }

    public int getProfileNavigationButtonsLayout() {
        return profileNavigationButtonsLayout;
    }

    public int getStatsAndGoalsButton() {
        return statsAndGoalsButton;
    }

    public int getPhotosButton() {
        return photosButton;
    }

    /**
     * The screen title is the my_profile string held in the myProfile field.
     */
    @Override
    public int getTitleId() {
        return myProfile;
    }

    public int getFitnessTable() {
        return fitnessTable;
    }

    public int getMotivationTable() {
        return motivationTable;
    }

    public int getMaingoalTable() {
        return maingoalTable;
    }
}
