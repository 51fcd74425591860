/*
 * Stores values in memcached through a spymemcached client built at construction. The memcached
 * key is the area followed directly by the key, with whitespace replaced by '+'. Null is stored as
 * a private marker that get turns back into null. A value whose transcoder-encoded size reaches
 * maxSize is logged and skipped. Sets are sent without waiting unless waitForOp is on, and a JVM
 * shutdown hook closes the client.
 */
package com.ralberex.common.cache;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.CachedData;
import net.spy.memcached.DefaultConnectionFactory;
import net.spy.memcached.MemcachedClient;
import net.spy.memcached.internal.OperationFuture;
import net.spy.memcached.transcoders.Transcoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemcacheProvider implements ICacheProvider {

    private static Logger log = LoggerFactory.getLogger(MemcacheProvider.class);
    /**
     * Because a stored null is this marker, isCached returns true for a key put with null while
     * get returns null for it.
     */
    private static final SpecialNullMarkerValue NULL_OBJECT = new SpecialNullMarkerValue();
    /**
     * Compared in bytes with the encoded value using a strict less-than, so a value encoding to
     * exactly 1,024,000 bytes is not stored.
     */
    private Integer maxSize = 1024000;
    /**
     * While false, put returns true as soon as the set is queued, whatever the server later
     * answers.
     */
    private boolean waitForOp = false;

    /**
     * 60*60*24*28 = 2,419,200 seconds, below memcached's 30-day limit; above that limit an
     * expiration is read as an absolute Unix time.
     */
    private int MAX_TTL = 60 * 60 * 24 * 28;// 28 Days

    /**
     * Changing this afterwards does not reconnect; the client keeps the list given to the
     * constructor.
     */
    private String servers;

    MemcachedClient cache;


    public MemcacheProvider(String servers) throws IOException {
        super();
        this.servers = servers;

        cache = new MemcachedClient(
                new DefaultConnectionFactory(),
                AddrUtil.getAddresses(servers));

        try {
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public void run() {
                    shutdown();
                }
            });
        } catch (Exception e) {
            //eat
        }

    }


    /**
     * This overload uses a fixed 60-second expiration.
     */
    public boolean put(String key, String area, Serializable obj) {
        boolean retval;

        try {
            if (obj == null) {
                obj = (Serializable) NULL_OBJECT;
            }

            // No separator is added, so area "ab" with key "c" and area "a" with key "bc" both
            // become "abc".
            String areaKey = sanitizeKey(area + key);
            // The value is encoded here only to measure it; set encodes it again when sending.
            Integer size= checkEncodedSize(obj);
            if (size < maxSize){
                OperationFuture<Boolean> future = cache.set(areaKey, 60, obj);
                retval = true;
                // future.get() blocks for the server's reply; a false reply throws, and the catch
                // below turns that into a false return.
                if (waitForOp) {
                    if (!future.get()) {
                        log.error("memcache op error");
                        throw new RuntimeException("set op failed");
                    }
                }
            }
            else {
                log.error(String.format("Error putting object into memcache. Size greater than 1M. k: %s, a: %s, class: %s",key,area,obj.getClass().getName() ));
                  // The oversized value is not stored, yet put still returns true.
                  retval = true;
            }
        } catch (Exception e) {
            log.error(String.format("Exception putting object into memcache, k: %s, a: %s, class: %s",key,area,obj.getClass().getName() ), e);
            retval = false;
        }
        return retval;
    }

    public boolean put(String key, String area, Serializable obj, int timeToLive) {

        Date now = new Date();

        // For example, a 40-day TTL (3,456,000 s) is sent as 2,419,200 s; values at or below the
        // cap pass unchanged.
        if(timeToLive > MAX_TTL) {
             timeToLive = MAX_TTL;
        }

        boolean retval;

        try {
            if (obj == null) {
                obj = (Serializable) NULL_OBJECT;
            }

            String areaKey = sanitizeKey(area + key);
            Integer size= checkEncodedSize(obj);
            if (size < maxSize){
                OperationFuture<Boolean> future = cache.set(areaKey, timeToLive, obj);
                retval = true;
                if (waitForOp) {
                    if (!future.get()) {
                        log.error("memcache op error");
                        throw new RuntimeException("set op failed");
                    }
                }
            }
            else {
                log.error("Error putting object into memcache. Size greater than 1M. k: " + key + ", a: " + area);
                retval = true;
            }
        } catch (Exception e) {
            log.error("Exception putting object into memcache, k: " + key + ", a: " + area, e);
            retval = false;
        }
        return retval;
    }

    /**
     * A missing key and a key cached with null both return null; isCached tells them apart.
     */
    public Serializable get(String key, String area) {

        String areaKey = sanitizeKey(area + key);
        Serializable data = (Serializable)cache.get(areaKey);
        if(data != null && data instanceof SpecialNullMarkerValue) {
            data = null;
        }
        return data;
    }

    public boolean isCached(String key, String area) {
        String areaKey = sanitizeKey(area + key);
        Serializable data = (Serializable)cache.get(areaKey);
        return (data != null);
    }

    public void remove(String key, String area) {

        String areaKey = sanitizeKey(area + key);
        cache.delete(areaKey);
        return;
    }

    /**
     * Does nothing, so an area's entries stay until they expire.
     */
    public void removeAll(String area) {
        return;

    }


    public String getServers() {
        return servers;
    }

    public void setServers(String servers) {
        this.servers = servers;
    }

    public void shutdown() {
        cache.shutdown();
    }

    public boolean isWaitForOp() {
        return waitForOp;
    }

    public void setWaitForOp(boolean waitForOp) {
        this.waitForOp = waitForOp;
    }

    /**
     * Memcached keys may not contain whitespace; for example, area "my area" with key "k 1" gives
     * "my+areak+1".
     */
    protected String sanitizeKey(String key) {

        return (key.matches(".*\\s.*") ? key.replaceAll("\\s","+") : key);

    }


    /**
     * Returns the byte length of the transcoder's output for obj, which is the form that would be
     * sent.
     */
    protected Integer checkEncodedSize(Object obj){
        Transcoder transcoder = cache.getTranscoder();
        Integer maxTranscoderSize = transcoder.getMaxSize();
        CachedData cd = transcoder.encode(obj);
        return cd.getData().length;
    }

    public Integer getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(Integer maxSize) {
        this.maxSize = maxSize;
    }


    /**
     * Stored in place of null, so that caching null reads back as null.
     */
    private static final class SpecialNullMarkerValue implements Serializable {
    }

}
