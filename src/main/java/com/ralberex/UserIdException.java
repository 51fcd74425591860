/*
 * A Throwable whose message is always the fixed missing-user-id text, even when built with a
 * custom message.
 */
package com.ralberex;

import android.util.Log;

@SuppressWarnings("serial")
public class UserIdException extends Throwable {

	public UserIdException() {
		Log.d("UserIdException","The id of the user is not available.");
	}
	public UserIdException(String msg) {
		super(msg);
	}
	@Override
	public String getMessage() {
		return "The id of the user is not available.";
	}
}
