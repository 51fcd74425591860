/*
 * Text view with a fixed text color and padding that also keeps the help string it displays.
 */
package com.ralberex.views.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GenericHelpTextView extends TextView {
	private String helpText;
	
	public GenericHelpTextView(Context context) {
		super(context);
		setAttributes();
	}
	
	public GenericHelpTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAttributes();
	}
	
	public GenericHelpTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setAttributes();
	}
	
	/**
	 * Run after each super constructor, so it overrides any XML text color and padding; the
	 * padding is in pixels.
	 */
	public void setAttributes() {
		setTextColor(0xff898989);
		setPadding(20, 0, 20, 2);
	}
	
	public String getHelpText() {
		return helpText;
	}
	
	public void setHelpText(String helpText) {
		this.helpText = helpText;
		setText(getHelpText());
	}
}
