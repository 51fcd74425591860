/*
 * Base for screens that show a scrolling list between header and footer strips, with a centred
 * notice in place of the list when it is empty. Subclasses supply a data source and an adapter.
 * whenViewsAreAboutToBePopulatedFromTheDataSource must run before
 * whenViewsHaveBeenPopulatedFromTheDataSource, because the second reads the adapter that the first
 * caches. When ListViewScrollEventListener reports the end of the list, the controller shows a
 * loading row and queues a LoadMoreItemsAsyncOperation. The data source and the operation
 * callbacks then post messages to a Handler, which changes the adapter on the handler's thread.
 */
package com.ralberex.views.lists;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralberex.OperationQueueManager;
import com.ralberex.R;
import com.ralberex.async.AsyncOperation;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.async.QueuePriority;
import com.ralberex.views.BaseViewController;

import java.util.ArrayList;

public abstract class BaseListViewController extends BaseViewController implements ListViewScrollEventHandler, AsyncOperationCallbackProtocol {

    //the linear layout is there in case we want to display an error message
    private LinearLayout linearLayout;
    private ListView listView;
    /**
     * Views added to the header and footer strips, recorded in the order they were added.
     */
    private ArrayList<View> viewsBeforeTheListView;
    private ArrayList<View> viewsAfterTheListView;

    private ListViewAdapter cachedListViewAdapter;
    private LinearLayout listHeaderLinearLayout;
    private LinearLayout listFooterLinearLayout;
    private LinearLayout listBodyLinearLayout;
    /**
     * True while the body holds the no-items notice instead of the list view; displayListView
     * reads it to know whether the list must be put back.
     */
    private boolean showingText = false;

    /**
     * Built at field initialisation, so it is bound to the looper of the thread that constructs
     * the controller. The load callbacks post here so that adapter changes happen on that thread
     * rather than on the caller's thread.
     */
    private Handler listViewControllerActivityMessageHandler = new Handler(){
        @Override
        public void handleMessage(Message message){
            super.handleMessage(message);
            // Each code runs its own branch. LIST_DID_UPDATE may arrive twice for one load, from
            // whenMoreDataHasBeenLoaded and from whenOperationFinished; the second removal just
            // clears the flag again and redraws.
            if(message.what == LIST_DID_UPDATE){
                getCachedListViewAdapter().removeLoadingIndicator();
            }
            if(message.what == LIST_WILL_UPDATE){
                getCachedListViewAdapter().injectLoadingIndicator();
            }
            if(message.what == NOTIFY_ADAPTER_OF_DATASET_CHANGE){
                getCachedListViewAdapter().notifyDataSetChanged();
            }
        }
    };

    /**
     * Message codes for the handler; only their being distinct matters.
     */
    private static final int LIST_DID_UPDATE = 0;
    private static final int LIST_WILL_UPDATE = 1;
    private static final int NOTIFY_ADAPTER_OF_DATASET_CHANGE = 3;
    public abstract ListViewDataSource getListViewDataSource();
    public abstract ListViewAdapter getListViewAdapter();

    /**
     * Builds the view tree: the outer layout receives the inflated base layout, then the header,
     * footer, body and list view are looked up in it and the scroll listener is attached. Every
     * other method that touches these views reads fields set here, so this must run first.
     */
    protected void whenViewDidGetCreated(){

        setLinearLayout(new LinearLayout(getContext()));

        // Passing the outer layout as root attaches the inflated views to it, which is why the
        // lookups below search it.
        getContext().getLayoutInflater().inflate(R.layout.base_list_view_layout, getLinearLayout());

        setViewsBeforeTheListView(new ArrayList<View>());
        setViewsAfterTheListView(new ArrayList<View>());

        setListHeaderLinearLayout((LinearLayout) getLinearLayout().findViewById(R.id.BaseListViewLayoutHeader));
        setListFooterLinearLayout( (LinearLayout) getLinearLayout().findViewById(R.id.BaseListViewLayoutFooter));
        setListBodyLinearLayout( (LinearLayout) getLinearLayout().findViewById(R.id.BaseListViewLayoutBody));
        setListView((ListView) getLinearLayout().findViewById(R.id.BaseListViewLayoutListView));
        // The listener reports scroll states and reaching the end of the list back to this
        // controller.
        getListView().setOnScrollListener(new ListViewScrollEventListener(this));

        getLinearLayout().setOrientation(LinearLayout.VERTICAL);
    }


