/*
 * Base for objects that load and save their data either over the network or through a local cache,
 * choosing the route from the device's connectivity and from the source and target policies of a
 * CachePolicy. loadData and saveData pick a branch, record the chosen DataResourceLocation in
 * dataSource or dataTarget, and call one of four abstract hooks that subclasses fill in along with
 * getCacheKey. When offline, load and save both go to the cache, and when online the policy
 * decides. A missing policy is set to NETWORK and the call is retried.
 */
package com.ralberex.android.cache;

import com.ralberex.android.cache.errors.NoSourceResourcePolicyError;
import com.ralberex.android.cache.errors.NoTargetResourcePolicyError;
import com.ralberex.android.cache.exceptions.LoadDataException;
import com.ralberex.android.cache.exceptions.SaveDataException;
import com.ralberex.android.cache.network.NetworkStateManager;
import com.ralberex.android.cache.policy.CachePolicy;
import com.ralberex.android.cache.policy.GenericCachePolicy;
import com.ralberex.android.cache.policy.ResourcePolicy;

public abstract class BaseCacheable {

	private DataResourceLocation dataSource;
	private DataResourceLocation dataTarget;
	private CachePolicy cachePolicy;
	
	/**
	 * Without an explicit policy, a GenericCachePolicy is used.
	 */
	protected BaseCacheable() {
		this(new GenericCachePolicy());
	}
	
	protected BaseCacheable(CachePolicy cachePolicy) {
		this.cachePolicy = cachePolicy;
	}

	/*** 
	 * Request that the object load its data
	 * 
	 */
	public void loadData() throws LoadDataException {

		try {
			if(NetworkStateManager.getInstance().networkIsOnline())
			{
				Log.information("whenTheNetworkIsOnlineAndDataShouldBeLoaded");
				whenTheNetworkIsOnlineAndDataShouldBeLoaded();
			}
			else
			{
				Log.information("whenTheNetworkIsOfflineAndDataShouldBeLoaded");
				whenTheNetworkIsOfflineAndDataShouldBeLoaded();
			}
		} catch (NoSourceResourcePolicyError e1) {
			// getSourcePolicy throws this when the policy has no source, and setting NETWORK
			// before the retry means the second call finds a value instead of failing the same
			// way.
			setSourcePolicy(ResourcePolicy.NETWORK);
			loadData();
		} catch (Throwable e) {
			e.printStackTrace();
			// Any other failure, including runtime errors from the hooks, is wrapped in
			// LoadDataException so callers handle one checked type.
			throw new LoadDataException(e);
		}

		// After a load from either source, the data is also passed to the cache-save hook, so data
		// read from the network is kept in the cache.
		saveDataToTheCache();
	}
	
	/*** 
	 * Request that the object saves its data.
	 * 
	 */
	public void saveData() throws SaveDataException {
		
		try
		{
			if(NetworkStateManager.getInstance().networkIsOnline())
			{
				Log.information("whenTheNetworkIsOnlineAndDataShouldBeSaved");
				whenTheNetworkIsOnlineAndDataShouldBeSaved();
			}
			else
			{
				Log.information("whenTheNetworkIsOfflineAndDataShouldBeSaved");
				whenTheNetworkIsOfflineAndDataShouldBeSaved();
			}					
		} catch (NoTargetResourcePolicyError e1) {
			// Same fallback as on load: a missing target becomes NETWORK and the save is attempted
			// again.
			setTargetPolicy(ResourcePolicy.NETWORK);
			saveData();
		} catch (Throwable e) {
			throw new SaveDataException(e);
		} 
	}
	
	private void whenTheNetworkIsOnlineAndDataShouldBeLoaded() {
		
		if(getSourcePolicy().equals(ResourcePolicy.NETWORK))
		{
			loadDataFromTheNetwork();
		}
		else
		{
			loadDataFromTheCache();
		}
	}
	
	private void whenTheNetworkIsOfflineAndDataShouldBeLoaded()
	{
		loadDataFromTheCache();
	}

