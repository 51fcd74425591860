package com.ralberex.android.cache;

import com.ralberex.android.cache.exceptions.UnknownCacheKeyException;

/**
 * A store of objects by key (create, read, update, delete), registered with the
 * PersistenceManager for one CacheTypePolicy. The cacheable using it sets its cache key first.
 */
public abstract class Cache {

	private String cacheKey;

	public String getCacheKey() {
		return cacheKey;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	public abstract void create(String key, Object object);

	public abstract Object read(String key) throws UnknownCacheKeyException;

	public abstract void update(String key, Object object);

	public abstract void delete(String key);
}
