package com.ralberex.common.cache;

import org.springframework.beans.factory.InitializingBean;

/**
 * CacheUtilProcessor.java
 *
 * Spring Bean used for shared configuration of the CacheUtil
 */
public class CacheUtilProcessor implements InitializingBean {

    /* Provider handed to CacheUtil once the bean properties are set */
	ICacheProvider cacheProvider;

	public ICacheProvider getCacheProvider() {
		return cacheProvider;
	}

	public void setCacheProvider(ICacheProvider cacheProvider) {
		this.cacheProvider = cacheProvider;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Replaces the static provider used by every CacheUtil caller; an unset property is passed
		// on as null.
		CacheUtil.setCacheProvider(cacheProvider);	
	}

}
