/*
 * Static cache facade that forwards reads and writes to one replaceable ICacheProvider. It starts
 * as an EhcacheProvider and is swapped by setCacheProvider or, when Spring calls
 * setApplicationContext, by the "defaultCacheProvider" bean. An ICacheable with several keys is
 * stored once under a cursor key, and each of its keys holds a CacheCursor that get follows back
 * to the object. The getBlocking methods check the cache, then take one of 1024 striped locks from
 * getLockForKey and check again before calling a CachePopulator. All callers share the static
 * provider field.
 */
package com.ralberex.common.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Facade pattern with cursor support. 
 */
public class CacheUtil implements ApplicationContextAware {

	/**
	 * Supplies the value on a miss; getBlocking calls fetch while holding the key's stripe lock,
	 * so a slow fetch makes other threads on that stripe wait, each for up to a minute.
	 */
	public static interface CachePopulator<T extends Serializable> {
		T fetch();
	}
	
	/**
	 * Any timeToLive of zero or below makes put use the provider overloads without a TTL.
	 */
	private static final int NO_TIME_TO_LIVE = -1;
	
	private static ICacheProvider cacheProvider = new EhcacheProvider();
	
	/**
	 * Must stay a power of two, because getLockForKey masks the hash with LOCK_STRIPES - 1.
	 */
	private static final int LOCK_STRIPES = 1024;
	private static ArrayList<Lock> stripedLocks = new ArrayList<Lock>(LOCK_STRIPES);
	
	static {
		for(int i=0; i<LOCK_STRIPES; i++) {
			stripedLocks.add(new ReentrantLock(false));
		}
	}
	
	private static final class SpecialNullMarkerValue implements Serializable {}
	
	/**
	 * Stored in place of a null result when storeNull is set, so a cached "no value" can be told
	 * apart from a miss, which also returns null.
	 */
	private static final SpecialNullMarkerValue NULL_OBJECT = new SpecialNullMarkerValue();

	
	
	private static Random random = new Random();
	
	@Deprecated
	public static boolean put(String key, String area, Serializable obj) {
		return put(key, area, obj, NO_TIME_TO_LIVE);
	}
	
	// Assumes only 1 cursorKey per object
	@Deprecated
	public static boolean put(String key, String area, Serializable obj, int timeToLive) {
		
		boolean retVal = false;
		
		// For an ICacheable with exactly one key, the key argument is ignored and the object goes
		// under keys[0]. With any other count, each key gets a CacheCursor naming the cursor key
		// and the object goes under the cursor key; with zero keys only that last entry is
		// written. Only the final put decides the return value.
		if(obj instanceof ICacheable) {

			String[] keys = ICacheable.class.cast(obj).getKeys();
			if(keys.length == 1) {
				if(timeToLive > 0) {
					retVal = cacheProvider.put(keys[0], area, obj, timeToLive);	
				} else {
					retVal = cacheProvider.put(keys[0], area, obj);				
				}
			} else {
				String cursorKey = ICacheable.class.cast(obj).getCursorKey();
				if(null == cursorKey) {
					// Without a cursor key, the object's hashCode string becomes the key, so
					// objects with equal hash codes in one area share a single entry.
					cursorKey = String.valueOf(obj.hashCode());
				}
				
				for(String myKey : keys) {
					if(timeToLive > 0) {
						cacheProvider.put(myKey, area, new CacheCursor(cursorKey), timeToLive);
					} else {
						cacheProvider.put(myKey, area, new CacheCursor(cursorKey));
					}
				}
				
				if(timeToLive > 0) {
					retVal = cacheProvider.put(cursorKey, area, obj, timeToLive);
				}  else {
					retVal = cacheProvider.put(cursorKey, area, obj);
				}
			}
		} else {
			if(timeToLive > 0) {
				retVal = cacheProvider.put(key, area, obj, timeToLive);
			} else {
				retVal = cacheProvider.put(key, area, obj);
			}
		}

		return retVal;

	}

	@Deprecated
	public static Serializable get(String key, String area) {
		
		// Cursors are followed recursively, so a chain resolves to the first non-cursor value, and
		// a cursor whose target has left the cache yields null.
		Serializable serializable = cacheProvider.get(key, area);
		
		if(serializable != null) {
			
			if(serializable instanceof CacheCursor) {
				
				String cursorId = CacheCursor.class.cast(serializable).getCursorId();
				serializable = CacheUtil.get(cursorId, area);
				
			}
		}

		return serializable;
	}
	
