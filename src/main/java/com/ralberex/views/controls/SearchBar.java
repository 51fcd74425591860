/*
 * Search bar pairing a single-line text field with a search button, forwarding the typed text to a
 * Searchable handler. The constructor fixes the bar height, creates both views, lays them out,
 * then wires the keyboard search action, focus changes and button presses. Both the keyboard
 * action and an enabled button press go through performSearch, which calls the handler only when
 * one has been set with setSearchHandler.
 */
package com.ralberex.views.controls;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralberex.R;
import com.ralberex.search.Searchable;
import com.ralberex.views.controls.buttons.GenericButton;
import com.ralberex.views.controls.buttons.GenericButtonListener;
import com.ralberex.views.layout.GenericBarLayout;

public class SearchBar extends GenericBarLayout implements GenericButtonListener {

    private EditText searchEditTextView;
    private Searchable searchHandler;
    private GenericButton searchButton;

    public SearchBar(Context context) {
        super(context);
        // The height is set before the children are added, and the final requestLayout makes the
        // bar measure again with them in place.
        setHeight(70);
        setSearchEditText(new EditText(context));
        setSearchButton(new GenericButton(context));
        getSearchButton().setText(R.string.search);
        addViewsToTheSearchBar();
        bindEventsToViews();
        requestLayout();
    }

    private void addViewsToTheSearchBar() {
        // Weight 1 lets the field take all width left after the wrap-content button, which is
        // added after it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.setMargins(3, 3, 0, 0);
        getSearchEditText().setLayoutParams(layoutParams);
        getSearchEditText().setMaxLines(1);
        getSearchEditText().setSingleLine(true);
        getSearchEditText().setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.setMargins(0, 0, 2, 0);
        getSearchButton().setLayoutParams(buttonLayoutParams);
        getSearchEditText().setGravity(Gravity.CENTER_VERTICAL);
        getSearchEditText().setHint(R.string.search_all_members);
        addView(getSearchEditText());
        addView(getSearchButton());
        getSearchEditText().requestLayout();
    }

    private void bindEventsToViews() {
        // Shows a search action key on the soft keyboard, which the listener below matches on.
        getSearchEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        getSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other actions return false so the
                // editor applies its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        getSearchEditText().setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                clearEditText();
            }
        });
        getSearchButton().setBaseButtonListener(this);
    }

    @Override
    public void whenButtonIsPressedWhileDisabled() {
        Log.d("SearchBar","whenButtonIsPressedWhileDisabled");
    }

    @Override
    public void whenButtonIsPressedWhileEnabled() {
        performSearch();
    }

    /**
     * The text is passed as-is, including an empty string. With no handler set nothing is
     * searched, but clearEditText still runs.
     */
    private void performSearch() {
        if (searchHandlerIsNotNull()) {
            getSearchHandler().search(getSearchEditText().getText().toString());
        }
        clearEditText();
    }

    private void clearEditText() {
        // clearComposingText removes only the keyboard's pending composition state, so the typed
        // characters stay in the field after a search or focus change.
        getSearchEditText().clearComposingText();
    }

    private boolean searchHandlerIsNotNull() {
        return getSearchHandler() != null;
    }

    private EditText getSearchEditText() {
        return searchEditTextView;
    }

    private void setSearchEditText(EditText searchEditText) {
        this.searchEditTextView = searchEditText;
    }

    private Searchable getSearchHandler() {
        return searchHandler;
    }

    public void setSearchHandler(Searchable searchHandler) {
        this.searchHandler = searchHandler;
    }

    private GenericButton getSearchButton() {
        return searchButton;
    }

    private void setSearchButton(GenericButton searchButton) {
        this.searchButton = searchButton;
    }
}
