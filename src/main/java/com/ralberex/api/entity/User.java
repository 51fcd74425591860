/*
 * Carries a member profile decoded from JSON and edited by the app. Gender and unit arrive as
 * strings and are turned into enums in their setters. The picture URL has two setter names that
 * feed one field. Wrapper types such as Long, Boolean and Integer let absent values stay null,
 * while friend is a primitive.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.net.URL;
import java.util.Date;

import com.ralberex.api.type.Gender;
import com.ralberex.api.type.UnitOfMeasure;

/**
 * A member's profile as /profile/get answers it. Gender and unit of measure are set from their
 * names in any case.
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long userId;
	private String userName;
	private String realName;
	private String email;
	private Date birthday;
	private Gender gender;
	private String country;
	private String city;
	private String state;
	private String overallGoal;
	private UnitOfMeasure unitOfMeasure;
	private FitStatus fitStatus;
	private MotivationLevel motivationLevel;
	private MainGoal mainGoal;
	private Boolean showAge;
	private Boolean showBirthDate;
	private URL profilePictureUrl;
	private Integer fanClubCount;
	private Integer privateMessagesUnreadCount;
	/**
	 * Primitive, so it reads false unless set.
	 */
	private boolean friend;

	public User() {
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public Gender getGender() {
		return gender;
	}

	/**
	 * Upper-cases the name before Enum.valueOf, so any letter case works; null stays null, and an
	 * unknown name throws IllegalArgumentException.
	 */
	public void setGender(String gender) {
		this.gender = gender == null ? null : Gender.valueOf(gender.toUpperCase());
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * City, state, overall goal, fan club count and unread count have getters only, with no setter
	 * in this class.
	 */
	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getOverallGoal() {
		return overallGoal;
	}

	public UnitOfMeasure getUnitOfMeasure() {
		return unitOfMeasure;
	}

	/**
	 * Same conversion as setGender, but into UnitOfMeasure.
	 */
	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure == null ? null : UnitOfMeasure.valueOf(unitOfMeasure.toUpperCase());
	}

	public FitStatus getFitStatus() {
		return fitStatus;
	}

	public void setFitStatus(FitStatus fitStatus) {
		this.fitStatus = fitStatus;
	}

	public MotivationLevel getMotivationLevel() {
		return motivationLevel;
	}

	public void setMotivationLevel(MotivationLevel motivationLevel) {
		this.motivationLevel = motivationLevel;
	}

	public MainGoal getMainGoal() {
		return mainGoal;
	}

	public void setMainGoal(MainGoal mainGoal) {
		this.mainGoal = mainGoal;
	}

	/**
	 * May return null, and unboxing it in a condition then throws NullPointerException.
	 */
	public Boolean isShowAge() {
		return showAge;
	}

	public Boolean isShowBirthDate() {
		return showBirthDate;
	}

	public URL getProfilePictureUrl() {
		return profilePictureUrl;
	}

	public void setProfilePictureUrl(URL profilePictureUrl) {
		this.profilePictureUrl = profilePictureUrl;
	}

	/**
	 * A second name for the same field, so JSON using profilePicUrl fills profilePictureUrl too;
	 * whichever setter runs last wins.
	 */
	public void setProfilePicUrl(URL profilePicUrl) {
		this.profilePictureUrl = profilePicUrl;
	}

	public Integer getFanClubCount() {
		return fanClubCount;
	}

	public Integer getPrivateMessagesUnreadCount() {
		return privateMessagesUnreadCount;
	}

	public boolean isFriend() {
		return friend;
	}

	public void setFriend(boolean friend) {
		this.friend = friend;
	}
}
