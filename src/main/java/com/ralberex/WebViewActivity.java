/*
 * Shows a web page inside the app, with a footer of back, forward, refresh and home buttons. On
 * creation it puts the API token into a cookie. It then loads the intent's "URL" extra, or a fixed
 * store page when that extra is null or empty, or shows an error dialog when no network is
 * available. A private WebViewClient keeps link navigation in the view and updates the footer each
 * time a page starts or finishes loading. The back button and the back key walk the web history
 * first, and leave the activity only when no history remains.
 */
package com.ralberex;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.exceptions.AuthenticatedApiTokenNotAvailableException;
import com.ralberex.scenes.main.MainActivity;
import com.ralberex.util.AppUtils;
import com.ralberex.views.controls.ButtonBar;

public class WebViewActivity extends BaseActivity {
	WebView mWebView;
	ButtonBar footer;
	ImageButton backButton;
	ImageButton forwardButton;
	ImageButton refreshButton;
	ImageButton homeButton;
	Drawable forwardImage;
	Drawable forwardImageDisabled;
	ProgressBar progressBar;
	ProgressDialog pd;

	@Override
	public String getTag() {
		return "WebViewActivity";
	}

	@Override
	public void whenActivityIsCreated() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);

		forwardImage = this.getResources().getDrawable(R.drawable.forward);
		forwardImageDisabled = this.getResources().getDrawable(
				R.drawable.forward_disabled);

		footer = (ButtonBar) findViewById(R.id.webBar);
		footer.setBackgroundResource(R.drawable.black_background);

		backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);

		forwardButton = (ImageButton) findViewById(R.id.forwardButton);
		forwardButton.setOnClickListener(this);
		// Starts disabled, with the disabled image, because a fresh view has no forward history;
		// setWebNavigationButtons updates it once a page starts loading.
		forwardButton.setImageDrawable(forwardImageDisabled);
		forwardButton.setEnabled(false);

		homeButton = (ImageButton) findViewById(R.id.homeButton);
		homeButton.setOnClickListener(this);

		refreshButton = (ImageButton) findViewById(R.id.refreshButton);
		refreshButton.setOnClickListener(this);

		progressBar = (ProgressBar) findViewById(R.id.webProgressBar);
		progressBar.setVisibility(ProgressBar.INVISIBLE);

		pd = new ProgressDialog(this);
		pd.setMessage(this.getString(R.string.please_wait));

		mWebView = (WebView) findViewById(R.id.webview);
		String URL = getIntent().getStringExtra("URL");
		// Called before loadUrl so the cookie is already stored when the first request is made.
		setV1Guid();

		if (AppUtils.isNetworkConnAvailable(this) == true) {
			if (URL != null && !URL.equals(""))
				this.mWebView.loadUrl(URL);
			else
				this.mWebView.loadUrl("https://www.app-host.example/store");
		} else {
			AppUtils.showNetworkErrorDialog(this, R.string.error_loading_page);
		}

		footer = (ButtonBar) findViewById(R.id.webBar);

		WebSettings mWebSettings = this.mWebView.getSettings();
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setJavaScriptEnabled(true);

		this.mWebView.setWebViewClient(new ForumWebViewClient());

		((TextView) findViewById(R.id.msg1)).setText(R.string.messages_msg1);
		((TextView) findViewById(R.id.msg2)).setText(R.string.messages_msg2);
	}

	@Override
	public void onClick(android.view.View v) {
		switch (v.getId()) {
		case R.id.backButton:
			// With no history left, back leaves the activity. Loading is stopped and the client is
			// detached first, so late page callbacks no longer touch this activity's buttons.
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				mWebView.stopLoading();
				mWebView.setWebViewClient(null);

				finish();
			}

			break;

		case R.id.forwardButton:
			if (mWebView.canGoForward()) {
				mWebView.goForward();
			}
			break;

		case R.id.refreshButton:
			mWebView.reload();
			break;

		case R.id.homeButton: {
			mWebView.stopLoading();
			mWebView.setWebViewClient(null);
			Intent intent = new Intent();
			intent.setClass(this, com.ralberex.scenes.main.MainActivity.class);
			// If MainActivity is already in the task, CLEAR_TOP closes the activities above it,
			// this one included, instead of stacking a new copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
			break;

		}
	}

	@Override
	public void whenActivityIsResumed() {
	}

	/**
	 * Syncs the forward button's enabled state and image with the web view's
	 * history.
	 */
	public void setWebNavigationButtons() {
		forwardButton.setEnabled(mWebView.canGoForward());
		// Back stays enabled even without history, because pressing it then finishes the activity.
		backButton.setEnabled(true);

		if (forwardButton.isEnabled()) {
			forwardButton.setImageDrawable(forwardImage);
		} else {
			forwardButton.setImageDrawable(forwardImageDisabled);
		}
	}

	private class ForumWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL here means WebView does not handle the link
			// itself, so every link opens in this same view.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			// While a page loads, the refresh button is hidden and the progress bar is shown;
			// onPageFinished reverses both.
			refreshButton.setVisibility(ImageButton.INVISIBLE);
			progressBar.setVisibility(ProgressBar.VISIBLE);
			setWebNavigationButtons();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			refreshButton.setVisibility(ImageButton.VISIBLE);
			progressBar.setVisibility(ProgressBar.INVISIBLE);
			setWebNavigationButtons();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("TEST", "onKeyDown back button pressed");
		boolean ret = false;

		// Back with history goes back a page and consumes the event. Back without history stops
		// loading and detaches the client, as the back button does, then falls through to the
		// superclass with every other key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			if (mWebView.canGoBack()) {
				Log.d("TEST", "webview going back");
				mWebView.goBack();
			}
			ret = true;
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				mWebView.stopLoading();
				mWebView.setWebViewClient(null);
			}
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public void whenActivityIsDestroyed() {
		mWebView.stopLoading();
		pd = null;
		mWebView = null;
		footer = null;

		backButton = null;
		forwardButton = null;
		homeButton = null;
		refreshButton = null;
	}

	/**
	 * Stores the authenticated API token as a secure v1guid cookie for the app's host. When no
	 * token is available, the stack trace is printed and pages load without the cookie.
	 */
	public void setV1Guid() {
		try {
			String domain = "app-host.example";
			// CookieSyncManager.getInstance needs createInstance to have run first.
			CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();
			String cookieString ="v1guid=" + ServiceBuilder.getAuthenticatedApiToken() + "; domain=" + domain + "; secure";
			cookieManager.setCookie("https://" + domain, cookieString);
			CookieSyncManager.getInstance().sync();
		} catch (AuthenticatedApiTokenNotAvailableException e) {
			e.printStackTrace();
		}
	}
}
