/*
 * Gathers the stats-and-goals screen's Android resource ids in one place. Layout, title and
 * progress message are exposed through LayoutResource. For each body stat there is a cell id and a
 * table id, plus unit label strings, goal-status drawables and a footer id. Every field is a final
 * constant, and every getter just returns one of them, so instances carry no state that changes.
 */
package com.ralberex.scenes.statsAndGoals;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class StatsAndGoalsResources implements LayoutResource {

    private final int title = R.string.stats_and_goals;
    private final int mainLayout = R.layout.status_and_goals;
    private final int progressDialogMessage = R.string.please_wait;
    /**
     * Going by the values, each ...CellId field holds the *_table view id and each ...TableId
     * field holds the *statlayout id. The click delegate treats both ids of a pair as the same
     * stat.
     */
    private final int weightStatCellId = R.id.weightstat_table;
    private final int weightTableId = R.id.weightstatlayout;
    private final int bodyFatCellId = R.id.bodyfat_table;
    private final int bodyFatTableId = R.id.body_fatstatlayout;
    private final int chestCellId = R.id.chest_table;
    private final int chestTableId = R.id.cheststatlayout;
    private final int armsCellId = R.id.arms_table;
    private final int armsTableId = R.id.armsstatlayout;
    private final int hipsCellId = R.id.hips_table;
    private final int hipsTableId = R.id.hipsstatlayout;
    private final int waistCellId = R.id.waist_table;
    private final int waistTableId = R.id.waiststatlayout;
    private final int thighsCellId = R.id.thighs_table;
    private final int thighsTableId = R.id.thighsstatlayout;
    private final int calvesCellId = R.id.calves_table;
    private final int calvesTableId = R.id.calvesstatlayout;
    private final int forearmsCellId = R.id.forearms_table;
    private final int forearmsTableId = R.id.forearmsstatlayout;
    private final int shouldersCellId = R.id.shoulders_table;
    private final int shouldersTableId = R.id.shouldersstatlayout;
    private final int neckCellId = R.id.neck_table;
    private final int neckTableId = R.id.neckstatlayout;
    /**
     * Height has the same cell and table pair as the other stats, though the click delegate
     * handles its taps separately.
     */
    private final int heightCellId = R.id.height_table;
    private final int heightTableId = R.id.heightstatlayout;
    /**
     * A view id, unlike the string and drawable ids around it.
     */
    private final int footer = R.id.footer;

    /**
     * String id for the last-update label.
     */
    private final int lastUpdate = R.string.last_update;
    /**
     * Imperial unit labels, the same in and lb strings that the click delegate attaches to the
     * set-goal form.
     */
    private final int inches = R.string.in;
    private final int pounds = R.string.lb;

    /**
     * Metric counterparts, cm and kg, used when the user's unit is not imperial.
     */
    private final int cent = R.string.cm;
    private final int kilo = R.string.kg;


    /**
     * Drawable ids for goal status and decoration; the getters below expose them for the view
     * code.
     */
    private final int goalAchieved = R.drawable.btn_goal_achieved;
    private final int goalExpired = R.drawable.btn_goal_expired;
    private final int blueArrow = R.drawable.blue_arrow;
    private final int headerAlert = R.drawable.header_alert;

    /**
     * These three overrides satisfy LayoutResource; getTitle, getMainLayout and
     * getProgressDialogMessage below return the same three values.
     */
    @Override
    public int getProgressDialogMessageId() {
        return progressDialogMessage;
    }

    @Override
    public int getLayoutId() {
        return mainLayout;
    }

    @Override
    public int getTitleId() {
        return title;
    }


    public int getTitle() {
        return title;
    }

    public int getMainLayout() {
        return mainLayout;
    }

    public int getProgressDialogMessage() {
        return progressDialogMessage;
    }

    /**
     * The paired getters return the cell and table ids for one stat, matching the ids the click
     * delegate switches on.
     */
    public int getWeightStatCellId() {
        return weightStatCellId;
    }

    public int getWeightTableId() {
        return weightTableId;
    }

    public int getBodyFatCellId() {
        return bodyFatCellId;
    }

    public int getBodyFatTableId() {
        return bodyFatTableId;
    }

    public int getChestCellId() {
        return chestCellId;
    }

    public int getChestTableId() {
        return chestTableId;
    }

    public int getArmsCellId() {
        return armsCellId;
    }

    public int getArmsTableId() {
        return armsTableId;
    }

    public int getHipsCellId() {
        return hipsCellId;
    }

    public int getHipsTableId() {
        return hipsTableId;
    }

    public int getWaistCellId() {
        return waistCellId;
    }

    public int getWaistTableId() {
        return waistTableId;
    }

    public int getThighsCellId() {
        return thighsCellId;
    }

    public int getThighsTableId() {
        return thighsTableId;
    }

    public int getCalvesCellId() {
        return calvesCellId;
    }

    public int getCalvesTableId() {
        return calvesTableId;
    }

    public int getForearmsCellId() {
        return forearmsCellId;
    }

    public int getForearmsTableId() {
        return forearmsTableId;
    }

    public int getShouldersCellId() {
        return shouldersCellId;
    }

    public int getShouldersTableId() {
        return shouldersTableId;
    }

    public int getNeckCellId() {
        return neckCellId;
    }

    public int getNeckTableId() {
        return neckTableId;
    }

    /**
     * The height pair returns height_table and heightstatlayout, the two ids that lead to the
     * height branch in the click delegate.
     */
    public int getHeightCellId() {
        return heightCellId;
    }

    public int getHeightTableId() {
        return heightTableId;
    }

    public int getLastUpdate() {
        return lastUpdate;
    }

    public int getGoalAchieved() {
        return goalAchieved;
    }

    public int getGoalExpired() {
        return goalExpired;
    }

    public int getBlueArrow() {
        return blueArrow;
    }

    public int getHeaderAlert() {
        return headerAlert;
    }

    /**
     * The unit-label getters split into imperial (getInches, getPounds) and metric (getCent,
     * getKilo).
     */
    public int getInches() {
        return inches;
    }

    public int getPounds() {
        return pounds;
    }

    public int getCent() {
        return cent;
    }

    public int getKilo() {
        return kilo;
    }

    public int getFooter() {
        return footer;
    }
}
