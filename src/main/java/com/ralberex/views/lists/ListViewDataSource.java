/*
 * Base for list data sources: subclasses load data and report counts, and
 * whenMoreItemsShouldBeLoaded loads synchronously, then tells the owning controller to remove its
 * loading row.
 */
package com.ralberex.views.lists;

import com.ralberex.datasources.BaseDataSource;

public abstract class ListViewDataSource extends BaseDataSource{

    public abstract String getNoItemsNotice();

    public abstract void loadMoreData();
    public abstract boolean hasMoreItemsToLoad();
    public abstract int getListItemsCount();
    public void whenMoreItemsShouldBeLoaded(){
        debug("whenMoreItemsShouldBeLoaded");
        loadMoreData();
        // Requires getContext() to be the BaseListViewController; any other context fails this
        // cast.
        BaseListViewController listViewController = (BaseListViewController) getContext();
        listViewController.whenMoreDataHasBeenLoaded();
    }
}
