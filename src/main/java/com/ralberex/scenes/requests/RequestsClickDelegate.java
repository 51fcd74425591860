/*
 * Handles taps on the requests screen: an accept button passes its Integer position tag to
 * RequestsDataSource.saveFriend, and a row tap opens MyProfile with the Friend stored in the row's
 * tag and that Friend's user id.
 */
package com.ralberex.scenes.requests;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralberex.api.entity.friend.Friend;
import com.ralberex.onClickDelegates.BaseOnClickDelegate;
import com.ralberex.scenes.myProfile.MyProfile;

public class RequestsClickDelegate extends BaseOnClickDelegate implements AdapterView.OnItemClickListener {

	@Override
	public void onClick(View button) {
		((RequestsDataSource) getContext().getDataSource()).saveFriend((Integer) button.getTag());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View listItem, int position, long id) {
		Friend u = (Friend) listItem.getTag();
			
		Intent intent = new Intent(getContext().getContext(), MyProfile.class);
		intent.putExtra("userId", u.getUserId());
		intent.putExtra("user", u);
		getContext().getContext().startActivity(intent);
	}
}
