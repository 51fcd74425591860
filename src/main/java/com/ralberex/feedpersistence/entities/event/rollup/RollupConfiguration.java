/*
 * Annotation holding per-class rollup settings. It is kept at runtime so the settings can be read
 * from the annotated class by reflection, and every value has a default, so any of them may be
 * left out.
 */
package com.ralberex.feedpersistence.entities.event.rollup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RollupConfiguration {

    int rollupInterval() default 0;
    TimeUnit timeUnit() default TimeUnit.HOURS;
    int rollbackResetSeconds() default -1;
    boolean removeExisting() default false;

}
