/*
 * Holds the view ids, strings and drawables of the news list screen as constants, each returned
 * through its own getter.
 */
package com.ralberex.scenes.news;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class NewsListResources implements LayoutResource{

	private static final int newsButtonId = R.id.newsButton;
	private static final int friendsButtonId = R.id.friendsButton;
	private static final int commentsButtonId = R.id.commentsButton;
	private static final int requestButtonId = R.id.requestButton;
	private static final  int titleId = R.string.news;
	private static final int mainLayout = R.layout.base_list_view_layout;
	private static final  int messagesButtonId = R.id.msgButton;
	private static  final int noMessages = R.string.news_msg1;
	private static  final int listViewId = R.id.list;
	private static  final int buttonIsPressed = R.drawable.btn_news_pressed;
	private static  final int defaultThumbnail = R.drawable.profile;
	
	/**
	 * Returns 0 rather than a resource id.
	 */
	public int getProgressDialogMessageId() {
		return 0;
	}
	
	public int getLayoutId() {
		return mainLayout;
	}
	
	public int getTitleId() {
		return titleId;
	}

	public int getNewsButtonId() {
		return newsButtonId;
	}

	public int getFriendsButtonId() {
		return friendsButtonId;
	}

	public int getCommentsButtonId() {
		return commentsButtonId;
	}

	public int getRequestButtonId() {
		return requestButtonId;
	}

	public int getMessagesButtonId() {
		return messagesButtonId;
	}

	public int getButtonIsPressed() {
		return buttonIsPressed;
	}
	
	/**
	 * Static, unlike the other getters, so it can also be reached without an instance.
	 */
	public static int getDefaultThumbnail() {
		return defaultThumbnail;
	}
	
	public int getNoMessages(){
		return noMessages;
	}

	public int getListViewId() {
		return listViewId;
	}

}
