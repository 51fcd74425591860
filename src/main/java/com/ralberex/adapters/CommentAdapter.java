/*
 * Feeds a list view with one row per Comment. Each row is a ListItem showing the author, the
 * comment text with its HTML markup removed, a timestamp and a rounded thumbnail. The list is held
 * by reference, so getCount, getItem and getView read whatever it holds when they are called.
 */
package com.ralberex.adapters;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralberex.R;
import com.ralberex.api.entity.Comment;
import com.ralberex.model.DrawableManager;
import com.ralberex.scenes.comments.CommentsActivity;
import com.ralberex.views.lists.ListItem;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 
 * Populates comment list in CommentsActivity
 *
 */
public class CommentAdapter extends BaseAdapter {
    private CommentsActivity mContext = null;
    private List<Comment> commentList;
    private DrawableManager drawableManager = DrawableManager.getInstance();
    private String base = "http://profiles.example/";
    
	public CommentAdapter(CommentsActivity context, List<Comment> commentList) {
        this.mContext = context;
        this.commentList = commentList;
    }

	public int getCount() {
		// A null list reports zero rows, so the view asks for no items.
		return (commentList != null) ? commentList.size() : 0; 
	}
    public Object getItem(int position) {
        return commentList.get(position);
    }
    public long getItemId(int position) {
        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {        
        ListItem li = new ListItem(mContext);
        String name = commentList.get(position).getSlug();
        // The slug is preferred as the title, and the plain name is used only when the slug is
        // null.
        if (name == null) name = commentList.get(position).getName();
        li.setTitle(name);
        li.setDescriptionText(Html.fromHtml(commentList.get(position).getComment()).toString());
        
        int time = commentList.get(position).getTimeline();
	    Calendar gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		// The timeline is in seconds, and multiplying by 1000L makes the product a long, so
		// 2,000,000,000 seconds become 2,000,000,000,000 ms instead of overflowing an int.
		gmtCal.setTimeInMillis(time * 1000L);
		li.setTimestamp(gmtCal.getTime());
        
        // Without a thumbnail path the row falls back to the bundled profile drawable.
        if (commentList.get(position).getThumb_path() != null) {
        	drawableManager.fetchRoundedCornerBitmapOnThread(base+commentList.get(position).getThumb_path().getFile().toString(), li.getThumbnailImageView());
        	Bitmap bmp = DrawableManager.getRoundedCornerSquareBitmap(DrawableManager.getInstance().fetchBitmapDrawable(base+commentList.get(position).getThumb_path().getFile().toString()).getBitmap());
        	li.setThumbnail(bmp);
        } else {
        	li.setThumbnailResourceId(R.drawable.profile);
        }
        
        return li.getView();
    }

}
