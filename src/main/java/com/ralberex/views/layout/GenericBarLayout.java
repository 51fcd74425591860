/*
 * Bar container with a replaceable background whose size is forced from stored width and height on
 * every layout pass, starting at full parent width and 52 pixels tall.
 */
package com.ralberex.views.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralberex.R;

public class GenericBarLayout extends LinearLayout {
	private int backgroundId = R.drawable.bar_background;
	private int height = 52;
	private int width = ViewGroup.LayoutParams.FILL_PARENT;
	
	public GenericBarLayout(Context context) {
		super(context);
		// Only the code constructor sets horizontal orientation; the XML one leaves it to
		// attributes.
		setOrientation(LinearLayout.HORIZONTAL);
		initializeBar();
	}

	public GenericBarLayout(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    initializeBar();
	}
		
	private void initializeBar() {
		setBackgroundResource(getBackgroundId());
		requestLayout();
	}
	
	private int getBackgroundId() {
		return backgroundId;
	}
	
	public void setBackgroundId(int backgroundId) {
		this.backgroundId = backgroundId;
		setBackgroundResource(backgroundId);
	}
	
	//reset height and width members and request a new layout.
	public void setHeight(int height) {
		this.height = height;
		requestLayout();
	}
	
	public void setWidth(int width) {
		this.width = width;
		requestLayout();
	}
	
	public View getView() {
		return this;
	}
	
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// The params are overwritten on each layout pass, so a layout_width or layout_height given
		// in XML or by a caller is replaced by the stored values.
		getLayoutParams().height = this.height;
		getLayoutParams().width = this.width;
		super.onLayout(changed, left, top, right, bottom);
	}
}
