/*
 * Maps each OnClickDelegateType to the click delegate class for that screen, building a new
 * instance on every call. The returned delegate has no view controller yet, so callers give it one
 * with setContext before any click logs through debug.
 */
package com.ralberex.onClickDelegates;

import com.ralberex.scenes.changePassword.ChangePasswordOnClickDelegate;
import com.ralberex.scenes.comments.CommentsClickDelegate;
import com.ralberex.scenes.editMyProfile.EditProfileOnClickDelegate;
import com.ralberex.scenes.exerciseDetails.ExerciseDetailsOnClickDelegate;
import com.ralberex.scenes.friends.FriendsClickDelegate;
import com.ralberex.scenes.gallery.GalleryOnClickDelegate;
import com.ralberex.scenes.login.LoginOnClickDelegate;
import com.ralberex.scenes.main.MainScreenOnClickDelegate;
import com.ralberex.scenes.myProfile.MyProfileOnClickDelegate;
import com.ralberex.scenes.news.NewsListClickDelegate;
import com.ralberex.scenes.requests.RequestsClickDelegate;
import com.ralberex.scenes.statsAndGoals.StatsAndGoalsClickDelegate;

import static com.ralberex.onClickDelegates.OnClickDelegateType.*;

public class OnClickDelegateFactory {

    public static BaseOnClickDelegate createOnClickDelegate(OnClickDelegateType onClickDelegateType){
        // The chain compares enum values by identity, top to bottom, and the first match wins. All
        // 13 constants have a branch, so null comes back only for a null argument. A constant
        // added to the enum without a matching branch here would also fall through to null.
        return onClickDelegateType == MAIN_SPRING_BOARD ? new MainScreenOnClickDelegate()
                : onClickDelegateType == EXERCISE_ADAPTER ? new ExerciseAdapterOnClickDelegate()
                : onClickDelegateType == EXERCISE_DETAILS ? new ExerciseDetailsOnClickDelegate()
                : onClickDelegateType == LOGIN ? new LoginOnClickDelegate()
                : onClickDelegateType == MY_PROFILE ? new MyProfileOnClickDelegate()
                : onClickDelegateType == EDIT_PROFILE ? new EditProfileOnClickDelegate()
                : onClickDelegateType == CHANGE_PASSWORD ? new ChangePasswordOnClickDelegate()
                : onClickDelegateType == GALLERY ? new GalleryOnClickDelegate()
                : onClickDelegateType == STATS_AND_GOALS ? new StatsAndGoalsClickDelegate()
                : onClickDelegateType == NEWS_LIST ? new NewsListClickDelegate()
                : onClickDelegateType == COMMENTS ? new CommentsClickDelegate()
                : onClickDelegateType == FRIENDS ? new FriendsClickDelegate()
                : onClickDelegateType == REQUESTS ? new RequestsClickDelegate()
                : null;
    }
}
