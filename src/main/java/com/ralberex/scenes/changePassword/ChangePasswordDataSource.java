/*
 * Holds a current and a new password given through its setters, and on saveData sends them with
 * the stored userid to the profile service. loadData does nothing, and exceptions from the service
 * call reach the caller.
 */
package com.ralberex.scenes.changePassword;

import com.ralberex.AuthenticatedUser;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.BaseDataSource;

public class ChangePasswordDataSource extends BaseDataSource {

	private String currentPassword;
	private String newPassword;

	@Override
	public void loadData() throws ApiException {

	}

	@Override
	public void saveData() throws ApiException, AuthenticatedApiTokenException {
		// Falls back to 0 when no userid is stored.
		long userId = AuthenticatedUser.getInstance().getSharedPreferences().getLong("userid", 0);
		// Both passwords are null unless the setters were called before saveData.
		ServiceBuilder.getProfileService().changePassword(userId, getCurrentPassword(), getNewPassword());
	}

	@Override
	public String getTag() {
		return "ChangePasswordDataSource";
	}
	
	private String getCurrentPassword() {
		return currentPassword;
	}

	public void setCurrentPassword(String currentPassword) {
		this.currentPassword = currentPassword;
	}

	private String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

}
