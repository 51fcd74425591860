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

/**
 * This activity is used to display my bodyspace in a webview. Managed Custom Title Bar
 */
public class MyBodyspaceActivity extends BaseActivity {

	WebView mWebView;
	TextView titleTextView;

	ProgressDialog pd;

	/** This method is auto called, once we have started this activity. Like its a constructor and OnCreate */
	@Override
	public void whenActivityIsCreated() {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.mybodyspace);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title);
		titleTextView = (TextView) findViewById (R.id.texttitle);
		TextView titleTextView2 = (TextView) findViewById (R.id.texttitle2);

		// Getting passed title name and setting it to custom title bar
		int titleInt =Integer.parseInt(getIntent().getIntExtra("title",-1)+"");
		String text = titleInt!= -1 ? getString(titleInt) : getString(R.string.messages);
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
		

		// Setting V1 Guid to coookie manager
		setV1Guid();

		// If network connection available, load the page
		if (AppUtils.isNetworkConnAvailable(MyBodyspaceActivity.this)) {
			// Load the passed URL, or the bodyspace home page if none was passed
			if (url != null && !url.equals(""))
				mWebView.loadUrl(url);
			else
				mWebView.loadUrl("https://my.ralberex.com/");
		} else
			AppUtils.showNetworkErrorDialog(MyBodyspaceActivity.this,R.string.error_loading_page);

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
				finish();
			
		    return true;
		  }

		    return super.onKeyDown(keyCode, event);
	}

	/** This method is auto called when this activity is destroyed. */
	@Override
	public void whenActivityIsDestroyed() {
		pd = null;
		mWebView = null;
	}

	/**
	 * This method handles the hyper links clicks, instead of taking user out of application opens
	 * these links in webview
	 */
	private class ForumWebViewClient extends WebViewClient {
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

	@Override
	public String getTag() {
		return "MyBodyspaceActivity";
	}
}
