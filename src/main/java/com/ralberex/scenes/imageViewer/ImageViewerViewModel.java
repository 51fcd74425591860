/*
 * Holds the four text views of the image viewer screen: image title, date taken, comment and
 * screen title. Other code sets and reads them here; each reference stays null until its setter is
 * called, and there is no other logic.
 */
package com.ralberex.scenes.imageViewer;

import android.widget.TextView;

public class ImageViewerViewModel {
	private TextView imageTitleView;
	private TextView dateTakenView;
	private TextView commentTextView;
	private TextView titleTextView;

	public TextView getImageTitleView() {
		return imageTitleView;
	}
	public void setImageTitleView(TextView imageTitleView) {
		this.imageTitleView = imageTitleView;
	}
	public TextView getDateTakenView() {
		return dateTakenView;
	}
	public void setDateTakenView(TextView dateTakenView) {
		this.dateTakenView = dateTakenView;
	}
	public TextView getCommentTextView() {
		return commentTextView;
	}
	public void setCommentTextView(TextView commentTextView) {
		this.commentTextView = commentTextView;
	}
	public TextView getTitleTextView() {
		return titleTextView;
	}
	public void setTitleTextView(TextView titleTextView) {
		this.titleTextView = titleTextView;
	}

}
