package com.ralberex.scenes.statsAndGoals;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

/**
 * Screen that hosts the stats and goals table. Its data source reads the extras "user" (User) and
 * "isCurrentUser"; SetGoalActivity's result comes back through
 * StatsAndGoalsViewController.whenAnActivityExitsWithAResultCode.
 */
public class StatsAndGoalsActivity extends BaseActivity {
    @Override
    public String getTag() {
        return "StatsAndGoalsActivity";
    }

    @Override
    public void whenActivityIsCreated() {
        setViewController(ViewControllerType.STATS_AND_GOALS);
        setActivityProgressDialogMessage(R.string.please_wait);
    }
}
