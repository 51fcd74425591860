/*
 * Lists measurement systems; toString gives "imperial" or "metric".
 */
package com.ralberex.api.type;

public enum UnitOfMeasure {
	
	IMPERIAL,
	METRIC;
	
	
	@Override
	public String toString() {
		
		return super.toString().toLowerCase();
	}

}
