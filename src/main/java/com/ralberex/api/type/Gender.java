/*
 * Lists genders; toString gives the lowercase constant name, e.g. "female".
 */
package com.ralberex.api.type;

public enum Gender {
	
	MALE,
	FEMALE,
	UNKNOWN;
	
	@Override
	public String toString() {
		return super.toString().toLowerCase();
	}
}
