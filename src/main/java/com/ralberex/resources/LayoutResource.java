/*
 * Supplies a screen's layout, title and progress-dialog message as Android resource ids.
 */
package com.ralberex.resources;

public interface LayoutResource {

    public int getProgressDialogMessageId();

    public int getLayoutId();

    public int getTitleId();
}