	private void loadDataFromTheNetwork() {
		
		setDataSource(DataResourceLocation.NETWORK);
		Log.information("whenDataShouldBeLoadedFromTheNetwork");
		whenDataShouldBeLoadedFromTheNetwork();	
	}
	
	private void loadDataFromTheCache() {
		
		setDataSource(DataResourceLocation.CACHE);
		Log.information("whenDataShouldBeLoadedFromTheCache");
		whenDataShouldBeLoadedFromTheCache();
	}
	
	private void whenTheNetworkIsOnlineAndDataShouldBeSaved()
	{	
		if(getTargetPolicy().equals(ResourcePolicy.NETWORK))
		{
			saveDataToTheNetwork();
		}
		else
		{
			saveDataToTheCache();
		}
	}
	
	private void whenTheNetworkIsOfflineAndDataShouldBeSaved()
	{
		saveDataToTheCache();
	}

	private void saveDataToTheNetwork() {
		
		setDataTarget(DataResourceLocation.NETWORK);
		Log.information("whenDataShouldBeSavedToTheNetwork");
		whenDataShouldBeSavedToTheNetwork();
		
	}
	
	private void saveDataToTheCache() {
		
		setDataTarget(DataResourceLocation.CACHE);
		Log.information("whenDataShouldBeSavedToTheCache");
		whenDataShouldBeSavedToTheCache();
	}
	
	private CachePolicy getCachePolicy() {
		return cachePolicy;
	}
	
	protected void setCachePolicy(CachePolicy cachePolicy) {
		this.cachePolicy = cachePolicy;
	}
	
	public ResourcePolicy getSourcePolicy() throws NoSourceResourcePolicyError {
		
		// Checked before returning, so that a null source surfaces as NoSourceResourcePolicyError,
		// which loadData catches.
		if(getCachePolicy().getSourcePolicy() == null)	throw new NoSourceResourcePolicyError();
		
		return getCachePolicy().getSourcePolicy();
	}
	
	protected void setSourcePolicy(ResourcePolicy sourcePolicy) {
		getCachePolicy().setSourcePolicy(sourcePolicy);
	}
	
	public ResourcePolicy getTargetPolicy() throws NoTargetResourcePolicyError {
		
		if(getCachePolicy().getTargetPolicy() == null)	throw new NoTargetResourcePolicyError();
		
		return getCachePolicy().getTargetPolicy();
	}
	
	protected void setTargetPolicy(ResourcePolicy targetPolicy) {
		getCachePolicy().setTargetPolicy(targetPolicy);
	}
	
	/**
	 * Set during a load to NETWORK or CACHE so that subclass hooks can tell where the current load
	 * comes from; it is null until the first load.
	 */
	protected DataResourceLocation getDataSource() {
		return dataSource;
	}
	
	private void setDataSource(DataResourceLocation dataSource) {
		this.dataSource = dataSource;
	}
	
	protected DataResourceLocation getDataTarget() {
		return dataTarget;
	}
	
	private void setDataTarget(DataResourceLocation dataTarget) {
		this.dataTarget = dataTarget;
	}
	
	/**
	 * Looks up the Cache registered for the policy's cache type and sets this object's key on it.
	 * That Cache is kept per type, so its key is whatever the latest caller set, and a Cache must
	 * already be registered with PersistenceManager for that type.
	 */
	protected Cache getCache() {
		
		Cache cache = CacheManager.getInstance().getCacheForCachePolicy(getCachePolicy());
		cache.setCacheKey(getCacheKey());
		
		return CacheManager.getInstance().getCacheForCachePolicy(getCachePolicy());
	}
	
	/**
	 * Key that getCache sets on the Cache before returning it.
	 */
	public abstract String getCacheKey();

	protected abstract void whenDataShouldBeLoadedFromTheCache();
	
	protected abstract void whenDataShouldBeLoadedFromTheNetwork();

	protected abstract void whenDataShouldBeSavedToTheCache();
	
	protected abstract void whenDataShouldBeSavedToTheNetwork();
}
