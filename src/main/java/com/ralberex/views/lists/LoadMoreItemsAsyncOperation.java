/*
 * Queued operation whose start asks the given data source to load more items and notify its
 * controller; BaseListViewController queues it and registers itself for the completion callbacks.
 */
package com.ralberex.views.lists;

import com.ralberex.async.AsyncOperation;

public class LoadMoreItemsAsyncOperation extends AsyncOperation{

    private ListViewDataSource listViewDataSource;

    public LoadMoreItemsAsyncOperation(ListViewDataSource listViewDataSource){
        setListViewDataSource(listViewDataSource);
    }

    @Override
    public void startOperation() {
        getListViewDataSource().whenMoreItemsShouldBeLoaded();
    }

    public ListViewDataSource getListViewDataSource() {
        return listViewDataSource;
    }

    public void setListViewDataSource(ListViewDataSource listViewDataSource) {
        this.listViewDataSource = listViewDataSource;
    }
}
