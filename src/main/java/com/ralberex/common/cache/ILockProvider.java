/*
 * Named-lock contract: tryLock waits up to a timeout whose unit is given as an int, and
 * releaseLock frees the key.
 */
package com.ralberex.common.cache;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public interface ILockProvider {

    public boolean tryLock(String key, long timeout, int timeoutUnit) throws ExecutionException, TimeoutException, InterruptedException;

    public void releaseLock(String key);


}
