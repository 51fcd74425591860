/*
 * Holds the view references for the stats-and-goals screen: a CellLayout and a
 * StatsAndGoalsTableLayout for each of twelve body measurements, plus the profile footer. It has
 * no logic of its own. The controller fills every field through the setters when views are
 * fetched, then reads them back through the getters to bind click handlers and draw stats. A
 * getter called before its setter returns null.
 */
package com.ralberex.scenes.statsAndGoals;

import com.ralberex.views.controls.ProfileFooterButtonBar;
import com.ralberex.views.layout.CellLayout;
import com.ralberex.views.layout.StatsAndGoalsTableLayout;

/**
 * Each measurement appears once among the cell fields and once among the table fields under a
 * matching name, and the controller pairs them by that name.
 */
public class StatsAndGoalsViewModel {
    /**
     * The cell side of each measurement receives the footer timestamp and header icon when stats
     * are drawn.
     */
    private CellLayout weightCell;
    private CellLayout bodyFatCell;
    private CellLayout chestCell;
    private CellLayout armsCell;
    private CellLayout hipsCell;
    private CellLayout waistCell;
    private CellLayout thighsCell;
    private CellLayout calvesCell;
    private CellLayout forearmsCell;
    private CellLayout shouldersCell;
    private CellLayout neckCell;
    private CellLayout heightCell;
    /**
     * The table side of each measurement shows the stat entry's values, or an empty state when
     * there is none.
     */
    private StatsAndGoalsTableLayout weightTable;
    private StatsAndGoalsTableLayout bodyFatTable;
    /**
     * The chest table is stored in a field spelled ChestTable; its getter and setter use the usual
     * getChestTable and setChestTable names.
     */
    private StatsAndGoalsTableLayout ChestTable;
    private StatsAndGoalsTableLayout armsTable;
    private StatsAndGoalsTableLayout hipsTable;
    private StatsAndGoalsTableLayout waistTable;
    private StatsAndGoalsTableLayout thighsTable;
    private StatsAndGoalsTableLayout calvesTable;
    private StatsAndGoalsTableLayout forearmsTable;
    private StatsAndGoalsTableLayout shouldersTable;
    private StatsAndGoalsTableLayout neckTable;
    private StatsAndGoalsTableLayout heightTable;
    /**
     * The footer is the only view here that the controller does not bind to the shared click
     * delegate.
     */
    private ProfileFooterButtonBar footer;

    public CellLayout getWeightCell() {
        return weightCell;
    }

    public void setWeightCell(CellLayout weightCell) {
        this.weightCell = weightCell;
    }

    public CellLayout getBodyFatCell() {
        return bodyFatCell;
    }

    public void setBodyFatCell(CellLayout bodyFatCell) {
        this.bodyFatCell = bodyFatCell;
    }

    public CellLayout getChestCell() {
        return chestCell;
    }

    public void setChestCell(CellLayout chestCell) {
        this.chestCell = chestCell;
    }

    public CellLayout getArmsCell() {
        return armsCell;
    }

    public void setArmsCell(CellLayout armsCell) {
        this.armsCell = armsCell;
    }

    public CellLayout getHipsCell() {
        return hipsCell;
    }

    public void setHipsCell(CellLayout hipsCell) {
        this.hipsCell = hipsCell;
    }

    public CellLayout getWaistCell() {
        return waistCell;
    }

    public void setWaistCell(CellLayout waistCell) {
        this.waistCell = waistCell;
    }

    public CellLayout getThighsCell() {
        return thighsCell;
    }

    public void setThighsCell(CellLayout thighsCell) {
        this.thighsCell = thighsCell;
    }

    public CellLayout getCalvesCell() {
        return calvesCell;
    }

    public void setCalvesCell(CellLayout calvesCell) {
        this.calvesCell = calvesCell;
    }

    public CellLayout getForearmsCell() {
        return forearmsCell;
    }

