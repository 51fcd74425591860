/*
 * Base for the blocking cache decorators: holds the ICacheProvider that subclasses forward plain
 * cache calls to, set by the constructor and readable through getDelegate.
 */
package com.ralberex.common.cache.blocking;

import com.ralberex.common.cache.IBlockingCache;
import com.ralberex.common.cache.ICacheProvider;

public abstract class AbstractBlockingDecorator implements IBlockingCache {

    protected ICacheProvider delegate;

    protected AbstractBlockingDecorator(ICacheProvider delegate) {
        this.delegate = delegate;
    }

    public ICacheProvider getDelegate() {
        return delegate;
    }
}
