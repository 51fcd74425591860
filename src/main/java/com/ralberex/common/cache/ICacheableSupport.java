/*
 * Single-method contract that supplies an area name as a string.
 */
package com.ralberex.common.cache;

public interface ICacheableSupport {

    String getArea();
}
