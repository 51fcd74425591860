/*
 * Maps a data source type to a new data source that has no context or cache yet.
 * BaseDataSource.doLoadData throws NoDataSourceContextException until setContext has been called
 * on the result, and setDataSourceCache needs that context too. Only FitStatusDataSource lives in
 * this package; the rest come from the per-screen scene packages.
 */
package com.ralberex.datasources;

import com.ralberex.scenes.addGalleryPhoto.AddGalleryPhotoDataSource;
import com.ralberex.scenes.albums.AlbumsDataSource;
import com.ralberex.scenes.comments.CommentsDataSource;
import com.ralberex.scenes.editMyProfile.EditProfileDataSource;
import com.ralberex.scenes.exerciseCategories.ExerciseCategoriesDataSource;
import com.ralberex.scenes.exerciseDetails.ExerciseDetailsDataSource;
import com.ralberex.scenes.exerciseList.ExerciseListDataSource;
import com.ralberex.scenes.exerciseMuscleList.MuscleListDataSource;
import com.ralberex.scenes.friends.FriendSearchDataSource;
import com.ralberex.scenes.friends.FriendsDataSource;
import com.ralberex.scenes.gallery.GalleryDataSource;
import com.ralberex.scenes.login.ForgotPasswordDataSource;
import com.ralberex.scenes.login.LoginDataSource;
import com.ralberex.scenes.main.MainScreenDataSource;
import com.ralberex.scenes.myProfile.MyProfileDataSource;
import com.ralberex.scenes.news.NewsListDataSource;
import com.ralberex.scenes.photoGallery.PhotoGalleryDataSource;
import com.ralberex.scenes.profilePhotos.ProfilePhotosListDataSource;
import com.ralberex.scenes.progressPhotos.ProgressPhotosListDataSource;
import com.ralberex.scenes.requests.RequestsDataSource;
import com.ralberex.scenes.statsAndGoals.StatsAndGoalsDataSource;

public class DataSourceFactory {
	
	public static BaseDataSource createDataSource(DataSourceType dataSourceType) {
		// Equality tests run top to bottom, and twenty-two types are matched. Each call builds a
		// fresh object, so two calls with MY_PROFILE give two separate MyProfileDataSource
		// instances; they share data only if both call setDataSourceCache with the same type. Some
		// classes are not named after their constant: MAIN_SPRING_BOARD gives
		// MainScreenDataSource, EXERCISE_MUSCLE_LIST gives MuscleListDataSource and
		// FRIEND_REQUESTS gives RequestsDataSource. A null type, or one matched by no branch,
		// falls through to null, so callers must check for it before queuing the result with
		// DataSourceManager.
		return dataSourceType == DataSourceType.MAIN_SPRING_BOARD	 ? new MainScreenDataSource() :
			   dataSourceType == DataSourceType.FIT_STATUS			 ? new FitStatusDataSource() :
			   dataSourceType == DataSourceType.LOGIN				 ? new LoginDataSource() :
			   dataSourceType == DataSourceType.MY_PROFILE			 ? new MyProfileDataSource() :
			   dataSourceType == DataSourceType.EDIT_PROFILE		 ? new EditProfileDataSource() :
			   dataSourceType == DataSourceType.FORGOT_PASSWORD		 ? new ForgotPasswordDataSource() :
			   dataSourceType == DataSourceType.EXERCISE_DETAILS	 ? new ExerciseDetailsDataSource() :
			   dataSourceType == DataSourceType.EXERCISE_CATEGORIES	 ? new ExerciseCategoriesDataSource() :
			   dataSourceType == DataSourceType.EXERCISE_MUSCLE_LIST ? new MuscleListDataSource() :
			   dataSourceType == DataSourceType.EXERCISE_LIST		 ? new ExerciseListDataSource() :
			   dataSourceType == DataSourceType.GALLERY				 ? new GalleryDataSource() :  
			   dataSourceType == DataSourceType.ALBUMS				 ? new AlbumsDataSource() :
			   dataSourceType == DataSourceType.PHOTO_GALLERY		 ? new PhotoGalleryDataSource() :
			   dataSourceType == DataSourceType.ADD_GALLERY_PHOTO	 ? new AddGalleryPhotoDataSource() :
			   dataSourceType == DataSourceType.PROGRESS_PHOTO_LIST	 ? new ProgressPhotosListDataSource() :
			   dataSourceType == DataSourceType.PROFILE_PHOTO_LIST	 ? new ProfilePhotosListDataSource() :
			   dataSourceType == DataSourceType.STATS_AND_GOALS		 ? new StatsAndGoalsDataSource() :
			   dataSourceType == DataSourceType.NEWS_LIST			 ? new NewsListDataSource() :
			   dataSourceType == DataSourceType.COMMENTS			 ? new CommentsDataSource() :
			   dataSourceType == DataSourceType.FRIENDS				 ? new FriendsDataSource() 	:
			   dataSourceType == DataSourceType.FRIEND_REQUESTS		 ? new RequestsDataSource() :
			   dataSourceType == DataSourceType.FRIENDS_SEARCH	 	 ? new FriendSearchDataSource() : null;
	}

}
