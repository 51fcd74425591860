/*
 * Contract for objects that load and save data, created through DataProviderFactory.
 */
package com.ralberex.dataproviders;

public interface DataProvider {
	public void loadData();
	public void saveData();
}
