/*
 * Wraps one inflated list_item row: the constructor inflates the layout and caches its thumbnail,
 * action icon and body views, and every other method works on those cached views. Callers or
 * subclasses put content into the body with setBodyView or addViewToBody and place the row in a
 * list through getView. The setters only replace the cached references, so a replaced view is no
 * longer the one that sits in the inflated row.
 */
package com.ralberex.views.lists;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralberex.R;

public class BaseListItem {

    protected static final int LIST_ITEM_RESOURCE_ID = R.layout.list_item;
    protected static final int THUMBNAIL_RESOURCE_ID = R.id.thumbnail;
    protected static final int ACTION_ICON_RESOURCE_ID = R.id.action_icon;
    protected static final int BODY_LAYOUT_RESOURCE_ID = R.id.list_item_body;

    protected Context context;
    protected LayoutInflater layoutInflater;
    protected RelativeLayout relativeLayout;
    protected ImageView thumbnailImageView;
    protected ImageView actionIconImageView;
    protected LinearLayout bodyLinearLayout;

    /**
     * Order matters: the inflater needs the context, and the child views can only be looked up
     * after the layout has been inflated.
     */
    protected BaseListItem(Context context) {
        setContext(context);
        setLayoutInflater(LayoutInflater.from(getContext()));
        startNewListItem();
    }

    private void startNewListItem() {
        inflateListItemLayout();
        cacheViewsFromLayout();
    }

    private void cacheViewsFromLayout() {
        setThumbnailImageView((ImageView) getRelativeLayout().findViewById(THUMBNAIL_RESOURCE_ID));
        setActionIconImageView((ImageView) getRelativeLayout().findViewById(ACTION_ICON_RESOURCE_ID));
        setBodyLinearLayout((LinearLayout) getRelativeLayout().findViewById(BODY_LAYOUT_RESOURCE_ID));
    }

    /**
     * Inflating with a null parent means the root's own layout_ attributes from the XML are not
     * applied; whoever adds getView to a parent supplies its layout params.
     */
    private void inflateListItemLayout() {
        setRelativeLayout((RelativeLayout) getLayoutInflater().inflate(LIST_ITEM_RESOURCE_ID, null));
    }

    /**
     * Changes only the body's top margin, reading back the current left, right and bottom margins
     * so they are kept. The body's params must be MarginLayoutParams or the cast fails.
     */
    public void setMarginTop(int marginTop) {
        ((ViewGroup.MarginLayoutParams) getBodyLinearLayout().getLayoutParams()).setMargins(((ViewGroup.MarginLayoutParams) getBodyLinearLayout().getLayoutParams()).leftMargin, marginTop, ((ViewGroup.MarginLayoutParams) getBodyLinearLayout().getLayoutParams()).rightMargin, ((ViewGroup.MarginLayoutParams) getBodyLinearLayout().getLayoutParams()).bottomMargin);
    }

    public void setListItemBackgroundResource(int resourceId) {
        getRelativeLayout().setBackgroundResource(resourceId);
    }

    public void hideActionIcon() {
        getActionIconImageView().setVisibility(View.GONE);
    }

    /**
     * Setting an image also makes the thumbnail visible, undoing any earlier hideThumbnail.
     */
    public void setThumbnailResourceId(int resourceId) {
        getThumbnailImageView().setImageResource(resourceId);
        showThumbnail();
    }

    public void setThumbnail(Bitmap bitmap) {
        getThumbnailImageView().setImageBitmap(bitmap);
        showThumbnail();
    }

    public void showThumbnail() {
        getThumbnailImageView().setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the thumbnail's space in the row, unlike hideActionIcon, which uses GONE and
     * lets that space collapse.
     */
    public void hideThumbnail() {
        getThumbnailImageView().setVisibility(View.INVISIBLE);
    }

    public void setActionIconResourceId(int resourceId) {
        getActionIconImageView().setImageResource(resourceId);
        getActionIconImageView().setVisibility(View.VISIBLE);
    }

    /**
     * Replaces everything in the body with the one view; requestLayout asks the row to measure
     * again for the new content.
     */
    public void setBodyView(View newBodyView) {
        getBodyLinearLayout().removeAllViews();
        getBodyLinearLayout().addView(newBodyView);
        getRelativeLayout().requestLayout();
    }

    public void addViewToBody(View newBodyView) {
        getBodyLinearLayout().addView(newBodyView);
        getRelativeLayout().requestLayout();
    }

    /**
     * index is a child position in the body, passed straight to LinearLayout.addView.
     */
    public void addViewToBody(View newBodyView, int index) {
        getBodyLinearLayout().addView(newBodyView, index);
        getRelativeLayout().requestLayout();
    }

    public void showThumbnail(boolean thumbnailShouldBeShown) {
        if (thumbnailShouldBeShown) {
            showThumbnail();
        } else {
            hideThumbnail();
        }
    }

    /**
     * Getters and Setters.
     */

    public ImageView getThumbnailImageView() {
        return thumbnailImageView;
    }

    public void setThumbnailImageView(ImageView thumbnailImageView) {
        this.thumbnailImageView = thumbnailImageView;
    }

    public ImageView getActionIconImageView() {
        return actionIconImageView;
    }

    public void setActionIconImageView(ImageView actionIconImageView) {
        this.actionIconImageView = actionIconImageView;
    }

    public LinearLayout getBodyLinearLayout() {
        return bodyLinearLayout;
    }

    public void setBodyLinearLayout(LinearLayout bodyLinearLayout) {
        this.bodyLinearLayout = bodyLinearLayout;
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public void setRelativeLayout(RelativeLayout relativeLayout) {
        this.relativeLayout = relativeLayout;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the same root as getRelativeLayout; this is the view to hand to a list or parent.
     */
    public View getView() {
        return relativeLayout;
    }
}
