/*
 * Save outcome callbacks, one with the saved source and one with the ApiException that stopped it.
 */
package com.ralberex.datasources;

import com.ralberex.api.exception.ApiException;

public interface DataSourceSaveListener {
	public void dataSourceDidFinishSaving(BaseDataSource dataSource);
	public void dataSourceDidFailToSave(ApiException e);
	public void whenDataSourceFinishesSaving();
	public void whenDataSourceFailsToSave();
}
