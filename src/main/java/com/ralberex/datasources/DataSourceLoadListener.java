/*
 * Load outcome callbacks, one with the loaded source and one with the ApiException that stopped
 * it.
 */
package com.ralberex.datasources;

import com.ralberex.api.exception.ApiException;

public interface DataSourceLoadListener {
	public void dataSourceDidFinishLoading(BaseDataSource dataSource);
	public void dataSourceDidFailToLoad(ApiException e);
	public void whenDataSourceHasLoaded();
	public void whenDataSourceFailsToLoad();
}
