package com.ralberex.api.entity;

import java.io.Serializable;

/**
 * A member's private message counts. No field is read yet.
 */
public class PrivateMessageInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
