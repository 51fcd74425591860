/*
 * Cache whose operations do nothing: create, update and delete ignore their input, and read always
 * returns null.
 */
package com.ralberex.caches;

import com.ralberex.android.cache.Cache;

public class BitmapCache extends Cache 
{

	@Override
	public void create(String key, Object object) 
	{
	}

	@Override
	public Object read(String key) 
	{
		return null;
	}

	@Override
	public void update(String key, Object object) 
	{
	}

	@Override
	public void delete(String key) 	
	{
	}
}
