/*
 * Handles every tap on the main screen, set as the listener by MainScreenViewController. Tile ids
 * open their screens through explicit Intents, with the extras each target reads, started from the
 * activity behind getContext().getContext(). The logout id instead blanks the saved credentials,
 * clears the signed-in user, tears down the operation queue and sends the activity to login before
 * finishing it.
 */
package com.ralberex.scenes.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.ralberex.AuthenticatedUser;
import com.ralberex.MessagesActivity;
import com.ralberex.OperationQueueManager;
import com.ralberex.R;
import com.ralberex.SettingsActivity;
import com.ralberex.StatusActivity;
import com.ralberex.onClickDelegates.BaseOnClickDelegate;
import com.ralberex.scenes.exerciseCategories.ExerciseActivity;
import com.ralberex.scenes.myProfile.MyProfile;
import com.ralberex.scenes.news.NewsListActivity;
import com.ralberex.util.Constants;

public class MainScreenOnClickDelegate extends BaseOnClickDelegate {

    public void onClick(View v) {
        Intent intent = new Intent();
        // A row and its button share a case, so either opens the same screen; ids not listed do
        // nothing.
        switch (v.getId()) {
            case R.id.profilelayout:
            case R.id.profile:
                //go to the profile
                Log.d("MainScreenController", "MyProfileButton");
                intent.setClass(getContext().getContext(), MyProfile.class);
                // getUser() must return non-null here, or this throws before the screen opens.
                intent.putExtra("userId", AuthenticatedUser.getInstance().getUser().getUserId());
                intent.putExtra("isCurrentUser", true);
                getContext().getContext().startActivity(intent);
                break;
            case R.id.bodyspacelayout:
            case R.id.bodyspace:
                //go to the news list
                Log.d("MainScreenController", "NewsDetailActivity");
                intent.setClass(getContext().getContext(), NewsListActivity.class);
                getContext().getContext().startActivity(intent);
                break;
            case R.id.progresslayout:
            case R.id.progress:
                //go to your progress screen
                Log.d("MainScreenController", "StatusActivity");
                intent.setClass(getContext().getContext(), StatusActivity.class);
                intent.putExtra("isCurrentUser", true);
                getContext().getContext().startActivity(intent);
                break;
            case R.id.inboxlayout:
            case R.id.inbox:
                //go to your inbox
                Log.d("MainScreenController", "MessageActivity");
                intent.setClass(getContext().getContext(), MessagesActivity.class);
                intent.putExtra("URL", "https://forum.app-host.example/private.php");
                intent.putExtra("isNotMessageScreen", true);
                // The title goes in as an int string-resource id, not text, for both inbox and
                // forums.
                intent.putExtra("title", R.string.inbox);
                getContext().getContext().startActivity(intent);
                break;
            case R.id.exerciselayout:
            case R.id.exercise:
                //go to the exercise list
                Log.d("MainScreenController", "ExerciseActivity");
                intent.setClass(getContext().getContext(), ExerciseActivity.class);
                getContext().getContext().startActivity(intent);
                break;
            case R.id.forumslayout:
            case R.id.forums:
                //just go to the forums
                Log.d("MainScreenController", "MessagesActivity");
                intent.setClass(getContext().getContext(), MessagesActivity.class);
                intent.putExtra("URL", "https://forum.app-host.example/");
                intent.putExtra("isNotMessageScreen", true);
                intent.putExtra("title", R.string.forums);
                getContext().getContext().startActivity(intent);
                break;
            case R.id.settingslayout:
            case R.id.settings:
                //go to your settings
                Log.d("MainScreenController", "SettingsActivity");
                intent.setClass(getContext().getContext(), SettingsActivity.class);
                getContext().getContext().startActivity(intent);
                break;
            case R.id.logout:
                // Preferences may be absent, in which case only the in-memory logout below runs.
                SharedPreferences sp = AuthenticatedUser.getInstance().getSharedPreferences();
                if (sp != null) {
                    SharedPreferences.Editor editor = AuthenticatedUser.getInstance().getSharedPreferences().edit();
                    // Credentials are overwritten with empty strings and userid 0 rather than
                    // removed; commit writes them synchronously before moving on.
                    editor.putString("username","");
                    editor.putString("password", "");
                    editor.putString("token","");
                    editor.putLong("userid",0);
                    editor.commit();
                }

                // Cleared before jumpToLogin, so the next screen starts with no user in
                // AuthenticatedUser.
                AuthenticatedUser.getInstance().setUser(null);
                //destroy singletons
                destroyAllSingletons();
                // The result code is set before finish so the caller receives DO_NOTHING;
                // jumpToLogin runs first, then this activity closes.
                getContext().getContext().setResult(Constants.DO_NOTHING);
                getContext().getContext().jumpToLogin();
                getContext().getContext().finish();
                break;
        }
    }

    /**
     * Only OperationQueueManager is destroyed here; AuthenticatedUser is kept and just has its
     * user cleared.
     */
    private void destroyAllSingletons() {
        OperationQueueManager.destroy();
    }
}
