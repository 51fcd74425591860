package com.ralberex;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.exceptions.AuthenticatedApiTokenNotAvailableException;
import com.ralberex.util.AppUtils;
import com.ralberex.util.MiscUtil;
import com.ralberex.views.controls.BodySpaceFooterButtonBar;

/**
 * This activity is used to display a user's public profile in a webview. Managed Custom Title Bar
 */
public class PublicProfileActivity extends BaseActivity {

	WebView mWebView;
	TextView titleTextView;

	ProgressDialog pd;

	BodySpaceFooterButtonBar footer;

	/** This method is auto called, once we have started this activity. Like its a constructor and OnCreate */
	@Override
	public void whenActivityIsCreated() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.publicprofile);
		footer = (BodySpaceFooterButtonBar) findViewById(R.id.footer);
		setRequestCount();
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
		titleTextView = (TextView) findViewById (R.id.texttitle);
		TextView titleTextView2 = (TextView) findViewById (R.id.texttitle2);
		// Getting passed title name and setting it to custom title bar
		String text = getIntent().getStringExtra("title");
		int titleLength= text.length();
		if(titleLength==0) {
			text = getString(R.string.friends);
		}
		Boolean allBold =getIntent().getBooleanExtra("allBold", false);
		Typeface font = Typeface.createFromAsset(getAssets(), "Gotham-Book.ttf");
		Typeface font_bold = Typeface.createFromAsset(getAssets(), "Gotham-Bold.ttf");
		if(!allBold){
			MiscUtil.setSplitText(titleTextView,titleTextView2,font,font_bold,text);
		}
		else{
			titleTextView.setText(text.toUpperCase());
			titleTextView.setTypeface(font_bold);
			titleTextView2.setText("");
		}
		// Creating progress dialog
		pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.please_wait));

		mWebView = (WebView) findViewById(R.id.webview);
		String url = getIntent().getStringExtra("URL");
		String user = getIntent().getStringExtra("user");
		if (url != null)
			url = url + user;

        // Setting V1 Guid to coookie manager
		setV1Guid();
		
		// If network connection available, load the page
		if (AppUtils.isNetworkConnAvailable(PublicProfileActivity.this)) {
			// Load the passed URL, or the bodyspace page if none was passed
			if (url != null && !url.equals(""))
				mWebView.loadUrl(url);
			else {
				String newURL = "https://bodyspace.ralberex.com/";
				newURL.concat(user);
				mWebView.loadUrl(newURL);
			}
		} else
			AppUtils.showNetworkErrorDialog(PublicProfileActivity.this,R.string.error_loading_page);

		// Webview settings to enable zoom and fit the page to the screen
		WebSettings mWebSettings = mWebView.getSettings();
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setUseWideViewPort(true);
        //Webviewclient for webview
		mWebView.setWebViewClient(new ForumWebViewClient());

		// Message 1 on the page
		TextView text3 = (TextView) findViewById(R.id.msg1);
		text3.setText(R.string.messages_msg1);

		// message2 on the page
		TextView text4 = (TextView) findViewById(R.id.msg2);
		text4.setText(R.string.messages_msg2);
	}
	/** This method is auto called when activity is resumed. */
	@Override
	public void whenActivityIsResumed() {
		setRequestCount();
	}
	/**
	 * This method changes "back" button behavior of WebView so
	 * that when a user clicks "back" the prior URL in the
	 * Activity's history list is loaded.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if ( ( keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack())
		{
			if(mWebView.canGoBack()){
				mWebView.goBack();
			}
			else
				{finish();}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Set pending requests user on the footer if he has any!
	 */
	private void setRequestCount() {
		try {
			int reqCount = AuthenticatedUser.getInstance().getFanClubCount();
			if(reqCount!=0)
				footer.setRequestsAlert(String.valueOf(reqCount));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** This method is auto called when this activity is destroyed. */
	@Override
	public void whenActivityIsDestroyed() {
		pd = null;
		mWebView = null;
		footer = null;
	}
	/**
	 * This method handles the hyper links clicks, instead of taking user out of application opens
	 * these links in webview
	 */
	private class ForumWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
	// ****************************End : Webview functionality*********************************//


	// ****************************Start : V1guid functionality *********************************//
	public void  setV1Guid() {
		try {
			String actionURL = "ralberex.com";
			
			CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();

			String cookieString = "v1guid=" +ServiceBuilder.getAuthenticatedApiToken() + "; domain="
					+ actionURL + "; secure";
			cookieManager.setCookie("https://" + actionURL, cookieString);
			CookieSyncManager.getInstance().sync();
		} catch (AuthenticatedApiTokenNotAvailableException e) {
			e.printStackTrace();
		}
	}
	

	// ****************************End : V1guid functionality *********************************//

	@Override
	public String getTag() {
		return "PublicProfileActivity";
	}
}
