/*
 * Loads the current user's id and gender and the exercise types from the exercise service, sorts
 * the types into a fixed category order, and serves them to the list adapter.
 * whenExtrasShouldBeFetchedFromTheActivitiesIntent must run before loadData, which calls equals on
 * the user id stored there and replaces 0 with the authenticated user's id. Thumbnails live in a
 * static concurrent map keyed by image URL and shared by every instance; addLazyLoadedPhoto fills
 * it and getIcon reads it. The list arrives in one load: there is no paging and saveData does
 * nothing.
 */
package com.ralberex.scenes.exerciseCategories;

import android.content.Intent;
import android.graphics.Bitmap;

import com.ralberex.AuthenticatedUser;
import com.ralberex.UserIdException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.ExerciseType;
import com.ralberex.api.entity.ExerciseTypes;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.Gender;
import com.ralberex.datasources.LazyLoadingPhotoDatasource;
import com.ralberex.views.lists.ListViewDataSource;

import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ExerciseCategoriesDataSource extends ListViewDataSource implements
		LazyLoadingPhotoDatasource{

	private static final String TAG = "ExerciseCategoriesDataSource";

	private ExerciseTypes exerciseTypes = null;

	// Static thumbnail collection is maintained by datasource.
	private static ConcurrentMap<URL, Bitmap> icons = new ConcurrentHashMap<URL, Bitmap>();

	@Override
	public String getTag() {
		return TAG;
	}

	@Override
	public void whenExtrasShouldBeFetchedFromTheActivitiesIntent() {

		// get the user id from the intent, if the intent has one. Otherwise it
		// will retrieve it from the authenticated user wrapper in loadData()
		Intent intent = getIntent();
		// 0 is the default when the intent has no "userId" extra, and loadData treats 0 as "not
		// given".
		setUserId(intent.getLongExtra("userId", 0));		
	}

	public void loadData() throws ApiException, AuthenticatedApiTokenException {
		try {
			// equals on the boxed Long needs setUserId to have run first; otherwise getUserId
			// returns null.
			if (getUserId().equals(0L)) {
				setUserId(AuthenticatedUser.getInstance()
						.getTheIdOfTheCurrentUser());
			}
			setTheGenderOfTheCurrentUser(AuthenticatedUser.getInstance()
					.getTheGenderOfTheCurrentUser());
			ExerciseTypes etypes
			 = ServiceBuilder.getExerciseService().getTypes();
			// The result is assigned only after a successful service call and sort; if getTypes
			// throws ApiException, exerciseTypes keeps its previous value.
			exerciseTypes = sortTypes(etypes);
			
		} catch (UserIdException e) {
			// The exception is printed and not rethrown, so loading stops and exerciseTypes keeps
			// its old value, null on a first load, which getListItemsCount reports as 0 items.
			e.printStackTrace();
		}
	}

	/**
	 * Sorts the list inside etypes in place and returns that same object.
	 */
	private ExerciseTypes sortTypes(ExerciseTypes etypes) {
		Collections.sort(etypes.getTypes(), new Comparator<ExerciseType>() {
			public int compare(ExerciseType type_x, ExerciseType type_y) {
				
				// sort in a fixed order:
				// strength, cardio, stretching, plyometrics,
				// olympic Weightlifting, powerlifting, then all others.
				if (rank(type_x.getTypeName()) == rank(type_y.getTypeName()))
					return 0;
				
				// Equal ranks were handled above, so this chain only decides between different
				// ranks. Example: x "cardio", y "strength" gives 1; x "yoga", y "cardio" falls to
				// the final else and gives 1; x "cardio", y "yoga" gives -1. Two unknown names
				// both rank 6 and compare as 0, and since Collections.sort is stable they keep
				// their service order.
				if (type_x.getTypeName().equalsIgnoreCase("strength"))
					return -1;
				else if (type_x.getTypeName().equalsIgnoreCase("cardio")
						&& type_y.getTypeName().equalsIgnoreCase("strength"))
					return 1;
				else if (type_x.getTypeName().equalsIgnoreCase("cardio"))
					return -1;
				else if (type_x.getTypeName().equalsIgnoreCase("stretching")
						&& (type_y.getTypeName().equalsIgnoreCase("strength") 
								|| type_y.getTypeName().equalsIgnoreCase("cardio")))
					return 1;
				else if (type_x.getTypeName().equalsIgnoreCase("stretching"))
					return -1;
				else if (type_x.getTypeName().equalsIgnoreCase("plyometrics")
						&& (type_y.getTypeName().equalsIgnoreCase("strength") 
						|| type_y.getTypeName().equalsIgnoreCase("cardio")
						|| type_y.getTypeName().equalsIgnoreCase("stretching")))
					return 1;
				else if (type_x.getTypeName().equalsIgnoreCase("plyometrics"))
					return -1;
				else if (type_x.getTypeName().equalsIgnoreCase("olympic Weightlifting")
						&& (type_y.getTypeName().equalsIgnoreCase("strength") 
								|| type_y.getTypeName().equalsIgnoreCase("cardio")
								|| type_y.getTypeName().equalsIgnoreCase("stretching")
								|| type_y.getTypeName().equalsIgnoreCase("plyometrics")))
					return 1;
				else if (type_x.getTypeName().equalsIgnoreCase("olympic Weightlifting"))
					return -1;
				else if (type_x.getTypeName().equalsIgnoreCase("powerlifting")
						&& (type_y.getTypeName().equalsIgnoreCase("strength") 
								|| type_y.getTypeName().equalsIgnoreCase("cardio")
								|| type_y.getTypeName().equalsIgnoreCase("stretching")
								|| type_y.getTypeName().equalsIgnoreCase("plyometrics")
								|| type_y.getTypeName().equalsIgnoreCase("olympic Weightlifting")))
					return 1;
				else if (type_x.getTypeName().equalsIgnoreCase("powerlifting"))
					return -1;
				else
					return 1;			
			}
		});
		return etypes;
	}

	/**
	 * Returns the position in the fixed order, ignoring case, or 6 for any other name, including
	 * null. Example: "Cardio" gives 1, "yoga" gives 6.
	 */
	private static int rank(String name) {
		String[] order = { "strength", "cardio", "stretching", "plyometrics",
				"olympic Weightlifting", "powerlifting" };
		for (int i = 0; i < order.length; i++) {
			if (order[i].equalsIgnoreCase(name))
				return i;
		}
		return order.length;
	}

	public void saveData() throws ApiException, AuthenticatedApiTokenException {

	}

	private Long userId;

	private Gender gender;

	public Long getUserId() {
		return userId;
	}

	public Gender getTheGenderOfTheCurrentUser() {
		return gender;
	}

	public void setTheGenderOfTheCurrentUser(Gender gender) {
		this.gender = gender;
	}

	public boolean userIsMale() {
		// A null gender, as before loadData has run, makes this throw NullPointerException.
		return getTheGenderOfTheCurrentUser().equals(Gender.MALE);
	}

	private void setUserId(long userId) {
		this.userId = userId;
	}

	public ExerciseTypes getExerciseTypes() {
		// Never returns null; before loading it returns a new ExerciseTypes.
		return (this.exerciseTypes == null) ? (new ExerciseTypes()) : this.exerciseTypes;
	}

	public void addLazyLoadedPhoto(URL imgURL, Bitmap thumbnail) {
		// Storing a null thumbnail or URL throws NullPointerException because of
		// ConcurrentHashMap.
		icons.put(imgURL, thumbnail);
	}

	public Bitmap getIcon(URL imgURL) {
		// A null result tells the adapter to show the default drawable and create a lazy load.
		return icons.containsKey(imgURL) ? icons.get(imgURL) : null;
	}

	public boolean hasMoreItemsToLoad() {
		// All types come from the single service call in loadData, so there is never more to
		// fetch.
		return false;
	}

	public void loadMoreData() {

	}

	public int getListItemsCount() {
		// Before loading, or if loading failed, there is nothing to count.
		return (this.exerciseTypes == null) ? 0 : this.exerciseTypes.getTypes().size();
	}

	public String getNoItemsNotice() {
		return null;
	}

}
