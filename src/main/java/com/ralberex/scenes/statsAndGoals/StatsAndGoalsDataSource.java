/*
 * Holds body stats, the viewed user, a unit and a current-user flag for the stats screen. The user
 * and flag come from the activity's intent extras, and loadData then fetches that user's body
 * stats in the chosen unit. The instance-data pair saves and restores the same four values under
 * fixed keys. When an async operation finishes, the context is told that loading is done.
 */
package com.ralberex.scenes.statsAndGoals;

import com.ralberex.AuthenticatedUser;
import com.ralberex.api.ServiceBuilder;
import com.ralberex.api.entity.User;
import com.ralberex.api.entity.stat.BodyStats;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.async.AsyncOperationCallbackProtocol;
import com.ralberex.async.AsyncOperationFailedException;
import com.ralberex.datasources.BaseDataSource;
import com.ralberex.datasources.exceptions.NoDataSourceContextException;

import java.util.HashMap;

public class StatsAndGoalsDataSource extends BaseDataSource implements AsyncOperationCallbackProtocol {

    private static final String TAG = "StatsAndGoalsDataSource";
    private BodyStats bodyStats;
    private User user;
    private UnitOfMeasure unitOfMeasure;
    private boolean isCurrentUser;

    @Override
    public void whenInstanceDataShouldBeLoaded(Object data) {
        HashMap<String, Object> instanceData = (HashMap<String, Object>) data;
        this.bodyStats = (BodyStats) instanceData.get("bodyStats");
        this.user = (User) instanceData.get("user");
        // Unboxing throws NullPointerException if the map lacks "isCurrentUser"; the keys must
        // match those written in whenInstanceDataShouldBeRetrieved.
        this.isCurrentUser = (Boolean) instanceData.get("isCurrentUser");
        this.setUnitOfMeasure((UnitOfMeasure) instanceData.get("unit"));
    }

    @Override
    public Object whenInstanceDataShouldBeRetrieved() {

        HashMap<String, Object> instanceData = new HashMap<String, Object>();

        instanceData.put("bodyStats", this.getBodyStats());
        instanceData.put("user", this.getUser());
        instanceData.put("isCurrentUser", this.isCurrentUser());
        instanceData.put("unit", this.getUnitOfMeasure());
        return instanceData;


    }

    @Override
    public void whenExtrasShouldBeFetchedFromTheActivitiesIntent() {

        this.user = (User) getContext().getContext().getIntent().getSerializableExtra("user");
        this.isCurrentUser = getContext().getContext().getIntent().getBooleanExtra("isCurrentUser", false);

        // Another person's stats are fetched in the signed-in user's unit, so the viewer sees
        // their own measurement system.
        if (isCurrentUser)
            unitOfMeasure = user.getUnitOfMeasure();
        else {
            final User currentUser = AuthenticatedUser.getInstance().getUser();

            unitOfMeasure = currentUser.getUnitOfMeasure();
        }



    }

    @Override
    protected void loadData() throws ApiException, AuthenticatedApiTokenException {
        // Needs user and unitOfMeasure already set, either from the extras or from restored
        // instance data.
        bodyStats = ServiceBuilder.getStatService().getBodyStats(user.getUserId(), unitOfMeasure);
    }

    @Override
    protected void saveData() throws ApiException, AuthenticatedApiTokenException {
    }

	@Override
	public String getTag() {
		return TAG;
	}

    @Override
    public void whenOperationStarts() {
    }

    @Override
    public void whenOperationFinished() {
        // Only success notifies the context; a failure is silently ignored.
        getContext().dataSourceDidFinishLoading();
    }

    @Override
    public void whenOperationFails(AsyncOperationFailedException e) {

    }

    public BodyStats getBodyStats() {
        return bodyStats;
    }

    public UnitOfMeasure getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(UnitOfMeasure unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    /**
     * Re-runs the load through doLoadData. A missing context is only printed, while API and token
     * exceptions reach the caller.
     */
    public void refreshBodyStatData() throws ApiException, AuthenticatedApiTokenException {

        try {
            doLoadData();
        } catch (NoDataSourceContextException e) {
            e.printStackTrace();
        }
    }

    public User getUser() {
        return user;
    }

    public boolean isCurrentUser() {
        return isCurrentUser;
    }
}
