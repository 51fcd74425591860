/*
 * Routes taps on the main screen's tiles to other screens: onClick maps each tile, whether its
 * outer layout or its inner button was pressed, to an explicit Intent for one activity, adds any
 * extras that screen reads, and starts it from the stored MainActivity. It keeps no state beyond
 * that activity. MainScreenOnClickDelegate carries the same routing plus logout and extra user
 * data for the profile screen.
 */
package com.ralberex.scenes.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralberex.MessagesActivity;
import com.ralberex.R;
import com.ralberex.SettingsActivity;
import com.ralberex.StatusActivity;
import com.ralberex.scenes.exerciseCategories.ExerciseActivity;
import com.ralberex.scenes.myProfile.MyProfile;
import com.ralberex.scenes.news.NewsListActivity;

public class MainScreenController implements View.OnClickListener {
    /**
     * Activity used both as the Intent's context and to launch each screen; set once in the
     * constructor.
     */
    private MainActivity context;

    public MainScreenController(MainActivity mainActivity) {
        context = mainActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        // Each pair of case labels sends a row and its button to the same place; an id outside the
        // switch does nothing and the prepared Intent is dropped.
        switch (v.getId()) {
            case R.id.profilelayout:
            case R.id.profile:
                //go to the profile
                Log.d("MainScreenController", "MyProfileButton");
                intent.setClass(context, MyProfile.class);
                context.startActivity(intent);
                break;
            case R.id.bodyspacelayout:
            case R.id.bodyspace:
                //go to the news list
                Log.d("MainScreenController", "NewsDetailActivity");
                intent.setClass(context, NewsListActivity.class);
                context.startActivity(intent);
                break;
            case R.id.progresslayout:
            case R.id.progress:
                //go to your progress screen
                Log.d("MainScreenController", "StatusActivity");
                intent.setClass(context, StatusActivity.class);
                // The progress screen is opened with isCurrentUser true and no user id.
                intent.putExtra("isCurrentUser", true);
                context.startActivity(intent);
                break;
            case R.id.inboxlayout:
            case R.id.inbox:
                //go to your inbox
                Log.d("MainScreenController", "MessageActivity");
                intent.setClass(context, MessagesActivity.class);
                // Inbox and forums both open MessagesActivity and differ only in URL and title;
                // the title is passed as an int string-resource id, so the receiver must read it
                // as an int, not a String.
                intent.putExtra("URL", "https://forum.app-host.example/private.php");
                intent.putExtra("isNotMessageScreen", true);
                intent.putExtra("title", R.string.inbox);
                context.startActivity(intent);
                break;
            case R.id.exerciselayout:
            case R.id.exercise:
                //go to the exercise list
                Log.d("MainScreenController", "ExerciseActivity");
                intent.setClass(context, ExerciseActivity.class);
                context.startActivity(intent);
                break;
            case R.id.forumslayout:
            case R.id.forums:
                //just go to the forums
                Log.d("MainScreenController", "MessagesActivity");
                intent.setClass(context, MessagesActivity.class);
                intent.putExtra("URL", "https://forum.app-host.example/");
                intent.putExtra("isNotMessageScreen", true);
                intent.putExtra("title", R.string.forums);
                context.startActivity(intent);
                break;
            case R.id.settingslayout:
            case R.id.settings:
                //go to your settings
                Log.d("MainScreenController", "SettingsActivity");
                intent.setClass(context, SettingsActivity.class);
                context.startActivity(intent);
                break;
        }
    }
}
