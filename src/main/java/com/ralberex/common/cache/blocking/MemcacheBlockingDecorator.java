/*
 * Cache decorator whose plain operations go straight to the delegate and whose getBlocking guards
 * a miss with a named lock taken through MemcacheLockProvider. The populator runs under a lock
 * string built by createLockStringForKey rather than a java.util.concurrent Lock. Unlike the other
 * decorators, errors while obtaining the lock surface as RuntimeExceptions, while a plain false
 * from tryLock returns null unless weakLock is set.
 */
package com.ralberex.common.cache.blocking;

import com.ralberex.common.cache.IBlockingCache;
import com.ralberex.common.cache.ICacheProvider;
import com.ralberex.common.memcached.MemcacheLockProvider;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;

public class MemcacheBlockingDecorator extends AbstractBlockingDecorator implements IBlockingCache {

    private static final SpecialNullMarkerValue NULL_OBJECT = new SpecialNullMarkerValue();

    /**
     * 10000, passed to the lock provider's tryLock together with the lock string.
     */
    private int lockTimeoutMilliseconds = 0x2710;

    private boolean weakLock = false;

    private MemcacheLockProvider memcacheLockProvider;

    public MemcacheBlockingDecorator(MemcacheLockProvider memcacheLockProvider,
                                     ICacheProvider delegate) {
        super(delegate);
        this.memcacheLockProvider = memcacheLockProvider;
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
        // A stored marker skips the lock and returns null; only a true miss reaches the lock
        // provider.
        if (val == null || !(val instanceof SpecialNullMarkerValue)) {
            if (val == null) {
                String lockString = createLockStringForKey(key, area);
                try {
                    // A false return without weakLock leaves val null, so the method returns null
                    // without calling the populator.
                    if (memcacheLockProvider.tryLock(lockString, lockTimeoutMilliseconds, 10 * 60) || weakLock) {
                        // This second get sees a value stored by whichever caller held the lock
                        // string first.
                        val = (T) get(key, area);
                        if (val == null) {
                            val = populator.fetch();
                            if (val != null) {
                                put(key, area, val, ttl);
                            } else {
                                // Caching the marker makes later calls return null without running
                                // the populator until ttl expires.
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
                    // The interrupt flag is restored before rethrowing, so callers further up can
                    // still see it.
                    Thread.currentThread().interrupt();
                    throw new RuntimeException("Interrupted while acquiring lock " + lockString, e);
                } catch (ExecutionException e) {
                    throw new RuntimeException("Failed to acquire lock " + lockString, e);
                } catch (TimeoutException e) {
                    throw new RuntimeException("Timed out acquiring lock " + lockString, e);
                } finally {
                    // Release is attempted in every case, including when tryLock returned false or
                    // threw.
                    try { memcacheLockProvider.releaseLock(lockString); } catch (IllegalMonitorStateException ignore) {}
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
        // Locks here are named strings in the lock provider, not Lock objects, so this always
        // throws.
        throw new RuntimeException("Not supported");
    }

    public String createLockStringForKey(String key, String area) {
        String lockString = key + area;
        // Memcached keys may not contain whitespace, so each whitespace character becomes '+': key
        // "user 1" with area "profile" gives "memcache-lock-user+1profile".
        lockString = lockString.replaceAll("\\s","+");
        return "memcache-lock-" + lockString;
    }

    public int getLockTimeoutMilliseconds() {
        return lockTimeoutMilliseconds;
    }

    public void setLockTimeoutMilliseconds(int lockTimeoutMilliseconds) {
        this.lockTimeoutMilliseconds = lockTimeoutMilliseconds;
    }

    public boolean isWeakLock() {
        return weakLock;
    }

    public void setWeakLock(boolean weakLock) {
        this.weakLock = weakLock;
    }

    public MemcacheLockProvider getMemcacheLockProvider() {
        return memcacheLockProvider;
    }

    public void setMemcacheLockProvider(MemcacheLockProvider memcacheLockProvider) {
        this.memcacheLockProvider = memcacheLockProvider;
    }

    private static final class SpecialNullMarkerValue implements Serializable { }
}
