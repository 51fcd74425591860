/*
 * Handles taps on the news list by opening the profile screen of the user who posted the tapped
 * entry.
 */
package com.ralberex.scenes.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralberex.onClickDelegates.BaseOnClickDelegate;
import com.ralberex.scenes.myProfile.MyProfile;

public class NewsListClickDelegate extends BaseOnClickDelegate  implements AdapterView.OnItemClickListener {

	
	@Override
	public void onClick(View v) {
		// no-op
	}

	/**
	 * The position indexes the feed entries directly, so it relies on the list rows being in the
	 * same order as the entries. The user id goes into the "userId" extra.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
			Intent i = new Intent(getActivity(), MyProfile.class);
			i.putExtra("userId", ((NewsListDataSource)getContext().getDataSource()).getNewsFeed().getEntries().get(position).getUserid());
			getActivity().startActivity(i);
		}

	private NewsListActivity getActivity() {
		return (NewsListActivity)getContext().getContext(); 
	}
}
