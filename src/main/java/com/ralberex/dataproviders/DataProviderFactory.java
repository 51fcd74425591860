/*
 * Lazily creates one shared factory, which destroy discards so the next getInstance builds a new
 * one. createDataProvider returns a new MyProfileDataProvider for every type, including through
 * the default branch.
 */
package com.ralberex.dataproviders;

public class DataProviderFactory {
	
	private static DataProviderFactory instance;
	
	public static DataProviderFactory getInstance() {
		if(instance == null) {
			setInstance(new DataProviderFactory());
		}
		
		return instance;
	}
	
	private static void setInstance(DataProviderFactory instance) {
		DataProviderFactory.instance = instance;
	}
	
	public static void destroy() {
		instance = null;
	}
	
	public DataProvider createDataProvider(DataProviderType dataProviderType) {
		
		
		DataProvider dataProvider;
		
		// A null type throws NullPointerException here, because switching on a null enum is not
		// allowed.
		switch(dataProviderType) {
		case MY_PROFILE:
			dataProvider = new MyProfileDataProvider();
			break;
		default:
			dataProvider = new MyProfileDataProvider();
			break;
		}
		
		return dataProvider;
	}

}
