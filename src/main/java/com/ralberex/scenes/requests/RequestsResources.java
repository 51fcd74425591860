/*
 * Supplies the fixed Android resource ids for the requests screen: the shared list layout,
 * progress and title strings, accept button text and background, the default profile thumbnail and
 * the empty-list notice.
 */
package com.ralberex.scenes.requests;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class RequestsResources implements LayoutResource {
	private static final int mainLayout = R.layout.base_list_view_layout;
	private static final int progressMssg = R.string.please_wait;
	private static final int title = R.string.requets;
	private static final int acceptButtonBg = R.drawable.btn_accept_normal;
	private static final int acceptButtonText = R.string.accept;
	private static final int defaultThumbnail = R.drawable.profile;
	private static final int noRequestsMssg = R.string.requests_msg1;
	
	public int getProgressDialogMessageId() {
		return progressMssg;
	}

	public int getLayoutId() {
		return mainLayout;
	}

	public int getTitleId() {
		return title;
	}
	
	/**
	 * Read by RequestsDataSource.getNoItemsNotice when the list is empty.
	 */
	public int getNorequestsmssg() {
		return noRequestsMssg;
	}

	public int getAcceptbuttontext() {
		return acceptButtonText;
	}

	public int getAcceptbuttonbg() {
		return acceptButtonBg;
	}
	
	/**
	 * Placeholder the adapter shows while a thumbnail loads or when a request has no picture url.
	 */
	public int getDefaultThumbnail() {
		return defaultThumbnail;
		
	}
}
