package com.ralberex.common.cache.aop;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs any caught exception and converts it in a {@link CacheException}
 * 
 */
public class CacheExceptionHandler {

	private Logger logger = LoggerFactory.getLogger(CacheExceptionHandler.class);

	/**
	 * @throws CacheException always, wrapping the given exception
	 * 
	 */
	public void handleException(Throwable e) {
		// Logs the full stack trace before wrapping it; the message may be null.
		logger.error(e.getMessage(),e);
		throw new CacheException(e);			
	}
}
