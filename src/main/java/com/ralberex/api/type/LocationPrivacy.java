/*
 * Pairs each location-display level with an int code and converts codes back to constants.
 */
package com.ralberex.api.type;

public enum LocationPrivacy {
	COUNTRY(2),
	STATE_COUNTRY(1),
	/**
	 * The codes do not follow declaration order; COUNTRY is declared first but has code 2. Convert
	 * with getValue, not ordinal().
	 */
	CITY_STATE_COUNTRY(0),
	NO_DISPLAY(3);
	
	private int locationPrivacy;
	
	private LocationPrivacy(final int locationPrivacy){
		this.locationPrivacy=locationPrivacy;
	}
	
	public int getValue(){
		return this.locationPrivacy;
	}
	
	public String toString(){
		return this.name();
	}
	
	/**
	 * Never returns null. For example, 2 gives COUNTRY, and 7 falls to default and gives
	 * NO_DISPLAY.
	 */
	public static LocationPrivacy getLocationPrivacy(int locationValue){
		LocationPrivacy locationPrivacy = null;
		switch (locationValue) {
		case 0:
			locationPrivacy=LocationPrivacy.CITY_STATE_COUNTRY;
			break;
		case 1:
			locationPrivacy=LocationPrivacy.STATE_COUNTRY;
			break;
		case 2:
			locationPrivacy=LocationPrivacy.COUNTRY;
			break;
		case 3:
			locationPrivacy=LocationPrivacy.NO_DISPLAY;
			break;
		default:
			locationPrivacy= LocationPrivacy.NO_DISPLAY;
			break;
		}
		return locationPrivacy;
	}
}
