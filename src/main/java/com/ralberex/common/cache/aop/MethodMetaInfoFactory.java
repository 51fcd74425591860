/*
 * Reads the caching annotations of the method an intercepted call targets and memoizes the result
 * under the class name, method name and runtime argument types. getMethodMetaInfo derives the
 * types from the arguments and builds the lookup key. On a miss it resolves the public Method,
 * copies the CacheMethodConfig values, collects the @CacheParam positions and prefixes, and then
 * stores the entry. When an exception is thrown, the entry returned has no strategy and is not
 * stored, so the lookup runs again on the next call.
 */
package com.ralberex.common.cache.aop;

import com.ralberex.utils.CollectionUtils;
import com.ralberex.utils.IObjectConverter;
import com.ralberex.utils.StringUtils;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.ClassUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MethodMetaInfoFactory implements Serializable{
	private Logger logger = LoggerFactory.getLogger(MethodMetaInfoFactory.class);
	
	private Map<String,MethodMetaInfo> methodMethodMetaInfoMap = new ConcurrentHashMap<String, MethodMetaInfo>();
	
	/**
	 * Yields one entry per argument, in argument order.
	 */
	protected Class<Object>[] getParameterTypes(Object[] arguments){
		Class[] parameterTypes = CollectionUtils.copyTransform(arguments,
			new IObjectConverter<Object, Class>() {                    
				@Override
				public Class convert(Object object) {
					// A null argument has no type; getMethod lets it match any reference parameter.
					Class clazz = null;
					if (object != null)
						clazz = object.getClass();
					return clazz;
				}
		}, Class.class);
		return parameterTypes;
	}
	
	protected String getMethodKey(String className, String methodName, Class<Object>[] parameterTypes){
		StringBuilder methodKeyBuilder = new StringBuilder();
		// For example, "com.a.Svc" and "find" with a Long argument give "com.a.Svc.find([class
		// java.lang.Long])". Because the types come from runtime values, a Long argument and a
		// null argument give different keys and so separate entries.
		methodKeyBuilder.append(className).append('.').append(methodName).append('(').append( parameterTypes!=null?(Object)Arrays.asList(parameterTypes):"").append(')');
		return methodKeyBuilder.toString();
	}
	
	/**
	 * Finds only public methods: the one with exactly these types, else the first whose parameters
	 * take the arguments (a subclass, a boxed value for a primitive, a null for a reference).
	 */
	protected Method getMethod(Object instance, String methodName,  Class<Object>[] parameterTypes) throws NoSuchMethodException{
		try {
			return (parameterTypes != null) ? 
					instance.getClass().getMethod(methodName, parameterTypes) 
					:
					instance.getClass().getMethod(methodName);
		} catch (NoSuchMethodException e) {
			for (Method method : instance.getClass().getMethods()) {
				Class<?>[] declared = method.getParameterTypes();
				// This fallback runs only after the exact lookup fails. It matches the name and
				// parameter count, then checks each parameter's assignability with autoboxing
				// enabled.
				boolean takesThem = method.getName().equals(methodName) && parameterTypes != null && declared.length == parameterTypes.length;
				for (int i = 0; takesThem && i < declared.length; i++) {
					takesThem = ClassUtils.isAssignable(parameterTypes[i], declared[i], true);
				}
				if (takesThem)
					return method;
			}
			// When nothing matches, the original exception is rethrown and ends in
			// getMethodMetaInfo's catch block.
			throw e;
		}
	}
	
	protected void setCacheConfig(MethodMetaInfo methodMetaInfo, Method method) {
		CacheMethodConfig cacheMethodConfig = method.getAnnotation(CacheMethodConfig.class);
			
		if (cacheMethodConfig != null){
			// The annotation's default of MULTIPLE_PARAMS applies even when strategy is not
			// written. A method without the annotation keeps a null strategy.
			methodMetaInfo.setCacheParamStrategy(cacheMethodConfig.strategy());	
			
			// The default of -1, and also zero, leave the time to live null.
			if (cacheMethodConfig.ttl() > 0){
				methodMetaInfo.setTtl(cacheMethodConfig.ttl());
			}
			
			if (cacheMethodConfig.area() != null && !StringUtils.isEmpty(cacheMethodConfig.area())){
				methodMetaInfo.setMethodArea(cacheMethodConfig.area());
			}
			
			if (cacheMethodConfig.indexedCacheKeyGeneratorId() != null && !StringUtils.isEmpty(cacheMethodConfig.indexedCacheKeyGeneratorId())) 
				methodMetaInfo.setIndexedCacheKeyName(cacheMethodConfig.indexedCacheKeyGeneratorId());
		}
	}
	
	/**
	 * Returns true on the first CacheParam found for a parameter.
	 */
	protected boolean hasCacheParamAnnotation(int paramAnnotationCount, Annotation[] annotations, MethodMetaInfo methodMetaInfo) {
		for (Annotation annotation : annotations){
			if ((annotation instanceof CacheParam)){
				
				String prefix = CacheParam.class.cast(annotation).prefix();
				
				if (prefix != null && !StringUtils.isEmpty(prefix)){
					methodMetaInfo.addPrefix(paramAnnotationCount, prefix);
				}
				return true;
			}
		}
		
		return false;
	}
	
	public MethodMetaInfo getMethodMetaInfo(Object instance, String methodName, Object[] arguments){
		
		MethodMetaInfo methodMetaInfo = null;
		
		// Counts every parameter, annotated or not, so the stored indexes line up with argument
		// positions.
		int paramAnnotationCount = 0;
		String className = instance.getClass().getName();
		
		try{
			Class<Object>[] parameterTypes = getParameterTypes(arguments);
			String methodKey = getMethodKey(className, methodName, parameterTypes);
			
			if (methodMethodMetaInfoMap.containsKey(methodKey)){
				if (logger.isDebugEnabled()){
					logger.debug(new StringBuilder().append("The meta info for the method: ").append(methodKey).append(" was extracted from the cache (previous processed)").toString());
				}
				return methodMethodMetaInfoMap.get(methodKey);
			}
				
			if (logger.isDebugEnabled()){
				logger.debug(new StringBuilder().append("Getting the meta info for the method: ").append(methodKey).toString());
			}
			
			Method method = getMethod(instance,methodName, parameterTypes);
			
			if (method == null)
				return methodMetaInfo;
			
			methodMetaInfo = new MethodMetaInfo();
			
			setCacheConfig(methodMetaInfo, method);
			
			Annotation[][] parameterAnnotations = method.getParameterAnnotations();

			if (parameterAnnotations != null){
				Set<Integer> cacheParameterIndex = new HashSet<Integer>();
				for (Annotation[] annotations : parameterAnnotations){
					if (hasCacheParamAnnotation(paramAnnotationCount, annotations, methodMetaInfo)){
						cacheParameterIndex.add(paramAnnotationCount);
					}
					paramAnnotationCount++;
				}
				
				// With no @CacheParam on any parameter, the index array stays null.
				if (cacheParameterIndex != null && !cacheParameterIndex.isEmpty()){				
					methodMetaInfo.setCacheParameterIndex(
							cacheParameterIndex.toArray(new Integer[0])
					);
				}
			}
			
			// The entry is stored only once it is fully built. Concurrent first calls with the
			// same key may each build one, and the later put replaces the earlier.
			synchronized (methodMethodMetaInfoMap) {
				methodMethodMetaInfoMap.put(methodKey, methodMetaInfo);
			}
		}catch (Exception e) {
			// Any failure leaves the method without a caching strategy
			if (methodMetaInfo == null)
				methodMetaInfo = new MethodMetaInfo();
			// A null strategy makes hasStrategy false, so CacheKeyBuilder falls back to the first
			// argument.
			methodMetaInfo.setCacheParamStrategy(null);
		}
		
		return methodMetaInfo;
	}
	
}
