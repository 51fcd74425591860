/*
 * Supplies the resource ids the comments screen uses: the shared base list layout, the comments
 * title, the please-wait progress text, the no-comments message, and the profile drawable that the
 * adapter shows when no thumbnail is available.
 */
package com.ralberex.scenes.comments;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class CommentsResources implements LayoutResource {

	@Override
	public int getProgressDialogMessageId() {
		return progressMessageId;
	}

	@Override
	public int getLayoutId() {
		return layout;
	}

	@Override
	public int getTitleId() {
		return titleId;
	}

	public int getNoCommentsMessage() {
		return noCommentsMessage;
	}

	public int getDefaultThumbnail() {
		return defaultThumbnail;
	}

	private final static int layout = R.layout.base_list_view_layout;
	private final static int titleId = R.string.comments;
	private final static int progressMessageId = R.string.please_wait;
	private final static int noCommentsMessage = R.string.comments_msg1;
	private final static int defaultThumbnail = R.drawable.profile;
}
