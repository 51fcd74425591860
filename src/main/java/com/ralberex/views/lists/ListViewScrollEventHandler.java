/*
 * Callbacks the scroll listener forwards to its controller on scroll-state changes and on reaching
 * the end of the list.
 */
package com.ralberex.views.lists;

public interface ListViewScrollEventHandler {
    public void whenTheListStopsScrolling();
    public void whenTheUserFlingsTheListView();
    public void whenTheUserIsScrollingUsingTouchAndTheirFingerIsStillOnTheScreen();
    public void whenTheLastItemOfTheListIsReached();
}
