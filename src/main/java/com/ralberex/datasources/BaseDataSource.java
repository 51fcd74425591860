package com.ralberex.datasources;

import android.content.Intent;
import android.util.Log;

import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exception.NoTokenException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.ReturnCode;
import com.ralberex.datasources.exceptions.NoDataSourceContextException;
import com.ralberex.views.BaseViewController;

import java.io.Serializable;
import java.util.Map;

// Base data source class
/**
 * One data source represents the model in the MVC design pattern.
 * 
 * - This class has the ability to load data from a data source.
 * - It also is able to save data from values in the volatile memory (in code) to some persistant memory.
 * 
 * When loading data and the doLoadData(...) method is invoked, the following sequence of events happen:
 * 		whenDelegateShouldBeLoaded()
 * 		whenExtrasShouldBeFetchedFromTheActivitiesIntent()
 * 		loadData()
 *  
 * The following methods should be overriden by subclasses:
 * 		protected whenDelegateShouldBeLoaded()
 * 		protected abstract void loadData() throws ApiException, AuthenticatedApiTokenException
 * 
 * 
 * When saving data and the doSaveData(...) method is invoked, the following sequence of events happen
 * 		saveData() 
 * 
 * The following methods should be overriden by subclasses:
 * 		protected void saveData() throws ApiException, AuthenticatedApiTokenException
 *
 */
public abstract class BaseDataSource {
		/**
		 * Live inner map from DataSourceCache, shared by every data source bound to the same type;
		 * null until setDataSourceCache runs.
		 */
		private Map<String, Serializable> dataSourceCache;
		/**
		 * Null until setContext; doLoadData throws without it, and the cache, intent and
		 * instance-data methods dereference it.
		 */
		private BaseViewController context;
		
		public BaseDataSource(){}
		
		/**
		 * The TAG name is returned in the form of a string so that Android logging 
		 * 
		 * output corresponds back to the data source class in question.
		 * 
		 * @return The tag name of the data source class in question.
		 */
		public abstract String getTag();
		
		/**
		 * Logs under getTag() and prints "NULL" rather than failing on a null argument.
		 */
		public void debug(Object obj){
			if(obj != null){
				Log.d(this.getTag(), obj.toString());
			}else{
				Log.d(this.getTag(), "NULL");
			}
		}
		
		//
		// BEGIN SUB-CLASSABLE METHODS
		//
		
		/**
		 * The data source class should implement this method to load the data source.
		 * 
		 * @throws ApiException
		 * @throws AuthenticatedApiTokenException
		 */
		protected abstract void loadData() throws ApiException, AuthenticatedApiTokenException;
		
		/**
		 * The data source class may override this method to save the data source.
		 * 
		 * @throws ApiException
		 * @throws AuthenticatedApiTokenException
		 */
		protected void saveData() throws ApiException, AuthenticatedApiTokenException {}
		
		
		/**
		 * DataSourceManager calls this once before doLoadData, and doLoadData calls it again, so
		 * overrides must tolerate two calls per load.
		 */
		protected void whenDelegateShouldBeLoaded() {}
		
		public void whenInstanceDataShouldBeLoaded(final Object instanceData){}
		
		public Object whenInstanceDataShouldBeRetrieved() {
			return null;
		}
		
		/**
		 * Runs before loadData, so loadData can rely on values read from the intent.
		 */
		public void whenExtrasShouldBeFetchedFromTheActivitiesIntent(){
			debug("whenExtrasShouldBeFetchedFromTheActivitiesIntent");
		}
		
		//
		//  END SUB-CLASSABLE METHODS
		//
		
		
		
		/**
		 * Public load method that is called by the data source manager when it goes to load data from the data source.
		 * 
		 * This method should not be overloaded by subclasses.
		 * 
		 * @throws NoDataSourceContextException
		 */
		public void doLoadData() throws NoDataSourceContextException, ApiException, AuthenticatedApiTokenException {
			// Checked first so that no hook runs against a missing context.
			if(this.getContext() == null) {
				throw new NoDataSourceContextException();
			}
			
			try {
				this.whenDelegateShouldBeLoaded();
				debug("Loading extras from the activities intent.");
				this.whenExtrasShouldBeFetchedFromTheActivitiesIntent();
				debug("Loading data source.");
				this.loadData();
			} catch(NoTokenException e){
				debug("TODO trigger logout and jump back to login screen.");
				throw new ApiException(e.getMessage(), ReturnCode.USER_TOKEN_DOES_NOT_EXIST, e);
			}
		}
		
		public void doSaveData() throws ApiException, AuthenticatedApiTokenException {
			debug("Saving data source");
			saveData();
			
			// Writes the whole shared cache, every type, not just this source's map; requires a
			// context.
			DataSourceCache dataSourceCacheManager = DataSourceCache.getInstance(this.getContext().getContext());
			dataSourceCacheManager.saveDataSourceCacheToDisk();
		}
		
		/**
		 * Returns true if instance data was retrieved for the data source.
		 * 
		 * @return
		 */
		public final boolean hasInstanceData() {
			// Not a pure query: when data exists it also hands it to
			// whenInstanceDataShouldBeLoaded, so each call loads it again.
			Object instanceData = this.getContext().getContext().getNonConfigurationInstanceData();
			
			if (instanceData == null) {
				debug("NO INSTANCE DATA FOUND FOR DATASOURCE");
				return false;
			} else {
				debug("INSTANCE DATA LOADING FOR DATASOURCE");
				this.whenInstanceDataShouldBeLoaded(instanceData);
				return true;
			}		
		}
		
		//
		// BEGIN GETTERS AND SETTERS
		//
		/**
		 * Gets the Activity context that is sitting in the "holding cell."
		 * 
		 * @return BaseViewController
		 */
		public BaseViewController getContext() {
			return context;
		}
		
		/**
		 * Sets the Activity context for the data source.
		 * 
		 * @param context
		 */
		public void setContext(BaseViewController context) {
			this.context = context;
		}
		
		/**
		 * Gets the current Activities intent.
		 * 
		 * @return Intent
		 */
		protected Intent getIntent() {
			return this.getContext().getContext().getIntent();
		}
		
		/**
		 * Returns the data source cache for this given data source.
		 * 
		 * @return The cache map for the data source.
		 */
		public Map<String, Serializable> getDataSourceCache() {
			return dataSourceCache;
		}
		
		/**
		 * Binds this data source to the shared cache map kept for the given data source type.
		 * 
		 * @param dataSourceType The type whose cache map is used.
		 */
		public void setDataSourceCache(DataSourceType dataSourceType) {
			// Needs the context set first; repeated calls with one type return the same map.
			dataSourceCache = DataSourceCache.getInstance(this.getContext().getContext()).getCacheForClassNamed(dataSourceType);
		}
}
