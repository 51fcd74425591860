package com.ralberex.util;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Generic utility class for setting up common actions such as 
 * split text on white space and toggling views
 *
 */
public class MiscUtil {
	/**
	 * Split text and split it amongst text views
	 * @param firstTextView
	 * @param secondTextView
	 * @param font
	 * @param font_logo
	 * @param string
	 */
	public static void setSplitText(TextView firstTextView, TextView secondTextView, Typeface font, Typeface font_logo, String string) {
		if (string.split("\\s+").length >= 2) {
			String[] splits = string.split("\\s+");
			String splitValue = string.substring(splits[0].length() + 1);
			firstTextView.setText(splits[0].toUpperCase());
			firstTextView.setTypeface(font);
			splitValue = splitValue.replaceAll("\\s", "");
			secondTextView.setVisibility(View.VISIBLE);
			secondTextView.setText(splitValue.toUpperCase());
			secondTextView.setTypeface(font_logo);
		} else {
			if (firstTextView != null) {
				Log.d(firstTextView.toString(), firstTextView.toString());
				firstTextView.setText(string.toUpperCase());
				firstTextView.setTypeface(font_logo);
			}
			if (secondTextView != null) {
				Log.d(secondTextView.toString(), secondTextView.toString());
				secondTextView.setText("");
				secondTextView.setVisibility(View.INVISIBLE);
			}
		}
	}
}
