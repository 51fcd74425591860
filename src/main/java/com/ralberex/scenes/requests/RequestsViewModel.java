/*
 * Holds the list view and footer button bar so RequestsViewController's hooks can share them; both
 * stay null until their setters are called.
 */
package com.ralberex.scenes.requests;

import android.widget.ListView;

import com.ralberex.views.controls.BodySpaceFooterButtonBar;

public class RequestsViewModel {
	private ListView listView;
	private BodySpaceFooterButtonBar footerButtons;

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

}
