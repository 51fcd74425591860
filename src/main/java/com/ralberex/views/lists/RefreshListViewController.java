/*
 * Builds a list screen around a pull-to-refresh list. whenViewDidGetCreated inflates the shared
 * layout and makes the pull-to-refresh list the active list.
 * whenViewsAreAboutToBePopulatedFromTheDataSource then caches and attaches the adapter, and
 * whenViewsHaveBeenPopulatedFromTheDataSource shows either the list or a styled no-items notice
 * based on that adapter's count. The showingText flag tracks whether the notice is installed, so
 * it can be removed once items appear.
 */
package com.ralberex.views.lists;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralberex.R;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

//
//	RefreshListViewController.java
//	Bodybuilding
// 
abstract public class RefreshListViewController extends BaseListViewController implements ListViewScrollEventHandler, AsyncOperationCallbackProtocol
{
	protected PullToRefreshListView pullToRefreshView;
	protected boolean showingText = false;

	/**
	 * Must run before the populate callbacks, since they rely on pullToRefreshView and the layouts
	 * set here.
	 */
	protected void whenViewDidGetCreated() {
		setLinearLayout(new LinearLayout(getContext()));
		getContext().getLayoutInflater().inflate(R.layout.base_list_view_layout, getLinearLayout());
		setViewsBeforeTheListView(new ArrayList<>());
		setViewsAfterTheListView(new ArrayList<>());
		
		setListHeaderLinearLayout((LinearLayout)getLinearLayout().findViewById(R.id.BaseListViewLayoutHeader));
		setListFooterLinearLayout((LinearLayout)getLinearLayout().findViewById(R.id.BaseListViewLayoutFooter));
		setListBodyLinearLayout((LinearLayout)getLinearLayout().findViewById(R.id.BaseListViewLayoutBody));

		ListView list = (ListView)getLinearLayout().findViewById(R.id.BaseListViewLayoutListView);
		// The inflated layout also holds a plain ListView; hiding it leaves the pull-to-refresh
		// list as the only visible list.
		list.setVisibility(View.GONE);
		
		setPullToRefreshView((PullToRefreshListView)getLinearLayout().findViewById(R.id.pull_to_refresh_listview));
		pullToRefreshView.setVisibility(View.VISIBLE);
		pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>(){
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				loadDataSource();
				getListViewAdapter().notifyDataSetChanged();    // You can call this so that the list will be updated with the data from the data source before it does the data refresh animation.
				// GetDataTask does no background work, so its onPostExecute follows almost at once
				// and ends the refresh.
				new GetDataTask().execute();
			}});
		
		// Later getListView calls return the list inside the pull-to-refresh view, and this
		// controller receives its scroll events.
		setListView(pullToRefreshView.getRefreshableView());
		getListView().setOnScrollListener(new ListViewScrollEventListener(this));
		getLinearLayout().setOrientation(LinearLayout.VERTICAL);
	}
	
	public void whenViewsHaveBeenPopulatedFromTheDataSource() {
		if(itemsAreInListView())
			displayListView();
		else
			displayNoItemsNotice();
	}
	
	/**
	 * This method is responsible for determining whether there are items in the listview or not.
	 * @return Whether the cached adapter holds any items.
	 */
	protected boolean itemsAreInListView(){
		return getCachedListViewAdapter().getCount() > 0;
	}
	
	private void displayListView() {
		// Clears the notice only when one was installed, so repeated calls with items skip the
		// reset.
		if(showingText){
			pullToRefreshView.setEmptyView(null);
			showingText = false;
		}
		setContentView(getLinearLayout());
	}
	
	protected void displayNoItemsNotice(){
		String errorMessage = "";
		// Without a data source the notice text stays empty.
		if(getListViewDataSource() != null)
			errorMessage = getListViewDataSource().getNoItemsNotice();
	    Typeface font = Typeface.createFromAsset(getContext().getAssets(), "Gotham-Book.ttf");
		TextView textView = new TextView(getContext());
		textView.setText(errorMessage);
		textView.setTypeface(font);
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
		textView.setBackgroundResource(R.drawable.background_repeat);
		textView.setTextSize(24f);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.rgb(0, 95, 143));
		
		// The styled TextView is installed as the pull-to-refresh view's empty view.
		pullToRefreshView.setEmptyView(textView);
		setContentView(getLinearLayout());
		showingText = true;
	}

	public void whenViewsAreAboutToBePopulatedFromTheDataSource() {
		// The adapter is cached here because itemsAreInListView later counts items on this cached
		// adapter.
		setCachedListViewAdapter(getListViewAdapter());
		getPullToRefreshView().setBackgroundResource(R.drawable.background_repeat);
		getPullToRefreshView().getRefreshableView().setAdapter(getCachedListViewAdapter());
	}

	private void setPullToRefreshView(PullToRefreshListView pullView) {
		pullToRefreshView = pullView;
	}
	
	private PullToRefreshListView getPullToRefreshView() {
		return pullToRefreshView;
	}
	
	protected class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}
		@Override
		protected void onPostExecute(String[] result) {
			// Dismisses the activity's progress dialog, then onRefreshComplete stops the
			// pull-to-refresh animation.
			getContext().getActivityProgressDialog().dismiss();
			pullToRefreshView.getRefreshableView().refreshDrawableState();
			pullToRefreshView.onRefreshComplete();
			super.onPostExecute(result);
		}
	}

}
