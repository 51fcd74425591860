/*
 * Holds the views that the comments controller shares across its hooks: the footer button bar, set
 * when views are added, and the list view, set when views are fetched; both are null before that.
 */
package com.ralberex.scenes.comments;

import android.widget.ListView;

import com.ralberex.views.controls.BodySpaceFooterButtonBar;

public class CommentsViewModel {

	public void setFooterButtons(BodySpaceFooterButtonBar footerButtons) {
		this.footerButtons = footerButtons;
	}

	public BodySpaceFooterButtonBar getFooterButtons() {
		return footerButtons;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public ListView getListView() {
		return listView;
	}
	
	private BodySpaceFooterButtonBar footerButtons;
	private ListView listView;
}
