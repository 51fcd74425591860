package com.ralberex.api.type;

public enum AnnouncementType {

	MY_DASHBOARD(1);

	private int type;

	/**
	 * Maps each announcement kind to an int code, returned by getType.
	 */
	private AnnouncementType(final int type){
		this.type = type;
	}

	public int getType(){
		return this.type;
	}
}
