/*
 * Shows the list of poses and returns the chosen one to the caller. The caller's "position" extra,
 * or 24 when it is absent, is passed to PoseAdapter and selected in the list. A tap returns that
 * row's position, its image from Constants.poseImages and its name from the poses array, with
 * result code HAS_CHOOSEN_POSE.
 */
package com.ralberex;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralberex.adapters.PoseAdapter;
import com.ralberex.util.Constants;

public class PoseActivity extends ListActivity {
	/** Called when the activity is first created. */
	        @Override
	        public void onCreate(Bundle savedInstanceState) {
	            super.onCreate(savedInstanceState);
	            requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	            setContentView(R.layout.choose_a_pose);
	            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.text_title );
	            ((TextView) findViewById(R.id.texttitle)).setText(R.string.choose_a_pose);
	            int pos;
	            	Intent i = getIntent();
	            	pos  = i.getIntExtra("position", 24);
           
	               
            final String[] poseNames = getResources().getStringArray( R.array.poses );
           
            // poseNames and Constants.poseImages are read by the same row position, so each needs
            // an entry for every row.
            setListAdapter(new PoseAdapter(this, poseNames, Constants.poseImages,pos));
           
            getListView().setSelection(pos);
            getListView().setItemsCanFocus(false);
           
            getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   // Return the chosen pose to the caller
                   Intent i = new Intent();
                   // The caller receives the tapped row's index along with the matching image and
                   // name.
                   i.putExtra("position",position);
                   i.putExtra("image",Constants.poseImages[position]);
                   i.putExtra("name",poseNames[position]);
                   setResult(Constants.HAS_CHOOSEN_POSE, i);
                   finish();
               }
            });
       }
                                
	        @Override
	        public void onConfigurationChanged(Configuration newConfig) {
	            super.onConfigurationChanged(newConfig);
	        }
}
