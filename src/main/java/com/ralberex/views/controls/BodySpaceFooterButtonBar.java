/*
 * Builds a footer bar of five navigation buttons that split the spare width equally, plus a hidden
 * text badge for the requests button. Each constructor runs the parent constructor and then
 * initBar, which adds the buttons in a fixed order and appends the badge last so it sits right
 * after the requests button. Callers reach the buttons through the getters to attach behaviour,
 * and show the badge with setRequestsAlert.
 */
package com.ralberex.views.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralberex.R;
import com.ralberex.views.BaseViewController;
import com.ralberex.views.controls.buttons.CommentsButton;
import com.ralberex.views.controls.buttons.FriendsButton;
import com.ralberex.views.controls.buttons.MessagesButton;
import com.ralberex.views.controls.buttons.NavigationButton;
import com.ralberex.views.controls.buttons.NewsButton;
import com.ralberex.views.controls.buttons.RequestsButton;

public class BodySpaceFooterButtonBar extends ButtonBar {

    NewsButton newsButton;
    FriendsButton friendsButton;
    MessagesButton messagesButton;
    CommentsButton commentsButton;
    RequestsButton requestsButton;

    RelativeLayout requestsWrapper;
    TextView requestsAlert;
    private final int requestButtonId = 1101;

    public BodySpaceFooterButtonBar(Context context) {
        super(context);
        initBar();
    }

    public BodySpaceFooterButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBar();
    }

    public BodySpaceFooterButtonBar(BaseViewController controller) {
        super(controller);
        initBar();
    }

    /**
     * Children are placed in insertion order, so news, friends, messages, comments and requests
     * appear in that sequence. addRequestsAlert must run last so the badge follows the requests
     * button it overlaps.
     */
    private void initBar() {
        newsButton = new NewsButton(getContext());
        setupButtonLayoutParams(newsButton);
        friendsButton = new FriendsButton(getContext());
        setupButtonLayoutParams(friendsButton);
        messagesButton = new MessagesButton(getContext());
        setupButtonLayoutParams(messagesButton);
        commentsButton = new CommentsButton(getContext());
        setupButtonLayoutParams(commentsButton);
        requestsButton = new RequestsButton(getContext());
        setupButtonLayoutParams(requestsButton);
        addRequestsAlert();
    }

    /**
     * Weight 1 with wrap-content width splits the leftover width equally among the five buttons.
     * The cast works because LinearLayout.LayoutParams extends MarginLayoutParams, and the 8-pixel
     * top and bottom margins set the bar's vertical spacing.
     */
    private void setupButtonLayoutParams(NavigationButton button) {
        button.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        ((MarginLayoutParams) button.getLayoutParams()).setMargins(0, 8, 0, 8);
        addView(button);
    }

    private void addRequestsAlert() {
        requestsAlert = new TextView(getContext());
        // Weight 0 keeps the badge out of the spare-width split, so it takes only its text width
        // and leaves the buttons' shares unchanged.
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0);
        // negative margins pull the badge over the requests button
        rl.setMargins(-18, -3, 0, 0);
        requestsAlert.setLayoutParams(rl);
        requestsAlert.setBackgroundResource(R.drawable.badge_red);
        requestsAlert.setTextSize(13);
        requestsAlert.setPadding(0,0,0,3);
        requestsAlert.setTextColor(Color.WHITE);
        requestsAlert.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        requestsAlert.setGravity(Gravity.CENTER);
        // GONE rather than INVISIBLE, so the hidden badge takes no space until setRequestsAlert
        // shows it.
        requestsAlert.setVisibility(View.GONE);
        addView(requestsAlert);
    }

    public NewsButton getNewsButton() {
        return newsButton;
    }

    public FriendsButton getFriendsButton() {
        return friendsButton;
    }

    public CommentsButton getCommentsButton() {
        return commentsButton;
    }

    public MessagesButton getMessagesButton() {
        return messagesButton;
    }

    public RequestsButton getRequestsButton() {
        return requestsButton;
    }

    /**
     * Sets the text and shows the badge in one call. An empty string still makes the badge visible
     * with its background.
     */
    public void setRequestsAlert(String text) {
        requestsAlert.setText(text);
        requestsAlert.setVisibility(View.VISIBLE);
    }

}
