/*
 * Drives the stats-and-goals screen for the base view controller. It chooses the layout, data
 * source and click delegate, looks up a cell and a table view for each of twelve body measurements
 * plus a profile footer, and stores them in a StatsAndGoalsViewModel. It then attaches one shared
 * click delegate to all twenty-four measurement views. When populated, it writes each measurement
 * from the data source's BodyStats into its table and sets a footer timestamp; if the viewed user
 * is the signed-in user, it also sets a header icon for goal state. Views must be fetched before
 * handlers are bound or stats displayed, since both read them back from the view model.
 */
package com.ralberex.scenes.statsAndGoals;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.ralberex.AuthenticatedUser;
import com.ralberex.UserIdException;
import com.ralberex.api.entity.User;
import com.ralberex.api.entity.stat.BodyStatType;
import com.ralberex.api.entity.stat.BodyStats;
import com.ralberex.api.entity.stat.StatEntry;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.exceptions.AuthenticatedApiTokenException;
import com.ralberex.datasources.DataSourceType;
import com.ralberex.onClickDelegates.OnClickDelegateType;
import com.ralberex.resources.LayoutResourceType;
import com.ralberex.util.AppUtils;
import com.ralberex.util.Constants;
import com.ralberex.views.BaseViewController;
import com.ralberex.views.controls.ProfileFooterButtonBar;
import com.ralberex.views.layout.CellLayout;
import com.ralberex.views.layout.StatsAndGoalsTableLayout;

import java.util.Date;

public class StatsAndGoalsViewController extends BaseViewController {
    /**
     * Created empty in the constructor; its view references stay null until
     * whenViewsShouldBeFetchedFromActivity fills them.
     */
    private StatsAndGoalsViewModel viewModel;

    public StatsAndGoalsViewController() {
        viewModel = new StatsAndGoalsViewModel();
    }

