package com.ralberex.android.cache;

/**
 * Commands for CacheManager.sendCommand, which takes no action for any of them.
 */
public enum CacheCommand {
	
	/*
	 * Will dump the entire cache
	 */
	DUMP_CACHE,

	SYNCHRONIZE_CACHE,
	
	/*
	 * Will dump only the Session-Persistence-Policy data
	*/
	DUMP_SESSION_CACHE,
	
	/*
	 * Will dump the View-Persistence-Policy data
	*/
	DUMP_VIEW_CACHE,
	
	/*
	 * Will dump only the Indefinite-Persistence-Policy data
	*/
	DUMP_INDEFINITE_CACHE	
}
