package com.ralberex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.ReturnCode;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.datasources.DataSourceLoadListener;
import com.ralberex.datasources.DataSourceManager;
import com.ralberex.datasources.DataSourceSaveListener;
import com.ralberex.scenes.login.Login;
import com.ralberex.util.AppUtils;
import com.ralberex.views.BaseViewController;
import com.ralberex.views.ViewControllerType;
import com.ralberex.views.ViewDelegateFactory;

import java.util.UUID;

/**
 * The BaseActivity Class will be used as the base class for all Activities
 * within this application. Common logic will be implemented within the
 * BaseActivity.
 */
@SuppressWarnings("deprecation")
public abstract class BaseActivity extends Activity implements View.OnClickListener, DataSourceLoadListener,
		DataSourceSaveListener {

	private BaseDataSource dataSource;
	
	private ProgressDialog activityProgressDialog;
	
	private BaseViewController viewController;
	
	/**
	 * Created during field initialisation, so it binds to the thread that constructs the activity.
	 * Lifecycle events are posted through it, which means the when* hooks run later on that thread
	 * rather than inside the lifecycle method.
	 */
	private BaseActivityMessageHandler localMessageHandler = new BaseActivityMessageHandler(this);
	
	private Object nonConfigurationInstanceData;

	private String deviceId;

	// ------------------- //
	// BaseActivity Logic //
	// ------------------- //

	/**
	 * startActivity will be used to navigate the user to a different activity
	 * 
	 * @param targetActivity
	 */
	@Deprecated
	public void startActivity(Class<?> targetActivity) {
		// Create the intent that will navigate to a different activity
		Intent i = new Intent();

		// The target is started and this activity is then finished, so it does not stay on the
		// back stack.
		i.setClass(this, targetActivity);

		// Navigate
		startActivity(i);

		// Close this activity
		finish();
	}

	public void jumpToLogin() {
		// The cookie sync manager is created for this context before CookieManager is used.
		// Removing all cookies clears web sessions shared with WebViews.
		CookieSyncManager.createInstance(this);

		// Get a handle on the CookieManager and remove all cookies
		CookieManager cookManager = CookieManager.getInstance();
		cookManager.removeAllCookie();

		// Create an intent that will jump to the login activity and close this one
		Intent intent = new Intent();
		intent.setClass(this, Login.class);
		// CLEAR_TOP drops any activities stacked above an existing Login. This activity is also
		// finished, so back does not return to a signed-in screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.startActivity(intent);
		this.finish();
	}

	/**
	 * whenActivityIsCreated will be the start of the execution of the
	 * activity's behavior.
	 */
	public void whenActivityIsCreated() {

	}

	/**
	 * whenActivityIsDestroyed will be executed when the activity lifecycle is
	 * about to enter its destroy lifecycle. An example of this would be the
	 * device orientation being changed from landscape to portrait.
	 */
	protected void whenActivityIsDestroyed() {
		// Notify View Delegate
		if (this.getViewController() != null)
			this.getViewController().parentActivityDidGetDestroyed();
	}

	/**
	 * whenBackButtonIsPressed will be executed once the hardware back button is
	 * executed on the device.
	 */
	protected void whenBackButtonIsPressed() {

	}

	/**
	 * whenActivityIsStoppingWhileFinishing will be executed when finish() has
	 * been invoked, and the activity is being stopped.
	 */
	protected void whenActivityIsStoppingWhileFinishing() {

	}

	/**
	 * whenActivityIsStopping will be executed when activity is being stopped
	 * and we're not in the middle of the activity being destroyed
	 */
	protected void whenActivityIsStopping() {
	}

	/**
	 * whenNetworkIsNotConnected will be executed whenever there is no network
	 * connection available.
	 */
	protected void whenNetworkIsNotConnected() {

	}

	/**
	 * whenNetworkIsConnected will be executed whenever there is a network
	 * connection available.
	 */
	protected void whenNetworkIsConnected() {

	}

	/**
	 * The abstract getTag method will be in charge of returning the tag for the
	 * particular activity. This is done in order to identify what activity is
	 * sending the logging information.
	 */
	public abstract String getTag();

	/**
	 * whenActivityIsRestarting will be executed the activity is in the midst of
	 * restarting.
	 */
	protected void whenActivityIsRestarting() {

	}

	/**
	 * whenActivityIsResumed will be executed when activity has gotten focus,
	 * popped its view onto the device display, all that good stuff.
	 */
	protected void whenActivityIsResumed() {

	}

	/**
	 * whenActivitySplashShouldBePopped will be executed when the splash view is
	 * about to be dismissed.
	 */
	protected void whenActivitySplashShouldBePopped() {

	}

	/**
	 * whenDeviceConfigurationChangedDuringActivity will be executed when the
	 * device gets rotated, docked, or other configuration change.
	 */
	protected void whenDeviceConfigurationChangedDuringActivity(Configuration newConfig) {

	}

	/**
	 * whenActivityPausesWhileTheActivityIsFinishing will be executed once the
	 * process flow in the activity is stopped and switching out of focus.
	 */
	protected void whenActivityPausesWhileTheActivityIsFinishing() {

	}

	/**
	 * whenActivityPauses will be executed once the process flow in the activity
	 * is stopped and switching out of focus.
	 */
	protected void whenActivityPauses() {

	}

	/**
	 * whenViewInActivityIsClicked will be executed when a view is clicked
	 * within the activity.
	 */
	protected void whenViewInActivityIsClicked(View view) {

	}

	/**
	 * Helper logging method that will enforce all logging of information to be
	 * used for debugging purposes.
	 * 
	 * @param object
	 */
	public void debug(Object object) {
		// A null argument throws NullPointerException from toString().
		Log.d(getTag(), object.toString());
	}

	// ----------------------------- //
	// Network related functionality //
	// ----------------------------- //

	/**
	 * networkConnectionIsAvailable will be used to indicate whether some form
	 * of network connection is available.
	 * 
	 */
	public boolean networkConnectionIsAvailable() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	
		NetworkInfo ni = cm.getActiveNetworkInfo();
	
		// A connection that is still connecting counts as available. With no active network,
		// getActiveNetworkInfo returns null, which is treated as no connection.
		return ni != null && ni.isConnectedOrConnecting();
	}

	// ------------- //
	// Helper Methods//
	// ------------- //
	/**
	 * optionsMenuWillBeCreated will be used to create the RAW menu, and allow
	 * the BaseViewController to apply view logic on top of the container.
	 */
	private Menu optionsMenuWillBeCreated(Menu menu) {
		// Without a view controller, the menu passes through unchanged.
		return (this.getViewController() != null) ? this.getViewController().whenOptionsMenuWillBeCreated(menu) : menu;
	}

	/**
	 * optionItemSelected will be used to create the RAW menu, and allow the
	 * BaseViewController to apply view logic.
	 */
	private MenuItem optionItemSelected(MenuItem item) {
		debug("optionItemSelected");

		// Without a view controller, the item passes through unchanged. The platform handler
		// receives the item the controller returns.
		return (this.getViewController() != null) ? this.getViewController().whenAnOptionItemIsSelected(item) : item;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// forward data to the viewController if it exists
		if (this.getViewController() != null)
			this.getViewController().whenAnActivityExitsWithAResultCode(requestCode, resultCode, data);
	}

	// --------------- //
	// Life Methods    //
	// --------------- //

	/**
	 * onCreate will be the start of the execution for the activity regardless
	 * of whether it is a new activity or just the orientation of the device
	 * changing.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. The progress dialog and the retained data must exist before
		// whenActivityIsCreated runs. The subclass must call setViewController inside that hook,
		// or the controller gets no context and no viewDidGetCreated call.
		super.onCreate(savedInstanceState);
		
		debug("whenActivityIsCreated");

		// Initialize the progress dialog
		this.setActivityProgressDialog(new ProgressDialog(this));

		// Set the non configuration instance after the progress dialog has been
		// created, and before whenActivityIsCreated is invoked
		this.setNonConfigurationInstanceData(this.getLastNonConfigurationInstance());

		// Let the subclass set up the activity
		this.whenActivityIsCreated();
		
		if (this.getViewController() != null) {
			// Set the view delegate's context to the activity corresponding to the view delegate.
			this.getViewController().setContext(this);
			
			// Notify the view delegate that the activity has been created.
			this.getViewController().viewDidGetCreated();
		}

		// Sending the activity messages regarding network connectivity
		if (!this.networkConnectionIsAvailable()) {
			// Messages are queued, not run inline. After onCreate returns, the network message
			// runs first and LOAD_DATA_SOURCE second. The splash message fires about 1000 ms
			// later.
			this.getLocalMessageHandler().sendMessage(BaseActivityMessage.NO_NETWORK_CONNECTION);
		} else {
			this.getLocalMessageHandler().sendMessage(BaseActivityMessage.NETWORK_CONNECTION);
		}

		// Notify the handler one second after the activity transition
		this.getLocalMessageHandler().sendMessageDelayed(BaseActivityMessage.ONE_SECOND_AFTER_ACTIVITY_TRANSITION.message(),1000);
			
		// Load the data for the view to display
		this.getLocalMessageHandler().sendMessage(BaseActivityMessage.LOAD_DATA_SOURCE);
		
		// Diagnostic only. Logs how many permits the operation queue's semaphore has free.
		Log.d("1111111111DAJ111111111", "Available operation permits from operation semaphore: " + OperationQueueManager.getInstance().getOperationQueue().getAvailable().availablePermits());
	}
	
	@Override
	protected void onDestroy() {
		
		// End all inflight operations so they don't try to return data to the activity that is being recreated in the case of orientation change.
		OperationQueueManager.getInstance().getOperationQueue().cancelAllOperations();
		
		// Diagnostic only. Logs the free permits after cancellation.
		Log.d("2222222222DAJ2222222222", "Available operation permits from operation semaphore: " + OperationQueueManager.getInstance().getOperationQueue().getAvailable().availablePermits());
		
		// Transmit onDestroy method to UI Thread incase it wants to perform any actions.
		this.getLocalMessageHandler().sendMessage(BaseActivityMessage.ACTIVITY_DESTROYED);
		
		// The queued destroy message is handled after super.onDestroy() has returned, so the
		// destroy hooks see an already destroyed activity.
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// Picks the pause message by whether finish() was called. Either hook runs after onPause
		// has returned.
		if (this.isFinishing()) {
			this.getLocalMessageHandler().sendMessage(BaseActivityMessage.ACTIVITY_PAUSED_WHILE_FINISHING);
		} else {
			this.getLocalMessageHandler().sendMessage(BaseActivityMessage.ACTIVITY_PAUSED);
		}
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		if (this.isFinishing()) {
			this.getLocalMessageHandler().sendMessage(BaseActivityMessage.ACTIVITY_STOPPED_WHILE_FINISHING);
		} else {
			// Despite its name, ACTIVITY_FINISHING is the not-finishing case. It maps to
			// whenActivityIsStopping.
			this.getLocalMessageHandler().sendMessage(BaseActivityMessage.ACTIVITY_FINISHING);
		}
		super.onStop();
	}

	@Override
	protected void onRestart() {
		
		// Ensure that the user's session is still valid.
		if (!AuthenticatedApiToken.getInstance().apiTokenIsValid()) {
			// Take the user to the login activity because their token is no longer valid.
			Intent loginIntent = new Intent(this, Login.class);
			// Login is started on top. This activity stays in the back stack and still receives
			// the restart message below.
			startActivity(loginIntent);
		}
		
		this.getLocalMessageHandler().sendMessage(BaseActivityMessage.ACTIVITY_IS_RESTARTING);
		super.onRestart();
	}

	@Override
	protected void onResume() {
		this.getLocalMessageHandler().sendMessage(BaseActivityMessage.ACTIVITY_IS_RESUMING);
		
		super.onResume();
	}

	/**
	 * This method will trap any clicks on views within an activity.
	 */
	@Override
	@Deprecated
	public void onClick(View view) {
		debug("whenViewInActivityIsClicked");

		this.whenViewInActivityIsClicked(view);
	}

	/**
	 * This method will handle any configuration that happen on the device, such
	 * as changes in orientation, screen state, etc.
	 */
	@Override
	@Deprecated
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		debug("whenDeviceConfigurationChangedDuringActivity");
		this.whenDeviceConfigurationChangedDuringActivity(newConfig);
	}

	// ---------------- //
	// Menu Methods     //
	// ---------------- //

	/**
	 * onCreateOptionsMenu will be used to create the RAW menu, and allow the
	 * BaseViewController to apply view logic on top of the container.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu may have been altered by the view controller before the platform sees it.
		return super.onCreateOptionsMenu(this.optionsMenuWillBeCreated(menu));
	}

	/**
	 * onOptionsItemSelected will be used to retrieve the RAW option item which
	 * was selected, so that view specific logic can be
	 * implemented/inferred/invoked/etc.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(this.optionItemSelected(item));
	}

	// --------------------------- //
	// Data Source Load Delegation //
	// --------------------------- //

	/**
	 * saveDataSource will be put into effect once the user has made changes to
	 * the data source and she/he decides to save the data source by sending it
	 * up to the data store.
	 */
	@Deprecated
	public void saveDataSource() {
		// Nothing happens when no data source has been loaded. The view controller is set as the
		// data source's listener before the save is queued.
		if (this.getDataSource() != null) {
			// Show the user that the data source is being saved
			this.getActivityProgressDialog().show();

			// Set our listener to the data source
			this.getDataSource().setContext(this.getViewController());

			// Hand it off to the data source manager for processing
			DataSourceManager.getInstance().addDataSourceToBeSaved(this.getDataSource());
		}
	}

	@Deprecated
	public BaseDataSource getDataSource() {
		return dataSource;
	}

	@Deprecated
	public void setDataSource(BaseDataSource dataSource) {
		this.dataSource = dataSource;
	}

	// --------------- //
	// Getters/Setters //
	// --------------- //

	/**
	 * viewController will be the master view delegate for the activity. In
	 * order for the controller to work properly, the controller MUST be set
	 * during the setup lifecycle of the activity.
	 * 
	 * @return BaseViewController
	 */
	public BaseViewController getViewController() {
		return viewController;
	}

	/**
	 * setViewController will be used to set the reference to the master view
	 * delegate for the current activity, which will then be instrumental in
	 * shaping and controlling behavior for the view/instantiator of the
	 * delegate.
	 * 
	 * @param viewControllerType
	 */
	public void setViewController(ViewControllerType viewControllerType) {
		// Each call builds a new controller from the factory. Call it inside whenActivityIsCreated
		// so onCreate can give the controller its context.
		this.viewController = ViewDelegateFactory.createViewDelegate(viewControllerType);
	}

	public ProgressDialog getActivityProgressDialog() {
		return activityProgressDialog;
	}

	private void setActivityProgressDialog(ProgressDialog activityProgressDialog) {
		this.activityProgressDialog = activityProgressDialog;
	}

	public void setActivityProgressDialogMessage(String string) {
		// The dialog exists only once onCreate has run.
		this.getActivityProgressDialog().setMessage(string);
	}

	public void setActivityProgressDialogMessage(int stringResourceId) {
		this.setActivityProgressDialogMessage(getString(stringResourceId));
	}

	/**
	 * Stores the result, then hands the UI follow-up to the handler queue.
	 */
	@Override
	public void dataSourceDidFinishSaving(BaseDataSource dataSource) {
		// Set the data source that this activity manages
		this.setDataSource(dataSource);

		// Send off the message via handler so that UI Thread can update
		this.getLocalMessageHandler().sendMessage(BaseActivityMessage.DATA_SOURCE_DID_SAVE_SUCCESSFULLY);

		// Dismiss the progress dialog
		this.getActivityProgressDialog().dismiss();
	}

	@Override
	public void dataSourceDidFailToSave(ApiException apiException) {
		// Send off the message via handler so that UI Thread can update
		this.getLocalMessageHandler().sendMessage(BaseActivityMessage.DATA_SOURCE_DID_FAIL_TO_SAVE);

		// Dismiss the progress dialog
		this.getActivityProgressDialog().dismiss();
	}

	@Override
	public void dataSourceDidFinishLoading(BaseDataSource dataSource) {
		// Set the data source that this activity manages
		this.setDataSource(dataSource);

		// Send off the message via handler so that UI Thread can update
		this.getLocalMessageHandler().sendMessage(BaseActivityMessage.DATA_SOURCE_DID_FINISH_LOADING);

		// Dismiss the progress dialog
		this.getActivityProgressDialog().dismiss();
	}

	@Override
	public void dataSourceDidFailToLoad(ApiException apiException) {
		// Send off the message via handler so that UI Thread can update
		this.getLocalMessageHandler().sendMessage(BaseActivityMessage.DATA_SOURCE_DID_FAIL_TO_LOAD);

		// Handle the session having expired
		if (apiException.getReturnCode() == ReturnCode.USER_TOKEN_DOES_NOT_EXIST) {
			this.getLocalMessageHandler().sendMessage(BaseActivityMessage.USER_IS_NOT_LOGGED_IN);
		}

		this.debug(apiException.getLocalizedMessage());
		apiException.printStackTrace();

		// Dismiss the progress dialog
		this.getActivityProgressDialog().dismiss();
	}

	/**
	 * whenDataSourceHasLoaded will be executed when the data source manager has
	 * loaded the data source.
	 */
	@Override
	public void whenDataSourceHasLoaded() {

	}

	/**
	 * whenDataSourceFailsToLoad will be executed when the data source manager
	 * has failed to load the data source.
	 */
	@Override
	public void whenDataSourceFailsToLoad() {

	}

	/**
	 * whenDataSourceFinishesSaving will be executed when the data source
	 * manager has finished saving the data source.
	 */
	@Override
	public void whenDataSourceFinishesSaving() {

	}

	/**
	 * whenDataSourceFailsToSave will be executed when the data source manager
	 * has failed to save the data source.
	 */
	@Override
	public void whenDataSourceFailsToSave() {

	}

	/**
	 * Unlike jumpToLogin, this keeps cookies and sets no intent flags.
	 */
	protected void whenUserIsNotLoggedIn() {

		// Create the intent that will navigate to the login activity
		Intent i = new Intent(this, Login.class);

		// Navigate
		startActivity(i);

		// Close this activity
		finish();

	}

	// -------------------------- //
	// Hardware key code handling //
	// -------------------------- //
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hook runs and the key still goes to super, so the default back behaviour still
		// happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.debug("Back button pressed.");

			this.whenBackButtonIsPressed();
		}

		// The return value comes from the platform's default key handling.
		return super.onKeyDown(keyCode, event);
	}

	// ----------------------- //
	// LocalMessageHandler Getters/Setters //
	// ----------------------- //
	public BaseActivityMessageHandler getLocalMessageHandler() {
		return localMessageHandler;
	}

	public void setLocalMessageHandler(BaseActivityMessageHandler localMessageHandler) {
		this.localMessageHandler = localMessageHandler;
	}

	public void showNetworkErrorDialog(int resourceId) {
		AppUtils.showNetworkErrorDialog(this, resourceId);
	}
	
	/**
	 * Requires the phone-state permission for the TelephonyManager reads. The result is also
	 * cached in deviceId.
	 */
	public String getDeviceId_2() {
		// We're going to try to generate a unique device ID.
		final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
		 
		final String tmDevice, tmSerial, androidId;
		// Concatenating with "" turns a null into the text "null", so a missing value still
		// hashes.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		 
		androidId = "" + Settings.Secure.getString(getContentResolver(),
		              Settings.Secure.ANDROID_ID);
		 
		// The high 64 bits are the androidId hash. The low bits are the device hash shifted up 32
		// bits, OR'd with the serial hash. For example, device hash 2 and serial hash 5 give
		// 0x0000000200000005.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
		deviceId = deviceUuid.toString();
		return deviceId;
	}
	
	public String getVersionNumber() {
		
		String version;
		
		try {
			// Falls back to "Unknown" if the package cannot be found.
			version = this.getPackageManager().getPackageInfo(this.getPackageName(),0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			this.debug("Failed to determine version number.");
			version = "Unknown";
		}
		
		return version;
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Without a view controller there is nothing to keep. Whatever it returns is handed back by
		// getLastNonConfigurationInstance in the next onCreate.
		return (viewController != null) ? viewController.onRetainNonConfigurationInstance() : null;
	}
	
	public void setNonConfigurationInstanceData(Object nonConfigurationInstanceData) {
		this.nonConfigurationInstanceData = nonConfigurationInstanceData;
	}
	
	public Object getNonConfigurationInstanceData() {
		return this.nonConfigurationInstanceData;
	}
}
