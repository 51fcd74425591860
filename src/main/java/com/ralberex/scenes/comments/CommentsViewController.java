/*
 * Sets up the comments screen through its view-lifecycle hooks. On creation it selects the
 * comments layout resources, data source and click delegate. Later hooks add a footer button bar
 * below the list, bind the click delegate as the list's item listener, and show the signed-in
 * user's fan club count as a requests alert. The CommentsViewModel holds the footer bar and list
 * view between hooks, and the adapter is created once and then reused.
 */
package com.ralberex.scenes.comments;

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

public class CommentsViewController extends BaseListViewController implements AsyncOperationCallbackProtocol {

	@Override
	protected void whenViewIsCreated() {
		// Android requires window features to be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setLayoutResource(LayoutResourceType.COMMENTS);
		setDataSource(DataSourceType.COMMENTS);
		setOnClickDelegate(OnClickDelegateType.COMMENTS);
	}

	protected void whenViewsShouldBeAddedToTheActivity() {
		getViewModel().setFooterButtons(new BodySpaceFooterButtonBar(this));
		getViewModel().getFooterButtons().getCommentsButton().disable(true);
		addViewAfterTheListView(getViewModel().getFooterButtons().getView());
	}

	public void whenViewsShouldBeFetchedFromActivity() {
		getViewModel().setListView(getListView());
	}

	public void whenEventHandlersShouldBeBoundToViews() {
		// The delegate must also implement OnItemClickListener, or this cast throws
		// ClassCastException.
		getViewModel().getListView().setOnItemClickListener((AdapterView.OnItemClickListener)getOnClickDelegate());
	}

	public void whenViewsShouldBePopulatedFromTheDataSource() {
		int reqCount = AuthenticatedUser.getInstance().getUser().getFanClubCount();
		// A zero count leaves the requests alert unset.
		if (reqCount != 0)
			getViewModel().getFooterButtons().setRequestsAlert(String.valueOf(reqCount));
	}

	public ListViewDataSource getListViewDataSource() {
		return (ListViewDataSource) this.getDataSource();
	}

	public ListViewAdapter getListViewAdapter() {
		if (commentsAdapter == null)
			commentsAdapter = new CommentsAdapter(this);
		return commentsAdapter;
	}

	public CommentsViewModel getViewModel() {
		return viewModel;
	}

	private CommentsAdapter commentsAdapter;
	private CommentsViewModel viewModel = new CommentsViewModel();
}
