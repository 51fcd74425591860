package com.ralberex.common.cache.aop;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that allows to specify what arguments of the methods are necessary
 * to allow configure the caching policy. Only necessary when the
 * annotation @CacheMethodConfig is used to define the MULTIPLE or COMPOUND strategy for the method
 * 
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface CacheParam{
	
	/**
	 * @return the prefix of the key used to cache the object<br>
	 * Used only when {@link CacheMethodConfig} uses MULTIPLE or COMPOUND strategy
	 */
	String prefix() default "";
}
