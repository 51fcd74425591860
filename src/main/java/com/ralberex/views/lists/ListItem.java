/*
 * A list row built on BaseListItem's layouts, whose title, description and timestamp text views
 * are each created the first time their value is set. The title goes to the top of the body, the
 * timestamp to the body's end at that moment, and the description wherever addViewToBody places it
 * by default. Text sizes and the title colour are read when each view is created. setActionView
 * swaps the action icon for a caller's view in the row's relative layout.
 */
package com.ralberex.views.lists;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ListItem extends BaseListItem{

    /**
     * Fallback title colour used while titleTextColor is still zero.
     */
    private static final int DARK_BLUE = 0xFF005F8F;
    private TextView titleTextView;
    private int titleTextColor;
    private TextView descriptionTextView;
    /**
     * Month abbreviation, day, comma, year, then 12-hour time with an AM/PM marker, formatted in
     * the default locale.
     */
    private final String DATE_FORMAT ="MMM dd,yyyy h:mm a";
    private final int LIGHT_GRAY = 0xFFBBBBBB;
    private TextView timestampTextView;

    /**
     * Sizes are read only when the matching text view is first created; changing them afterwards
     * does not restyle existing views.
     */
    private int titleTextSize = 20;
    private int descriptionTextSize = 13;

    public ListItem(Context context) {
        super(context);
    }

    /**
     * Requests a layout pass before handing out the row view, so changes made through the setters
     * are measured again.
     */
    public View getView(){
        getRelativeLayout().requestLayout();
        return getRelativeLayout();
    }

    /**
     * Does nothing before setDescriptionText has created the view, so a description set after this
     * call is still shown.
     */
    public void hideDescription(){
        if(getDescriptionTextView() != null){
            getDescriptionTextView().setVisibility(View.GONE);
        }
    }

    /**
     * A bold, one-line title that ends in an ellipsis when it is too long for the row.
     */
    private TextView createTitleTextView(){
        TextView titleTextView = createDefaultTextView();
        titleTextView.setTextColor(getTitleTextColor());
        titleTextView.setTextSize(getTitleTextSize());
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTextView.setSingleLine(true);
        titleTextView.setMaxLines(1);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        return titleTextView;
    }

    /**
     * Zero is taken as unset and resolves to DARK_BLUE, so a caller who passes 0 (fully
     * transparent black) gets DARK_BLUE instead.
     */
    private int getTitleTextColor() {
        if(titleTextColor == 0){
            setTitleTextColor(DARK_BLUE);
        }
        return titleTextColor;
    }

    /**
     * Stores the colour and restyles an existing title. Because this reads through
     * getTitleTextColor, setTitleTextColor(0) ends with DARK_BLUE. The nested set call finds a
     * non-zero value and stops there.
     */
    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        if(getTitleTextView() != null){
            getTitleTextView().setTextColor(getTitleTextColor());
        }
    }

    private TextView createDescriptionTextView(){
        TextView descriptionTextView = createDefaultTextView();
        descriptionTextView.setTextColor(0xFF000000); //black
        descriptionTextView.setTextSize(getDescriptionTextSize());
        return descriptionTextView;
    }

    private TextView createTimestampTextView(){
        TextView timestampTextView = createDefaultTextView();
        timestampTextView.setTextColor(LIGHT_GRAY);
        timestampTextView.setTextSize(getDescriptionTextSize());
        timestampTextView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        // The cast holds because createDefaultTextView set LinearLayout params. Changing them in
        // place adds a 3-pixel top margin above the timestamp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timestampTextView.getLayoutParams();
        layoutParams.setMargins(0, 3, 0,0);
        return timestampTextView;
    }

    private TextView createDefaultTextView(){
        TextView defaultTextView = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        defaultTextView.setLayoutParams(layoutParams);
        return defaultTextView;
    }

    /**
     * The view is added to the body only when it is first created; later calls just change its
     * text. Index 0 keeps the title first even if other views were added before it.
     */
    public void setTitle(String title){
        boolean subViewsWereAdded = false;
        if(getTitleTextView() == null){
            setTitleTextView(createTitleTextView());
            subViewsWereAdded = true;
        }
        getTitleTextView().setText(title);
        if(subViewsWereAdded){
            addViewToBody(getTitleTextView(), 0);
        }
    }


    /**
     * Builds a new formatter on each call. The timestamp view is appended after whatever the body
     * holds when the view is first created.
     */
    public void setTimestamp(Date date){
        boolean subViewsWereAdded = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

        if(getTimestampTextView() == null){
            setTimestampTextView(createTimestampTextView());
            subViewsWereAdded = true;
        }
        getTimestampTextView().setText(dateFormat.format(date));
        if(subViewsWereAdded){
            addViewToBody(getTimestampTextView(), getBodyLinearLayout().getChildCount());
        }
    }

    public void setDescriptionText(String description){
        boolean subViewsWereAdded = false;
        if(getDescriptionTextView() == null){
            setDescriptionTextView(createDescriptionTextView());
            subViewsWereAdded = true;
        }
        getDescriptionTextView().setText(description);
        if(subViewsWereAdded){
            addViewToBody(getDescriptionTextView());
        }
    }

    /**
     * The new view takes the icon's layout params and id, so RelativeLayout rules that place
     * siblings by that id still apply after the swap.
     */
    public void setActionView(View view){
        View actionIcon = getActionIconImageView();
        view.setLayoutParams(actionIcon.getLayoutParams());
        view.setId(actionIcon.getId());
        getRelativeLayout().removeView(actionIcon);
        getRelativeLayout().addView(view);
        getRelativeLayout().requestLayout();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;
    }

    public TextView getDescriptionTextView() {
        return descriptionTextView;
    }

    public void setDescriptionTextView(TextView descriptionTextView) {
        this.descriptionTextView = descriptionTextView;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public int getDescriptionTextSize() {
        return descriptionTextSize;
    }

    public void setDescriptionTextSize(int descriptionTextSize) {
        this.descriptionTextSize = descriptionTextSize;
    }

    public TextView getTimestampTextView() {
        return timestampTextView;
    }

    public void setTimestampTextView(TextView timestampTextView) {
        this.timestampTextView = timestampTextView;
    }
}
