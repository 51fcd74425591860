/*
 * Data source for password recovery: loading does nothing, and saving passes the stored email
 * address to the profile service's lostPassword. The address must be set before saving;
 * Login.forgotPassword sets it right after creating the data source.
 */
package com.ralberex.scenes.login;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.BaseDataSource;

public class ForgotPasswordDataSource extends BaseDataSource {
	private String emailAddress;

	@Override
	public void loadData() throws ApiException, AuthenticatedApiTokenException {
	}

	@Override
	public void saveData() throws ApiException, AuthenticatedApiTokenException {
		ServiceBuilder.getProfileService().lostPassword(getEmailAddress());
	}

	@Override
	public String getTag() {
		return "ForgotPasswordDataSource";
	}

	public String getEmailAddress() {
		return this.emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
}
