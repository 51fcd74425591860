/*
 * Lazily created singleton holding the resource IDs for the password recovery flow: the layout,
 * progress dialog message, success title, recovery message and failure header. The first
 * getInstance call creates it, and later calls return the same object.
 */
package com.ralberex.scenes.login;

import com.ralberex.R;
import com.ralberex.resources.AbstractResourceSingleton;
import com.ralberex.resources.LayoutResource;

public class ForgotPasswordResources extends AbstractResourceSingleton implements LayoutResource {
	private static ForgotPasswordResources instance;
	/**
	 * Reuses the login screen layout.
	 */
	private int layoutId = R.layout.login_screen;
	private int progressDialogMessageId = R.string.pd_forgot_p;
	private int successMessageId = R.string.success;
	private int forgotPasswordMessageId = R.string.forgor_password_message;
	private int resetPasswordFailedMessageId = R.string.reset_pass_failed_head;

	protected ForgotPasswordResources() {
	}

	public static ForgotPasswordResources getInstance() {
		if (instance == null) {
			setInstance(new ForgotPasswordResources());
		}

		return instance;
	}

	public int getLayoutId() {
		return layoutId;
	}

	private static void setInstance(ForgotPasswordResources singleton) {
		instance = singleton;
	}

	@Override
	public int getTitleId() {
		// There is no title resource; 0 is returned.
		return 0;
	}

	public int getSuccessMessageId() {
		return successMessageId;
	}

	public int getProgressDialogMessageId() {
		return this.progressDialogMessageId;
	}

	public int getForgotPasswordMessageId() {
		return forgotPasswordMessageId;
	}

	public int getResetPasswordFailedMessageId() {
		return resetPasswordFailedMessageId;
	}
}
