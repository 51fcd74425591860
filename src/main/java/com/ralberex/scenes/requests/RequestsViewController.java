/*
 * Controls the friend requests screen. It selects the requests layout, data source and click
 * delegate, adds a footer button bar below the list with its requests button disabled, and binds
 * row taps to the click delegate. A RequestsViewModel holds the list view and footer so later
 * hooks can reach them. The adapter is created lazily and kept, so the data source's refresh after
 * an accept reaches the same instance.
 */
package com.ralberex.scenes.requests;

import android.view.Window;
import android.widget.AdapterView;

import com.ralberex.AuthenticatedUser;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.onClickDelegates.OnClickDelegateType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.views.controls.BodySpaceFooterButtonBar;
import com.ralberex.views.lists.BaseListViewController;
import com.ralberex.views.lists.ListViewAdapter;
import com.ralberex.views.lists.ListViewDataSource;

public class RequestsViewController extends BaseListViewController implements AsyncOperationCallbackProtocol {

	private RequestsAdapter requestsAdapter;
	
	private RequestsViewModel viewModel = new RequestsViewModel();

	@Override
	protected void whenViewIsCreated() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);		
		setLayoutResource(LayoutResourceType.REQUESTS);
		setDataSource(DataSourceType.FRIEND_REQUESTS);
		setOnClickDelegate(OnClickDelegateType.REQUESTS);
	}
	
	@Override
	protected void whenViewsShouldBeAddedToTheActivity() {
		this.getViewModel().setFooterButtons(new BodySpaceFooterButtonBar(this));
		getViewModel().getFooterButtons().getRequestsButton().disable(true);
		this.addViewAfterTheListView(getViewModel().getFooterButtons().getView());
	}

	@Override
	public void whenViewsShouldBeFetchedFromActivity() {
		this.getViewModel().setListView(this.getListView());
	}	
	
	@Override
	public void whenEventHandlersShouldBeBoundToViews() {		
		// Relies on whenViewsShouldBeFetchedFromActivity having stored the list view first; the
		// delegate must implement OnItemClickListener, as RequestsClickDelegate does, or the cast
		// fails.
		this.getViewModel().getListView().setOnItemClickListener((AdapterView.OnItemClickListener) getOnClickDelegate());		
	}
	
	@Override
	public void whenViewsShouldBePopulatedFromTheDataSource() {
		int reqCount = AuthenticatedUser.getInstance().getUser().getFanClubCount();
		// The badge shows the signed-in user's fan club count as text, e.g. 3 shows "3"; a count
		// of 0 sets no badge.
		if(reqCount != 0) {			
			getViewModel().getFooterButtons().setRequestsAlert(String.valueOf(reqCount));
		}
		getViewModel().getFooterButtons().setHeight(60);
	}	

	@Override
	public ListViewDataSource getListViewDataSource() {
		return (ListViewDataSource) getDataSource();
	}

	@Override
	public ListViewAdapter getListViewAdapter() {
		if (requestsAdapter == null) {
			requestsAdapter = new RequestsAdapter(this);
		}
		return requestsAdapter;
	}

	public RequestsViewModel getViewModel() {
		return viewModel;
	}
	
	

}