    /**
     * getResources, getStatsAndGoalsDataSource and getBodyStats cast what the base class returns,
     * so they depend on the layout resource and data source types selected here.
     */
    @Override
    protected void whenViewIsCreated() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setLayoutResource(LayoutResourceType.STATS_AND_GOALS);
        setDataSource(DataSourceType.STATS_AND_GOALS);
        setOnClickDelegate(OnClickDelegateType.STATS_AND_GOALS);
    }

    /**
     * Each of the twelve measurements has a CellLayout and a StatsAndGoalsTableLayout, looked up
     * by id through the stats-and-goals resources and kept in the view model for the later binding
     * and display steps.
     */
    @Override
    public void whenViewsShouldBeFetchedFromActivity() {
        getViewModel().setArmsCell(findCell(getResources().getArmsCellId()));
        getViewModel().setArmsTable(findTable(getResources().getArmsTableId()));
        getViewModel().setBodyFatCell(findCell(getResources().getBodyFatCellId()));
        getViewModel().setBodyFatTable(findTable(getResources().getBodyFatTableId()));
        getViewModel().setCalvesCell(findCell(getResources().getCalvesCellId()));
        getViewModel().setCalvesTable(findTable(getResources().getCalvesTableId()));
        getViewModel().setChestCell(findCell(getResources().getChestCellId()));
        getViewModel().setChestTable(findTable(getResources().getChestTableId()));
        getViewModel().setForearmsCell(findCell(getResources().getForearmsCellId()));
        getViewModel().setForearmsTable(findTable(getResources().getForearmsTableId()));
        getViewModel().setHeightCell(findCell(getResources().getHeightCellId()));
        getViewModel().setHeightTable(findTable(getResources().getHeightTableId()));
        getViewModel().setHipsCell(findCell(getResources().getHipsCellId()));
        getViewModel().setHipsTable(findTable(getResources().getHipsTableId()));
        getViewModel().setNeckCell(findCell(getResources().getNeckCellId()));
        getViewModel().setNeckTable(findTable(getResources().getNeckTableId()));
        getViewModel().setShouldersCell(findCell(getResources().getShouldersCellId()));
        getViewModel().setShouldersTable(findTable(getResources().getShouldersTableId()));
        getViewModel().setThighsCell(findCell(getResources().getThighsCellId()));
        getViewModel().setThighsTable(findTable(getResources().getThighsTableId()));
        getViewModel().setWaistCell(findCell(getResources().getWaistCellId()));
        getViewModel().setWaistTable(findTable(getResources().getWaistTableId()));
        // The weight cell id comes from getWeightStatCellId, unlike the other cell ids.
        getViewModel().setWeightCell(findCell(getResources().getWeightStatCellId()));
        getViewModel().setWeightTable(findTable(getResources().getWeightTableId()));
        // The footer is looked up by view id and cast; its stats-and-goals button is disabled
        // while this screen shows it.
        getViewModel().setFooter((ProfileFooterButtonBar) findViewById(getResources().getFooter()));
        getViewModel().getFooter().getStatsAndGoalsButton().disable();
    }

    /**
     * Every cell and table gets the same delegate, so the delegate alone must tell the views
     * apart; the footer is not bound here. Calling this before the fetch step would hit null
     * views.
     */
    @Override
    public void whenEventHandlersShouldBeBoundToViews() {
        getViewModel().getArmsCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getArmsTable().setOnClickListener(getOnClickDelegate());
        getViewModel().getBodyFatCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getBodyFatTable().setOnClickListener(getOnClickDelegate());
        getViewModel().getCalvesCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getCalvesTable().setOnClickListener(getOnClickDelegate());
        getViewModel().getChestCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getChestTable().setOnClickListener(getOnClickDelegate());
        getViewModel().getForearmsCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getForearmsTable().setOnClickListener(getOnClickDelegate());
        getViewModel().getHeightCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getHeightTable().setOnClickListener(getOnClickDelegate());
        getViewModel().getHipsCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getHipsTable().setOnClickListener(getOnClickDelegate());
        getViewModel().getNeckCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getNeckTable().setOnClickListener(getOnClickDelegate());
        getViewModel().getShouldersCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getShouldersTable().setOnClickListener(getOnClickDelegate());
        getViewModel().getThighsCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getThighsTable().setOnClickListener(getOnClickDelegate());
        getViewModel().getWaistCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getWaistTable().setOnClickListener(getOnClickDelegate());
        getViewModel().getWeightCell().setOnClickListener(getOnClickDelegate());
        getViewModel().getWeightTable().setOnClickListener(getOnClickDelegate());
    }

    /**
     * The footer gets both the viewed user and whether that user is the current one before the
     * stats are drawn.
     */
    @Override
    public void whenViewsShouldBePopulatedFromTheDataSource() {
        getViewModel().getFooter().setUser( getStatsAndGoalsDataSource().getUser() );
        getViewModel().getFooter().setCurrentUser( getStatsAndGoalsDataSource().isCurrentUser() );
        displayBodyStats();
    }

    /**
     * Chooses unit labels from the data source's unit of measure, then draws each measurement in
     * turn. If the unit is neither IMPERIAL nor METRIC, both labels stay empty strings. Height is
     * drawn like the others and then, when it has a non-zero value, its current-value text may be
     * rewritten as a two-part height.
     */
    public void displayBodyStats() {
        String inches = "";
        String weightUnit = "";
        switch(getStatsAndGoalsDataSource().getUnitOfMeasure()){
            case IMPERIAL:
                inches = getContext().getString(getResources().getInches());
                weightUnit = getContext().getString(getResources().getPounds());
                break;
            case METRIC:
                inches = getContext().getString(getResources().getCent());
                weightUnit = getContext().getString(getResources().getKilo());
                break;
        }

        displayBodyStat(getBodyStats().getWeight(), BodyStatType.WEIGHT, getViewModel().getWeightCell(), getViewModel().getWeightTable(), weightUnit);
        // Body fat always uses "%"; weight uses the weight label, and every other measurement uses
        // the length label.
        displayBodyStat(getBodyStats().getBodyFat(), BodyStatType.BODYFAT, getViewModel().getBodyFatCell(), getViewModel().getBodyFatTable(), "%");
        displayBodyStat(getBodyStats().getChest(), BodyStatType.CHEST, getViewModel().getChestCell(), getViewModel().getChestTable(), inches);
        displayBodyStat(getBodyStats().getArms(), BodyStatType.ARMS, getViewModel().getArmsCell(), getViewModel().getArmsTable(), inches);
        displayBodyStat(getBodyStats().getHips(), BodyStatType.HIPS, getViewModel().getHipsCell(), getViewModel().getHipsTable(), inches);
        displayBodyStat(getBodyStats().getWaist(), BodyStatType.WAIST, getViewModel().getWaistCell(), getViewModel().getWaistTable(), inches);
        displayBodyStat(getBodyStats().getThighs(), BodyStatType.THIGHS, getViewModel().getThighsCell(), getViewModel().getThighsTable(), inches);
        displayBodyStat(getBodyStats().getCalves(), BodyStatType.CALVES, getViewModel().getCalvesCell(), getViewModel().getCalvesTable(), inches);
        displayBodyStat(getBodyStats().getForearms(), BodyStatType.FOREARMS, getViewModel().getForearmsCell(), getViewModel().getForearmsTable(), inches);
        displayBodyStat(getBodyStats().getShoulders(), BodyStatType.SHOULDERS, getViewModel().getShouldersCell(), getViewModel().getShouldersTable(), inches);
        displayBodyStat(getBodyStats().getNeck(), BodyStatType.NECK, getViewModel().getNeckCell(), getViewModel().getNeckTable(), inches);
        // Height is kept in a local because it is read again for the two-part formatting below.
        StatEntry tempHeight = getBodyStats().getHeight();
        displayBodyStat(tempHeight, BodyStatType.HEIGHT, getViewModel().getHeightCell(), getViewModel().getHeightTable(), inches);
        // Only a height with a stat and a non-zero value is reformatted, matching the non-empty
        // test in displayBodyStat.
        if(tempHeight.getStat() != null && tempHeight.getStatValue() != 0) {
            int height = (int) tempHeight.getStatValue();
            // The height table's link row is hidden whenever a height value is present.
            getViewModel().getHeightTable().getLinkRow().setVisibility(View.GONE);
            switch(getStatsAndGoalsDataSource().getUnitOfMeasure()){
                case IMPERIAL:
                    // The value is truncated to an int first; for example, 70 becomes "5ft10"
                    // followed by the length label. A value of 12 or less keeps the text written
                    // by buildTableForStatEntry.
                    if (height > 12) {
                        getViewModel().getHeightTable().getDataCurrent().setText(height / 12 + "ft" + height % 12 + inches);
                    }
                    break;
                case METRIC:
                    // For example, 180 becomes "1m80" followed by the length label; 100 or less
                    // keeps the table's own text.
                    if (height > 100) {
                        getViewModel().getHeightTable().getDataCurrent().setText(height / 100 + "m" + height % 100 + inches);
                    }
                    break;
            }
            // Requested after the text may have changed so the table re-measures.
            getViewModel().getHeightTable().requestLayout();
        }
    }

    /**
     * Fills one measurement's table and cell. A non-empty entry builds the table and sets a "last
     * update" footer. A missing or zero-valued entry hides the footer and marks the table empty.
     * Any exception while drawing also marks it empty. Header icons are set only when the viewed
     * user is the signed-in user.
     */
    private void displayBodyStat(StatEntry statEntry, BodyStatType bodyStatType, CellLayout bodyStat, StatsAndGoalsTableLayout bodyStatTable, String unit) {
        // The tags are set before the try, so both views carry the entry even when drawing fails.
        bodyStatTable.setTag(statEntry);
        bodyStat.setTag(statEntry);
        // Stays false if reading the signed-in user's id throws UserIdException, which suppresses
        // all header icons below.
        boolean isMyself = false;
        try {
            isMyself = (getUser().getUserId().longValue() == AuthenticatedUser.getInstance().getUserId().longValue());
        } catch (UserIdException e) {
            e.printStackTrace();
        }

        try {
            // An entry with a null stat or a stat value of 0 counts as empty.
            if (statEntry.getStat() != null && statEntry.getStatValue() != 0) {
                bodyStatTable.buildTableForStatEntry(statEntry, unit, bodyStatType);
                bodyStat.setFooterText(formatTimestamp(statEntry.getEntryDate()));
                if (isMyself) {
                    Date now = new Date();
                    if (statEntry.getGoal() != null) {
                        // Equality is checked first, so a reached goal shows as achieved even
                        // after its goal date has passed; otherwise a past goal date shows expired
                        // and a future one shows the blue arrow.
                        if (statEntry.getStatValue() == statEntry.getGoalValue()) {
                            bodyStat.setHeaderIconSrc(getResources().getGoalAchieved());
                        }else if (now.after(statEntry.getGoalDate())) {
                            bodyStat.setHeaderIconSrc(getResources().getGoalExpired());
                        } else {
                            bodyStat.setHeaderIconSrc(getResources().getBlueArrow());
                        }
                    } else {
                        // A value with no goal gets the alert icon, the same icon used for an
                        // empty entry.
                        bodyStat.setHeaderIconSrc(getResources().getHeaderAlert());
                    }
                }
            } else {
                // Empty case: no footer, and the table draws its empty state for this stat type.
                bodyStat.showFooter(false);
                if (isMyself) {
                    bodyStat.setHeaderIconSrc(getResources().getHeaderAlert());
                }
                bodyStatTable.markAsEmpty(bodyStatType);
            }
        } catch (Exception ex) {
            // Any failure in building the table, reading the goal or formatting falls back to the
            // empty table, with the alert icon for the signed-in user.
            bodyStatTable.markAsEmpty(bodyStatType);
            if (isMyself) {
                bodyStat.setHeaderIconSrc(getResources().getHeaderAlert());
            }
            ex.printStackTrace();
        }
    }

    /**
     * Reloads body stats through the data source and redraws. On an ApiException or
     * AuthenticatedApiTokenException, a toast tells the user that the previously loaded values are
     * still shown.
     */
    public void refreshBodyStats() {
        try {
            getStatsAndGoalsDataSource().refreshBodyStatData();
            displayBodyStats();
        } catch (ApiException e) {
            // The refresh failure is printed and reported with a toast instead of being rethrown,
            // so the caller keeps running.
            e.printStackTrace();
            showRefreshError();
        } catch (AuthenticatedApiTokenException e) {
            e.printStackTrace();
            showRefreshError();
        }
        // Runs after both the success and failure paths, so the screen is redrawn from whatever
        // BodyStats the data source now holds.
        displayBodyStats();
    }

    /**
     * Long-duration toast with a fixed English message, not a string resource.
     */
    private void showRefreshError() {
        Toast.makeText(getContext(), "Could not refresh stats. Showing last loaded values.", Toast.LENGTH_LONG).show();
    }

    /**
     * SetGoalActivity returns HAS_UPDATED_PHOTO once a stat or goal is saved; the table is then
     * reloaded.
     */
    @Override
    public void whenAnActivityExitsWithAResultCode(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; requestCode and data are ignored.
        if (resultCode == Constants.HAS_UPDATED_PHOTO) {
            refreshBodyStats();
        }
    }

    /**
     * Casts the found view to CellLayout; an id that points to a view of another type throws
     * ClassCastException.
     */
    private CellLayout findCell(int resourceId) {
        return (CellLayout) findViewById(resourceId);
    }

    /**
     * Same pattern as findCell, casting to StatsAndGoalsTableLayout.
     */
    private StatsAndGoalsTableLayout findTable(int resourceId) {
        return (StatsAndGoalsTableLayout) findViewById(resourceId);
    }

    public StatsAndGoalsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Read again on every call, so after refreshBodyStatData it returns the data source's current
     * stats.
     */
    private BodyStats getBodyStats() {
        return ((StatsAndGoalsDataSource) getDataSource()).getBodyStats();
    }

    public StatsAndGoalsResources getResources() {
        return (StatsAndGoalsResources) getLayoutResource();
    }

    public StatsAndGoalsDataSource getStatsAndGoalsDataSource() {
        return (StatsAndGoalsDataSource) getDataSource();
    }

    /**
     * Builds the "last update" label, a space, the date in "MMM dd, yyyy" pattern and a trailing
     * space. Any exception, such as from formatting the date, yields an empty string, so the cell
     * footer is left blank.
     */
    public String formatTimestamp(Date viewDate) {
        String timestamp = "";
        try {
            timestamp = String.format("%s %s ",
                    getContext().getString(getResources().getLastUpdate()),
                    AppUtils.convertDateToString(viewDate, "MMM dd, yyyy"));
        } catch(Exception ex) {
            ;
        }
        return timestamp;
    }

    /**
     * The viewed user, which displayBodyStat compares against the signed-in user's id.
     */
    public User getUser(){
        return getStatsAndGoalsDataSource().getUser();
    }
}
