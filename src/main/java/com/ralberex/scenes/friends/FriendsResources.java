/*
 * Fixed resource ids for the friends screen. The progress message, list layout and title are
 * served through LayoutResource; the no-friends message is read by FriendsDataSource and the
 * default thumbnail by FriendsAdapter.
 */
package com.ralberex.scenes.friends;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class FriendsResources implements LayoutResource
{
	private static final int progressDialog = R.string.please_wait;
	private static final int defaultThumbnail = R.drawable.profile;
	private static final int mainLayout = R.layout.base_list_view_layout;
	private static final int noFriends = R.string.friends_msg1;
	private static final int title = R.string.friends;
	
	@Override
	public int getProgressDialogMessageId()
	{
		return progressDialog;
	}

	@Override
	public int getLayoutId()
	{
		return mainLayout;
	}

	@Override
	public int getTitleId()
	{
		return title;
	}

	public int getNoFriendsMessage()
	{
		return noFriends;
	}

	public int getDefaultThumbnail()
	{
		return defaultThumbnail;
	}
}
