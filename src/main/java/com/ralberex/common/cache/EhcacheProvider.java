/*
 * Implements the cache provider interfaces on Ehcache's singleton CacheManager, with each area
 * mapped to a named cache that getCache creates on first use. A static block registers a shutdown
 * hook that stops the manager, exposes JMX beans and schedules a one-minute sweep. Each sweep
 * lists keys with expiry checking in every cache. The two-argument get and isCached also remove
 * absent or expired entries, while the timed overloads add a maximum age measured from creation.
 * Most methods log failures and return null or false instead of throwing.
 */
package com.ralberex.common.cache;

import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanServer;

import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;
import net.sf.ehcache.Statistics;
import net.sf.ehcache.management.ManagementService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EhcacheProvider implements ICacheProvider, IExtendedCacheProvider {

    private static final Logger log = LoggerFactory.getLogger(EhcacheProvider.class);

	private static final CacheManager cacheManager = CacheManager.getInstance();

	private static final ScheduledExecutorService cleanupExecutor = Executors.newSingleThreadScheduledExecutor();

    static {
        try {
			// The hook is added before JMX registration, so a registration failure still leaves
			// shutdown handling in place.
			Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
				@Override
				public void run() {
					log.info("Shutting down cacheManager");
					cacheManager.shutdown();
				}
			}));

            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            ManagementService.registerMBeans(cacheManager, mbs, true, true, true, true);
        } catch (Exception e) {
            log.warn("Unable to register ehcache JMX beans");
        }

		// periodically touch all keys so expired elements are evicted
		cleanupExecutor.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				// Catching here keeps the schedule alive, since scheduleAtFixedRate stops all
				// later runs once a run throws.
				try {
					for (String cacheName : cacheManager.getCacheNames()) {
						Ehcache cache = cacheManager.getCache(cacheName);
						cache.getKeysWithExpiryCheck();
					}
				} catch (Exception e) {
					e.printStackTrace();
					log.error("Error in cleanup thread for ehcache", e);
				}
			}
		}, 0, 1, TimeUnit.MINUTES);
    }

	/**
	 * Stops only the cleanup executor; the CacheManager is stopped by the shutdown hook instead.
	 */
	private void destroy() {
		log.info("Shutting down ehcache cleanup executor.");
		cleanupExecutor.shutdown();
	}

	protected Ehcache getCache(String name) {
		Ehcache cache = cacheManager.getEhcache(name);
		if(cache == null) {
			synchronized(cacheManager) {
				if(cache == null) {
					// addCacheIfAbsent builds the cache from the manager's default cache
					// configuration when no cache of that name exists.
					cache = cacheManager.addCacheIfAbsent(name);
                    cache.setStatisticsAccuracy(Statistics.STATISTICS_ACCURACY_BEST_EFFORT);
				}
			}
		}
		return cache;
	}
		
	@Override
	public boolean put(String key, String area, Serializable obj) {
		
		try {	
			Ehcache cache = getCache(area);
			cache.put(new Element(key, obj));
			return true;
		} catch(Exception ex) {
			log.error("Exception while putting into ehcache", ex);
			return false;

		}
	}

	@Override
	public Serializable get(String key, String area) {
		Serializable serializable = null;
		try {	
			Ehcache cache = getCache(area);
			Element e = cache.get(key);
			// A missing element and an expired one both lead to the remove call, so a miss also
			// clears any stale entry under the key.
			if(e != null && !cache.isExpired(e)) {
				serializable = e.getValue();
			}
			else {
				cache.remove(key);
			}
		} catch(Exception ex) {
			log.error("Exception while getting from ehcache", ex);
		}
		
		return serializable;
	}

	@Override
	public boolean isCached(String key, String area) {
		boolean cached = false;
		try {
            Ehcache cache = getCache(area);
            Element e = cache.get(key);
            if(e != null && !cache.isExpired(e)) {
                cached = true;
            }
            else {
                cache.remove(key);
            }
		} catch (Exception e) {
			log.error("Exception ehcacheprovider", e);
		}

		return cached;
	}

	@Override
	public void remove(String key, String area) {
		try {
			Ehcache cache = getCache(area);
			cache.remove(key);
		} catch(Exception e) {
			log.error("Exception ehcacheprovider", e);
		}
	}

	@Override
	public void removeAll(String area) {
		try {
			Ehcache cache = getCache(area);
			cache.removeAll();
		} catch(Exception e) {
			log.error("Exception ehcacheprovider", e);
		}
	}

	@Override
	public boolean put(String key, String area, Serializable obj, int timeToLive) {
		
		try {
			Ehcache cache = getCache(area);
			Element e = new Element(key, obj);
			// Ehcache measures an element's time to live in seconds, and this per-element value
			// takes precedence over the cache's default.
			e.setTimeToLive(timeToLive);
			cache.put(e);
			return true;
		} catch(Exception ex) {
			log.error("Exception while putting into ehcache", ex);
			return false;

		}
	}

	@Override
	public Serializable get(String key, String area, int timeToLive) {
		Serializable serializable = null;
		try {	
			Ehcache cache = getCache(area);
			Element e = cache.get(key);
			// element age in seconds must not exceed timeToLive
			if (e != null && !cache.isExpired(e) && (((System.currentTimeMillis() - e.getCreationTime())/1000L) <= timeToLive)) {
				serializable = e.getValue();
			}
		} catch(Exception ex) {
			log.error("Exception while getting from ehcache", ex);
		}
		
		return serializable;
	}

	@Override
	public boolean isCached(String key, String area, int timeToLive) {
		// True only when the timed get finds a non-null value within the age limit.
		return get(key, area, timeToLive) != null;
	}

    /**
     * @param regex regular expression that must match a whole key
     */
	@Override
	public boolean isCachedMatching(String regex, String area) {
		try {
			Ehcache cache = getCache(area);
			@SuppressWarnings("unchecked")
			List<String> keys = cache.getKeysWithExpiryCheck();
			for (String key: keys) {
				if (key.matches(regex)) {
					return true;
				}
			}
		} catch(Exception e) {
			log.error("Exception while getting from ehcache", e);
		}
		return false;
	}

    /**
     * @param regex regular expression that must match a whole key
     */
	@Override
	public void removeMatching(String regex, String area) {
		try {
			Ehcache cache = getCache(area);
			@SuppressWarnings("unchecked")
			List<String> keys = cache.getKeysWithExpiryCheck();
			for (String key: keys) {
				if (key.matches(regex)) {
					// Matching keys are removed one by one, so an exception partway keeps the
					// earlier removals and skips the rest.
					cache.remove(key);
				}
			}
		} catch(Exception e) {
			log.error("Exception while getting from ehcache", e);
		}
	}

    /**
     * Unlike the other methods, failures here reach the caller; getCache creates the area's cache
     * if it does not exist yet.
     */
    public Statistics getStatistics(String area) {
        return getCache(area).getStatistics();
    }

	public static CacheManager getCacheManager() {
		return cacheManager;
	}
}
