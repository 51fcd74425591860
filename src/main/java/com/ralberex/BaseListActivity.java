package com.ralberex;

import android.widget.ListAdapter;
import android.widget.ListView;

@Deprecated
public abstract class BaseListActivity extends BaseActivity {
    private ListView listView;

    // ------------------- //
    // BaseActivity Logic //
    // ------------------- //

    /**
     * whenActivityIsCreated will be the start of the execution of the activity's behavior.
     */
    @Override
    public void whenActivityIsCreated() {
        // Set the new list view to be the content view
        this.setListView(new ListView(this));
        // The list view exists only after this hook runs. Until then, getListView returns null and
        // setListAdapter throws. Overrides must call super to get a list view.
        this.setContentView(this.getListView());

        this.getListView().setBackgroundResource(R.drawable.background);
    }

    // ----------------------- //
    // Getters and Setters //
    // ----------------------- //
    public ListView getListView() {
        return listView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setListAdapter(ListAdapter listAdapter) {
        this.getListView().setAdapter(listAdapter);
    }
}
