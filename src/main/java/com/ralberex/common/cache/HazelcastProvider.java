/*
 * Stores and reads Serializable values in Hazelcast distributed maps, using the area as the map
 * name and the key as the map key, so each area is its own map. The client must be supplied
 * through setHazelcastClient before any call. Failures in get, both puts, remove and removeAll are
 * logged by message only and become null, false or a quiet return. isCached has no such handling,
 * so its exceptions reach the caller.
 */
package com.ralberex.common.cache;

import com.hazelcast.client.HazelcastClient;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HazelcastProvider implements ICacheProvider {
	
	private static final Logger log = LoggerFactory.getLogger(HazelcastProvider.class);

	/**
	 * Null until setHazelcastClient runs; while null, isCached throws and the other calls log and
	 * return null or false.
	 */
	HazelcastClient hazelcastClient;
	
	@Override
	public boolean isCached(String key, String area) {
		Map<String, Serializable> cache = hazelcastClient.getMap(area);
		return cache.containsKey(key);
	}

	public Serializable get(String key, String area) {
		Map<String, Serializable> defaultMap;
		Serializable retVal;
		try {
			defaultMap = hazelcastClient.getMap(area);
			// A missing key and a failed lookup both give null.
			retVal = defaultMap.get(key);
		} catch (Exception e) {
			log.error(e.getMessage());
			retVal = null;
		}
		return retVal;
	}

	public boolean put(String key, String area, Serializable obj) {
		boolean retval;
		try {
			Map<String, Object> defaultMap = hazelcastClient.getMap(area);
			defaultMap.put(key, obj);
			retval = true;
		} catch (Exception e) {
			log.error(e.getMessage());
			retval = false;
		}
		return retval;
	}

	public boolean put(String key, String area, Serializable obj, int timeToLive) {
		boolean retval;
		try {
			hazelcastClient.getMap(area).put(key, obj, timeToLive, TimeUnit.SECONDS);
			retval = true;
		} catch (Exception e) {
			log.error(e.getMessage());
			retval = false;
		}
		return retval;
	}

	public void remove(String key, String area) {
		try {
			Map<String, Object> defaultMap = hazelcastClient.getMap(area);
			defaultMap.remove(key);
		} catch (Exception e) {
			log.error(e.getMessage());
		}
	}

	public void removeAll(String area) {
		try {
			hazelcastClient.getMap(area).clear();
		} catch (Exception e) {
			log.error(e.getMessage());
		}
	}

	public HazelcastClient getHazelcastClient() {
		return hazelcastClient;
	}

	public void setHazelcastClient(HazelcastClient hazelcastClient) {
		this.hazelcastClient = hazelcastClient;
	}

}
