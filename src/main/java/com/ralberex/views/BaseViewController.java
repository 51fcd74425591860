/*
 * Base class for screen controllers that a host activity drives. The activity calls
 * viewDidGetCreated once to run the setup hooks in a fixed order. Later events (data source loaded
 * or saved, network state, splash, destroy) are posted as BaseViewDelegateMessage values through
 * an internal Handler, so their hooks run when that message is dispatched rather than inside the
 * caller. Subclasses override the when... hooks; the defaults here only log. Data sources and
 * click delegates are built from type constants by factories and get this controller as their
 * context.
 */
package com.ralberex.views;

import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralberex.BaseActivity;
import com.ralberex.BenchmarkTimer;
import com.ralberex.R;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.datasources.DataSourceFactory;
import com.ralberex.datasources.DataSourceManager;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.onClickDelegates.BaseOnClickDelegate;
import com.ralberex.onClickDelegates.OnClickDelegateFactory;
import com.ralberex.onClickDelegates.OnClickDelegateType;
import com.ralberex.resources.LayoutResource;
import com.ralberex.resources.LayoutResourceFactory;
import com.ralberex.resources.LayoutResourceType;

public abstract class BaseViewController {

	/**
	 * Stays null until setContext is called; debug, findViewById, getWindow and the progress
	 * dialog calls all dereference it, so setContext has to come before viewDidGetCreated or
	 * before any message is handled.
	 */
	private BaseActivity context;
	private BaseOnClickDelegate onClickDelegate;
	private BaseDataSource dataSource;
	/**
	 * Built when the controller is constructed, so it binds to the Looper of the constructing
	 * thread (Android Handler default). Each sendMessage only enqueues; the matching hooks run on
	 * a later dispatch.
	 */
	private BaseViewDelegateActivityMessageHandler viewDelegateActivityMessageHandler = new BaseViewDelegateActivityMessageHandler() {
		@Override
		public void handleMessage(final BaseViewDelegateMessage baseViewDelegateMessage) {
			switch (baseViewDelegateMessage) {
				// A finished load fans out into three hooks, always in the order about-to,
				// populate, have-been.
				case DATA_SOURCE_DID_FINISH_LOADING:
					debug("whenViewsShouldBePopulatedFromTheDataSource");
					whenViewsAreAboutToBePopulatedFromTheDataSource();
					whenViewsShouldBePopulatedFromTheDataSource();
					whenViewsHaveBeenPopulatedFromTheDataSource();
					break;
				case DATA_SOURCE_DID_FINISH_SAVING:
					debug("whenHostActivityFinishesSavingItsDataSource");
					whenHostActivityFinishesSavingItsDataSource();
					break;
				case NETWORK_CONNECTION_AVAILABLE:
					debug("whenNetworkIsConnected");
					whenNetworkIsConnected();
					break;
				case NETWORK_CONNECTION_NOT_AVAILABLE:
					debug("whenNetworkIsNotConnected");
					whenNetworkIsNotConnected();
					break;
				case SPLASH_SHOULD_BE_POPPED:
					debug("whenSplashShouldBePopped");
					whenSplashShouldBePopped();
					// Falls through to DESTROY_THE_VIEW_DELEGATE.
				case DESTROY_THE_VIEW_DELEGATE:
					// The DESTROY case also runs into default, where break ends the switch.
					debug("whenActivityIsDestroyed");
					whenActivityIsDestroyed();
				default:
					break;
			}
		}
	};
	private LayoutResource layoutResource;

	// ============= Methods that should not be overridden. ==============

// ==============
// Dev / Debug
// ==============
	public void debug(final Object message) {
		// The log tag is the activity's tag plus "ViewController", so a tag of "Login" logs as
		// "LoginViewController". Calling toString on a null message throws a NullPointerException.
		Log.d(this.getContext().getTag().concat("ViewController"), message.toString());
	}

	@Deprecated
	public void setContentView(final int layoutId) {
		debug("Setting Content View");
		getContext().setContentView(layoutId);
	}

	public View findViewById(final int id) {
		return this.getContext().findViewById(id);
	}

	public Window getWindow() {
		return this.getContext().getWindow();
	}

