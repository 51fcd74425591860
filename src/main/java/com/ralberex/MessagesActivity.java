/*
 * Shows a web page inside a WebView, using BaseActivity's lifecycle hooks instead of overriding
 * onCreate and onResume directly. Before loading, it puts the API token into a secure "v1guid"
 * cookie for the forum host. It then loads the "URL" extra, or a default forum page when that
 * extra is null or empty, and all link navigation stays inside the WebView. The footer shows the
 * authenticated user's fan club count, refreshed on create and on resume. The back key steps
 * through the WebView history before falling through to the default handling.
 */
package com.ralberex;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.View;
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
import com.ralberex.views.controls.BodySpaceFooterButtonBar;

public class MessagesActivity extends BaseActivity {
	WebView mWebView;
	TextView titleTextView ;
	ProgressDialog pd ;
	BodySpaceFooterButtonBar footer;
	@Override
	public void whenActivityIsCreated() {
		
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.messages);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.text_title);  
		titleTextView = (TextView) findViewById(R.id.texttitle);
		// The title extra is a string resource id, and -1 means none was passed, which leaves the
		// default messages title.
		int titleInt = getIntent().getIntExtra("title", -1);
		if(titleInt != -1)
		  titleTextView.setText(titleInt);
		else
			titleTextView.setText(R.string.messages);

		pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.please_wait));
		mWebView = (WebView) findViewById(R.id.webview);
		
	    String url = getIntent().getStringExtra("URL");
	    // The cookie is set before loadUrl so that the first request to the host already carries
	    // it.
	    setV1Guid();
	   
	    if(AppUtils.isNetworkConnAvailable(this))
	    {
	      if(url != null && !url.equals(""))
	        mWebView.loadUrl(url);
	      else
	    	mWebView.loadUrl("https://forum.app-host.example/");
	    }
	    else
	     AppUtils.showNetworkErrorDialog(this, R.string.error_loading_page);
	    footer = (BodySpaceFooterButtonBar)findViewById(R.id.footer);
	    // This must come after the footer lookup, because setRequestCount writes to the footer.
	    setRequestCount();
	    boolean isNotMessageScreen = getIntent().getBooleanExtra("isNotMessageScreen", false);
	    if(isNotMessageScreen)
	    	footer.setVisibility(View.GONE);
		WebSettings mWebSettings = mWebView.getSettings();
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new ForumWebViewClient());
		
		TextView textView = (TextView) findViewById(R.id.msg1);
		textView.setText(R.string.messages_msg1);
		TextView textView2 = (TextView) findViewById(R.id.msg2);
		textView2.setText(R.string.messages_msg2);
		

	}
	@Override
	public void whenActivityIsResumed() {
		
		setRequestCount();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean result = true;
			// When the page has history, back steps back within the WebView. Otherwise the key
			// goes to the default handling.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack())
				{
				if (mWebView.canGoBack()) 
					mWebView.goBack();
				else
					finish();
			    }
			else
				result = super.onKeyDown(keyCode, event);
						
			return result;
	}

	private class ForumWebViewClient  extends WebViewClient {

		/**
		 * Loading the URL here and returning true keeps every link inside this WebView instead of
		 * handing it to another app.
		 */
		@Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        view.loadUrl(url);
	        return true;
	    }
		
	}
	private void setRequestCount() {
		
		try {
			
			// A count of 0 leaves the footer alert as it was. Any exception, such as there being
			// no current user, is printed and ignored.
			int reqCount = AuthenticatedUser.getInstance().getUser().getFanClubCount();
			if(reqCount != 0)
				footer.setRequestsAlert(String.valueOf(reqCount));
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void whenActivityIsDestroyed() {
			pd = null;
			mWebView = null;
			footer = null;
	}
	
	public void setV1Guid()
	
	{
		try {
			String actionURL = "app-host.example";
			CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();
			// The cookie carries the API token as v1guid, and the secure attribute limits it to
			// HTTPS requests.
			String cookieString = "v1guid="+ ServiceBuilder.getAuthenticatedApiToken()+ "; domain="+actionURL+ "; secure";
			cookieManager.setCookie("https://"+actionURL,cookieString);
			CookieSyncManager.getInstance().sync();
			
		} catch (AuthenticatedApiTokenNotAvailableException e) 
		{
			e.printStackTrace();
			
		}
	}

	@Override
	public String getTag() {
		return "MessagesActivity";
	}

}
