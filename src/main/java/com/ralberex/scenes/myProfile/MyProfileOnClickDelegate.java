/*
 * Routes clicks on the profile screen by view id. A switch over fixed R.id values opens the
 * gallery, main-goal, motivation or fitness screens, or the profile URL options. After that, two
 * plain comparisons against ids supplied by MyProfileResources pass leave-comment and add-friend
 * presses to MyProfileViewController. getContext() is the view controller, and
 * getContext().getContext() is the activity that starts the intents.
 */
package com.ralberex.scenes.myProfile;

import android.content.Intent;
import android.view.View;

import com.ralberex.AuthenticatedUser;
import com.ralberex.FitnessStatus;
import com.ralberex.MainGoalActivity;
import com.ralberex.MotivationalLevelActivity;
import com.ralberex.R;
import com.ralberex.onClickDelegates.BaseOnClickDelegate;
import com.ralberex.scenes.gallery.GalleryActivity;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;

public class MyProfileOnClickDelegate extends BaseOnClickDelegate
{

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.gridimgview:
                Intent intent = new Intent();
                // The gallery opens only when the user has a picture URL; otherwise the click does
                // nothing beyond the logging below.
                if(((MyProfileDataSource)getContext().getDataSource()).hasProfilePicture())
                {
                    intent.setClass(getContext().getContext(), GalleryActivity.class);
                    intent.putExtra("galleryType", "profilePhotoGallery");
                    intent.putExtra("userId", ((MyProfileDataSource)getContext().getDataSource()).getUser().getUserId());
                    getContext().getContext().startActivityForResult(intent, Constants.DO_NOTHING);
                }
                break;

            case R.id.table_maingoal:
                Intent newacIntent = new Intent(getContext().getContext(), MainGoalActivity.class);
                // The goal text comes from the authenticated user, not from the profile on screen.
                newacIntent.putExtra("goal", AuthenticatedUser.getInstance().getUser().getMainGoal().getText());
                getContext().getContext().startActivityForResult(newacIntent, Constants.DO_NOTHING);
                break;
            case R.id.table_motivation:
                Intent newIntent = new Intent(getContext().getContext(),   MotivationalLevelActivity.class);
                getContext().getContext().startActivityForResult(newIntent, Constants.DO_NOTHING);
                break;
            case R.id.table_fitness :
                Intent intentT = new Intent();
                intentT.setClass(getContext().getContext(), FitnessStatus.class);
                getContext().getContext().startActivityForResult(intentT, Constants.DO_NOTHING);
                break;
            case R.id.myProfileBodyspaceUrl:
                // This is skipped while the data source has no user.
                if (((MyProfileDataSource)getContext().getDataSource()).getUser() != null)
                {
                    AppUtils.showProfileUrlOptions(getContext().getContext() ,(((MyProfileDataSource)getContext().getDataSource()).getUser().getUserName()));
                }
                break;
        }

        debug("View clicked.");
        debug("View ID: " + view.getId());

        debug("Friend button ID: " + ((MyProfileResources)getContext().getLayoutResource()).getAddFriendButtonId());

        // These ids come from getters at run time rather than compile-time constants, so they
        // can't be case labels. They are checked with if statements, and both checks run after the
        // switch for every click.
        if (view.getId() == ((MyProfileResources)getContext().getLayoutResource()).getLeaveCommentButtonId())
        {
            debug("Leave Comment Button Pressed.");
            ((MyProfileViewController)getContext()).leaveComment();
        }

        if (view.getId() == ((MyProfileResources)getContext().getLayoutResource()).getAddFriendButtonId())
        {
            debug("Add Friend Button Pressed.");
            ((MyProfileViewController)getContext()).handleAddFriendButtonButtonPress();
        }
    }

}
