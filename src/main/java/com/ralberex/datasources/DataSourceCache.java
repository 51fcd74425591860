package com.ralberex.datasources;

import android.content.Context;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps basic data in memory, one map of String keys to Serializable values per data source type,
 * and writes it to a file on disk.
 * 
 * Getting a hold of the data source cache is as easy as:
 *     DataSourceCache.getInstance(context);
 * 
 * Getting the cache map for a data source type:
 *     DataSourceCache.getInstance(context).getCacheForClassNamed(dataSourceType);
 *
 */
public class DataSourceCache {

	/**
	 * Changing this name leaves any file written under the old name unused.
	 */
	private static final String dataSourceCacheName = "BodybuildingAppVersion1.0a";
	
	private static DataSourceCache instance;
	
	private Context context;
	
	private Map<DataSourceType, Map<String, Serializable>> cache = new HashMap<DataSourceType, Map<String, Serializable>>();
	
	protected DataSourceCache(Context context){
		this.context = context;
		// Writes the still empty map right away, replacing whatever the file held.
		this.loadDataSourceCacheFromDisk();
	}
			
	/**
	 * Creates the data source cache file on disk; the file is not read back.
	 * 
	 */
	private void loadDataSourceCacheFromDisk() {
		createDataSourceCacheFileOnDisk();
	}
	
	private void createDataSourceCacheFileOnDisk() {
		ObjectOutput output = null;
		
		try {
			if(context != null) {
				if(getCache() != null) {
					// MODE_PRIVATE file, rewritten in full on every save.
					FileOutputStream fileOutputStream = context.openFileOutput(dataSourceCacheName, Context.MODE_PRIVATE);
					output = new ObjectOutputStream(fileOutputStream);
					// Every stored value must really be serializable; a NotSerializableException
					// is an IOException and is only logged.
					output.writeObject(getCache());
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Log.d("DataSourceCache", "FileNotFound creating data source cache file on disk.");
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("DataSourceCache", "IOException creating data source cache file on disk.");
		} finally {
			if(output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void dumpCacheFromDiskAndMemory() {
		// Inner maps are emptied in place, so data sources bound earlier keep sharing the saved maps.
		for (Map<String, Serializable> sourceCache : getCache().values()) sourceCache.clear();
		createDataSourceCacheFileOnDisk();
	}
	
	public void saveDataSourceCacheToDisk() {
		createDataSourceCacheFileOnDisk();
	}
	
	/**
	 * The first context given wins; later contexts are ignored.
	 */
	public static DataSourceCache getInstance(Context context){
		if (instance == null) {
			setInstance(new DataSourceCache(context != null ? context.getApplicationContext() : null));
		}
		
		return instance;
	}
	
	private static void setInstance(DataSourceCache dataSourceCache){
		DataSourceCache.instance = dataSourceCache;
	}
	
	private Map<DataSourceType, Map<String, Serializable>> getCache() {
		return cache;
	}
	
	private void setCache(Map<DataSourceType, Map<String, Serializable>> cache) {
		this.cache = cache;
	}
	
	public Map<String, Serializable> getCacheForClassNamed(DataSourceType dataSourceType) {
		
		// An unseen type gets an empty map, stored so that later calls share it.
		if (!getCache().containsKey(dataSourceType)) {
			getCache().put(dataSourceType, new HashMap<String, Serializable>());
		}
		
		
		return getCache().get(dataSourceType);
	}
}
