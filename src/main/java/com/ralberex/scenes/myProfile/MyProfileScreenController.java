/*
 * Handles clicks on the my-profile screen by the clicked view's id. The profile URL shows URL
 * options for the authenticated user's name, and each of the three section tables starts its
 * editing activity for a result; any other id is ignored.
 */
package com.ralberex.scenes.myProfile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralberex.AuthenticatedUser;
import com.ralberex.FitnessStatus;
import com.ralberex.MainGoalActivity;
import com.ralberex.MotivationalLevelActivity;
import com.ralberex.R;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;

public class MyProfileScreenController implements View.OnClickListener {
    private Activity context;

    public MyProfileScreenController(Activity context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myProfileBodyspaceUrl:
                // Always uses the authenticated user's name, not a name taken from the shown
                // profile.
                AppUtils.showProfileUrlOptions(context, AuthenticatedUser.getInstance().getUser().getUserName());
                break;

            case R.id.fitness_table:
                Intent intent = new Intent();
                intent.setClass(context, FitnessStatus.class);
                // All three activities are started with Constants.DO_NOTHING as the request code,
                // so a result handler cannot tell them apart by code.
                context.startActivityForResult(intent, Constants.DO_NOTHING);
                break;

            case R.id.motivation_table:
                Intent newacIntent = new Intent(context, MotivationalLevelActivity.class);
                context.startActivityForResult(newacIntent, Constants.DO_NOTHING);
                break;

            case R.id.mainGoal_table:
                Intent mainGoalIntent = new Intent(context, MainGoalActivity.class);
                // Sends the authenticated user's current main goal text under the key "goal".
                mainGoalIntent.putExtra("goal", AuthenticatedUser.getInstance().getUser().getMainGoal().getText());
                context.startActivityForResult(mainGoalIntent, Constants.DO_NOTHING);
                break;

            default:
                break;
        }
    }
}