    public void setForearmsCell(CellLayout forearmsCell) {
        this.forearmsCell = forearmsCell;
    }

    public CellLayout getShouldersCell() {
        return shouldersCell;
    }

    public void setShouldersCell(CellLayout shouldersCell) {
        this.shouldersCell = shouldersCell;
    }

    public CellLayout getNeckCell() {
        return neckCell;
    }

    public void setNeckCell(CellLayout neckCell) {
        this.neckCell = neckCell;
    }

    public CellLayout getHeightCell() {
        return heightCell;
    }

    public void setHeightCell(CellLayout heightCell) {
        this.heightCell = heightCell;
    }

    /**
     * The table getters return whatever view the controller fetched; the controller also uses the
     * height table's link row and current-value text directly.
     */
    public StatsAndGoalsTableLayout getWeightTable() {
        return weightTable;
    }

    public void setWeightTable(StatsAndGoalsTableLayout weightTable) {
        this.weightTable = weightTable;
    }

    public StatsAndGoalsTableLayout getBodyFatTable() {
        return bodyFatTable;
    }

    public void setBodyFatTable(StatsAndGoalsTableLayout bodyFatTable) {
        this.bodyFatTable = bodyFatTable;
    }

    public StatsAndGoalsTableLayout getChestTable() {
        return ChestTable;
    }

    /**
     * Assigns without this, which works because the parameter name chestTable differs in case from
     * the field ChestTable.
     */
    public void setChestTable(StatsAndGoalsTableLayout chestTable) {
        ChestTable = chestTable;
    }

    public StatsAndGoalsTableLayout getArmsTable() {
        return armsTable;
    }

    public void setArmsTable(StatsAndGoalsTableLayout armsTable) {
        this.armsTable = armsTable;
    }

    public StatsAndGoalsTableLayout getHipsTable() {
        return hipsTable;
    }

    public void setHipsTable(StatsAndGoalsTableLayout hipsTable) {
        this.hipsTable = hipsTable;
    }

    public StatsAndGoalsTableLayout getWaistTable() {
        return waistTable;
    }

    public void setWaistTable(StatsAndGoalsTableLayout waistTable) {
        this.waistTable = waistTable;
    }

    public StatsAndGoalsTableLayout getThighsTable() {
        return thighsTable;
    }

    public void setThighsTable(StatsAndGoalsTableLayout thighsTable) {
        this.thighsTable = thighsTable;
    }

    public StatsAndGoalsTableLayout getCalvesTable() {
        return calvesTable;
    }

    public void setCalvesTable(StatsAndGoalsTableLayout calvesTable) {
        this.calvesTable = calvesTable;
    }

    public StatsAndGoalsTableLayout getForearmsTable() {
        return forearmsTable;
    }

    public void setForearmsTable(StatsAndGoalsTableLayout forearmsTable) {
        this.forearmsTable = forearmsTable;
    }

    public StatsAndGoalsTableLayout getShouldersTable() {
        return shouldersTable;
    }

    public void setShouldersTable(StatsAndGoalsTableLayout shouldersTable) {
        this.shouldersTable = shouldersTable;
    }

    public StatsAndGoalsTableLayout getNeckTable() {
        return neckTable;
    }

    public void setNeckTable(StatsAndGoalsTableLayout neckTable) {
        this.neckTable = neckTable;
    }

    public StatsAndGoalsTableLayout getHeightTable() {
        return heightTable;
    }

    public void setHeightTable(StatsAndGoalsTableLayout heightTable) {
        this.heightTable = heightTable;
    }

    /**
     * Set from a ProfileFooterButtonBar cast in the controller, which then gives it the viewed
     * user and the current-user flag.
     */
    public void setFooter( ProfileFooterButtonBar footer) { this.footer = footer; }

    /**
     * The controller reads this right after setting it to disable the footer's stats-and-goals
     * button.
     */
    public ProfileFooterButtonBar getFooter() { return this.footer; }

}
