/*
 * Holds the gallery screen's widgets and image adapter so the controller and the click delegate
 * share one reference to each. Every field starts as null: the widgets are filled during the
 * controller's fetch step, and the adapter only later, when the views are populated.
 */
package com.ralberex.scenes.gallery;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralberex.scenes.gallery.views.GalleryForScrollingViews;

public class GalleryViewModel {
	private Button previousButton = null;
	private Button nextButton = null;
	
	/**
	 * Its selection position drives both the button clicks and the metadata shown.
	 */
	private GalleryForScrollingViews gallery = null;
	private RelativeLayout metaView = null;
	/**
	 * Set after the widgets; until then any code that asks for it gets null.
	 */
	private GalleryImageAdapter imageAdapter = null;
	private TextView imageName = null;
	private TextView imageDescription = null;
	
	
	public Button getPreviousButton() {
		return previousButton;
	}
	
	public void setPreviousButton(Button previousButton) {
		this.previousButton = previousButton;
	}
	
	public Button getNextButton() {
		return nextButton;
	}

	public void setNextButton(Button nextButton) {
		this.nextButton = nextButton;
	}
	
	public GalleryImageAdapter getImageAdapter() {
		return imageAdapter;
	}

	public void setImageAdapter(GalleryImageAdapter imageAdapter) {
		this.imageAdapter = imageAdapter;
	}
	
	public RelativeLayout getMetaView() {
		return metaView;
	}

	public void setMetaView(RelativeLayout metaView) {
		this.metaView = metaView;
	}
	
	public TextView getImageName() {
		return imageName;
	}

	public void setImageName(TextView imageName) {
		this.imageName = imageName;
	}

	public TextView getImageDescription() {
		return imageDescription;
	}

	public void setImageDescription(TextView imageDescription) {
		this.imageDescription = imageDescription;
	}
	
	public void setGallery(GalleryForScrollingViews gallery) {
		this.gallery = gallery;
	}

	public GalleryForScrollingViews getGallery() {
		return gallery;
	}
}
