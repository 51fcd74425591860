/*
 * Handles taps on comment rows: the tapped position indexes the data source's comment list, and
 * that comment's user id is passed as the userId extra to open the MyProfile screen; a plain
 * onClick does nothing.
 */
package com.ralberex.scenes.comments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralberex.onClickDelegates.BaseOnClickDelegate;
import com.ralberex.scenes.myProfile.MyProfile;

public class CommentsClickDelegate extends BaseOnClickDelegate implements
		AdapterView.OnItemClickListener {

	@Override
	public void onClick(View view) {
	}

	private CommentsActivity getActivity() {
		return (CommentsActivity) getContext().getContext();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent(getActivity(), MyProfile.class);
		i.putExtra("userId",
				((CommentsDataSource) getContext().getDataSource())
						.getComments().getComments().get(position).getUserid());
		getActivity().startActivity(i);
	}

}
