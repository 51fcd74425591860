/*
 * Activity shell for the friend requests screen: it selects the REQUESTS view controller and sets
 * the progress dialog text to the please-wait string.
 */
package com.ralberex.scenes.requests;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

public class RequestsActivity extends BaseActivity {
    private static final String TAG = "RequestsActivity";
    
    @Override
	public String getTag() {
		return RequestsActivity.TAG;
	}
    
	@Override
	public void whenActivityIsCreated() {		
		setViewController(ViewControllerType.REQUESTS);
		setActivityProgressDialogMessage(R.string.please_wait);
	}

}
