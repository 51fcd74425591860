package com.ralberex.common.cache.aop;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;

/**
 * Allows to communicate with the cache aspect to generate some dynamic data to be stored in the
 * cache depending of the keys, eg: list of id into some list, order... whatever you like.
 */
public class IndexedCacheContext implements Serializable {

	/**
	 * The field is not transient, so serializing this context needs the runtime join point to be
	 * serializable.
	 */
	private JoinPoint joinPoint = null;

	public JoinPoint getJoinPoint() {
		return joinPoint;
	}

	public void setJoinPoint(JoinPoint joinPoint) {
		this.joinPoint = joinPoint;
	}
}
