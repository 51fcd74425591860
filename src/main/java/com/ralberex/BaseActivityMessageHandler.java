package com.ralberex;

import android.os.Handler;
import android.os.Message;

/**
 * A message handler which will receive messages from operations running in the background. This is necessary since Android's UI API does not allow manipulation of the UI thread from
 * a separate thread.
 */
public class BaseActivityMessageHandler extends Handler {

	private BaseActivity context;

	protected BaseActivityMessageHandler(BaseActivity context) {
		this.setContext(context);
	}

	/**
	 * Notifies the message handler of a new message to be handled once it gets processed within the message queue
	 * 
	 * @param activityMessage
	 */
	public void sendMessage(BaseActivityMessage activityMessage) {
		// Appends the message to this handler's looper queue. It is handled later on that thread,
		// not during this call.
		super.sendMessage(activityMessage.message());
	}

	/**
	 * This is the callback method which gets implicitly invoked given messages are being sent to the underlying message queue to be processed
	 * 
	 * @see android.os.Handler#handleMessage(Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		// Easy look-up of BaseActivityMessage
		BaseActivityMessage baseActivityMessages = BaseActivityMessage.lookup(msg.what);

		// Funnel the msg to the routing method which will take care of this Message for us.
		this.handleMessage(baseActivityMessages);
	}

	/**
	 * A what code with no matching constant arrives here as null. The switch then throws
	 * NullPointerException, which the catch below turns into a jump to Login.
	 */
	public void handleMessage(BaseActivityMessage message) {
		// Any throw from a hook is caught here, including subclass code. The stack trace is
		// printed, cookies are cleared, the user is sent to Login and this activity is finished.
		try {
			switch (message) {
				case ACTIVITY_IS_CREATED:
					this.getContext().debug("whenActivityIsCreated");
					this.getContext().whenActivityIsCreated();

					break;
				// The subclass hook runs first, then the view controller pops its splash content.
				case ONE_SECOND_AFTER_ACTIVITY_TRANSITION:
					this.getContext().debug("whenActivitySplashShouldBePopped");
					this.getContext().whenActivitySplashShouldBePopped();

					// Pop up the activity splash screen content
					if (this.getContext().getViewController() != null)
						this.getContext().getViewController().splashShouldBePopped();

					break;
				case ACTIVITY_IS_RESUMING:
					this.getContext().debug("whenActivityIsResumed");
					this.getContext().whenActivityIsResumed();

					break;
				// Here the controller is told before the subclass hook, which is the reverse of
				// the save and load cases.
				case NO_NETWORK_CONNECTION:
					this.getContext().debug("whenNetworkIsNotConnected");

					// Notify the view controller that there is no network connection
					if (this.getContext().getViewController() != null)
						this.getContext().getViewController().networkIsNotConnected();

					this.getContext().whenNetworkIsNotConnected();

					break;
				case NETWORK_CONNECTION:
					this.getContext().debug("whenNetworkIsConnected");

					// Notify the view controller that the network is connected
					if (this.getContext().getViewController() != null)
						this.getContext().getViewController().networkIsConnected();

					this.getContext().whenNetworkIsConnected();

					break;
				case LOAD_DATA_SOURCE:
					this.getContext().debug("loadDataSource");

					// Let the view controller load its data source
					if (this.getContext().getViewController() != null)
						this.getContext().getViewController().loadDataSource();

					break;
				// The subclass hook runs before the controller is told.
				case DATA_SOURCE_DID_SAVE_SUCCESSFULLY:
					this.getContext().debug("whenDataSourceFinishesSaving");
					this.getContext().whenDataSourceFinishesSaving();

					if (this.getContext().getViewController() != null)
						this.getContext().getViewController().dataSourceDidFinishSaving();

					break;
				// Failures reach only the subclass hook. The view controller is not notified.
				case DATA_SOURCE_DID_FAIL_TO_SAVE:
					this.getContext().debug("whenDataSourceFailsToSave");
					this.getContext().whenDataSourceFailsToSave();

					break;
				case DATA_SOURCE_DID_FINISH_LOADING:
					this.getContext().debug("whenDataSourceHasLoaded");
					this.getContext().whenDataSourceHasLoaded();

					if (this.getContext().getViewController() != null)
						this.getContext().getViewController().dataSourceDidFinishLoading();

					break;
				case DATA_SOURCE_DID_FAIL_TO_LOAD:
					this.getContext().debug("whenDataSourceFailsToLoad");
					this.getContext().whenDataSourceFailsToLoad();

					break;
				// The keyboard is hidden before the subclass hook runs.
				case ACTIVITY_PAUSED_WHILE_FINISHING:
					this.getContext().debug("whenActivityPausesWhileTheActivityIsFinishing");

					// Hide the keyboard as the activity finishes
					if (this.getContext().getViewController() != null)
						this.getContext().getViewController().hideKeyboard();

					this.getContext().whenActivityPausesWhileTheActivityIsFinishing();

					break;
				case ACTIVITY_PAUSED:
					this.getContext().debug("whenActivityPauses");
					this.getContext().whenActivityPauses();

					break;
				// This runs after onDestroy has returned. Operations were already cancelled by
				// then.
				case ACTIVITY_DESTROYED:
					this.getContext().debug("whenActivityIsDestroyed");

					// The destroy notification is handled on the UI Thread through this Handler.
					if (this.getContext().getViewController() != null)
						this.getContext().getViewController().parentActivityDidGetDestroyed();

					this.getContext().whenActivityIsDestroyed();

					break;
				// Opens Login and finishes this activity.
				case USER_IS_NOT_LOGGED_IN:
					this.getContext().debug("whenUserIsNotLoggedIn");
					this.getContext().whenUserIsNotLoggedIn();

					break;
				case ACTIVITY_STOPPED_WHILE_FINISHING:
					this.getContext().debug("whenActivityIsStoppingWhileFinishing");
					this.getContext().whenActivityIsStoppingWhileFinishing();

					break;
				case ACTIVITY_FINISHING:
					this.getContext().debug("whenActivityIsStopping");
					this.getContext().whenActivityIsStopping();

					break;
				case ACTIVITY_IS_RESTARTING:
					this.getContext().debug("whenActivityIsRestarting");
					this.getContext().whenActivityIsRestarting();

					break;
			}
		} catch (Throwable e) {
			e.printStackTrace();

			// On any throw, return to the login activity so the app can get back into a decent state.
			this.getContext().jumpToLogin();
		}
	}

	// ----------------------- //
	// Getters and Setters //
	// ----------------------- //
	public BaseActivity getContext() {
		return context;
	}

	public void setContext(BaseActivity context) {
		this.context = context;
	}
}
