/*
 * Loads the signed-in user's profile picture URL and age into a MyProfileDataModel stored under a
 * per-user cache key. The cache load falls back to the profile service when the cache holds
 * nothing, and the cache save skips a model that has no age. Callers read the results through
 * getBodyspaceURL and getAge.
 */
package com.ralberex.chacheables;

import android.util.Log;

import com.ralberex.AuthenticatedUser;
import com.ralberex.UserIdException;
import com.ralberex.android.cache.BaseCacheable;
import com.ralberex.android.cache.exceptions.UnknownCacheKeyException;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.service.IProfileService;
import com.ralberex.cachePolicies.MyProfileCachePolicy;

import java.net.URL;
import java.util.Date;

public class MyProfileCacheable extends BaseCacheable 
{
	private MyProfileDataModel dataModel = new MyProfileDataModel();
	private String MY_PROFILE_DATA_MODEL = "myProfileDataModel";
	
	public MyProfileCacheable()
	{
		setCachePolicy(new MyProfileCachePolicy());
	}
	
	/**
	 * Both arguments are ignored, so this acts exactly like the no-argument constructor.
	 */
	public MyProfileCacheable(IProfileService profileService, User user)
	{
		this(); 
	}
	
	@Override
	public String getCacheKey() 
	{
		// Example: user id 42 gives the key MyProfile42. If the id cannot be read, every lookup
		// uses the key MyProfileBAD_USER_TOKEN and shares that one entry.
		return "MyProfile"+getUserIdString();
	}

	@Override
	protected void whenDataShouldBeLoadedFromTheCache() 
	{
		try 
		{
			Log.d("MyProfileCacheable", "whenDataShouldBeLoadedFromTheCache");
			// If read throws, dataModel keeps its previous value, so the network load runs only
			// when the cache returns null.
			dataModel = (MyProfileDataModel) getCache().read(getCacheKey());
		} 
		
		catch (UnknownCacheKeyException exception) 
		{
			exception.printStackTrace();
		}
		
		if(dataModel == null)
		{
			Log.d("MyProfileCacheable", "Loading data from the network.");
			whenDataShouldBeLoadedFromTheNetwork();
		}
		else
		{
			Log.d("MyProfileCacheable", "Data was loaded from cache.");
			setDataModel(dataModel);
		}
	}

	@Override
	protected void whenDataShouldBeLoadedFromTheNetwork() 
	{
		Log.d("MyProfileCacheable", "whenDataShouldBeLoadedFromTheNetwork");
		// The fresh model replaces the old one before the request is made. A failed request
		// therefore leaves a model with null age and URL, and the cache save skips it.
		dataModel = new MyProfileDataModel();

		try
		{
			User user = ServiceBuilder.getProfileService().getProfile(getUserId(), true);
			dataModel.setBodyspaceUrl(user.getProfilePictureUrl());
			dataModel.setAge(getAge(user));
		} 
		catch (AuthenticatedApiTokenException exception) 
		{
			Log.e("MyProfileCacheable", "Profile request failed.", exception);
		} 
		catch (ApiException exception) 
		{
			Log.e("MyProfileCacheable", "Profile request failed.", exception);
		}
	}

	public Integer getAge(User user)
	{
		int ageYears;
		Date today = new Date();

		// Date.getYear counts from 1900 on both dates, so the offset cancels out. Example: today
		// in March 2024 with a birthday in July 1990 gives 124 - 90 = 34, and since March comes
		// before July the result is 33. A birthday later in the current month still counts as
		// already passed.
		ageYears = today.getYear();
		ageYears = ageYears - user.getBirthday().getYear();

		// Not had a birthday yet this year (compared by month only)
		if(today.getMonth() < user.getBirthday().getMonth()) ageYears-=1;

		return ageYears;
	}

	@Override
	protected void whenDataShouldBeSavedToTheCache() 
	{
		// Saved under the per-user cache key that the cache load reads.
		// A model left empty by a failed network load is not saved.
		if(dataModel == null || dataModel.getAge() == null) return;
		getCache().create(getCacheKey(), dataModel);
	}

	@Override
	protected void whenDataShouldBeSavedToTheNetwork() 
	{
	}
	
	private String getUserIdString()
	{
		String userIdString = "BAD_USER_TOKEN";
		
		try 
		{
			userIdString =  AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser().toString();
		} 
		
		catch (UserIdException exception) {}
		
		return userIdString;
	}
	
	private Integer getUserId()
	{
		Integer userId = 0;
	
		try
		{
			userId = AuthenticatedUser.getInstance().getTheIdOfTheCurrentUser().intValue();
		}

		catch(UserIdException exception) {}
					
		return userId;
	}

	public URL getBodyspaceURL() { return getDataModel().getBodyspaceUrl(); }
	public Integer getAge() { return getDataModel().getAge(); }
	
	public MyProfileDataModel getDataModel() { return dataModel;}
	public void setDataModel(MyProfileDataModel dataModel) {this.dataModel = dataModel; }
}