	public void requestWindowFeature(final int featureId) {
		debug("Requesting Window Feature");
		getContext().requestWindowFeature(featureId);
	}

// ================
// Message Senders
// ================
	public void viewDidGetCreated() {
		// Runs every setup hook in one pass, and the timer covers the whole pass. The header is
		// set up before views are added, views are fetched before handlers are bound, and default
		// values come before the deprecated local-storage hook, which is still called.
		final BenchmarkTimer timer = BenchmarkTimer.createTimer();
		debug("whenViewIsCreated");
		this.whenViewIsCreated();
		this.whenViewDidGetCreated();
		debug("whenViewHeaderShouldBeSetup");
		this.whenViewHeaderShouldBeSetup();
		debug("whenViewsShouldBeAddedToTheActivity");
		this.whenViewsShouldBeAddedToTheActivity();
		debug("whenViewsShouldBeFetchedFromActivity");
		this.whenViewsShouldBeFetchedFromActivity();
		debug("whenEventHandlersShouldBeBoundToViews");
		this.whenEventHandlersShouldBeBoundToViews();
		debug("whenViewsShouldBePopulatedWithDefaultValues");
		this.whenViewsShouldBePopulatedWithDefaultValues();
		debug("whenViewsShouldBePopulatedFromLocalStorage");
		this.whenViewsShouldBePopulatedFromLocalStorage();
		debug("\n==============================================\n\n");
		// The elapsed time, in milliseconds, from the timer's getTimeSinceStart.
		debug("View Controller activity life-cycle took " + timer.getTimeSinceStart() + "ms to complete.");
		debug("\n==============================================\n\n");
	}

	public void dataSourceDidFinishLoading() {
		this.getViewDelegateActivityMessageHandler().sendMessage(BaseViewDelegateMessage.DATA_SOURCE_DID_FINISH_LOADING);
	}

	public void dataSourceDidFinishSaving() {
		this.getViewDelegateActivityMessageHandler().sendMessage(BaseViewDelegateMessage.DATA_SOURCE_DID_FINISH_SAVING);
	}

	public void parentActivityDidGetDestroyed() {
		// The cast selects the private overload, which only clears the field; the
		// LayoutResourceType overload would also try to set a content view.
		this.setLayoutResource((LayoutResource) null);
		this.onClickDelegate = null;
		// Passes a null type to DataSourceFactory rather than nulling the field directly, so the
		// result depends on the factory.
		this.setDataSource(null);
		// Everything above is cleared before the destroy message is posted, so
		// whenActivityIsDestroyed already sees these fields cleared.
		this.getViewDelegateActivityMessageHandler().sendMessage(BaseViewDelegateMessage.DESTROY_THE_VIEW_DELEGATE);
	}

// =================
// Network Monitor
// =================
	public void networkIsConnected() {
		this.getViewDelegateActivityMessageHandler().sendMessage(BaseViewDelegateMessage.NETWORK_CONNECTION_AVAILABLE);
	}

	public void networkIsNotConnected() {
		this.getViewDelegateActivityMessageHandler().sendMessage(BaseViewDelegateMessage.NETWORK_CONNECTION_NOT_AVAILABLE);
	}

	public void splashShouldBePopped() {
		this.getViewDelegateActivityMessageHandler().sendMessage(BaseViewDelegateMessage.SPLASH_SHOULD_BE_POPPED);
	}

// =================================================
// Some common View Controller routines for Android.
// =================================================

// ====================
// View Lifecycle Hooks
// ====================
	protected void whenViewIsCreated() {
		debug("whenViewIsCreated");
	}

	protected void whenViewDidGetCreated() {
		debug("whenViewDidGetCreated");
	}

	protected void whenViewsShouldBeAddedToTheActivity() {
		debug("whenViewsShouldBeAddedToTheActivity");
	}

	protected void whenActivityIsDestroyed() {
		debug("whenActivityIsDestroyed");
	}

	protected void whenViewHeaderShouldBeSetup() {
		debug("whenViewHeaderShouldBeSetup");
		// Exactly one of the two custom title layouts is installed, based on the layout resource's
		// title id.
		this.setupTextHeader();
	}

