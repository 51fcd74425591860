/*
 * Wraps a MyProfileCacheable created with each provider, loading it on request and reading the age
 * from it.
 */
package com.ralberex.dataproviders;

import android.util.Log;

import com.ralberex.android.cache.exceptions.LoadDataException;
import com.ralberex.chacheables.MyProfileCacheable;

public class MyProfileDataProvider implements DataProvider {

	private MyProfileCacheable myProfileCacheable;
	
	public MyProfileDataProvider() {
		myProfileCacheable = new MyProfileCacheable();
	}
	
	@Override
	public void loadData() {
		// A LoadDataException is only logged, so callers cannot tell a failed load from a
		// successful one.
		try {
			myProfileCacheable.loadData();
			Log.d("MyProfileCacheable", "Data loaded.");
		} catch (LoadDataException e) {
			Log.d("MyProfileCacheable", "Data failed to load.");
		}
	}

	@Override
	public void saveData() {
		
	}
	
	public Integer getAge() { 
		return myProfileCacheable.getAge();
	}

}
