/*
 * Lazily created single factory that turns a LayoutResourceType into the LayoutResource that holds
 * a screen's layout, title, dialog message and view ids. getInstance builds the factory on first
 * use and returns the same object afterwards. createLayoutResource then picks the class with a
 * ternary chain. View controllers ask for their own type and read view ids from the result when
 * they fetch their views.
 */
package com.ralberex.resources;

import com.ralberex.scenes.addGalleryPhoto.AddGalleryPhotoResources;
import com.ralberex.scenes.albums.AlbumsResources;
import com.ralberex.scenes.changePassword.ChangePasswordResource;
import com.ralberex.scenes.comments.CommentsResources;
import com.ralberex.scenes.editMyProfile.EditProfileResources;
import com.ralberex.scenes.exerciseCategories.ExerciseCategoriesResources;
import com.ralberex.scenes.exerciseList.ExerciseListLayoutResource;
import com.ralberex.scenes.exerciseMuscleList.MuscleListResources;
import com.ralberex.scenes.friends.FriendsResources;
import com.ralberex.scenes.gallery.GalleryLayoutResources;
import com.ralberex.scenes.login.ForgotPasswordResources;
import com.ralberex.scenes.login.LoginResources;
import com.ralberex.scenes.main.MainScreenLayoutResources;
import com.ralberex.scenes.myProfile.MyProfileResources;
import com.ralberex.scenes.myProgressPhotos.MyProgressPhotosResources;
import com.ralberex.scenes.news.NewsListResources;
import com.ralberex.scenes.photoGallery.PhotoGalleryResources;
import com.ralberex.scenes.profilePhotos.ProfilePhotoListResources;
import com.ralberex.scenes.progressPhotos.ProgressPhotoListResources;
import com.ralberex.scenes.requests.RequestsResources;
import com.ralberex.scenes.setGoal.SetGoalResources;
import com.ralberex.scenes.statsAndGoals.StatsAndGoalsResources;
import com.ralberex.scenes.welcomeScene.WelcomeResources;

import static com.ralberex.resources.LayoutResourceType.*;

public class LayoutResourceFactory {

    /**
     * Null until the first getInstance call, and set only through setInstance.
     */
    private static LayoutResourceFactory instance;

    /**
     * Private, so getInstance is the only way to obtain a factory.
     */
    private LayoutResourceFactory(){

    }

    public static LayoutResourceFactory getInstance() {
        // On the first call instance is null, so one factory is built and stored; later calls skip
        // this branch.
        if(instance == null){
            setInstance(new LayoutResourceFactory());
        }
        return instance;
    }

    /**
     * Called only by getInstance; being private, the stored factory cannot be replaced from
     * outside.
     */
    private static void setInstance(LayoutResourceFactory instance) {
        LayoutResourceFactory.instance = instance;
    }

    /**
     * LOGIN, FORGOT_PASSWORD and MY_PROFILE are taken from their classes' getInstance(); every
     * other type gets a new object on each call. All 23 constants currently have a branch, so null
     * is returned only for a null argument. View controllers cast the result to their own
     * resources class, for example AddGalleryPhotoResources. Mapping a type to a different class
     * makes that cast throw.
     */
    public LayoutResource createLayoutResource(LayoutResourceType progressDialogResourceType)
    {
        // The branch order differs from the enum's declaration order, but the constants are
        // distinct, so order does not change any result. Example: ADD_GALLERY_PHOTO fails 15
        // tests, from LOGIN down to PHOTO_GALLERY, then returns a new AddGalleryPhotoResources,
        // which is the class AddGalleryPhotoViewController casts to.
        return progressDialogResourceType == LOGIN             ? LoginResources.getInstance()
             : progressDialogResourceType == FORGOT_PASSWORD   ? ForgotPasswordResources.getInstance()
             : progressDialogResourceType == WELCOME           ? new WelcomeResources()
             : progressDialogResourceType == MAIN_SPRING_BOARD ? new MainScreenLayoutResources()
             : progressDialogResourceType == MY_PROFILE        ? MyProfileResources.getInstance()
             : progressDialogResourceType == EDIT_PROFILE      ? new EditProfileResources()
             : progressDialogResourceType == CHANGE_PASSWORD   ? new ChangePasswordResource()
             : progressDialogResourceType == EXERCISE_CATEGORIES ? new ExerciseCategoriesResources()
             : progressDialogResourceType == EXERCISE_MUSCLE_LIST ? new MuscleListResources()
             : progressDialogResourceType == EXERCISE_LIST ? new ExerciseListLayoutResource()
             : progressDialogResourceType == SET_GOAL ? new SetGoalResources()
             : progressDialogResourceType == MY_PROGRESS_PHOTOS ? new MyProgressPhotosResources()
             : progressDialogResourceType == GALLERY ? new GalleryLayoutResources()
             : progressDialogResourceType == ALBUMS ? new AlbumsResources()
             : progressDialogResourceType == PHOTO_GALLERY ? new PhotoGalleryResources()
             : progressDialogResourceType == ADD_GALLERY_PHOTO ? new AddGalleryPhotoResources()
             : progressDialogResourceType == PROGRESS_PHOTO_LIST ? new ProgressPhotoListResources()
             : progressDialogResourceType == PROFILE_PHOTO_LIST ? new ProfilePhotoListResources()
             : progressDialogResourceType == STATS_AND_GOALS ? new StatsAndGoalsResources()
             : progressDialogResourceType == NEWS_LIST ? new NewsListResources()
             : progressDialogResourceType == COMMENTS ? new CommentsResources()
             : progressDialogResourceType == FRIENDS ? new FriendsResources()
             : progressDialogResourceType == REQUESTS ? new RequestsResources()
             : null;
    }
}
