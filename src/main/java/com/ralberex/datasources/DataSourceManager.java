/*
 * Runs a background thread that works through two shared queues of data sources, one to load and
 * one to save. addDataSource and addDataSourceToBeSaved append to a queue and start the thread
 * unless it is already marked running. Each pass of run takes at most one source from each queue,
 * processes it and reports the outcome through the source's context, then sleeps. All state sits
 * in static fields, and the loop ends once the stored thread is no longer the one running it, as
 * after destroy.
 */
package com.ralberex.datasources;

import android.util.Log;

import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.ReturnCode;
import com.ralberex.datasources.exceptions.NoDataSourceContextException;

import java.util.Iterator;
import java.util.Vector;

public class DataSourceManager implements Runnable{

	public static final String TAG = "DataSourceManager";

	private static DataSourceManager dataSourceManager = null;
	
	/**
	 * Volatile so the worker sees destroy or a replacement thread; run keeps looping only while
	 * this field holds the executing thread.
	 */
	private static volatile Thread dataSourceManagerThread;
	private static Vector<BaseDataSource> dataSourcesToLoadList = new Vector<BaseDataSource>();
	private static Vector<BaseDataSource> dataSourcesToSaveList = new Vector<BaseDataSource>();
	
	/**
	 * Set once a thread is started and cleared only by destroy, after which the next add starts a
	 * fresh thread.
	 */
	private static boolean running = false;
	
	protected void DataSourceManager(){}
	
	public static DataSourceManager getInstance(){
		if(dataSourceManager == null) {
			dataSourceManager = new DataSourceManager();
		}
		return dataSourceManager;
	}
	
	/**
	 * Nulling the thread field makes a running loop exit after its current pass; the getters
	 * rebuild the nulled queues as empty, so pending sources are dropped.
	 */
	public static void destroy() {
		dataSourceManagerThread = null;
		dataSourceManager = null;
		dataSourcesToLoadList = null;
		dataSourcesToSaveList = null;
		running = false;
	}
	
	public void run(){
		while(Thread.currentThread() == getDataSourceManagerThread()){
			
			if (getDataSourcesToLoadList().size() > 0) {
				// Iterates over a copy, so removing the item from the live Vector cannot disturb
				// the iterator while other threads keep adding.
				Iterator<BaseDataSource> i = new Vector<BaseDataSource>(getDataSourcesToLoadList()).iterator();
				BaseDataSource dataSourceToFetch;
				while (i.hasNext()) {
					Log.d(TAG, "Fetching data source");
					dataSourceToFetch = i.next();
					getDataSourcesToLoadList().remove(dataSourceToFetch);
					fetchDataSource(dataSourceToFetch);
					// Only the first queued source is handled per pass; with three loads queued,
					// they finish over three passes, about 100 ms apart plus load time.
					break;
				}
			}
			if (getDataSourcesToSaveList().size() > 0) {
				Iterator<BaseDataSource> i = new Vector<BaseDataSource>(getDataSourcesToSaveList()).iterator();
				BaseDataSource dataSourceToCommit;
				while (i.hasNext()) {
					Log.d(TAG, "Saving data source");
					dataSourceToCommit = i.next();
					getDataSourcesToSaveList().remove(dataSourceToCommit);
					commitDataSource(dataSourceToCommit);
					break;
				}
			}
			
			// The 100 ms sleep sets the polling rate; an interrupt is only logged and the loop
			// carries on.
			try{
				Thread.currentThread();
				Thread.sleep(100);
			}catch(InterruptedException ex){
				Log.d(TAG, ex.getMessage());
			}
		}
	}
	

