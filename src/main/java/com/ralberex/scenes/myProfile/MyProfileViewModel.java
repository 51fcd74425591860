/*
 * Holds references to the widgets of the profile screen so that other code can look them up and
 * fill them in one place. It has no logic of its own: each widget is stored through a setter and
 * read back through its getter. Every field starts null, so a getter called before its setter
 * returns null.
 */
package com.ralberex.scenes.myProfile;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralberex.views.controls.ProfileFooterButtonBar;
import com.ralberex.views.layout.CellLayout;

public class MyProfileViewModel {
	
	/**
	 * The six text fields below are the profile details, each set and read independently of the
	 * others.
	 */
	private TextView fitnessStatus;
	private TextView profileName;
	private TextView countryName;
	private TextView age;
	private TextView sex;
	private TextView profileUrl;
	
	/**
	 * The two action buttons are kept apart from the friendButtons layout that holds them, so a
	 * caller can reach the container and each button separately.
	 */
	private Button addFriendButton;
	private Button leaveCommentButton;
	
	/**
	 * The footer is stored like the other widgets but is the only field whose setter comes before
	 * its getter.
	 */
	private ProfileFooterButtonBar footer;
	
	private TextView motivationLevelValueTextView;
	private TextView imageTextView;
	
	private TextView mainGoalView;
	private TextView titleTextView;
	
	/**
	 * The three CellLayout tables are kept with the text views they hold, such as mainGoalView, so
	 * a whole section can be reached through its table.
	 */
	private CellLayout mainGoalTable;
	private CellLayout motivationTable;
	private CellLayout fstatusTable;
	
	/**
	 * Both image views are stored only here; this class never loads or resizes their bitmaps.
	 */
	private ImageView motivationLevelValueImageView;
	private ImageView myProfileImageView;
	
	private LinearLayout friendButtons;
	
	
	public TextView getFitnessStatus() {
		return fitnessStatus;
	}
	public void setFitnessStatus(TextView fitnessStatus) {
		this.fitnessStatus = fitnessStatus;
	}
	public TextView getMainGoalView() {
		return mainGoalView;
	}
	public void setMainGoalView(TextView mainGoalView) {
		this.mainGoalView = mainGoalView;
	}
	public TextView getProfileName() {
		return profileName;
	}
	public void setProfileName(TextView profileName) {
		this.profileName = profileName;
	}
	public TextView getCountryName() {
		return countryName;
	}
	public void setCountryName(TextView countryName) {
		this.countryName = countryName;
	}
	public TextView getAge() {
		return age;
	}
	public void setAge(TextView age) {
		this.age = age;
	}
	public TextView getSex() {
		return sex;
	}
	public void setSex(TextView sex) {
		this.sex = sex;
	}
	public TextView getProfileUrl() {
		return profileUrl;
	}
	public void setProfileUrl(TextView profileUrl) {
		this.profileUrl = profileUrl;
	}
	public TextView getMotivationLevelValueTextView() {
		return motivationLevelValueTextView;
	}
	public void setMotivationLevelValueTextView(TextView motivationLevelValueTextView) {
		this.motivationLevelValueTextView = motivationLevelValueTextView;
	}
	public TextView getImageTextView() {
		return imageTextView;
	}
	public void setImageTextView(TextView imageTextView) {
		this.imageTextView = imageTextView;
	}
	public TextView getTitleTextView() {
		return titleTextView;
	}
	public void setTitleTextView(TextView titleTextView) {
		this.titleTextView = titleTextView;
	}
	public ImageView getMotivationLevelValueImageView() {
		return motivationLevelValueImageView;
	}
	public void setMotivationLevelValueImageView(
			ImageView motivationLevelValueImageView) {
		this.motivationLevelValueImageView = motivationLevelValueImageView;
	}
	public ImageView getMyProfileImageView() {
		return myProfileImageView;
	}
	public void setMyProfileImageView(ImageView myProfileImageView) {
		this.myProfileImageView = myProfileImageView;
	}
	public LinearLayout getFriendButtons() {
		return friendButtons;
	}
	public void setFriendButtons(LinearLayout friendButtons) {
		this.friendButtons = friendButtons;
	}
	public Button getAddFriendButton() {
		return addFriendButton;
	}
	public void setAddFriendButton(Button addFriendButton) {
		this.addFriendButton = addFriendButton;
	}
	public Button getLeaveCommentButton() {
		return leaveCommentButton;
	}
	public void setLeaveCommentButton(Button leaveCommentButton) {
		this.leaveCommentButton = leaveCommentButton;
	}
	public CellLayout getFstatusTable() {
		return fstatusTable;
	}
	public void setFstatusTable(CellLayout fstatusTable) {
		this.fstatusTable = fstatusTable;
	}
	public CellLayout getMotivationTable() {
		return motivationTable;
	}
	public void setMotivationTable(CellLayout motivationTable) {
		this.motivationTable = motivationTable;
	}
	public CellLayout getMainGoalTable() {
		return mainGoalTable;
	}
	public void setMainGoalTable(CellLayout mainGoalTable) {
		this.mainGoalTable = mainGoalTable;
	}
	public void setFooter(ProfileFooterButtonBar footer) {
		this.footer = footer;
	}
	public ProfileFooterButtonBar getFooter() {
		return footer;
	}

}
