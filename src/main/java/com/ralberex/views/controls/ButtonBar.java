/*
 * Base bar that holds an optional BaseViewController and offers add and remove helpers that
 * delegate to the layout's own addView and removeView. Only the controller constructor sets the
 * controller at creation, taking its context from it. The Context constructors leave it null until
 * setController is called.
 */
package com.ralberex.views.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.ralberex.views.BaseViewController;
import com.ralberex.views.controls.buttons.GenericButton;
import com.ralberex.views.layout.GenericBarLayout;

public class ButtonBar extends GenericBarLayout {


    private BaseViewController controller;

    public ButtonBar(Context context) {
        super(context);
    }

    public ButtonBar(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ButtonBar(BaseViewController pController){
        super(pController.getContext());
        controller = pController;
    }

    public void addButton(GenericButton button, int index){
        addView(button, index);
    }

    public void addButton(GenericButton button){
        addView(button);
    }

    public void removeButton(GenericButton button){
        removeView(button);
    }

    public void setController(BaseViewController controller){
        this.controller = controller;
    }

    public BaseViewController getController(){
        return this.controller;
    }

    /**
     * Re-applied on every layout pass, so any height set elsewhere through setHeight is replaced
     * before the children are placed.
     */
    private final int myHeight = LayoutParams.WRAP_CONTENT;
    /**
     * forces a wrap-content height before laying out the children
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        setHeight(myHeight);
        super.onLayout(changed,l,t,r,b);
    }
}
