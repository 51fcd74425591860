/*
 * Holds references to the main screen's widgets so other code can reach them through one object:
 * eight buttons, seven text views and seven relative layouts. Every member is a plain getter or
 * setter with no logic, so nothing here is checked, copied or initialised, and each reference
 * stays null until its setter or same-package code assigns it.
 */
package com.ralberex.scenes.main;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainScreenViewModel {

	/**
	 * The fields have no access modifier, so classes in com.ralberex.scenes.main can read and
	 * assign them directly and bypass the setters; both routes share the same reference.
	 */
	Button profile;
	Button bodyspace;
	Button progress; 
	Button inbox;
    Button exercise;
    Button forums;
    Button settings;
    Button logout;
    
    /**
     * Label text views, one for each button except logout.
     */
    TextView profileTextView;
	TextView bodyspaceTextView;
	TextView progressTextView; 
	TextView inboxTextView;
    TextView exerciseTextView;
    TextView forumsTextView;
    TextView settingsTextView;
    
    /**
     * Container layouts for the same seven entries. The layout field is spelled bodySpace while
     * the button and label use bodyspace, and the accessor names follow each spelling.
     */
    RelativeLayout profileLayout;
    RelativeLayout bodySpaceLayout;
    RelativeLayout progressLayout;
    RelativeLayout inboxLayout;
    RelativeLayout exerciseLayout;
    RelativeLayout forumsLayout;
    RelativeLayout settingsLayout;

	public RelativeLayout getProfileLayout() {
		return profileLayout;
	}

	public void setProfileLayout(RelativeLayout profileLayout) {
		this.profileLayout = profileLayout;
	}

	public RelativeLayout getBodySpaceLayout() {
		return bodySpaceLayout;
	}

	public void setBodySpaceLayout(RelativeLayout bodySpaceLayout) {
		this.bodySpaceLayout = bodySpaceLayout;
	}

	public RelativeLayout getProgressLayout() {
		return progressLayout;
	}

	public void setProgressLayout(RelativeLayout progressLayout) {
		this.progressLayout = progressLayout;
	}

	public RelativeLayout getInboxLayout() {
		return inboxLayout;
	}

	public void setInboxLayout(RelativeLayout inboxLayout) {
		this.inboxLayout = inboxLayout;
	}

	public RelativeLayout getExerciseLayout() {
		return exerciseLayout;
	}

	public void setExerciseLayout(RelativeLayout exerciseLayout) {
		this.exerciseLayout = exerciseLayout;
	}

	public RelativeLayout getForumsLayout() {
		return forumsLayout;
	}

	public void setForumsLayout(RelativeLayout forumsLayout) {
		this.forumsLayout = forumsLayout;
	}

	public RelativeLayout getSettingsLayout() {
		return settingsLayout;
	}

	public void setSettingsLayout(RelativeLayout settingsLayout) {
		this.settingsLayout = settingsLayout;
	}

	/**
	 * Getters return the stored reference as is, so reading before the matching setter has run
	 * yields null.
	 */
	public Button getProfile() {
		return profile;
	}

	public void setProfile(Button profile) {
		this.profile = profile;
	}

	public Button getBodyspace() {
		return bodyspace;
	}

	public void setBodyspace(Button bodyspace) {
		this.bodyspace = bodyspace;
	}

	public Button getProgress() {
		return progress;
	}

	public void setProgress(Button progress) {
		this.progress = progress;
	}

	public Button getInbox() {
		return inbox;
	}

	public void setInbox(Button inbox) {
		this.inbox = inbox;
	}

	public Button getExercise() {
		return exercise;
	}

	public void setExercise(Button exercise) {
		this.exercise = exercise;
	}

	public Button getForums() {
		return forums;
	}

	public void setForums(Button forums) {
		this.forums = forums;
	}

	public Button getSettings() {
		return settings;
	}

	public void setSettings(Button settings) {
		this.settings = settings;
	}

	public TextView getProfileTextView() {
		return profileTextView;
	}

	public void setProfileTextView(TextView profileTextView) {
		this.profileTextView = profileTextView;
	}

	public TextView getBodyspaceTextView() {
		return bodyspaceTextView;
	}

	public void setBodyspaceTextView(TextView bodyspaceTextView) {
		this.bodyspaceTextView = bodyspaceTextView;
	}

	public TextView getProgressTextView() {
		return progressTextView;
	}

	public void setProgressTextView(TextView progressTextView) {
		this.progressTextView = progressTextView;
	}

	public TextView getInboxTextView() {
		return inboxTextView;
	}

	public void setInboxTextView(TextView inboxTextView) {
		this.inboxTextView = inboxTextView;
	}

	public TextView getExerciseTextView() {
		return exerciseTextView;
	}

	public void setExerciseTextView(TextView exerciseTextView) {
		this.exerciseTextView = exerciseTextView;
	}

	public TextView getForumsTextView() {
		return forumsTextView;
	}

	public void setForumsTextView(TextView forumsTextView) {
		this.forumsTextView = forumsTextView;
	}

	public TextView getSettingsTextView() {
		return settingsTextView;
	}

	public void setSettingsTextView(TextView settingsTextView) {
		this.settingsTextView = settingsTextView;
	}

	/**
	 * Logout is the only entry with just a button; there is no text view or layout for it.
	 */
	public Button getLogout() {
		return logout;
	}

	public void setLogout(Button logout) {
		this.logout = logout;
	}
	
}
