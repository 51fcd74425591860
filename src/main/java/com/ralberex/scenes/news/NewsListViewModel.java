/*
 * Holds the list view, the empty-message text view and the footer bar of the news screen. All
 * three are null until their setters are called.
 */
package com.ralberex.scenes.news;

import android.widget.ListView;
import android.widget.TextView;

import com.ralberex.views.controls.BodySpaceFooterButtonBar;

public class NewsListViewModel {

	private ListView listView;
	private TextView emptyMessageTextView;
	private BodySpaceFooterButtonBar footerButtons;
	public void setEmptyMessageTextView(TextView emptyMessageTextView) {
		this.emptyMessageTextView = emptyMessageTextView;
	}
	public TextView getEmptyMessageTextView() {
		return emptyMessageTextView;
	}
	public void setListView(ListView listView) {
		this.listView = listView;
	}
	public ListView getListView() {
		return listView;
	}
	public void setFooterButtons(BodySpaceFooterButtonBar footerButtons) {
		this.footerButtons = footerButtons;
	}
	public BodySpaceFooterButtonBar getFooterButtons() {
		return footerButtons;
	}
	
}
