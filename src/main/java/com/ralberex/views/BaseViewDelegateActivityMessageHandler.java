package com.ralberex.views;

import android.os.Handler;
import android.os.Message;

/**
 * Sends enum messages as plain Message objects and turns them back into the enum before dispatch.
 */
public abstract class BaseViewDelegateActivityMessageHandler extends Handler {

	public void sendMessage(final BaseViewDelegateMessage baseViewDelegateMessage) {
		super.sendMessage(baseViewDelegateMessage.message());
	}

	/**
	 * Do not override this method. Instead, override handleMessage(BaseViewDelegateMessage).
	 *
	 * @param msg
	 *            - The message that was received.
	 */
	@SuppressWarnings("MethodDoesntCallSuperMethod")
	@Override
	public void handleMessage(final Message msg) {
		// A what value with no matching constant looks up null.
		final BaseViewDelegateMessage baseActivityMessages = BaseViewDelegateMessage.lookup(msg.what);
		this.handleMessage(baseActivityMessages);
	}

	public abstract void handleMessage(final BaseViewDelegateMessage baseViewDelegateMessage);
}
