package com.ralberex.common.cache;

import com.ralberex.common.memcached.PHPConnectionFactory;

import java.io.IOException;
import java.io.Serializable;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.MemcachedClient;

/**
 * Memcache provider using the PHP connection factory. Everything is cached under the plain key; the area is ignored.
 * 
 */
public class PHPMemcacheProvider implements ICacheProvider {

    /**
     * Stored in place of null, so get returns null and isCached returns true.
     */
    private static final SpecialNullMarkerValue NULL_OBJECT = new SpecialNullMarkerValue();

    private String servers;

    MemcachedClient cache;


    public PHPMemcacheProvider() throws IOException {
        super();
        // Local memcached on the standard port.
        this.servers = "127.0.0.1:11211";

        cache = new MemcachedClient(
                new PHPConnectionFactory(),
                AddrUtil.getAddresses(servers));

    }

    public PHPMemcacheProvider(String servers) throws IOException {
        super();
        this.servers = servers;

        cache = new MemcachedClient(
                new PHPConnectionFactory(),
                AddrUtil.getAddresses(servers));

    }


    public boolean put(String key, String area, Serializable obj) {
        if (obj == null) {
            obj = (Serializable) NULL_OBJECT;
        }

        // The area is ignored and the key is used as given. Expiry is fixed at 60 seconds. The
        // result of the set is not awaited, so this always returns true.
        cache.set(key, 60, obj);

        return true;
    }

    public boolean put(String key, String area, Serializable obj, int timeToLive) {
        if (obj == null) {
            obj = (Serializable) NULL_OBJECT;
        }

        // timeToLive is in seconds; values over thirty days are sent as an absolute Unix time,
        // since memcached reads them that way.
        int exp = timeToLive;
        if (exp > 60 * 60 * 24 * 30) {
            exp = (int) (System.currentTimeMillis() / 1000L) + timeToLive;
        }
        cache.set(key, exp, obj);

        return true;
    }

    public Serializable get(String key, String area) {
        Serializable data = (Serializable)cache.get(key);

        if(data != null && data instanceof SpecialNullMarkerValue) {
            data = null;
        }
        return data;
    }

    public boolean isCached(String key, String area) {

        Serializable data = (Serializable)cache.get(key);

        // True for a cached null, because the marker is stored.
        return (data != null);
    }

    public void remove(String key, String area) {
        cache.delete(key);
        return;
    }

    public void removeAll(String area) {
        // Returns without removing anything.
        return;

    }


    public String getServers() {
        return servers;
    }

    public void setServers(String servers) {
        this.servers = servers;
    }


    /**
     * Stored in place of null, so that caching null reads back as null.
     */
    private static final class SpecialNullMarkerValue implements Serializable {
    }

}
