/*
 * Activity for signing in and for requesting a password reset. It uses the LOGIN view controller
 * and calls dumpCacheFromDiskAndMemory on creation and on resume. forgotPassword installs a
 * ForgotPasswordDataSource and saves it. The save callbacks tell the two flows apart by the
 * current data source's type: a login save leads to the main activity or to a failure dialog,
 * while a recovery save shows a dialog, clears the data source and restores the screen's progress
 * message. The first back press also destroys the operation queue singleton.
 */
package com.ralberex.scenes.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.ralberex.BaseActivity;
import com.ralberex.OperationQueueManager;
import com.ralberex.datasources.DataSourceCache;
import com.ralberex.datasources.DataSourceFactory;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.scenes.main.MainActivity;
import com.ralberex.util.AppUtils;
import com.ralberex.views.ViewControllerType;

public class Login extends BaseActivity {
	private LoginResources loginResources = LoginResources.getInstance();
	private ForgotPasswordResources forgotPasswordResources = ForgotPasswordResources.getInstance();

	public void whenActivityIsCreated() {
		setViewController(ViewControllerType.LOGIN);
		setActivityProgressDialogMessage(getString(getLoginResources().getProgressDialogMessageId()));

		DataSourceCache.getInstance(this).dumpCacheFromDiskAndMemory();

		// Populate the country list ahead of time
		AppUtils.getCountryList(this);
	}

	@Override
	public void whenNetworkIsNotConnected() {
		showNetworkErrorDialog(0);
	}

	public void whenActivityIsResumed() {
		DataSourceCache.getInstance(this).dumpCacheFromDiskAndMemory();
	}

	/**
	 * The progress message is switched before saving so its text matches the recovery request. The
	 * data source type set here is what the save callbacks check.
	 */
	public void forgotPassword(String emailAddress) {
		ForgotPasswordDataSource dataSource = (ForgotPasswordDataSource)DataSourceFactory.createDataSource(DataSourceType.FORGOT_PASSWORD);
		dataSource.setEmailAddress(emailAddress);
		setDataSource(dataSource);
		setActivityProgressDialogMessage(getString(getForgotPasswordResources().getProgressDialogMessageId()));
		saveDataSource();
	}

	@Override
	public void whenDataSourceFinishesSaving() {
		// A null data source is not an instance of ForgotPasswordDataSource, so it also takes the
		// login branch.
		if (!(getDataSource() instanceof ForgotPasswordDataSource)) {
			debug("Login Data Source finished saving.");
			startMainActivity();
		}
		else {
			debug("Forgot Password Data Source finished saving.");
			AppUtils.showAlertDialog(this,
					getString(getForgotPasswordResources().getSuccessMessageId()),
					getString(getForgotPasswordResources().getForgotPasswordMessageId()),
					null, null, null, null,
					false);
			// Clearing the data source and restoring the layout's progress message undoes what
			// forgotPassword changed, so the next save is handled as a login.
			setDataSource(null);
			setActivityProgressDialogMessage(getViewController().getLayoutResource()
					.getProgressDialogMessageId());
		}
	}

	public void whenDataSourceFailsToSave() {
		// Same type test as in whenDataSourceFinishesSaving, so a null data source again counts as
		// a login failure.
		if (!(getDataSource() instanceof ForgotPasswordDataSource)) {
			debug("Login Data Source failed to save.");
			AppUtils.showAlertDialog(this,
					getString(getLoginResources().getLoginFailedAlertDialogHeaderId()),
					getString(getLoginResources().getLoginFailedAlertDialogBodyId()),
					null, null, null, null, false);
		}
		else {
			debug("Forgot Password Data Source failed to save.");
			AppUtils.showAlertDialog(this,
					getString(getForgotPasswordResources().getResetPasswordFailedMessageId()),
					"Password Recovery Failed.",
					null, null, null, null, false);
			setDataSource(null);
			setActivityProgressDialogMessage(getViewController().getLayoutResource()
					.getProgressDialogMessageId());
		}
	}

	private void startMainActivity() {
		debug("Starting Main Activity");

		Intent mainActivity = new Intent(Login.this, MainActivity.class);
		mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		startActivity(mainActivity);
	}

	@Override
	public String getTag() {
		return "Login";
	}

	private LoginResources getLoginResources() {
		return this.loginResources;
	}

	public ForgotPasswordResources getForgotPasswordResources() {
		return this.forgotPasswordResources;
	}

	@Override
	public String getVersionNumber() {
		String versionNumber;
		try {
			// Reads the versionName of this package; "Unknown" is returned if the package manager
			// cannot find it.
			versionNumber = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e) {
			debug("Failed to determine version number.");
			versionNumber = "Unknown";
		}

		return versionNumber;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a non-repeated back press clears singletons. The event still goes to the
		// superclass, so normal back handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			destroyAllSingletons();
		}

		return super.onKeyDown(keyCode, event);
	}

	private void destroyAllSingletons() {
		// !!-- IMPORTANT NOTE --!!

		// If anyone adds more singletons. Please add them to this method to
		// ensure they are destroyed appropriately. Thank you.
		OperationQueueManager.destroy();
	}
}
