/*
 * Caches the results of advised service methods in CacheUtil areas and evicts them after methods
 * that change data. The around advice asks MethodMetaInfoFactory how the call is cached, gets its
 * keys from CacheKeyBuilder, picks an area, and either uses a key already in the cache or runs the
 * method through a CacheUtil populator. Results that implement ICacheable can also be listed under
 * index keys, stored as HashSets in the same cache, so that invalidation can later find every real
 * key. The three after-returning advices share invalidateCache. The factory, key builder and
 * exception handler are used without null checks, so they must be set before any advice runs while
 * caching is enabled.
 */
package com.ralberex.common.cache.aop;

import com.ralberex.common.cache.CacheUtil;
import com.ralberex.common.cache.ICacheable;
import com.ralberex.common.cache.ICacheableSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.perf4j.StopWatch;
import org.perf4j.slf4j.Slf4JStopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceCacheOperationInterceptor implements Serializable{
	private static final String DEFAULT_AREA = "default-area";
	private List<IServiceCacheOperationListener> serviceCacheOperationListeners = null;
	private CacheExceptionHandler exceptionHandler = null;
	private String defaultArea = null;
	/**
	 * Starts false, so until setCacheEnabled(true) the around advice only proceeds and the
	 * after-returning advices do nothing; it is unboxed on each call and so must not be null.
	 */
	private Boolean cacheEnabled = false;
	private MethodMetaInfoFactory methodMetaInfoFactory = null;
	private CacheKeyBuilder cacheKeyBuilder = null;
	private Logger logger = LoggerFactory.getLogger(ServiceCacheOperationInterceptor.class);
	/**
	 * Maps an index name from the method metadata to the generator of its index keys; when null,
	 * or when the name is absent, no indexing happens.
	 */
	private Map<String, IIndexedCacheKeyGenerator> indexedCacheKeyGeneratorMap = null;

	public void setServiceCacheOperationListeners(List<IServiceCacheOperationListener> serviceCacheOperationListeners) {
		this.serviceCacheOperationListeners = serviceCacheOperationListeners;
	}

	public void setIndexedCacheKeyGeneratorMap(Map<String, IIndexedCacheKeyGenerator> indexedCacheKeyGeneratorMap) {
		this.indexedCacheKeyGeneratorMap = indexedCacheKeyGeneratorMap;
	}

	public void setExceptionHandler(CacheExceptionHandler exceptionHandler) {
		this.exceptionHandler = exceptionHandler;
	}

	/**
	 * @param methodMetaInfoFactory the methodMetaInfoFactory to set
	 */
	public void setMethodMetaInfoFactory(MethodMetaInfoFactory methodMetaInfoFactory) {
		this.methodMetaInfoFactory = methodMetaInfoFactory;
	}
	
	public void setCacheKeyBuilder(CacheKeyBuilder cacheKeyBuilder) {
		this.cacheKeyBuilder = cacheKeyBuilder;
	}

	/**
	 * A missing or non-positive TTL falls back to 300, so a ttl of 0 or -5 gives 300, while 60
	 * stays 60.
	 */
	protected int getTTL(MethodMetaInfo methodMetaInfo) {
		return (methodMetaInfo.getTtl() == null || methodMetaInfo.getTtl() <= 0)? 300: methodMetaInfo.getTtl();
	}

	/**
	 * The method's own area wins over the target's ICacheableSupport area, which wins over the
	 * default. For example, a target area "orders" with a blank method area gives "orders".
	 */
	private String getArea(Object target, MethodMetaInfo methodMetaInfo) {
		String area = getDefaultArea();
		if (target != null && target instanceof ICacheableSupport) {
			area = ICacheableSupport.class.cast(target).getArea();
		}
		if (!isStringEmpty(methodMetaInfo.getMethodArea())){
			area = methodMetaInfo.getMethodArea();
		}
		return area;
	}
	
	/**
	 * 
	 * @param string
	 * @return true if the string is empty False otherwise
	 */
	private boolean isStringEmpty(String string) {
		return string == null || string.trim().length() == 0;
	}

	/**
	 * 
	 * @param joinPoint
	 * @param methodMetaInfo 
	 * @return the keys using the convension on the method parameter
	 */
	private String[] getKeys(JoinPoint joinPoint, MethodMetaInfo methodMetaInfo) {
		return cacheKeyBuilder.getKeys(joinPoint, methodMetaInfo);
	}

	/**
	 * Indexing needs a non-null ICacheable result and metadata that asks for it. Only the first
	 * generated index key records the element's keys.
	 */
	private void processIndexedKey(MethodMetaInfo methodMetaInfo, Serializable element, String area, JoinPoint joinPoint) {
		if (element != null && methodMetaInfo.needsIndexedCache() && element instanceof ICacheable){
			String[] indexedCacheKeys = getIndexedKey(methodMetaInfo.getIndexedCacheKeyName(), joinPoint);
			if (indexedCacheKeys != null && indexedCacheKeys.length > 0){
				String[] keys = ICacheable.class.cast(element).getKeys();
				processIndexedKey(indexedCacheKeys[0],area,keys);
			}
		}
	}

	/**
	 * The context carries only the join point, and the result is null when no generator is
	 * registered under that name.
	 */
	private String[] getIndexedKey(String indexedCacheKeyName, JoinPoint joinPoint) {
		String[] indexedCacheKeys = null;
		if (indexedCacheKeyGeneratorMap != null && indexedCacheKeyGeneratorMap.containsKey(indexedCacheKeyName)){
			IndexedCacheContext indexedCacheContext = new IndexedCacheContext();
			indexedCacheContext.setJoinPoint(joinPoint);
			indexedCacheKeys = indexedCacheKeyGeneratorMap.get(indexedCacheKeyName).getIndexedCacheKey(indexedCacheContext);
		}
		return indexedCacheKeys;
	}

	/**
	 * Synchronized on this interceptor so that concurrent read-add-put cycles through it don't
	 * drop entries. The cached set is copied, not changed in place: cached {a} plus keys b and c
	 * stores {a, b, c}.
	 */
	private synchronized void processIndexedKey(String indexedCacheKey, String area, String... realKeys) {
		HashSet<String> cached = (HashSet<String>) CacheUtil.get(indexedCacheKey,area);
		HashSet<String> values = (cached == null) ? new HashSet<String>() : new HashSet<String>(cached);
		for (String key : realKeys) {
			values.add(key);
		}
		CacheUtil.put(indexedCacheKey,area,values);
	}
	
	/**
	 * Returns null, not an empty array, when no index entry exists for the key in that area.
	 */
	private String[] getKeys(String indexedCacheKey,String area) {
		String[] keys=null;
		// the index entries are stored as a HashSet by processIndexedKey
		HashSet<String> cacheKeys=(HashSet<String>) CacheUtil.get(indexedCacheKey,area);
		if (cacheKeys != null) {			
			keys=cacheKeys.toArray(new String[0]);
		}
		return keys; 
	}
	
	/**
	 * Unlike indexing, which writes under the first index key only, this gathers real keys from
	 * every generated index key. A missing generator yields an empty array.
	 */
	private String[] getIndexedRealKeys(String indexedCacheKey, String area,JoinPoint joinPoint) {
		String[] cacheKeys=getIndexedKey(indexedCacheKey, joinPoint);
		List<String> realKeys  = new ArrayList<String>();
		if (cacheKeys == null) return new String[0];
		for (String string : cacheKeys) {
			String[] keys = getKeys(string, area);
			if (keys != null) realKeys.addAll(Arrays.asList(keys));
		}
		return realKeys.toArray(new String[0]);
	}
	
	/**
	 * Public around-advice entry point. The stopwatch exists only when info logging is on and
	 * times both the cached and the direct path. An exception from the call skips the timing log.
	 */
	public Object aroundAdviseCacheMethodInterceptor(final ProceedingJoinPoint joinPoint) throws Throwable {
		
		StopWatch stopWatch = null;
		
		if( this.logger.isInfoEnabled()){
			stopWatch = new Slf4JStopWatch(this.logger);
			stopWatch.setTag(this.getClass().getSimpleName() + ".aroundAdviseCacheMethodInterceptor:" + joinPoint.getTarget().getClass().getSimpleName()+ "."+ joinPoint.getSignature().getName());
		}
		
		Object result;
		
		if (this.cacheEnabled){
			result = this.internalAroundAdviseCacheMethodInterceptor(joinPoint);
		}
		else{
			result = joinPoint.proceed();
		}
		
		if(stopWatch!=null && logger.isInfoEnabled()){
			logger.info("Cache operation took  "+stopWatch.getElapsedTime()
					+" ms on being executed for class: "
					+joinPoint.getTarget().getClass().getSimpleName()
					+"."+joinPoint.getSignature().getName());
			
			stopWatch.stop(this.getClass().getSimpleName() + ".aroundAdviseCacheMethodInterceptor:" + joinPoint.getTarget().getClass().getSimpleName()+ "."+ joinPoint.getSignature().getName());
		}
		
		return result;
	}

	/**
	 * Runs only when caching is enabled. A method becomes uncached when its metadata marks it
	 * non-cacheable or when the key builder returns null.
	 */
	private Object internalAroundAdviseCacheMethodInterceptor(final ProceedingJoinPoint joinPoint) throws Throwable {
		final Object target = joinPoint.getTarget();
		Object returnObject = null;
		boolean nonCacheableMethod = true;
		String foundKey = null;
		
		MethodMetaInfo methodMetaInfo =  methodMetaInfoFactory.getMethodMetaInfo(joinPoint.getTarget(), joinPoint.getSignature().getName(), joinPoint.getArgs());
		if (this.isCacheableMethod(methodMetaInfo)) {
			String[] keys = getKeys(joinPoint, methodMetaInfo);
			if (logger.isDebugEnabled()) logger.debug("CACHE: Getting the info for the cache key: "+ Arrays.toString(keys));
			if (keys != null) {
				nonCacheableMethod = false;
				String area = this.getArea(target, methodMetaInfo);
				if (logger.isDebugEnabled()) logger.debug("CACHE: Asking for the cache key: "+ Arrays.asList(keys)+", area: "+area);
				// The first key already cached is used. Otherwise the first key is the one the
				// populator fills. With keys [k1, k2] and only k2 cached, k2 is read.
				for (String key : keys) {
					if (CacheUtil.isCached(key,area)) {
						foundKey = key;
						break;
					}	
				}
				// A null returned object makes the populator run the method itself.
				returnObject = putAndGetObjectFromCache(joinPoint, area, (foundKey!=null)?foundKey:keys[0], null, methodMetaInfo);
			}
		}
		if (nonCacheableMethod) {
			if (logger.isDebugEnabled()) logger.debug("CACHE: No Cache Key: Invoking the method class: " + joinPoint.getTarget().getClass().getSimpleName()+ "." + joinPoint.getSignature().getName() + "(...);");
			// The result is returned as is, since nothing is cached here.
			returnObject = joinPoint.proceed();
		}
		if (logger.isDebugEnabled()) logger.debug("CACHE: Returning the object:" +returnObject+" from the Invoking the method class: " + joinPoint.getTarget().getClass().getSimpleName()+ "." + joinPoint.getSignature().getName() + "(...);");
		return returnObject;
	}

	/**
	 * The IsCacheBean flag starts true and becomes false only once fetch has obtained a value, so
	 * the listener event tells a cache hit from a service call.
	 */
	private Serializable putAndGetObjectFromCache(final ProceedingJoinPoint joinPoint, final String area, final String key, final Serializable returnedObject, final MethodMetaInfo  methodMetaInfo) {
		final IsCacheBean isCached = new IsCacheBean(true);
		Serializable returnObject = 
		CacheUtil.getBlocking(
				key, area, getTTL(methodMetaInfo), 
				false,new CacheUtil.CachePopulator<Serializable>() {
					@Override
					public Serializable fetch() {
						Serializable serializable=null;
						try {
							if (logger.isDebugEnabled()) logger.debug("CACHE: Caching the result of the Invoking of the method class: " + joinPoint.getTarget().getClass().getSimpleName()+ "." + joinPoint.getSignature().getName() + "(...);");
							if (returnedObject != null) {
								serializable = returnedObject;								
							} else {
								// A result that is not Serializable throws a ClassCastException
								// here, which the catch below handles like any failure of the
								// method.
								serializable = (Serializable) joinPoint.proceed();
							}
							isCached.setValue(false);
							// Indexing runs after the flag is cleared, using the value about to be
							// returned from fetch.
							processIndexedKey(methodMetaInfo,serializable, area, joinPoint);
						} catch (Throwable e) {
							// The throwable itself is stored under the key before the handler sees
							// it, so a later lookup that returns it reaches the handler through
							// the instanceof check below.
							CacheUtil.put(key, area, e);
							exceptionHandler.handleException(e);
						}
						return serializable;
					}
		});
		// Catches both a throwable just stored by fetch and one left in the cache by an earlier
		// failed call.
		if (returnObject instanceof Throwable) 	exceptionHandler.handleException( (Throwable) returnObject);
		triggerEventToListener(joinPoint, isCached.isValue()?IServiceCacheOperationListener.CacheEvent.OBJECT_RECOVERY_FROM_CACHE:IServiceCacheOperationListener.CacheEvent.OBJECT_RECOVERY_FROM_SERVICE );
		return returnObject;
	}

	/**
	 * Listeners are notified in list order on the calling thread; a null list means no one is
	 * notified.
	 */
	private void triggerEventToListener(final ProceedingJoinPoint joinPoint,	IServiceCacheOperationListener.CacheEvent cacheEvent) {
		if (serviceCacheOperationListeners != null)
		{
			for (IServiceCacheOperationListener serviceCacheOperationListener : serviceCacheOperationListeners) 
			{
				serviceCacheOperationListener.onAroundAdviseCache(joinPoint,cacheEvent);
			}
		}
	}

	private boolean isCacheableMethod(MethodMetaInfo methodMetaInfo) {
		return !methodMetaInfo.isNonCacheableMethod();
	}

	/**
	 * Lazily falls back to "default-area", so setDefaultArea(null) also brings back that value on
	 * the next call.
	 */
	public String getDefaultArea() {
		if (defaultArea == null)  defaultArea = DEFAULT_AREA;
		return defaultArea;
	}

	public void setDefaultArea(String defaultArea) {
		this.defaultArea = defaultArea;
	}

	public void setCacheEnabled(Boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}

	/**
	 * The insert, update and delete advices behave the same way; each passes the returned value
	 * on, but invalidateCache does not read it.
	 */
	public void afterReturningAdviseCacheInsertMethodInterceptor(JoinPoint joinPoint, Object retval) throws Throwable {
		if (this.cacheEnabled) {
			invalidateCache(joinPoint, retval);			
		}
	}

	public void afterReturningAdviseCacheUpdateMethodInterceptor(JoinPoint joinPoint, Object retval) throws Throwable {
		if (this.cacheEnabled) {
			invalidateCache(joinPoint, retval);			
		}
	}

	public void afterReturningAdviseCacheDeleteMethodInterceptor(JoinPoint joinPoint, Object retval) throws Throwable {
		if (this.cacheEnabled) {
			invalidateCache(joinPoint, retval);			
		}
	}

	/**
	 * Metadata comes from target, method name and arguments, as in the around advice. Methods
	 * marked non-cacheable evict nothing.
	 */
	private void invalidateCache(JoinPoint joinPoint, Object retval) {
		String[] cacheKeys;
		Object target = joinPoint.getTarget();
		MethodMetaInfo methodMetaInfo =  methodMetaInfoFactory.getMethodMetaInfo(joinPoint.getTarget(), joinPoint.getSignature().getName(), joinPoint.getArgs());
		if (this.isCacheableMethod(methodMetaInfo)) {
			// The INVALIDATE_AREA strategy clears the whole area, with no key lookup at all.
			if (this.isInvalidateAreaStrategy(methodMetaInfo)) {
				String area = getArea(target,methodMetaInfo);
				if (logger.isDebugEnabled()) logger.debug("CACHE: Invalidating the area: "+ area);
				CacheUtil.removeAll(area);
			}
			else {
				String area = getArea(target,methodMetaInfo);
				// Indexed methods evict the real keys listed under their index keys; the index
				// sets themselves stay in the cache. Other methods evict the keys the builder
				// gives for this call.
				if (methodMetaInfo.needsIndexedCache()) {
					cacheKeys = getIndexedRealKeys(methodMetaInfo.getIndexedCacheKeyName(),area,joinPoint);
				}
				else{
					cacheKeys = getKeys(joinPoint, methodMetaInfo);					
				}
				
				if (logger.isDebugEnabled()) logger.debug("CACHE: Getting the info for the cache key: "+ Arrays.toString(cacheKeys));
				if (cacheKeys != null) {
					if (logger.isDebugEnabled()) logger.debug("CACHE: Asking for the cache key: "+ Arrays.asList(cacheKeys)+", area: "+area);
					// Each key is removed only if it is still cached in that area, and missing
					// keys are skipped silently.
					for (String string : cacheKeys) {
						logger.debug("CACHE: Removing object for the cache key: "+string+", area: "+area);
						if (CacheUtil.isCached(string,area)) {
							CacheUtil.remove(string,area);
						}
					}
				}
			}
		}			
	}

	/**
	 * The enum constant is compared by identity, so a null strategy simply falls through to
	 * key-by-key eviction.
	 */
	private boolean isInvalidateAreaStrategy(MethodMetaInfo methodMetaInfo) {
		return CacheParamStrategy.INVALIDATE_AREA == methodMetaInfo.getCacheParamStrategy();
	}


}
