package com.ralberex.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.ralberex.adapters.SearchMembersAdapter;
import com.ralberex.api.entity.Member;
import com.ralberex.model.DrawableManager;

import java.net.URL;
import java.util.List;

/**
 * Loads the thumbnails of the members a SearchMembersAdapter lists, off the UI thread, into its
 * mMemberImages, then redraws the list. The int arguments are kept as FriendsController passes
 * them; nothing reads them.
 */
public class BodybuildingWorkerThread extends AsyncTask<Void, Void, Void> {

	private final SearchMembersAdapter adapter;

	public BodybuildingWorkerThread(int task, SearchMembersAdapter adapter, int count, int start) {
		this.adapter = adapter;
	}

	@Override
	protected Void doInBackground(Void... params) {
		List<Member> members = adapter.mFriendsActivity.members;
		Bitmap[] images = new Bitmap[members.size()];
		for (int i = 0; i < images.length; i++) {
			URL url = members.get(i).getProfilePicThumbPath();
			BitmapDrawable drawable = url == null ? null : DrawableManager.getInstance().fetchBitmapDrawable(url.toString());
			images[i] = drawable == null ? null : drawable.getBitmap();
		}
		adapter.mMemberImages = images;
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		adapter.notifyDataSetChanged();
	}
}
