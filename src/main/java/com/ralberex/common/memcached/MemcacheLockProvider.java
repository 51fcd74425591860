/*
 * Provides named locks in memcached. A lock is held while a key derived from its name exists. It
 * is taken with an add, which fails if the key is already present, and released by deleting the
 * key. The key's expiry limits how long a lock outlives a holder that never releases it.
 */
package com.ralberex.common.memcached;

import com.ralberex.common.cache.ILockProvider;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.DefaultConnectionFactory;
import net.spy.memcached.MemcachedClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemcacheLockProvider implements ILockProvider
{
    private static Logger log = LoggerFactory.getLogger(MemcacheLockProvider.class);
    private String servers;
    private MemcachedClient cache;
    private int frequencyOfLockCheckMs = 500;

    public MemcacheLockProvider() throws IOException
    {
        this.servers = "127.0.0.1:11211";
        cache = new MemcachedClient(new DefaultConnectionFactory(), AddrUtil.getAddresses(servers));
    }

    public MemcacheLockProvider(String servers) throws IOException
    {
        this.servers = servers;
        cache = new MemcachedClient(new DefaultConnectionFactory(), AddrUtil.getAddresses(servers));
    }


    public boolean tryLock(String lockName, long waitTimeMs, int lockAutoReleaseSec) throws ExecutionException, TimeoutException, InterruptedException
    {
        long start = System.currentTimeMillis();
        boolean lock = false;

        // Retries until an add succeeds or waitTimeMs has passed, and waits up to waitTimeMs for
        // each reply. The loop sleeps frequencyOfLockCheckMs even after a success. With a
        // waitTimeMs of 0, no attempt is made and false is returned.
        while (!lock && System.currentTimeMillis() - start < waitTimeMs)
        {
            Future<Boolean> lockFuture = cache.add(createLockKey(lockName), lockAutoReleaseSec, "lock");
            lock = lockFuture.get(waitTimeMs, TimeUnit.MILLISECONDS);

            Thread.sleep(frequencyOfLockCheckMs);
        }

        return lock;
    }

    public void releaseLock(String lockName)
    {
        Future<Boolean>  removedFuture = cache.delete(createLockKey(lockName));
        try
        {
            // Waits up to two seconds for the delete; any failure, including a timeout, is only
            // logged, so the caller is never told whether the lock was released.
            removedFuture.get(2000, TimeUnit.MILLISECONDS);
        } catch (Exception e)
        {
            log.error("Error releasing a memcache lock! " + lockName, e);
        }

    }

    private String createLockKey(String lockName)
    {
        // Each whitespace character becomes '+', so "order 42" gives
        // "memcachelockprovider-order+42", the same key as "order+42".
        return "memcachelockprovider-" + lockName.replaceAll("\\s", "+");
    }

    public int getFrequencyOfLockCheckMs()
    {
        return frequencyOfLockCheckMs;
    }

    public void setFrequencyOfLockCheckMs(int frequencyOfLockCheckMs)
    {
        this.frequencyOfLockCheckMs = frequencyOfLockCheckMs;
    }

    public void shutdown()
    {
        this.cache.shutdown();
    }
}
