/*
 * A GenericBarLayout of fixed height holding one white, vertically centred title text view, built
 * from a string or from a string resource.
 */
package com.ralberex.views.lists;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralberex.views.layout.GenericBarLayout;

public class ListItemSeparator extends GenericBarLayout {
    /**
     * Passed to GenericBarLayout.setHeight during construction.
     */
    private final int defaultHeight = 80;
    private TextView titleTextView;
    private String title;

    public ListItemSeparator(Context context, String title) {
        super(context);
        // Configuration has to come first, because setTitle writes into the text view that
        // configuration creates.
        configureListItemSeparator();
        setTitle(title);
    }

    public ListItemSeparator(Context context, int string_resource_id){
        this(context, (String) context.getText(string_resource_id));
    }

    private void configureListItemSeparator(){
        super.setHeight(defaultHeight);
        setTitleTextView(new TextView(getContext()));
        addView(getTitleTextView());
        setTitleTextColor(Color.WHITE);
        getTitleTextView().setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Offsets the title 10 pixels from the left edge and 7 from the top.
        layout.setMargins(10, 7, 0, 0);
        getTitleTextView().setLayoutParams(layout);
    }

    private void setTitleTextColor(int color){
        getTitleTextView().setTextColor(color);
    }

    private String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        getTitleTextView().setText(getTitle());
    }

    private TextView getTitleTextView() {
        return titleTextView;
    }

    private void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;
    }
}
