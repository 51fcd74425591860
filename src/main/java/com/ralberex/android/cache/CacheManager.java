/*
 * Singleton that finds the Cache registered for a CachePolicy's cache type by delegating the
 * lookup to the PersistenceManager singleton it holds.
 */
package com.ralberex.android.cache;

import com.ralberex.android.cache.policy.CachePolicy;

public class CacheManager {
	
	private static CacheManager instance = new CacheManager();

	public static CacheManager getInstance() {
		return instance;
	}
	
	private CacheManager() {
	}

	/**
	 * Instance initialisers run when the static instance is built, so both managers are fetched as
	 * soon as this class loads.
	 */
	private SynchronizationManager synchronizationManager = SynchronizationManager.getInstance();
	
	private SynchronizationManager getSynchronizationManager() {
		return synchronizationManager;
	}
	
	private PersistenceManager persistenceManager = PersistenceManager.getInstance();

	private PersistenceManager getPersistenceManager() {
		return persistenceManager;
	}
	
	/**
	 * Returns null when nothing was registered for the policy's type.
	 */
	public Cache getCacheForCachePolicy(CachePolicy cachePolicy) {
		return getPersistenceManager().getPersistable(cachePolicy.getCacheTypePolicy());
	}
	
	public void sendCommand(CacheCommand cacheCommand) {
		
		
	}
}
