/*
 * Callbacks GenericButton fires on a click, chosen by its enabled flag.
 */
package com.ralberex.views.controls.buttons;

public interface GenericButtonListener {
	public void whenButtonIsPressedWhileEnabled();
	public void whenButtonIsPressedWhileDisabled();
}
