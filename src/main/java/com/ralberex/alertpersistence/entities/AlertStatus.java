/*
 * Lifecycle states of an alert, each with a sort priority; NEW and UNREAD share priority 1.
 */
package com.ralberex.alertpersistence.entities;

public enum AlertStatus {
	NEW(1), UNREAD(1), READ(2), DELETED(3);

	private Integer sortPriority;
	
	private AlertStatus(int sortPriority) {
		this.sortPriority = sortPriority;
	}
	
	public Integer getSortPriority() {
		return sortPriority;
	}
}
