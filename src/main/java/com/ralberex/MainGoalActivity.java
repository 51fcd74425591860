/*
 * Shows the goal names from a string-array resource as a single-choice list and preselects the one
 * passed in the "goal" extra. On save, it turns the checked row into a MainGoal, taking the text
 * and code from two parallel arrays at the same index. It stores that goal on the shared
 * authenticated User and sends the update through AppUtils.setUserInfo, but only when a network
 * connection is available.
 */
package com.ralberex;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralberex.api.entity.MainGoal;
import com.ralberex.api.entity.User;
import com.ralberex.util.AppUtils;

public class MainGoalActivity extends ListActivity {
	
	private User user;
	/**
	 * Public so it can be handed to AppUtils.setUserInfo as the progress dialog for the update
	 * request.
	 */
	public ProgressDialog pd ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.main_goal);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.text_title);  
		TextView textView = (TextView) findViewById(R.id.texttitle);
		textView.setText(R.string.main_goal);
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.pd_goal));
		final ListView listView = getListView();
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// This is the same User object held by the AuthenticatedUser singleton, so setting its
		// main goal on save changes it in place.
		user = AuthenticatedUser.getInstance().getUser();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.main_goal_item, getResources().getStringArray(R.array.goals));
		// getPosition returns -1 when the extra is missing or does not match any entry, for
		// example a goal name not in the array. The check below turns that into 0, so the first
		// goal is checked.
		int position = adapter.getPosition(getIntent().getStringExtra("goal"));
		setListAdapter(adapter);
		
		if (position < 0)
			position = 0;
		listView.setItemChecked(position, true);
		Button saveBtn = (Button)findViewById(R.id.saveButton);
		saveBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(AppUtils.isNetworkConnAvailable(MainGoalActivity.this))
				{
					// The checked index is used in both arrays, so goals and goal_codes must list
					// their entries in the same order. For example, row 2 takes its text from
					// goals[2] and its code from goal_codes[2].
					int position = listView.getCheckedItemPosition();
					String[] goals = getResources().getStringArray(R.array.goals);
					String[] goal_codes = getResources().getStringArray(R.array.goal_codes);
					MainGoal mainGoal = new MainGoal();
					mainGoal.setText(goals[position]);
					mainGoal.setCode(goal_codes[position]);
					user.setMainGoal(mainGoal);
					AppUtils.setUserInfo(MainGoalActivity.this, user, getString(R.string.mgoal_update_success), MainGoalActivity.this.pd, false);
				}
				else
				{
				
					AppUtils.showNetworkErrorDialog(MainGoalActivity.this, 0);
				}
			}
		});

	}
	
}
