/*
 * Vertical card container that wraps its XML children between a header bar, with text on the left
 * and an icon on the right, and a footer line. Header text, footer text and icon come from styled
 * attributes or from the public setters; setters called before the first layout only record
 * values, which the builders apply when onLayout first runs. Children keep the order header, body,
 * footer, and setBody relies on it to swap the middle views. Header and footer stay hidden until a
 * value turns them on.
 */
package com.ralberex.views.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralberex.R;

public class CellLayout extends LinearLayout {
	RelativeLayout mHeaderLayout;
	TextView mHeaderText;
	TextView mFooterText;
	ImageView mHeaderIcon;
	private int iconId = 0;
	/**
	 * Used only while headerText is null; a string set later wins over this id.
	 */
	private int headerTextId = 0;
	private int footerTextId = 0;
	private String headerText = null;
	private String footerText = null;
	/**
	 * onLayout runs on every layout pass; this flag makes the header and footer get built and
	 * added just once.
	 */
	private boolean laidOut = false;
	private boolean showHeader = false;
	private boolean showFooter = false;
		
	public CellLayout(Context context) {
	    super(context);
	}
	
	/**
	 * Only the XML constructor reads attributes, so a cell built in code starts with header and
	 * footer hidden.
	 */
	public CellLayout(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    initAttrs(attrs);
	}

	private void initAttrs(AttributeSet attrs) {
		// Indexes 0, 1 and 2 of the CellLayout styleable are read as header text, footer text and
		// header icon.
		TypedArray myAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.CellLayout);
		if (myAttrs != null) {
			headerText = myAttrs.getString(0);
			// Blank or whitespace-only text leaves the header off; for example "  " trims to empty
			// and is skipped.
			if(headerText != null && !headerText.trim().equals("")) {
				showHeader(true);
			}
			
			footerText = myAttrs.getString(1);
			if(footerText != null && !footerText.trim().equals("")) {
				showFooter(true);
			}

			iconId = myAttrs.getResourceId(2, 0);
			if(iconId != 0) {
				showHeader(true);
			}
			myAttrs.recycle();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) 	{
		if(laidOut == false) {
			// The cast requires the parent to supply LinearLayout params; margins are in pixels,
			// 15 on the left, top and right and none at the bottom.
			setOrientation(VERTICAL);
			((LinearLayout.LayoutParams)getLayoutParams()).setMargins(15, 15, 15, 0);
			setBackgroundResource(R.drawable.bbtable_background);
	
			// Header goes in at index 0 and footer is appended after all XML children, giving the
			// header, body, footer order.
			setupHeader();
			setupFooter();
		    
			laidOut = true;
		}
		
		super.onLayout(changed, l, t, r, b);
	}
	
	//Header
	private void setupHeader() {
		mHeaderLayout = new RelativeLayout(getContext());			
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		headerParams.setMargins(-1, -1, -1, 0);
		mHeaderLayout.setLayoutParams(headerParams);		
		mHeaderLayout.setBackgroundResource(R.drawable.bbtable_header);

		mHeaderText = new TextView(getContext());
		RelativeLayout.LayoutParams headerTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT); 
		headerTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
		headerTextParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);			
		mHeaderText.setLayoutParams(headerTextParams);
		mHeaderText.setTextSize(16);
		mHeaderText.setTextColor(Color.WHITE);
		mHeaderText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		mHeaderText.setPadding(10, 0, 0, 0);
		// A stored string takes priority; the resource id is used only when no string is set,
		// which setHeaderText(int) ensures by clearing it.
		if(headerText == null) {
			if(headerTextId > 0) {
				setHeaderText(headerTextId);
			}
		} else {
			setHeaderText(headerText);
		}
		
		mHeaderIcon = new ImageView(getContext());
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);			
		mHeaderIcon.setLayoutParams(iconParams);
		mHeaderIcon.setPadding(0, 0, 10, 0);
		mHeaderIcon.setImageResource(iconId);
		
		//addViews
		mHeaderLayout.addView(mHeaderText);
		mHeaderLayout.addView(mHeaderIcon);
		
		addView(mHeaderLayout, 0);
		// Applies any show flag recorded before the header existed.
		toggleHeader();
	}
	
	//Footer
	private void setupFooter() {
		mFooterText = new TextView(getContext());
		LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mFooterText.setLayoutParams(footerParams);
		mFooterText.setTextSize(12);
		mFooterText.setTextColor(0xff767676);
		mFooterText.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
		mFooterText.setPadding(0, 0, 10, 0);
		mFooterText.setBackgroundResource(R.drawable.bbtable_footer);
		mFooterText.setGravity(Gravity.RIGHT);
		if(footerText == null) {
			if(footerTextId > 0) {
				setFooterText(footerTextId);
			}
		} else {
			setFooterText(footerText);
		}

		addView(mFooterText, getChildCount());
		toggleFooter();
	}
	
	//Toggles instance methods
	private void toggleHeader() {
		if(mHeaderLayout != null) {
			if(showHeader) {
				mHeaderLayout.setVisibility(View.VISIBLE);
			} else {
				mHeaderLayout.setVisibility(View.GONE);
			}
		}
	}

	private void toggleFooter() {
		if(mFooterText != null) {
			if(showFooter) {
				mFooterText.setVisibility(View.VISIBLE);
			} else {
				mFooterText.setVisibility(View.GONE);
			}
		}
	}
	
	//Public setters
	public void setHeaderText(String text) {
		// Before layout the text is only stored for setupHeader to copy in later. Any call shows
		// the header, even with empty text.
		headerText = text;
		if(mHeaderText != null) {
			mHeaderText.setText(headerText);
		}
		showHeader(true);
	}

	public void setHeaderText(int resId) {
		headerTextId = resId;
		headerText = null;
		if(mHeaderText != null) {
			mHeaderText.setText(headerTextId);
		}
		showHeader(true);
	}

	public void setHeaderIconSrc(int resId) {
		iconId = resId;
		if(mHeaderIcon != null) {
			mHeaderIcon.setImageResource(iconId);
		}
		showHeader(true);
	}

	public void setFooterText(String text) {
		footerText = text;
		if(mFooterText != null) {
			mFooterText.setText(footerText);
		}
		showFooter(true);
	}

	public void setFooterText(int resId) {
		footerTextId = resId;
		footerText = null;
		if(mFooterText != null) {
			mFooterText.setText(footerTextId);
		}
		showFooter(true);
	}

	public void showHeader(boolean show) {
		showHeader = show;
		toggleHeader();
	}

	public void showFooter(boolean show) {
		showFooter = show;
		toggleFooter();
	}
	
	public void setBody(View view) {
		// After layout the children are header, body views, footer; with four children, for
		// example, index 1 is removed twice until two remain, then the new view goes between them
		// at index 1.
		if(getChildCount() >= 3) {
			while(getChildCount() > 2) {
				removeViewAt(1);
			}
		}
		
		addView(view, 1);
	}
	
	//Listeners
	public void setHeaderTouchListener(OnTouchListener listener) {
		mHeaderLayout.setOnTouchListener(listener);
	}

	public void setHeaderClickListener(OnClickListener listener) {
		mHeaderLayout.setOnClickListener(listener);
	}

	public void setHeaderLongClickListener(OnLongClickListener listener) {
		mHeaderLayout.setOnLongClickListener(listener);
	}
}
