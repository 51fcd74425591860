/*
 * Lists friend relation kinds; toString gives lowercase names, e.g. "mutual".
 */
package com.ralberex.api.type;

public enum FriendType {
	MUTUAL,
	STALKING,
	PROFILE,
	FANCLUB;
	
	@Override
	public String toString() {
		return super.toString().toLowerCase();
	}
}