    /**
     * Asks the outer layout and both strips to lay out again after a child is added.
     */
    private void redrawLinearLayout(){
        getLinearLayout().requestLayout();
        getListHeaderLinearLayout().requestLayout();
        getListFooterLinearLayout().requestLayout();
    }

    /**
     * Adds the view to the header strip above the list and records it; the footer variant below
     * mirrors this.
     */
    public void addViewBeforeTheListView(View view){
        getListHeaderLinearLayout().addView(view);
        getViewsBeforeTheListView().add(view);
        redrawLinearLayout();
    }

    public void addViewAfterTheListView(View view){
        getListFooterLinearLayout().addView(view);
        getViewsAfterTheListView().add(view);
        redrawLinearLayout();
    }

    /**
     * Chooses between list and notice from the cached adapter's count, so the adapter must already
     * be set. While a loading row is injected, the count includes that row, so a load in progress
     * counts as at least one item.
     */
    public void whenViewsHaveBeenPopulatedFromTheDataSource(){
        if(itemsAreInListView()){
            displayListView();
        } else{
            displayNoItemsNotice();
        }
    }

    private boolean itemsAreInListView(){
        return getCachedListViewAdapter().getCount() > 0;
    }

    /**
     * Puts the list view back into the body only when the notice replaced it, then shows the whole
     * outer layout as the screen content.
     */
    private void displayListView(){
        if(showingText){
            getListBodyLinearLayout().removeAllViews();
            getListBodyLinearLayout().addView(getListView());
            showingText = false;
        }
        setContentView(getLinearLayout());
    }

    /**
     * Replaces the body's children with a full-size, centred text view holding the data source's
     * notice, or empty text when there is no data source. It sets showingText so that
     * displayListView can undo the swap.
     */
    private void displayNoItemsNotice(){
        String errorMessage = "";
        if(getListViewDataSource() != null){
            errorMessage = getListViewDataSource().getNoItemsNotice();
        }
        TextView errorTextView = new TextView(getContext());
        errorTextView.setText(errorMessage);
        errorTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        errorTextView.setBackgroundResource(R.drawable.background);
        errorTextView.setTextSize(24);
        errorTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Same dark blue that ListItem uses for its default title colour.
        errorTextView.setTextColor(0xFF005F8F);
        getListBodyLinearLayout().removeAllViews();
        getListBodyLinearLayout().addView(errorTextView);
        setContentView(getLinearLayout());
        showingText = true;
    }

    private void setContentView(View view){
        getContext().setContentView(view);
    }

    /**
     * Caches the adapter the subclass returns and installs it on the list view. Later steps read
     * this cached copy, not a fresh getListViewAdapter result.
     */
    public void whenViewsAreAboutToBePopulatedFromTheDataSource(){
        setCachedListViewAdapter(getListViewAdapter());
        getListView().setBackgroundResource(R.drawable.background);
        getListView().setAdapter(getCachedListViewAdapter());
    }

    /**
     * Posts to the handler so the adapter is notified on the handler's thread even when this is
     * called from another thread.
     */
    public void notifyAdapterOfDataSetChange(){
        getListViewControllerActivityMessageHandler().sendEmptyMessage(NOTIFY_ADAPTER_OF_DATASET_CHANGE);
    }

    /**
     * Called by the data source after it loads more items; it posts LIST_DID_UPDATE so the loading
     * row is removed on the handler's thread.
     */
    public void whenMoreDataHasBeenLoaded(){
        getListViewControllerActivityMessageHandler().sendEmptyMessage(LIST_DID_UPDATE);
        debug("whenMoreDataHasBeenLoaded");
    }

