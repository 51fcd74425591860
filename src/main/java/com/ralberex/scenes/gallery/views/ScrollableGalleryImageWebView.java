/*
 * Scroll view that shows a padded progress bar until a web view has loaded a black page holding
 * one full-width image, then swaps the progress bar for the web view.
 */
package com.ralberex.scenes.gallery.views;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ScrollView;

public class ScrollableGalleryImageWebView extends ScrollView {
	private GalleryImageWebView galleryImageWebView;
	private ProgressBar progressBar;

	public ScrollableGalleryImageWebView(Context context) {
		super(context);

		progressBar = new ProgressBar(context);
		progressBar.setPadding(100, 100, 100, 100);

		addView(progressBar);

		galleryImageWebView = new GalleryImageWebView(getContext());
		galleryImageWebView.setBackgroundColor(Color.BLACK);
	}

	/**
	 * Each call installs a new client. When the page finishes, all children are removed and the
	 * web view is added, so the progress bar goes away. The image URL also serves as the base URL.
	 */
	public void loadDataWithBaseURL(final String imageUrl) {
		galleryImageWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView webview, String url) {
				removeAllViews();
				addView(galleryImageWebView);
			}
		});

		String html =
				"<body style='background-color:black'>" +
						"<img style='width:100%;' src='" + imageUrl + "' />" +
						"</body>";

		galleryImageWebView.loadDataWithBaseURL(imageUrl,
				html,
				"text/html",
				"utf-8",
				"");
	}
}
