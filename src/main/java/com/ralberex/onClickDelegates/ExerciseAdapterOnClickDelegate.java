/*
 * Deprecated click delegate whose onClick does nothing.
 */
package com.ralberex.onClickDelegates;

import android.view.View;

@Deprecated
public class ExerciseAdapterOnClickDelegate extends BaseOnClickDelegate {
    @Override
    public void onClick(View view) {
    }
}
