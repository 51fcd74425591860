/*
 * Turns the arguments of an intercepted call into the cache keys for its result. The public
 * getKeys tries one source after another: a first argument that supplies its own keys, then the
 * parameter strategy recorded in MethodMetaInfo, then the text of the first argument. A call with
 * no arguments on an ICacheableSupport target gets a key built from the class and method name. If
 * no source applies, the result is null.
 */
package com.ralberex.common.cache.aop;

import com.ralberex.common.cache.ICacheable;
import com.ralberex.common.cache.ICacheableSupport;
import com.ralberex.utils.StringUtils;

import java.util.HashSet;
import java.util.Set;

import org.aspectj.lang.JoinPoint;

public class CacheKeyBuilder {
	
	private boolean hasArguments(Object[] arguments){
		return (arguments != null && arguments.length > 0);
	}
	
	public String[] getKeys(Object[] arguments, MethodMetaInfo methodMetaInfo, String methodName, Object target){
		String[] keys = null;
		
		if (hasArguments(arguments)) {
			// This is checked first, so an ICacheable first argument overrides any strategy
			// configured for the method.
			if( arguments[0] instanceof ICacheable){
				ICacheable cacheable = ICacheable.class.cast(arguments[0]);     
				keys = cacheable.getKeys();
			}
			else if(methodMetaInfo.hasStrategy()){
				keys = getKeys(methodMetaInfo, arguments);
			}
			else if (arguments[0] != null){
				keys = new String[]{arguments[0].toString()};
			}
		}
		else{
			if (target instanceof ICacheableSupport)
				keys = getNonParameterMethodKey(target, methodName);
		}
		
		return keys;
	}

	public String[] getKeys(JoinPoint joinPoint, MethodMetaInfo methodMetaInfo) {
		return getKeys(joinPoint.getArgs() , methodMetaInfo , joinPoint.getSignature().getName() , joinPoint.getTarget());
	}
	
	/**
	 * Only indexes that fall inside the argument array and point to non-null values contribute.
	 * For example, with prefix "id:" on index 0 and the arguments 7 and "x", COMPOUND_PARAMS gives
	 * {"id:7x"} and MULTIPLE_PARAMS gives the set {"id:7","x"}, where equal keys collapse into
	 * one. Any other strategy adds nothing, so the result is an empty array.
	 */
	private String[] getKeys(MethodMetaInfo methodMetaInfo, Object[] arguments) {
		CacheParamStrategy cacheParamStrategy = methodMetaInfo.getCacheParamStrategy();
		Set<String> keys = new HashSet<String>();
		StringBuilder stringBuilder = new StringBuilder();
		
		for (Integer parameterIndex : methodMetaInfo.getCacheParameterIndex()){
			if( parameterIndex.intValue() < arguments.length && arguments[parameterIndex.intValue()] != null){					
				String prefix;
				
				if (methodMetaInfo.containsPrefix(parameterIndex))
					prefix = methodMetaInfo.getPrefix(parameterIndex);
				else
					prefix = "";
				String argument;
				if (!StringUtils.isEmpty(prefix))
					argument = new StringBuilder(prefix).append(arguments[parameterIndex.intValue()]).toString();
				else
					argument = arguments[parameterIndex.intValue()].toString();
				
				if (CacheParamStrategy.MULTIPLE_PARAMS == cacheParamStrategy)
					keys.add(argument);
				else if (CacheParamStrategy.COMPOUND_PARAMS == cacheParamStrategy)
					stringBuilder.append(argument);
			}
		}
		if (stringBuilder.length() > 0)
			keys.add(stringBuilder.toString());

		return keys.toArray(new String[0]);
	}
	

	private String[] getNonParameterMethodKey(Object target, String methodName){
		// For example, a target of class OrderService and a method findAll give
		// "OrderService.findAll".
		return new String[]{ new StringBuilder(target.getClass().getSimpleName()).append('.').append(methodName).toString() };
	}
}
