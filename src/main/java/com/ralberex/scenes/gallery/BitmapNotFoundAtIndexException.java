/*
 * Checked throwable that marks a gallery position with no bitmap behind it; building one writes a
 * debug log line.
 */
package com.ralberex.scenes.gallery;

import android.util.Log;

public class BitmapNotFoundAtIndexException extends Throwable {
    
    public BitmapNotFoundAtIndexException() {
        Log.d("NoBitmapFoundAtIndexException","The specified index does not have a bitmap at it.");
    }
    
}
