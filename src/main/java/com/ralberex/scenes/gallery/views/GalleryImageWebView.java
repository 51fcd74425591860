package com.ralberex.scenes.gallery.views;

import android.content.Context;
import android.webkit.WebView;

/**
 * The WebView that shows one full-screen gallery image inside ScrollableGalleryImageWebView.
 */
public class GalleryImageWebView extends WebView {

	public GalleryImageWebView(Context context) {
		super(context);
	}
}
