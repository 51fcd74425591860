/*
 * Keeps the photo list screen's list, title text, empty-message text and load-more button. The
 * views are passed unchanged from the code that sets them to the code that reads them.
 */
package com.ralberex.scenes.photoGallery;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Plain holder for the list screen's views. Each field stays null until its setter is called.
 */
public class PhotoGalleryViewModel {
    private ListView listView;
    private TextView titleTextView;
    private TextView emptyMessageTextView;
    private Button loadMoreButton;

    /**
     * Each getter returns the same view object its setter received, not a copy, so calls on it act
     * on that view.
     */
    public ListView getListView() {
        return listView;
    }

    /**
     * A later call replaces the earlier view, and passing null clears it again.
     */
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;
    }

    public TextView getEmptyMessageTextView() {
        return emptyMessageTextView;
    }

    public void setEmptyMessageTextView(TextView emptyMessageTextView) {
        this.emptyMessageTextView = emptyMessageTextView;
    }

	public Button getLoadMoreButton() {
		return loadMoreButton;
	}

	public void setLoadMoreButton(Button loadMoreButton) {
		this.loadMoreButton = loadMoreButton;
	}
}
