/*
 * Turns a ViewControllerType into a new screen-specific BaseViewController subclass. Each result
 * is unattached: its context, data source, layout resource and click delegate are unset until the
 * caller sets them.
 */
package com.ralberex.views;

import com.ralberex.scenes.addGalleryPhoto.AddGalleryPhotoViewController;
import com.ralberex.scenes.albums.AlbumsViewController;
import com.ralberex.scenes.comments.CommentsViewController;
import com.ralberex.scenes.editMyProfile.EditProfileViewController;
import com.ralberex.scenes.exerciseCategories.ExerciseCategoriesViewController;
import com.ralberex.scenes.exerciseDetails.ExerciseDetailsViewController;
import com.ralberex.scenes.exerciseList.ExerciseListViewController;
import com.ralberex.scenes.exerciseMuscleList.MuscleListViewController;
import com.ralberex.scenes.friends.FriendsViewController;
import com.ralberex.scenes.gallery.GalleryViewController;
import com.ralberex.scenes.login.LoginViewController;
import com.ralberex.scenes.main.MainScreenViewController;
import com.ralberex.scenes.myProfile.MyProfileViewController;
import com.ralberex.scenes.news.NewsListViewController;
import com.ralberex.scenes.photoGallery.PhotoGalleryViewController;
import com.ralberex.scenes.profilePhotos.ProfilePhotosListViewController;
import com.ralberex.scenes.progressPhotos.ProgressPhotosListViewController;
import com.ralberex.scenes.requests.RequestsViewController;
import com.ralberex.scenes.statsAndGoals.StatsAndGoalsViewController;
import com.ralberex.scenes.welcomeScene.WelcomeViewController;

public class ViewDelegateFactory {

	/**
	 * Returns a new controller on every call. Most types map to the controller with the matching
	 * name. SPRING_BOARD maps to MainScreenViewController, EXERCISE_MUSCLE_LIST to
	 * MuscleListViewController, ALBUM_VIEW to AlbumsViewController, GALLERY_VIEW to
	 * GalleryViewController, PROGRESS_PHOTO_LIST to ProgressPhotosListViewController and
	 * PROFILE_PHOTO_LIST to ProfilePhotosListViewController. A null type, or a type with no branch
	 * here, yields null, so a new ViewControllerType constant needs its own branch before callers
	 * can use it.
	 */
	public static BaseViewController createViewDelegate(final ViewControllerType delegateType) {
		// The chain is evaluated left to right and returns at the first match. Enum constants are
		// compared with ==, so a null delegateType is never dereferenced and falls through every
		// test to the final null.
		return delegateType == ViewControllerType.WELCOME ? new WelcomeViewController() : delegateType == ViewControllerType.LOGIN ? new LoginViewController() : delegateType == ViewControllerType.EXERCISE_DETAILS ? new ExerciseDetailsViewController() : delegateType == ViewControllerType.MY_PROFILE ? new MyProfileViewController() : delegateType == ViewControllerType.EDIT_PROFILE ? new EditProfileViewController() : delegateType == ViewControllerType.EXERCISE_CATEGORIES ? new ExerciseCategoriesViewController() : delegateType == ViewControllerType.EXERCISE_MUSCLE_LIST ? new MuscleListViewController() : delegateType == ViewControllerType.EXERCISE_LIST ? new ExerciseListViewController() : delegateType == ViewControllerType.SPRING_BOARD ? new MainScreenViewController() : delegateType == ViewControllerType.GALLERY_VIEW ? new GalleryViewController() : delegateType == ViewControllerType.ALBUM_VIEW ? new AlbumsViewController() : delegateType == ViewControllerType.PHOTO_GALLERY ? new PhotoGalleryViewController() : delegateType == ViewControllerType.ADD_GALLERY_PHOTO ? new AddGalleryPhotoViewController() : delegateType == ViewControllerType.PROGRESS_PHOTO_LIST ? new ProgressPhotosListViewController() : delegateType == ViewControllerType.PROFILE_PHOTO_LIST ? new ProfilePhotosListViewController() : delegateType == ViewControllerType.STATS_AND_GOALS ? new StatsAndGoalsViewController() : delegateType == ViewControllerType.NEWS_LIST ? new NewsListViewController() : delegateType == ViewControllerType.COMMENTS ? new CommentsViewController() : delegateType == ViewControllerType.FRIENDS ? new FriendsViewController() : delegateType == ViewControllerType.REQUESTS ? new RequestsViewController() : delegateType == ViewControllerType.REQUESTS ? new RequestsViewController() : null;
	}

}
