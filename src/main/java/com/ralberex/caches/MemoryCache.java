/*
 * Process-wide in-memory Cache backed by a HashMap with string keys. The static initializer builds
 * the only instance and registers it with PersistenceManager under CacheTypePolicy.MEMORY. create
 * and update both overwrite any value already stored under the key.
 */
package com.ralberex.caches;

import com.ralberex.android.cache.Cache;
import com.ralberex.android.cache.PersistenceManager;
import com.ralberex.android.cache.policy.CacheTypePolicy;

import java.util.HashMap;
import java.util.Map;

public class MemoryCache extends Cache
{	
	private Map<String, Object> cache = new HashMap<String, Object>();

	private static MemoryCache instance;
	
	static
	{
		instance = new MemoryCache();
		// Runs after the assignment above, so getInstance hands over the new object rather than
		// null.
		PersistenceManager.getInstance().registerPersistable(CacheTypePolicy.MEMORY, MemoryCache.getInstance());
	}
	
	private MemoryCache()
	{
	}
	    
	public static Cache getInstance()
	{
        return instance;
	}
	
	@Override
    public void create(String key, Object object)
	{
    	cache.put(key, object);
    }

	@Override
	public Object read(String key) 
    {
		return cache.get(key);
	}
	
	@Override
	public void update(String key, Object object)
	{
    	cache.put(key, object);
    }
	
	@Override
	public void delete(String key)
	{
		cache.remove(key);
	}
}
