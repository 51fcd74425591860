package com.ralberex.common.cache;

import java.io.Serializable;

/**
 * CacheCursor.java
 * 
 * Cursor for when an object is mapped to multiple cache keys. Calling get for any of these keys will result in
 * a CacheCursor returned which (possibly recursively) ultimately retrieves the original object when the supplied cursorId is used
 * to retrieve that original object by calling CacheUtil.get on it.
 * 
 * @see ICacheable
 */
public class CacheCursor implements Serializable {

	// cursor id for a specific object
	private String cursorId = null;
	
	/**
	 * cursorId is the key under which the real object is stored, in the same area as the key that
	 * holds this cursor.
	 */
	public CacheCursor(String cursorId) {
		this.cursorId = cursorId;
	}
	
	public String getCursorId() {
		return cursorId;
	}
	
}
