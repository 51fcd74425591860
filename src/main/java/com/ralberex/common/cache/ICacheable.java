/*
 * A Serializable value that exposes a cursor key and an array of keys.
 */
package com.ralberex.common.cache;

import java.io.Serializable;

public interface ICacheable extends Serializable {

    String getCursorKey();

    String[] getKeys();
}
