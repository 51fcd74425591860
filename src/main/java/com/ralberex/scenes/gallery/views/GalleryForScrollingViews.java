package com.ralberex.scenes.gallery.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class GalleryForScrollingViews extends Gallery {

	private float mInitialX;
	private float mInitialY;

	private int count;

	private boolean mNeedToRebase;
	private boolean mIgnore;

	public GalleryForScrollingViews(Context context) {
		super(context);
		initGallery();
	}

	public GalleryForScrollingViews(Context context, AttributeSet attrs) {
		super(context, attrs);

		initGallery();
	}

	private void initGallery() {
		this.setSpacing(250);
		this.setAnimationDuration(250);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// First scroll after a "down" event: send "0" for distanceX
		if(mNeedToRebase) {
			mNeedToRebase = false;
			distanceX = 0;
		}

		// now call through to super
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean retValue = false;

		// On anything but "down" or "move", ask super and return its result unchanged.
		switch(ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// reset initial locations, needToRebase flag
			mIgnore = false;
			mNeedToRebase = true;
			mInitialX = ev.getX();
			mInitialY = ev.getY();

			// set count to zero
			count = 0;

			// retValue is already set to false, didn't call through to super
			break;
		case MotionEvent.ACTION_MOVE:
			// if count == 3, and mIgnore == false, then caclulate values
			if(count==3) {
				// Simulate blocking intercept call if we decide gallery is not active
				if (!mIgnore) {
					// find the abs values of deltas
					float xdelta = Math.abs(ev.getX()-mInitialX);
					float ydelta = Math.abs(ev.getY()-mInitialY);

					// now see who wins.  if y, ignore this and subsequent calls
					mIgnore = xdelta < ydelta;

					// if we are allowed to do interception, set return value
					if(!mIgnore) {
						retValue = true;
					}
				}
			} else {
				// else increment count
				count++;
			}
			break;
		default:
			retValue = super.onInterceptTouchEvent(ev);
			break;
		}
		return retValue;
	}
}