    /**
     * The three scroll-state hooks do nothing here; subclasses may override them.
     */
    public void whenTheListStopsScrolling() {
    }

    public void whenTheUserFlingsTheListView() {
    }

    public void whenTheUserIsScrollingUsingTouchAndTheirFingerIsStillOnTheScreen() {
    }

    /**
     * Starts a load only when the data source reports more items and no load is pending. The
     * loading flag stops repeated end-of-list callbacks from queuing a second operation. The
     * indicator is injected directly because scroll callbacks arrive on the list's thread. The
     * operation reports back through this controller's whenOperation methods.
     */
    public void whenTheLastItemOfTheListIsReached() {
        debug("whenTheLastItemOfTHeListIsReached");
        if(getListViewDataSource().hasMoreItemsToLoad() && !getCachedListViewAdapter().isLoadingMoreContent()){
            debug("Loading more items.");
            getCachedListViewAdapter().injectLoadingIndicator();
            AsyncOperation operation = new LoadMoreItemsAsyncOperation(getListViewDataSource());
            operation.setAsyncOperationCallback(this);
            operation.setQueuePriority(QueuePriority.HIGH);
            OperationQueueManager.getInstance().getOperationQueue().addOperation(operation);
        } else{
            debug("No more items to load.");
        }
    }

    public void whenOperationStarts() {
        debug("Loading More.");
    }

    /**
     * Both completion and failure remove the loading row, so a failed load does not leave the flag
     * set that would block every later load.
     */
    public void whenOperationFinished() {
        debug("Loaded More.");
        getListViewControllerActivityMessageHandler().sendEmptyMessage(LIST_DID_UPDATE);
    }

    public void whenOperationFails(AsyncOperationFailedException failedException) {
        debug("Failed to load more.");
        getListViewControllerActivityMessageHandler().sendEmptyMessage(LIST_DID_UPDATE);
    }

    private ListViewAdapter getCachedListViewAdapter() {
        return cachedListViewAdapter;
    }

    private void setCachedListViewAdapter(ListViewAdapter cachedListViewAdapter) {
        this.cachedListViewAdapter = cachedListViewAdapter;
    }

    private Handler getListViewControllerActivityMessageHandler() {
        return listViewControllerActivityMessageHandler;
    }

    private void setListViewControllerActivityMessageHandler(Handler listViewControllerActivityMessageHandler) {
        this.listViewControllerActivityMessageHandler = listViewControllerActivityMessageHandler;
    }

    private LinearLayout getLinearLayout() {
        return linearLayout;
    }

    private void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public ListView getListView() {
        return listView;
    }

    private void setListView(ListView listView) {
        this.listView = listView;
    }

    private ArrayList<View> getViewsBeforeTheListView() {
        return viewsBeforeTheListView;
    }

    private void setViewsBeforeTheListView(ArrayList<View> viewsBeforeTheListView) {
        this.viewsBeforeTheListView = viewsBeforeTheListView;
    }

    private ArrayList<View> getViewsAfterTheListView() {
        return viewsAfterTheListView;
    }

    private void setViewsAfterTheListView(ArrayList<View> viewsAfterTheListView) {
        this.viewsAfterTheListView = viewsAfterTheListView;
    }


    public LinearLayout getListHeaderLinearLayout() {
        return listHeaderLinearLayout;
    }

    public void setListHeaderLinearLayout(LinearLayout listHeaderLinearLayout) {
        this.listHeaderLinearLayout = listHeaderLinearLayout;
    }

    public LinearLayout getListFooterLinearLayout() {
        return listFooterLinearLayout;
    }

    public void setListFooterLinearLayout(LinearLayout listFooterLinearLayout) {
        this.listFooterLinearLayout = listFooterLinearLayout;
    }

    public void setListBodyLinearLayout(LinearLayout listBodyLinearLayout) {
        this.listBodyLinearLayout = listBodyLinearLayout;
    }

    public LinearLayout getListBodyLinearLayout() {
        return listBodyLinearLayout;
    }
}
