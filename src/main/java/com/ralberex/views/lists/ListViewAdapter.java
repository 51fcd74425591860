/*
 * Adapter base that draws rows through the subclass's createView and can append a loading row
 * while more items are fetched. The item count comes from the controller's current data source.
 * During a load it is frozen at the size when loading began, plus one. injectLoadingIndicator and
 * removeLoadingIndicator switch between the two counts and notify the list.
 */
package com.ralberex.views.lists;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralberex.R;

public abstract class ListViewAdapter extends BaseAdapter{

    private BaseListViewController baseListViewController;
    private boolean isLoadingMoreContent = false;
    private int countWhileLoading;

    protected ListViewAdapter(BaseListViewController baseListViewController){
        setBaseListViewController(baseListViewController);
    }

    public int getCount() {
        int count;
        if(getListViewDataSource() != null){
            // With 10 items and loading in progress the count is 11, and row 10 is the indicator.
            // It is taken when loading starts: the worker adds the new items before the list is
            // told, and a ListView that finds its count changed untold throws.
            count = isLoadingMoreContent() ? countWhileLoading : getListViewDataSource().getListItemsCount();
        } else{
            count = 0;
        }
        return count;
    }

    /**
     * Both the item and its id are just the row position.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * The loading row is inflated anew on each call and ignores the recycled view; all other rows
     * go to createView along with the recycled view.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(indexIsLoadingIndicator(i)){
            return getBaseListViewController().getContext().getLayoutInflater().inflate(R.layout.list_loading_item, null);
        } else{
            return createView(i, view, viewGroup);
        }
    }

    private boolean indexIsLoadingIndicator(int i){
        return isLoadingMoreContent() && i == getCount()-1;
    }

    /**
     * Takes the snapshot before raising the flag, so getCount switches straight to it. It notifies
     * the list, so it must run on the list's thread; the controller calls it from the scroll
     * callback or through its handler.
     */
    public void injectLoadingIndicator(){
        countWhileLoading = getListViewDataSource().getListItemsCount() + 1;
        setLoadingMoreContent(true);
        this.notifyDataSetChanged();
    }

    /**
     * Clearing the flag returns getCount to the data source's live count, which by then includes
     * the loaded items.
     */
    public void removeLoadingIndicator(){
        setLoadingMoreContent(false);
        this.notifyDataSetChanged();
    }

    /**
     * Redraws the list from the data source's current content.
     */
    public void refreshContent(){
        this.notifyDataSetChanged();
    }

    public abstract View createView(int i, View view, ViewGroup viewGroup);

    /**
     * Looked up through the controller on each call rather than stored.
     */
    public ListViewDataSource getListViewDataSource(){
        return getBaseListViewController().getListViewDataSource();
    }

    public BaseListViewController getBaseListViewController() {
        return baseListViewController;
    }

    public void setBaseListViewController(BaseListViewController baseListViewController) {
        this.baseListViewController = baseListViewController;
    }

    public boolean isLoadingMoreContent() {
        return isLoadingMoreContent;
    }

    public void setLoadingMoreContent(boolean loadingMoreContent) {
        isLoadingMoreContent = loadingMoreContent;
    }
}
