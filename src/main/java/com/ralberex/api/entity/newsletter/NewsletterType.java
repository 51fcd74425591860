/*
 * Enum of newsletter categories, each mapped to a fixed identifier string returned by getType; for
 * example, getType on TRAINING gives trainingmails.
 */
package com.ralberex.api.entity.newsletter;

public enum NewsletterType {

	SUPPLEMENTS("supplementsmails"),

	TRAINING("trainingmails"),

	MIND("mindmails"),

	CONTEST("contestmails"),

	NUTRITION("nutmails"),

	SPORTS("sportsmails"),

	ALL("allmails"),

    FEMALE("femalemails"),

    MALE("malemails"),

    PRODUCTS("prodmails"),

    AUTHOR("authormails");

	String type = null;

	private NewsletterType(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}
}
