package com.ralberex.common.cache.aop;

import com.ralberex.common.exceptions.ApplicationException;

/**
 * Unchecked wrapper for an exception raised while a cached service method ran.
 */
public class CacheException extends ApplicationException {

	public CacheException(Throwable cause) {
		super(cause);
	}
}
