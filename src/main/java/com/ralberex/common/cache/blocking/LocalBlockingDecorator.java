/*
 * Cache decorator that forwards plain operations to the delegate and makes getBlocking let one
 * thread at a time, per lock stripe, run the populator on a miss while the others wait up to
 * lockTimeoutSeconds and re-read. The 1024 ReentrantLocks are static, so every instance in the JVM
 * shares them, and the locking covers only this JVM.
 */
package com.ralberex.common.cache.blocking;

import com.ralberex.common.cache.IBlockingCache;
import com.ralberex.common.cache.ICacheProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LocalBlockingDecorator extends AbstractBlockingDecorator implements IBlockingCache {
    private static final int LOCK_STRIPES = 1024;
    private static ArrayList<Lock> stripedLocks;

    private boolean weakLock = false;

    private int lockTimeoutSeconds = 10;

    static {
        // Filled once at class load with 1024 non-fair ReentrantLocks; getLockForKey indexes into
        // it with a value in 0..1023.
        stripedLocks = new ArrayList<Lock>(LOCK_STRIPES);
        for (int i = 0; i < LOCK_STRIPES; i++) {
            Lock lock = new ReentrantLock(false);
            stripedLocks.add(lock);
        }
    }

    private static final  SpecialNullMarkerValue NULL_OBJECT = new SpecialNullMarkerValue();

    public LocalBlockingDecorator(ICacheProvider delegate) {
        super(delegate);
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
    public <T extends Serializable> T getBlocking(final String key,
                                         final String area,
                                         final int ttl,
                                         final boolean storeNull,
                                         final CachePopulator<T> populator) {
        Serializable result = null;
        T val = (T) get(key, area);
        if (val != null) {
            // A cached marker means a remembered null, so null is returned without calling the
            // populator.
            if (!(val instanceof SpecialNullMarkerValue)) {
                result = val;
            }
        } else {
            Lock lock = getLockForKey(key, area);
            try {
                // Because the locks are reentrant, a populator that calls getBlocking for another
                // key on the same stripe re-acquires the lock instead of deadlocking. A timeout
                // without weakLock returns null without fetching anything.
                if (lock.tryLock(lockTimeoutSeconds, TimeUnit.SECONDS) || weakLock) {
                    // Re-read under the lock, because a thread that held it earlier may already
                    // have stored the value.
                    val = (T) get(key, area);
                    if (val == null) {
                        val = populator.fetch();
                        if (val != null) {
                            put(key, area, val, ttl);
                        } else {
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
                // Reached when the lock was never acquired, either on timeout or through the
                // weakLock bypass. The failure is printed to standard out rather than propagated.
                try { lock.unlock(); } catch (IllegalMonitorStateException imse) {
                    System.out.println("^^^^^ " + getClass() + "IllegalMonitorStateException in " +
                            "getBlocking(key: " + key + ", area:" + area + ", ttl:" + ttl + ", storeNull:" + storeNull + ", ...)");
                    System.out.println("^^^^^ message:" + imse.getMessage());
                }
            }
            result = val;
        }
        return (T) result;
    }

    @Override
    public <T extends Serializable> T getBlocking(String key, String area, int ttl, CachePopulator<T> populator) {
        // Defaults storeNull to true, so null results are remembered with the marker.
        return getBlocking(key, area, ttl, true, populator);
    }

    @Override
    public Lock getLockForKey(String key, String area) {
        String lockString = key + area;
        // LOCK_STRIPES - 1 is evaluated before &, giving hashCode & 1023; for example, hashCode -1
        // picks stripe 1023 and 1024 picks stripe 0. Because key and area are concatenated,
        // ("ab","c") and ("a","bc") always share a stripe.
        int hash = lockString.hashCode() & LOCK_STRIPES - 1;
        Lock lock = stripedLocks.get(hash);
        return lock;
    }

    public boolean isWeakLock() {
        return weakLock;
    }

    public void setWeakLock(boolean weakLock) {
        this.weakLock = weakLock;
    }

    private static final class SpecialNullMarkerValue implements Serializable { }
}
