/*
 * Entry screen that, when created, registers the in-memory cache with PersistenceManager under the
 * memory policy and shows the welcome view controller. When the splash is to be removed, it
 * finishes itself and starts the Login activity in a new task, so back navigation does not return
 * to it.
 */
package com.ralberex;

import android.content.Intent;
import android.content.res.Configuration;

import com.ralberex.android.cache.PersistenceManager;
import com.ralberex.android.cache.policy.CacheTypePolicy;
import com.ralberex.caches.MemoryCache;
import com.ralberex.scenes.login.Login;
import com.ralberex.views.ViewControllerType;

public class WelcomeActivity extends BaseActivity{
	@Override
	public void whenActivityIsCreated(){
		
		PersistenceManager.getInstance().registerPersistable(CacheTypePolicy.MEMORY,MemoryCache.getInstance());
		this.setViewController(ViewControllerType.WELCOME);
	}
	
	@Override
	public void whenActivitySplashShouldBePopped() {
		finish();
		Intent loginIntent = new Intent();
		loginIntent.setClass(WelcomeActivity.this, Login.class);
		loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(loginIntent);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
    }
	
	@Override
	public String getTag() {
		return "WelcomeViewDelegate";
	}
}
