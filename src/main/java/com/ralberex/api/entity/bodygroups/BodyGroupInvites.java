package com.ralberex.api.entity.bodygroups;

import java.io.Serializable;

/**
 * A member's body group invites and requests.
 */
public class BodyGroupInvites implements Serializable {

	private static final long serialVersionUID = 1L;
}
