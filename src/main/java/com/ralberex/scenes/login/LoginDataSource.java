/*
 * Signs the user in with the username and password typed into the login view. Saving runs login,
 * which calls the profile service and stores the returned token in ServiceBuilder, the data source
 * cache and shared preferences. It then fetches the profile and makes it the authenticated user.
 * Loading only binds the LOGIN cache that login later writes to. The context must be a
 * LoginViewController, since the credentials are read from its view model.
 */
package com.ralberex.scenes.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralberex.AuthenticatedUser;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.entity.UserLogin;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.ReturnCode;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.datasources.DataSourceType;

import java.util.Date;

public class LoginDataSource extends BaseDataSource {
	private String userName;
	private String password;

	@Override
	public void loadData() throws ApiException, AuthenticatedApiTokenException {
		setDataSourceCache(DataSourceType.LOGIN);
	}

	@Override
	public void saveData() throws ApiException, AuthenticatedApiTokenException {
		debug("Logging in.");
		login();
	}

	public void login() throws ApiException, AuthenticatedApiTokenException {
		// Token needs to be updated.
		debug("Stored token is old. Logging in.");

		// The fields are refreshed from the view before every attempt, so the latest typed text is
		// used.
		fetchCredentialsFromView();

		UserLogin login;
		// A NullPointerException from the login call and a null result both become an ApiException
		// with USER_ID_OR_PASSWORD_INVALID.
		try {
			login = ServiceBuilder.getProfileService().login(
					ServiceBuilder.getConsumerKey(),
					ServiceBuilder.getConsumerSecret(),
					getUserName(), getPassword());
		}
		catch (NullPointerException exception) {
			exception.printStackTrace();
			debug("User login is bad. Throwing ApiException");
			throw new ApiException("Login Failed", ReturnCode.USER_ID_OR_PASSWORD_INVALID);
		}

		if (login != null) {
			debug("User login successful.");

			String apiToken = login.getToken();

			// The token is stored in ServiceBuilder before getProfile is called.
			ServiceBuilder.setAuthenticatedApiToken(apiToken);

			getDataSourceCache().put("token", apiToken);

			storeLoginInSharedPreferences(login);

			User user = ServiceBuilder.getProfileService().getProfile(login.getUserId(), true);

			// A null profile is skipped without error; tokenDate is still stored.
			if (user != null) {
				AuthenticatedUser.getInstance().setUser(user);
				getDataSourceCache().put("AuthenticatedUser", user);
			}

			getDataSourceCache().put("tokenDate", new Date());
		} else {
			debug("User login is null. Throwing ApiException");
			throw new ApiException("Login Failed", ReturnCode.USER_ID_OR_PASSWORD_INVALID);
		}
	}

	private void storeLoginInSharedPreferences(UserLogin user) {
		debug("Stroing user login in shared preferences.");

		// Preferences are opened lazily under "UserCredentials" in private mode and kept on
		// AuthenticatedUser for reuse.
		if (AuthenticatedUser.getInstance().getSharedPreferences() == null) {
			AuthenticatedUser.getInstance().setSharedPreferences(getContext().getContext().getSharedPreferences(
					"UserCredentials",
					Context.MODE_PRIVATE));
		}

		SharedPreferences.Editor preferenceEditor = AuthenticatedUser.getInstance().getSharedPreferences().edit();

		preferenceEditor.putString("username", getUserName());
		preferenceEditor.putString("password", getPassword());
		preferenceEditor.putString("token", user.getToken());
		preferenceEditor.putLong("userid", user.getUserId());
		// commit writes the four values synchronously.
		preferenceEditor.commit();
	}

	public void validateLogin(){
		// Goes through the context's save path, which ends in saveData and so in login.
		getContext().saveDataSource();
	}

	public void fetchCredentialsFromView() {
		setPassword(getLoginViewDelegate().getLoginViewModel().getPasswordText().getText().toString());

		setUserName(getLoginViewDelegate().getLoginViewModel().getUserNameText().getText().toString());
	}

	public boolean credentialsAreFilledOut() {
		// Re-reads both fields from the view first, so the check reflects the current text; the
		// result is true only when neither field is empty.
		fetchCredentialsFromView();
		return (getPassword().length() > 0) && (getUserName().length() > 0);
	}

	public String getUsernameFromUserPreferences() {
		// Returns an empty string when no username is stored.
		return AuthenticatedUser.getInstance().getSharedPreferences().getString("username", "");
	}

	public String getPasswordFromUserPreferences() {
		return AuthenticatedUser.getInstance().getSharedPreferences().getString("password", "");
	}

	private LoginViewController getLoginViewDelegate() {
		// Throws ClassCastException if the context is not a LoginViewController.
		return (LoginViewController) getContext();
	}

	@Override
	public String getTag() {
		return "LoginDataSource";
	}

	private String getUserName() {
		return this.userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
