/*
 * Base for click listeners that keep a reference to their view controller and log through it.
 */
package com.ralberex.onClickDelegates;

import android.util.Log;
import android.view.View;

import com.ralberex.views.BaseViewController;

public abstract class BaseOnClickDelegate implements View.OnClickListener {

    private BaseViewController context;

    public BaseViewController getContext() {
        return context;
    }

    public void setContext(BaseViewController context) {
        this.context = context;
    }

    public void debug(Object object)
    {
        // setContext must run first, and object must be non-null; the log tag is getTag() of the
        // view controller's context followed by "OnClickDelegate".
        Log.d(getContext().getContext().getTag().concat("OnClickDelegate"),object.toString());
    }
}
