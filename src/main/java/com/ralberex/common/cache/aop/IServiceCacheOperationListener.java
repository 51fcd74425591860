package com.ralberex.common.cache.aop;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;

/**
 * Notified whether the result of an intercepted method was recovered
 * from the cache or from the service.
 * 
 */
public interface IServiceCacheOperationListener extends Serializable {

	public enum CacheEvent { OBJECT_RECOVERY_FROM_CACHE, OBJECT_RECOVERY_FROM_SERVICE };

	/**
	 * Receives the intercepted join point and whether its result came from the cache or from the
	 * service.
	 */
	public void onAroundAdviseCache(JoinPoint joinPoint, CacheEvent cacheEvent);
	
}
