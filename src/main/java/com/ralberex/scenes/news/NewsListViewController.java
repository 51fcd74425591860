/*
 * Sets up the news list screen. On creation it picks the layout, data source and click delegate.
 * It then adds the footer bar below the list, binds the item clicks, and shows the count of
 * pending requests. The adapter is built once and reused.
 */
package com.ralberex.scenes.news;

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

public class NewsListViewController extends BaseListViewController
implements AsyncOperationCallbackProtocol{
	private NewsListAdapter newsListAdapter;
	private NewsListViewModel viewModel = new NewsListViewModel();

	/**
	 * requestWindowFeature must run before the window's content is set, so this call stays first.
	 */
	@Override
	protected void whenViewIsCreated() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setLayoutResource(LayoutResourceType.NEWS_LIST);
		setDataSource(DataSourceType.NEWS_LIST);
		setOnClickDelegate(OnClickDelegateType.NEWS_LIST);

		
	}

	@Override
	protected void whenViewsShouldBeAddedToTheActivity() {
	// The footer is created here and stored in the view model before its news button is disabled
	// and its view is added, so later steps can read it back from the view model.
	getViewModel().setFooterButtons(new BodySpaceFooterButtonBar(this));
	getViewModel().getFooterButtons().getNewsButton().disable(true);
	addViewAfterTheListView(getViewModel().getFooterButtons().getView());
	}

	@Override
	public void whenViewsShouldBeFetchedFromActivity() {
		getViewModel().setListView(getListView());
		
	}

	@Override
	public void whenEventHandlersShouldBeBoundToViews() {
		// The cast only works because the news list click delegate also implements
		// AdapterView.OnItemClickListener.
		getViewModel().getListView().setOnItemClickListener((AdapterView.OnItemClickListener) getOnClickDelegate());
	
	}

	@Override
	public void whenViewsShouldBePopulatedFromTheDataSource() {
		
		// The fan club count of the current user is shown as the requests alert only when it is
		// not zero; for example, 3 shows "3".
		int reqCount = AuthenticatedUser.getInstance().getUser().getFanClubCount();
		if(reqCount != 0){
			getViewModel().getFooterButtons().setRequestsAlert(String.valueOf(reqCount));
		}
		
	}
	
	@Override
	public ListViewDataSource getListViewDataSource() {
		return (ListViewDataSource)getDataSource();
	}

	@Override
	public ListViewAdapter getListViewAdapter() {
		// Created on the first call and reused afterwards, so the list keeps a single adapter.
		if (newsListAdapter == null){
			newsListAdapter = new NewsListAdapter(this, (NewsListActivity)getContext());
		}
		return newsListAdapter;
	}
	
	public NewsListViewModel getViewModel() {
		return viewModel;
	}
}
