/*
 * Eagerly created singleton reached through getInstance; it holds no state and offers no
 * operations.
 */
package com.ralberex.android.cache;

public class SynchronizationManager {

	private static SynchronizationManager instance = new SynchronizationManager();
	
	public static SynchronizationManager getInstance() {
		return instance;
	}

	private SynchronizationManager() {
	}
	
}
