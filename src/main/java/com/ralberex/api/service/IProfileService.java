/*
 * Declares member lookup and search, profile reads, account creation and updates, password
 * handling, private message info and the main goal options.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.MainGoalOptions;
import com.ralberex.api.entity.Members;
import com.ralberex.api.entity.PrivateMessageInfo;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;

import java.util.List;
import java.util.Set;

public interface IProfileService extends IAPIService {

	/**
	 * Takes a set of usernames, so a name cannot appear twice in one call.
	 */
	Members getMembers(Set<String> usernames) throws ApiException;

	/**
	 * The eight getProfile overloads choose the user by username or by user id, and the detail by
	 * a list of ProfileExtendedParams or a publicOnly flag. Four of them also take
	 * AdditionalParameters.
	 */
	User getProfile(String username, List<ProfileExtendedParams> pepList) throws ApiException;
	
	User getProfile(String username, List<ProfileExtendedParams> pepList, AdditionalParameters additionalParams) throws ApiException;
	
	User getProfile(String username, boolean publicOnly) throws ApiException;
	
	User getProfile(String username, boolean publicOnly, AdditionalParameters additionalParams) throws ApiException;

	User getProfile(long userId, List<ProfileExtendedParams> pepList) throws ApiException;

	User getProfile(long userId, List<ProfileExtendedParams> pepList, AdditionalParameters additionalParams) throws ApiException;
	
	User getProfile(long userId, boolean publicOnly) throws ApiException;
	
	User getProfile(long userId, boolean publicOnly, AdditionalParameters additionalParams) throws ApiException;

	Members searchMembers(String username) throws ApiException;

	PrivateMessageInfo getPrivateMessageInfo(long userId) throws ApiException;

	/**
	 * Two ways to create an account: from a filled-in User plus a height measurement string, or
	 * from a username, email and password alone.
	 */
	User createProfile(User user, String heightMeasurement)
			throws ApiException;

	User createProfile(String username, String email, String password)
			throws ApiException;

	void setProfileInfo(User user) throws ApiException;

	void lostPassword(String username) throws ApiException;

	void changePassword(long userId, String currentPassword, String newPassword) throws ApiException;

	MainGoalOptions getMainGoalOptions() throws ApiException;
	
	

}
