/*
 * Hosts the main spring-board screen, choosing its view controller and progress message on
 * creation and keeping back presses away from the base class.
 */
package com.ralberex.scenes.main;

import android.view.KeyEvent;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

public class MainActivity extends BaseActivity {

    @Override
    public void whenActivityIsCreated() {
        setViewController(ViewControllerType.SPRING_BOARD);
        setActivityProgressDialogMessage(R.string.please_wait);
    }

    //the back key is not handled on the main screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns before calling super, so only the back key is withheld; every other key still
        // reaches the base handling.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getTag() {
        return "MainActivity";
    }
}