	@Deprecated
	public static <T extends Serializable> T getBlocking(String key,
			String area, int ttl, CachePopulator<T> populator) {
		
		// first check outside lock to prevent thread locking if value is cached
		T val = (T) CacheUtil.get(key, area);
		// A hit returns without locking; only misses contend for the stripe lock.
		if (val == null) {
			// If tryLock times out after a minute, val stays null and null is returned without
			// fetching.
			Lock lock = getLockForKey(key, area);
			try {
				// now block so only 1 thread can update the cache
				if (lock.tryLock(1, TimeUnit.MINUTES)) {
					// make sure another thread didn't already set the value
					val = (T) CacheUtil.get(key, area);
					// The second look is made under the lock, so a thread that waited while
					// another populated gets the stored value instead of fetching again.
					if (val == null) {
						val = populator.fetch();
						CacheUtil.put(key, area, val, ttl);
					}
				}
				
				
			} catch (InterruptedException e) {
				// Restores the interrupt flag that tryLock cleared, so callers can still see it.
				Thread.currentThread().interrupt();
				return null;
			} finally {
				try {
					lock.unlock();
				} catch (IllegalMonitorStateException e) {
					// lock was not acquired
				}
			}
		}
		return val;
		
	}
	
	@Deprecated
	public static <T extends Serializable> T getBlocking(String key, String area, int ttl, boolean storeNull, CachePopulator<T> populator) {
		T val = (T) CacheUtil.get(key, area);
		
		// A stored NULL_OBJECT means an earlier populator call returned null, so null is returned
		// without fetching again.
		if (val != null && val instanceof SpecialNullMarkerValue) {
			return null;
		}
		
		if (val == null) {
			Lock lock = getLockForKey(key, area);
			try {
				// now block so only 1 thread can update the cache
				if (lock.tryLock(1, TimeUnit.MINUTES)) {
					// make sure another thread didn't already set the value
					val = (T) CacheUtil.get(key, area);
					if (val == null) {
						val = populator.fetch();
						// With storeNull false, a null fetch stores nothing, so the next call
						// fetches again.
						if (val != null) {
							CacheUtil.put(key, area, val, ttl);
						} else if (val == null && storeNull) {
							//store in cache that value is actually null
							CacheUtil.put(key, area, NULL_OBJECT, ttl);
						}
					}
					else if (val instanceof SpecialNullMarkerValue) {
						val = null;
					}
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return null;
			} finally {
				try {
					lock.unlock();
				} catch (IllegalMonitorStateException e) {
					// lock was not acquired
				}
			}
		}
		return val;
	}
	
	protected static Lock getLockForKey(String key, String area) {
		// Key and area are simply concatenated, so "ab"+"c" and "a"+"bc" map to the same lock.
		String lockString = key + area;
		int hash = lockString.hashCode();
		// The mask keeps the stripe in 0..1023 even for negative hashes, for example hash -1 gives
		// 1023; different keys can share a stripe and so wait on each other.
		int stripe = hash & (LOCK_STRIPES - 1);
		return stripedLocks.get(stripe);
	}

	@Deprecated
	public static boolean isCached(String key, String area) {
        return cacheProvider.isCached(key, area);
	}

	@Deprecated
	public static void remove(String key, String area) {
		
		// Reading through get resolves a cursor, so obj is the stored object itself. For a
		// multi-key ICacheable, each key that still holds a cursor has the cursor's target entry
		// removed, then the entry under key is removed.
		Serializable obj = CacheUtil.get(key, area);
		
		if(null != obj) {
		
			if(obj instanceof ICacheable) {
				String[] keys = ICacheable.class.cast(obj).getKeys();
	
				// if array has more than one key delete the cursors split from masterKey 
				if(keys != null && keys.length > 1) {
					for(String myKey : keys) {
						
						// get the cursor and make sure it exists
						Serializable cursorObj = cacheProvider.get(myKey, area);
						if(cursorObj instanceof CacheCursor) {
							cacheProvider.remove(CacheCursor.class.cast(cursorObj).getCursorId(), area);
						}
					}
				}
			}
			
			cacheProvider.remove(key, area);
		}
	}

	@Deprecated
	public static void removeAll(String area) {
		cacheProvider.removeAll(area);
	}
	
	public static ICacheProvider getCacheProvider() {
		return cacheProvider;
	}
	
	public static int getRandomTTL(int min, int max) {
		// map non-positive bounds to positive ones so the result is never negative
		if (min < 1 || max < 1) {
			min = Math.abs(min) + 1;
			max = Math.abs(max) + 1;
		}
		
		// ensure max is at least 1 larger than min
		if (max == min) {
			max++;
		}
		
		// If max is still below min here, the bound is negative and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(max - min) + min;
	}

	public static void setCacheProvider(ICacheProvider cacheProvider) {
		CacheUtil.cacheProvider = cacheProvider;
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		try {
			// A missing bean or any other failure is swallowed, which leaves the current provider
			// in place.
			ICacheProvider cacheProvider = applicationContext.getBean("defaultCacheProvider", ICacheProvider.class);
			if(cacheProvider != null) {
				setCacheProvider(cacheProvider);
			}
		} catch (Exception ex) {
			
		}
	}

}
