/*
 * Turns AbsListView scroll events into the controller's callbacks, remembering the last scroll
 * state and whether the last row is visible. The end-of-list callback fires from either event when
 * the list is both idle and at its end.
 */
package com.ralberex.views.lists;

import android.widget.AbsListView;

public class ListViewScrollEventListener implements AbsListView.OnScrollListener{

    private int scrollState;
    private boolean isAtEnd;
    private BaseListViewController eventHandler;

    public ListViewScrollEventListener(BaseListViewController baseListViewController){
        // Starts as fling rather than idle, so onScroll calls that come before the user first
        // scrolls, such as during the initial layout, cannot report the end of the list.
        setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        setAtEnd(false);
        setEventHandler(baseListViewController);

    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // The list is at its end when the visible window reaches the last row: for example, first
        // 5 plus 5 visible equals 10 total. An empty list gives 0 + 0 == 0, so it also counts as
        // being at its end.
        if((firstVisibleItem + visibleItemCount) == totalItemCount){
            setAtEnd(true);
        } else{
            setAtEnd(false);
        }

        if(isAtEnd() && getScrollState() == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
            getEventHandler().whenTheLastItemOfTheListIsReached();
        }
    }

    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        setScrollState(scrollState);
        // Reaching idle while already at the end also fires the end callback, which covers a
        // scroll that stops on the last row. The controller's loading check absorbs the repeats.
        if(getScrollState() == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
            getEventHandler().whenTheListStopsScrolling();
            if(isAtEnd()){
                getEventHandler().whenTheLastItemOfTheListIsReached();
            }
        }
        if(getScrollState() == AbsListView.OnScrollListener.SCROLL_STATE_FLING){
            getEventHandler().whenTheUserFlingsTheListView();
        }
        if(getScrollState() == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
            getEventHandler().whenTheUserIsScrollingUsingTouchAndTheirFingerIsStillOnTheScreen();
        }
    }

    public BaseListViewController getEventHandler() {
        return eventHandler;
    }

    public void setEventHandler(BaseListViewController eventHandler) {
        this.eventHandler = eventHandler;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    public boolean isAtEnd() {
        return isAtEnd;
    }

    public void setAtEnd(boolean atEnd) {
        isAtEnd = atEnd;
    }

}
