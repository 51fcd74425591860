/*
 * Declares getting and setting a user's motivation level, each by user id or by User; in
 * MotivationLevelService the User forms only pass on getUserId.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.MotivationLevel;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;

public interface IMotivationLevelService extends IAPIService {

	void setMotivationLevel(User user, MotivationLevel level) throws ApiException;
	void setMotivationLevel(long userId, MotivationLevel level) throws ApiException;
	MotivationLevel getMotivationLevel(User user) throws ApiException;
	MotivationLevel getMotivationLevel(long userId) throws ApiException;
	
}
