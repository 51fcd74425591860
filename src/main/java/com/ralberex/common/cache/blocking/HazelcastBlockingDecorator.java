/*
 * Cache decorator whose plain operations pass straight to the delegate and whose getBlocking
 * serialises cache misses through Hazelcast locks. Across all processes sharing the cluster, only
 * the holder of a key's lock runs the populator; the others wait up to lockTimeoutMilliseconds and
 * then re-read. Keys map onto 1024 stripes, so unrelated keys can share a lock.
 */
package com.ralberex.common.cache.blocking;

import com.ralberex.common.cache.IBlockingCache;
import com.ralberex.common.cache.ICacheProvider;
import com.hazelcast.core.HazelcastInstance;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

public class HazelcastBlockingDecorator extends AbstractBlockingDecorator implements IBlockingCache {

    private static final int LOCK_STRIPES = 1024;

    private static final SpecialNullMarkerValue NULL_OBJECT = new SpecialNullMarkerValue();

    /**
     * 10000 ms, that is 10 seconds of waiting for the stripe lock before giving up.
     */
    private int lockTimeoutMilliseconds = 0x2710;

    private HazelcastInstance hazelcastClient;

    /**
     * When true, a timed-out wait still goes on to re-read and populate without holding the lock.
     */
    private boolean weakLock = false;

    public HazelcastBlockingDecorator(HazelcastInstance hazelcastInstance,
                                      ICacheProvider delegate) {
        super(delegate);
        hazelcastClient = hazelcastInstance;
    }

    @Override
    public boolean put(String key, String area, Serializable obj) {
        return delegate.put(key, area, obj);
    }

    @Override
    public boolean put(String key, String area, Serializable obj, int timeToLive) {
        return delegate.put(key, area, obj, timeToLive);
    }

    @Override
    public Serializable get(String key, String area) {
        return delegate.get(key, area);
    }

    @Override
    public boolean isCached(String key, String area) {
        return delegate.isCached(key, area);
    }

    @Override
    public void remove(String key, String area) {
        delegate.remove(key, area);
    }

    @Override
    public void removeAll(String area) {
        delegate.removeAll(area);
    }

    @Override
    public <T extends Serializable> T getBlocking(String key, String area, int ttl, boolean storeNull, CachePopulator<T> populator) {

        Serializable result = null;
        T val = (T) get(key, area);
        // A stored marker skips this block entirely and leaves result null; only a real miss takes
        // the lock.
        if (val == null || !(val instanceof SpecialNullMarkerValue)) {
            if (val == null) {
                Lock lock = getLockForKey(key, area);
                try {
                    // On timeout without weakLock, the method returns null without calling the
                    // populator. The repeated get picks up a value written by the previous lock
                    // holder.
                    if (lock.tryLock(lockTimeoutMilliseconds, TimeUnit.MILLISECONDS) || weakLock) {
                        val = (T) get(key, area);
                        if (val == null) {
                            val = populator.fetch();
                            if (val != null) {
                                put(key, area, val, ttl);
                            } else {
                                // Caching the marker makes later calls return null without the
                                // populator until ttl runs out.
                                if (val == null && storeNull) {
                                    put(key, area, NULL_OBJECT, ttl);
                                }
                            }
                        } else {
                            if (val != null && val instanceof SpecialNullMarkerValue) {
                                val = null;
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    // Unlock is always attempted; when the lock was not acquired, the resulting
                    // IllegalMonitorStateException is ignored.
                    try { lock.unlock(); } catch (IllegalMonitorStateException ignore) {}
                }
            }
            result = val;
        }
        return (T) result;
    }

    @Override
    public <T extends Serializable> T getBlocking(String key, String area, int ttl, CachePopulator<T> populator) {
        return getBlocking(key, area, ttl, true, populator);
    }

    @Override
    public Lock getLockForKey(String key, String area) {
        String lockString = key + area;
        // The minus binds tighter than &, so this is hashCode & 1023, a stripe in 0..1023 even for
        // negative hashes: hashCode -1 gives 1023 and 2048 gives 0. The int names the Hazelcast
        // lock, so all cluster members contend on the same stripes.
        int hash = lockString.hashCode() & LOCK_STRIPES - 1;
        Lock lock = hazelcastClient.getLock(hash);
        return lock;
    }

    public int getLockTimeoutMilliseconds() {
        return lockTimeoutMilliseconds;
    }

    public void setLockTimeoutMilliseconds(int lockTimeoutMilliseconds) {
        this.lockTimeoutMilliseconds = lockTimeoutMilliseconds;
    }

    public HazelcastInstance getHazelcastClient() {
        return hazelcastClient;
    }

    public void setHazelcastClient(HazelcastInstance hazelcastClient) {
        this.hazelcastClient = hazelcastClient;
    }

    public boolean isWeakLock() {
        return weakLock;
    }

    public void setWeakLock(boolean weakLock) {
        this.weakLock = weakLock;
    }

    private static final class SpecialNullMarkerValue implements Serializable { }
}
