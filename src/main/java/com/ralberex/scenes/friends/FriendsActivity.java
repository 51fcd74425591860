/*
 * Hosts the friends screen. On creation it selects the FRIENDS view controller and the progress
 * message; on every resume it reloads the controller's data source and refreshes the friends
 * adapter.
 */
package com.ralberex.scenes.friends;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.api.entity.Member;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.exceptions.NoDataSourceContextException;
import com.ralberex.views.ViewControllerType;

import java.util.List;

public class FriendsActivity extends BaseActivity
{
	private static final String TAG = "FriendsActivity";
	@Deprecated
	public static String[] mNamesList = null;
	@Deprecated
	public List<Member> members = null;
	
	@Override
	public String getTag()
	{
		return TAG;
	}

	@Override
	public void whenActivityIsCreated()
	{
		setViewController(ViewControllerType.FRIENDS);
		setActivityProgressDialogMessage(R.string.please_wait);
	}
	
	@Override
	protected void whenActivityIsResumed()
	{
		try
		{
			getViewController().getDataSource().doLoadData();
			// The controller creates the adapter lazily, so it may not exist yet at this point;
			// the refresh is skipped then.
			if (((FriendsViewController) getViewController()).getFriendsAdapter() != null)
			{
				((FriendsViewController) getViewController()).getFriendsAdapter().notifyDataSetChanged();
			}
		}
		catch (NoDataSourceContextException e)
		{
			// Load failures are only printed, and the list keeps whatever data it already had.
			e.printStackTrace();
		}
		catch (ApiException e)
		{
			e.printStackTrace();
		}
		catch (AuthenticatedApiTokenException e)
		{
			e.printStackTrace();
		}
	}
}
