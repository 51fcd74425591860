/*
 * Enum of newsletter frequencies in which each constant carries a fixed integer, 1, 7 or 30, read
 * through getFrequencey.
 */
package com.ralberex.api.entity.newsletter;

public enum NewsletterFrequency {

	DAILY(1),

	WEEKLY(7),

	MONTHLY(30);

	private int frequencey;

	private NewsletterFrequency(int frequencey) {
		this.frequencey = frequencey;
	}

	public int getFrequencey() {
		return frequencey;
	}
}
