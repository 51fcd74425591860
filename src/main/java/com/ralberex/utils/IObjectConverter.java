/*
 * Maps one O to one D; CollectionUtils.copyTransform applies it to each array element.
 */
package com.ralberex.utils;

public interface IObjectConverter<O, D> {
    D convert(O object);
}
