/*
 * Opens the MyProfile screen for a tapped friend row, passing that row's user id as a long under
 * the "userId" extra. getContext() here returns the list controller, and its own getContext() is
 * the Android context that builds and starts the intent.
 */
package com.ralberex.scenes.friends;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralberex.model.profile.ProfileListItemData;
import com.ralberex.onClickDelegates.BaseOnClickDelegate;
import com.ralberex.scenes.myProfile.MyProfile;

public class FriendsClickDelegate extends BaseOnClickDelegate implements AdapterView.OnItemClickListener
{
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// use the index to pass user id to myprofile activity
		Intent i = new Intent();
		getContext().getContext();
		i.setClass(getContext().getContext(), MyProfile.class);
		i.putExtra("userId", ((ProfileListItemData) getContext().getDataSource()).getUserIdForIndex(position));
		getContext().getContext().startActivity(i);
	}
	
	@Override
	public void onClick(View v)
	{
	}
}
