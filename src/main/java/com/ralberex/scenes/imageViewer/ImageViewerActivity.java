/*
 * Activity that adds only its log tag to BaseActivity.
 */
package com.ralberex.scenes.imageViewer;

import com.ralberex.BaseActivity;

public class ImageViewerActivity extends BaseActivity {
	@Override
	public String getTag() {
		return "ImageViewerActivity";
	}
}
