/*
 * Eagerly created singleton holding a registry that maps each CacheTypePolicy to one Cache, which
 * CacheManager consults to resolve policies.
 */
package com.ralberex.android.cache;

import com.ralberex.android.cache.policy.CacheTypePolicy;

import java.util.HashMap;
import java.util.Map;

public class PersistenceManager {

	private static PersistenceManager instance = new PersistenceManager();
	
	public static PersistenceManager getInstance() {
		return instance;
	}

	private PersistenceManager() {
	}

	private Map<CacheTypePolicy, Cache> persistableMap = new HashMap<CacheTypePolicy, Cache>();
	
	private Map<CacheTypePolicy, Cache> getPersistableMap() {
		return persistableMap;
	}

	private void setPersistableMap(Map<CacheTypePolicy, Cache> persistableMap) {
		this.persistableMap = persistableMap;
	}

	public void registerPersistable(CacheTypePolicy cacheTypePolicy, Cache persistable) {
		
		// Registering a type a second time replaces the earlier Cache.
		getPersistableMap().put(cacheTypePolicy, persistable);
	}

	public Cache getPersistable(CacheTypePolicy cacheTypePolicy) {
		
		// Returns null for a type that has never been registered.
		return getPersistableMap().get(cacheTypePolicy);
	}
	
}
