package com.ralberex.common.cache.aop;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that allows to specify the strategy for cache the return value of
 * method call. Use <code>strategy</code> attribute to specify the strategy.
 * 
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CacheMethodConfig {

	/**
	 * @return
	 * the strategy to cache the objects using the cache key
	 */
	CacheParamStrategy strategy() default CacheParamStrategy.MULTIPLE_PARAMS;
	
	/**
	 * @return
	 * the ID of a object that generates an index cache key to cache the objects.
	 */
	String indexedCacheKeyGeneratorId() default "";
	
	/**
	 * @return the TTL of the cache
	 */
	int ttl() default -1;
	
	/**
	 * @return the area of this cache (to invalidate later)
	 */
	String area() default "";

}
