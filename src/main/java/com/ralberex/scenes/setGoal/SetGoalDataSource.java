/*
 * Data source for the set-goal scene that only holds a SetGoalDataSourceModel. loadData and
 * saveData are empty, so neither call reads or changes that model.
 */
package com.ralberex.scenes.setGoal;

import com.ralberex.api.exception.ApiException;
import com.ralberex.datasources.BaseDataSource;

public class SetGoalDataSource extends BaseDataSource {
    private SetGoalDataSourceModel setGoalDataSourceModel = new SetGoalDataSourceModel();

    @Override
    protected void loadData() throws ApiException {
    }

    @Override
    protected void saveData() throws ApiException {
    }

    @Override
    public String getTag() {
        return "SetGoalDataSource";
    }

    public SetGoalDataSourceModel getSetGoalDataSourceModel() {
        return setGoalDataSourceModel;
    }

    public void setSetGoalDataSourceModel(SetGoalDataSourceModel setGoalDataSourceModel) {
        this.setGoalDataSourceModel = setGoalDataSourceModel;
    }
}
