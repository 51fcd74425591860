/*
 * Enumerates the controller events that travel through an Android Handler. Each constant carries
 * an int code that becomes Message.what, and lookup maps the code back to its constant on receipt.
 */
package com.ralberex.views;

import android.os.Message;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum BaseViewDelegateMessage {
	DATA_SOURCE_DID_FINISH_LOADING(0),
	DATA_SOURCE_DID_FINISH_SAVING(1),
	NETWORK_CONNECTION_AVAILABLE(2),
	NETWORK_CONNECTION_NOT_AVAILABLE(3),
	SPLASH_SHOULD_BE_POPPED(4),
	DESTROY_THE_VIEW_DELEGATE(5),
	;

	/**
	 * Filled once by the static block. A code with no constant maps to null, and codes must stay
	 * distinct, or a later put would replace an earlier one.
	 */
	private static final Map<Integer, BaseViewDelegateMessage> lookup = new HashMap<Integer, BaseViewDelegateMessage>();

	static {
		for (final BaseViewDelegateMessage eventAction : EnumSet.allOf(BaseViewDelegateMessage.class)) {
			lookup.put(eventAction.getValue(), eventAction);
		}
	}

	private int value;

	BaseViewDelegateMessage(final int value) {
		this.value = value;
	}

	public static BaseViewDelegateMessage lookup(final int baseActivityMessage) {
		return lookup.get(baseActivityMessage);
	}

	public int getValue() {
		return value;
	}

	/**
	 * Builds a fresh Message on each call with only what set, so no Message object is shared
	 * between sends.
	 */
	public Message message() {
		final Message message = new Message();
		message.what = this.getValue();
		return message;
	}
}
