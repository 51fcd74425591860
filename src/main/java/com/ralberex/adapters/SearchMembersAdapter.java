package com.ralberex.adapters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralberex.MembersProfileActivity;
import com.ralberex.R;
import com.ralberex.model.DrawableManager;
import com.ralberex.scenes.friends.FriendsActivity;
import com.ralberex.views.lists.ListItem;

/**
 * List adapter for searching members in the found list.
 * 
 */
public class SearchMembersAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Instance of Main Activity which uses this adapter.
	 */
	public FriendsActivity mFriendsActivity = null;

	/**
	 * Array for holding all member's Images.
	 */
	public Bitmap[] mMemberImages = null;

	/**
	 * Message that is set and shown to inform user no results were found on the last searched terms
	 */
	private String message = "No Matching Results";

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            the FriendsActivity
	 */
	public SearchMembersAdapter(FriendsActivity context) {
		mFriendsActivity = context;
	}

	/**
	 * Returns current list count if it is not null or returns 0.
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		int i = 0;
		// This count has a side effect: it shows the empty layout and message when members is
		// null. It hides that layout otherwise, even for an empty list.
		if (mFriendsActivity.members == null){
			TextView msg = (TextView) mFriendsActivity.findViewById(R.id.msg2);
			msg.setText(message);
			LinearLayout emptylayout = (LinearLayout) mFriendsActivity.findViewById(R.id.empty);
			emptylayout.setVisibility(View.VISIBLE);
		} else {
			LinearLayout emptylayout = (LinearLayout) mFriendsActivity.findViewById(R.id.empty);
			emptylayout.setVisibility(View.GONE);
			i = mFriendsActivity.members.size();
		}
		return i;
	}

	/**
	 * Returns position value for any item.
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	/**
	 * Returns position value for any item.
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds view item with image, name and profile navigation.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItem li = new ListItem(mFriendsActivity);
		// Titles come from the static mNamesList by position, so it must stay in step with
		// members.
		li.setTitle(FriendsActivity.mNamesList[position]);
		// Images are optional; a missing array or a null entry leaves the default thumbnail of
		// ListItem.
		if (mMemberImages != null && mMemberImages.length > 0 && mMemberImages[position] != null) 
		{
			li.setThumbnail(DrawableManager.getRoundedCornerSquareBitmap(mMemberImages[position]));
		}
		View view = li.getView();
		view.setOnClickListener(this);
		// The row id is its position, which onClick uses to look up the member.
		view.setId(position);
		return view;
	}

	/**
	 * Defines what happens when clicked on Button View.
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mFriendsActivity, MembersProfileActivity.class);
		intent.putExtra("USERID", mFriendsActivity.members.get(v.getId()).getUserId());
		// Request code 107 identifies this launch when the profile screen returns its result.
		mFriendsActivity.startActivityForResult(intent, 107);
	}
}