	private void setupTextHeader() {
		// The text header needs a layout resource with a nonzero title id. With titleId 0, or with
		// no resource set, the image header is used instead. Android requires FEATURE_CUSTOM_TITLE
		// to be requested, for example through requestWindowFeature, before this setFeatureInt has
		// any effect.
		if (this.getLayoutResource() != null && this.getLayoutResource().getTitleId() != 0) {
			this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
			((TextView) this.findViewById(R.id.texttitle)).setText(this.getLayoutResource().getTitleId());
		} else {
			this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.image_title);
		}
	}

	/**
	 * Assumes the text_title header is in place; R.id.texttitle exists only in that layout.
	 */
	public void setTitle(final String title) {
		((TextView) this.findViewById(R.id.texttitle)).setText(title);
	}

	protected void whenHostActivityFinishesSavingItsDataSource() {
		debug("whenHostActivityFinishesSavingItsDataSource");
	}

	public void whenNetworkIsNotConnected() {
		debug("whenNetworkIsNotConnected");
	}

	public void whenNetworkIsConnected() {
		debug("whenNetworkIsConnected");
	}

	public void whenViewsShouldBeFetchedFromActivity() {
		debug("whenViewsShouldBeFetchedFromActivity");
	}

	public void whenEventHandlersShouldBeBoundToViews() {
		debug("whenEventHandlersShouldBeBoundToViews");
	}

	public void whenViewsShouldBePopulatedWithDefaultValues() {
		debug("whenViewsShouldBePopulatedWithDefaultValues");
	}

	public void whenViewsAreAboutToBePopulatedFromTheDataSource() {
		debug("whenViewsAreAboutToBePopulatedFromTheDataSource");
	}

	public void whenViewsShouldBePopulatedFromTheDataSource() {
		debug("whenViewsShouldBePopulatedFromTHeDataSource");
	}

	public void whenViewsHaveBeenPopulatedFromTheDataSource() {
		debug("whenViewsHaveBeenPopulatedFromTheDataSource");
	}

	@Deprecated
	public void whenViewsShouldBePopulatedFromLocalStorage() {
		debug("\n\nYou called a deprecated method. = whenViewsShouldBePopulatedFromLocalStorage =\n\n");
	}

	public void whenSplashShouldBePopped() {
		debug("whenSplashShouldBePopped");
	}

	/**
	 * Returns the menu it was given unchanged; overrides return the menu they changed.
	 */
	public Menu whenOptionsMenuWillBeCreated(final Menu menu) {
		debug("whenOptionsMenuWillBeCreated");
		return menu;
	}

	public MenuItem whenAnOptionItemIsSelected(final MenuItem item) {
		debug("whenAnOptionItemIsSelected");
		return item;
	}

	public void whenAnActivityExitsWithAResultCode(final int requestCode, final int resultCode, final Intent data) {
		debug("whenAnActivityExitsWithAResultCode");
	}

	public void hideKeyboard() {
		// TODO: Implement.
	}

	public BaseActivity getContext() {
		return context;
	}

	public BaseOnClickDelegate getOnClickDelegate() {
		return onClickDelegate;
	}

	/**
	 * Each call builds a new delegate, points it back at this controller and replaces any earlier
	 * one.
	 */
	public void setOnClickDelegate(final OnClickDelegateType onClickDelegateType) {
		final BaseOnClickDelegate onClickDelegate = OnClickDelegateFactory.createOnClickDelegate(onClickDelegateType);
		onClickDelegate.setContext(this);
		this.onClickDelegate = onClickDelegate;
	}

	/**
	 * Does nothing when no data source is set. Otherwise it shows the activity's progress dialog,
	 * makes this controller the data source's context and hands it to DataSourceManager for
	 * loading.
	 */
	public void loadDataSource() {
		if(this.getDataSource() != null) {
			this.getContext().getActivityProgressDialog().show();
			this.getDataSource().setContext(this);
			DataSourceManager.getInstance().addDataSource(this.getDataSource());
		}
	}

	public void saveDataSource() {
		// Unlike loadDataSource, this also requires a context, because the progress dialog comes
		// from it.
		if (this.getDataSource() != null && this.getContext() != null) {
			this.getContext().getActivityProgressDialog().show();
			this.getDataSource().setContext(this);
			DataSourceManager.getInstance().addDataSourceToBeSaved(this.getDataSource());
		}
	}

	public BaseDataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Each call creates a new data source from the factory, replacing the previous one.
	 */
	public void setDataSource(final DataSourceType dataSourceType) {
		final BaseDataSource dataSource = DataSourceFactory.createDataSource(dataSourceType);
		this.dataSource = dataSource;
	}

	public void setContext(final BaseActivity context) {
		this.context = context;
	}

	private BaseViewDelegateActivityMessageHandler getViewDelegateActivityMessageHandler() {
		return viewDelegateActivityMessageHandler;
	}

	public LayoutResource getLayoutResource() {
		return layoutResource;
	}

	private void setLayoutResource(final LayoutResource layoutResource) {
		this.layoutResource = layoutResource;
	}

	/**
	 * Stores the resource so that setupTextHeader can read its title id, and then inflates its
	 * layout. For the text header to appear, this has to be called before
	 * whenViewHeaderShouldBeSetup runs.
	 */
	public void setLayoutResource(final LayoutResourceType type) {
		setLayoutResource(LayoutResourceFactory.getInstance().createLayoutResource(type));
		setContentView(type);
	}

	public void setContentView(final LayoutResourceType type) {
		// If the factory gives no resource for this type, getLayoutId throws a
		// NullPointerException. The catch logs it and sets no content view.
		try {
			setContentView(LayoutResourceFactory.getInstance().createLayoutResource(type).getLayoutId());
		}
		catch (final NullPointerException e) {
			debug("It appears that you attempted to load a layout resource that the LayoutResourceFactory is unaware of.");
			e.printStackTrace();
		}
	}

	/**
	 * Passes on whatever the data source hands back for retention across a configuration change,
	 * or null when no data source is set.
	 */
	public Object onRetainNonConfigurationInstance() {
		return this.getDataSource() == null ? null : this.getDataSource().whenInstanceDataShouldBeRetrieved();
	}
}
