package com.ralberex.api.mapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to help map bodybuilding.com models, from API to persistence layer or
 * java beans
 * 
 * Example:
 * public class SomeModel {
 *   private int modelid;
 *   public int getId() {
 *      return modelid;
 *   }
 *   
 *   @MappedEntity(mappedField="id")
 *   public void setXid(int id) {
 *      modelid = id;
 *   }
 *   
 * }
 * 
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MappedEntity {
	// Property name on the persistence entity. "get" is prefixed and the first letter upper-cased,
	// so "id" calls getId().
	String mappedField();
	// This default matches any persistence class. Any other value is compared with the class's
	// simple name.
	String mappedClass() default "[any class]";
}
