/*
 * Drives the friends screen through the base list controller's lifecycle hooks. It picks the
 * layout, data source and click delegate, places a search bar above the list and a footer button
 * bar below it, binds the item-click and search handlers, and shows the pending fan club request
 * count. The adapter is built on first request and kept. A search swaps in the search data source,
 * so the same adapter then reads search results. The footer's friends button, disabled on this
 * screen, is enabled after a search.
 */
package com.ralberex.scenes.friends;

import android.view.Window;
import android.widget.AdapterView;

import com.ralberex.AuthenticatedUser;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.onClickDelegates.OnClickDelegateType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.search.Searchable;
import com.ralberex.views.controls.BodySpaceFooterButtonBar;
import com.ralberex.views.controls.SearchBar;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListViewAdapter;
import com.ralberex.views.lists.ListViewDataSource;

public class FriendsViewController extends BaseListViewController implements AsyncOperationCallbackProtocol, Searchable
{
	private FriendsAdapter friendsAdapter;
	private int fanClubRequestCount;
	private FriendsViewModel viewModel = new FriendsViewModel();
	
	@Override
	protected void whenViewIsCreated()
	{
		// Android requires window features to be requested before the content view is set, so this
		// comes first in view creation.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setLayoutResource(LayoutResourceType.FRIENDS);
		setDataSource(DataSourceType.FRIENDS);
		setOnClickDelegate(OnClickDelegateType.FRIENDS);
	}
	
	@Override
	protected void whenViewsShouldBeAddedToTheActivity()
	{
		getViewModel().setSearchBar(new SearchBar(getContext()));
		addViewBeforeTheListView(getViewModel().getSearchBar());
		
		getViewModel().setFooterButtons(new BodySpaceFooterButtonBar(this));
		getViewModel().getFooterButtons().getFriendsButton().disable();
		addViewAfterTheListView(getViewModel().getFooterButtons().getView());
	}
	
	@Override
	public void whenViewsShouldBeFetchedFromActivity()
	{
		getViewModel().setListView(getListView());
	}

	@Override
	public void whenEventHandlersShouldBeBoundToViews()
	{
		getViewModel().getListView().setOnItemClickListener((AdapterView.OnItemClickListener) getOnClickDelegate());
		getViewModel().getSearchBar().setSearchHandler(this);
	}

	@Override
	public void whenViewsShouldBePopulatedFromTheDataSource()
	{
		fanClubRequestCount = AuthenticatedUser.getInstance().getFanClubCount();
		// A count of zero means no pending requests, so no alert is shown.
		if (this.userHasAFanClub())
		{
			getViewModel().getFooterButtons().setRequestsAlert(String.valueOf(fanClubRequestCount));
		}
	}
	
	private boolean userHasAFanClub()
	{
		return this.fanClubRequestCount != 0;
	}

	@Override
	public ListViewDataSource getListViewDataSource()
	{
		return (ListViewDataSource) getDataSource();
	}

	@Override
	public ListViewAdapter getListViewAdapter()
	{
		if (friendsAdapter == null)
		{
			friendsAdapter = new FriendsAdapter(this, (FriendsActivity) getContext());
		}
		return friendsAdapter;
	}

	@Override
	public void search(String query)
	{
		// The data source is replaced first so the cast and the query reach the search source. The
		// query is set before loading because FriendSearchDataSource.loadData reads it.
		setDataSource(DataSourceType.FRIENDS_SEARCH);
		((FriendSearchDataSource)getDataSource()).setSearchQuery(query);
		this.loadDataSource();
		this.getFriendsAdapter().notifyDataSetChanged();
		this.getViewModel().getFooterButtons().getFriendsButton().enable();
	}
	
	public FriendsViewModel getViewModel()
	{
		return viewModel;
	}

	public void setViewModel(FriendsViewModel viewModel)
	{
		this.viewModel = viewModel;
	}

	public FriendsAdapter getFriendsAdapter()
	{
		return friendsAdapter;
	}

	public void setFriendsAdapter(FriendsAdapter friendsAdapter)
	{
		this.friendsAdapter = friendsAdapter;
	}
}
