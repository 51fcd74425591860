/*
 * Delivery channels that an AlertSetting can select, held in its EnumSet.
 */
package com.ralberex.api.entity.alerts;

public enum AlertVia {

	EMAIL,
	SITE,
	SMS,
	MOBILE_PUSH;
	
}