	private void fetchDataSource(BaseDataSource dataSource){
		try {
			
			Log.d(TAG, "Loading data source.");
			
			try {
				// Runs before instance data is checked; when there is none, doLoadData calls it
				// again before the intent extras and loadData.
				dataSource.whenDelegateShouldBeLoaded();
				
				// hasInstanceData hands retained non-configuration data to the source and returns
				// true, in which case no load runs but success is still reported.
				if(!dataSource.hasInstanceData()) {
					dataSource.doLoadData();
				}
								
	    		Log.d(TAG, "dataSourceDidFinishLoading");
				dataSource.getContext().getContext().dataSourceDidFinishLoading(dataSource);
			} catch (AuthenticatedApiTokenException e) {
				Log.d(TAG, "dataSourceDidFailToLoad");
				dataSource.getContext().getContext().dataSourceDidFailToLoad(new ApiException("The provided user token was null.", ReturnCode.USER_TOKEN_DOES_NOT_EXIST));
			}
    	} catch(ApiException e) {
    		Log.d(TAG, "dataSourceDidFailToLoad");
    		dataSource.getContext().getContext().dataSourceDidFailToLoad(e);
    	} catch (NoDataSourceContextException e) {
    		Log.w(TAG, "There is an orphaned data source with no activity context.");
    	} catch (RuntimeException e) {
    		Log.d(TAG, "dataSourceDidFailToLoad");
    		dataSource.getContext().getContext().dataSourceDidFailToLoad(new ApiException(e.toString(), ReturnCode.GENERAL_ERROR, e));
    	}
	}
	
	private void commitDataSource(BaseDataSource dataSource){
		Log.d(TAG, "Committing Data Source.");
		
		try {
			dataSource.doSaveData();
			Log.d(TAG, "dataSourceDidFinishSaving");
			dataSource.getContext().getContext().dataSourceDidFinishSaving(dataSource);
		} catch (AuthenticatedApiTokenException e) {
			Log.d(TAG, "dataSourceDidFailToSave");
			dataSource.getContext().getContext().dataSourceDidFailToSave(new ApiException("The provided user token was null.", ReturnCode.USER_TOKEN_DOES_NOT_EXIST));
		} catch (ApiException e) {
			Log.d(TAG, "dataSourceDidFailToSave");
			dataSource.getContext().getContext().dataSourceDidFailToSave(e);
		} catch (RuntimeException e) {
			Log.d(TAG, "dataSourceDidFailToSave");
			dataSource.getContext().getContext().dataSourceDidFailToSave(new ApiException(e.toString(), ReturnCode.GENERAL_ERROR, e));
		}
	}
	
	public void addDataSource(BaseDataSource dataSource) {
		Log.d(TAG, "Adding a new data source");
		getDataSourcesToLoadList().add(dataSource);
		startMonitorThread();
	}
	
	
	public void addDataSourceToBeSaved(BaseDataSource dataSource) {
		Log.d(TAG, "Adding a new data source to be saved.");
		getDataSourcesToSaveList().add(dataSource);
		startMonitorThread();
	}
	
	
	private void startMonitorThread(){
		
		if(!isRunning()){
			Log.d(TAG, "Starting data source manager thread.");
			setDataSourceManagerThread(new Thread(getInstance()));
			getDataSourceManagerThread().start();
			setRunning(true);
		}
		
	}

	private static Vector<BaseDataSource> getDataSourcesToLoadList() {
		if(dataSourcesToLoadList == null) {
			dataSourcesToLoadList = new Vector<BaseDataSource>();
		}
		
		return dataSourcesToLoadList;
	}
	
	private static void setDataSourcesToLoadList(
			Vector<BaseDataSource> dataSourcesToLoadList) {
		DataSourceManager.dataSourcesToLoadList = dataSourcesToLoadList;
	}
	
	private static Vector<BaseDataSource> getDataSourcesToSaveList() {
		if(dataSourcesToSaveList == null) {
			dataSourcesToSaveList = new Vector<BaseDataSource>();
		}
		
		return dataSourcesToSaveList;
	}

	private static void setDataSourcesToSaveList(
			Vector<BaseDataSource> dataSourcesToSaveList) {
		DataSourceManager.dataSourcesToSaveList = dataSourcesToSaveList;
	}

	private static boolean isRunning() {
		return running;
	}

	private static void setRunning(boolean running) {
		DataSourceManager.running = running;
	}

	public static Thread getDataSourceManagerThread() {
		return dataSourceManagerThread;
	}

	public static void setDataSourceManagerThread(Thread dataSourceManagerThread) {
		DataSourceManager.dataSourceManagerThread = dataSourceManagerThread;
	}
}
