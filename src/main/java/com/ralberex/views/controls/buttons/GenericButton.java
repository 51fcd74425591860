/*
 * Base button with a fixed background, text size and normal typeface, plus its own enabled flag
 * that swaps between two backgrounds. Its isEnabled answers from that flag rather than from the
 * view's stock state, so a disabled button still receives clicks. A GenericButtonListener set
 * through setBaseButtonListener is called on each click, and the flag chooses between the enabled
 * and disabled callbacks.
 */
package com.ralberex.views.controls.buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.ralberex.R;

public class GenericButton extends Button {
	private GenericButtonListener baseButtonListener;
	private boolean isDisabled = false;
	private int backgroundButton = R.drawable.btn_standard;
	private int disabledButton = R.drawable.btn_standard_pressed;
	
	public GenericButton(Context context) {
		super(context);
		initializeBaseButton();
	}
		
	public GenericButton(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    initializeBaseButton();
	}
		
	private void initializeBaseButton() {
		setBackgroundResource(backgroundButton);
		setTextSize(11);
		setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
	}
	
	public void setTitle(String title) {
		setText(title);
	}
	
	public void setTitle(int titleTextResourceId) {
		setText(titleTextResourceId);
	}
	
	/**
	 * Reads only the private flag; disable() never calls setEnabled(false), so View's own enabled
	 * state stays unchanged and clicks keep being delivered.
	 */
	@Override
	public boolean isEnabled() {
		return !isDisabled();
	}
	
	@Deprecated
	public void disable(boolean onOff) {
		if(onOff) disable();
		else enable();
	}
	
	public void disable() {
		setDisabled(true);
		setBackgroundResource(disabledButton);
	}
	
	public void enable() {
		setDisabled(false);
		setBackgroundResource(backgroundButton);
	}
	
	private boolean isDisabled() {
		return isDisabled;
	}
	
	private void setDisabled(boolean isDisabled) {
		this.isDisabled = isDisabled;
	}
	
	private GenericButtonListener getBaseButtonListener() {
		return baseButtonListener;
	}
	
	/**
	 * Installs a new click listener, and a view holds one, so this replaces any listener a
	 * subclass set with setOnClickListener, such as the navigation buttons' own.
	 */
	public void setBaseButtonListener(GenericButtonListener baseButtonListener) {
		this.baseButtonListener = baseButtonListener;
		bindButtonListener();
	}

	private void buttonDidGetPressed() {
		if(getBaseButtonListener() != null) {
			if(isEnabled()) {
				getBaseButtonListener().whenButtonIsPressedWhileEnabled();
			} else {
				getBaseButtonListener().whenButtonIsPressedWhileDisabled();
			}
		}
	}
	
	private void bindButtonListener() {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonDidGetPressed();
			}
		});
	}
}
