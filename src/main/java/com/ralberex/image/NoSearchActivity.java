package com.ralberex.image;

import android.app.Activity;

/**
 * An Activity that just never uses search.
 *
 */
public class NoSearchActivity extends Activity
{
    /**
     * Returning false tells Android that no search was started.
     */
    @Override
    public boolean onSearchRequested()
    {
        return false;
    }
}
