package com.ralberex.api.entity.alerts;

import java.io.Serializable;

/**
 * A member's alerts, as the alert service answers them.
 */
public class Alerts implements Serializable {

	private static final long serialVersionUID = 1L;
}
