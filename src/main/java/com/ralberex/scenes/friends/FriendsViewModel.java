/*
 * Holds the friends screen's footer button bar, list view and search bar so the controller can
 * reach them across its lifecycle hooks. Each getter returns null until the controller has set
 * that view.
 */
package com.ralberex.scenes.friends;

import android.widget.ListView;

import com.ralberex.views.controls.BodySpaceFooterButtonBar;
import com.ralberex.views.controls.SearchBar;

public class FriendsViewModel
{
	private BodySpaceFooterButtonBar footerButtons;
	private ListView listView;
	private SearchBar searchBar;
	
	public void setFooterButtons(BodySpaceFooterButtonBar footerButtons)
	{
		this.footerButtons = footerButtons;
	}
	
	public BodySpaceFooterButtonBar getFooterButtons()
	{
		return footerButtons;
	}
	
	public void setListView(ListView listView)
	{
		this.listView = listView;
	}
	
	public ListView getListView()
	{
		return listView;
	}

	public SearchBar getSearchBar()
	{
		return searchBar;
	}

	public void setSearchBar(SearchBar searchBar)
	{
		this.searchBar = searchBar;
	}
}
