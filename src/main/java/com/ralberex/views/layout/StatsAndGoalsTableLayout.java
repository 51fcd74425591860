/*
 * Builds, in code, a vertical block that shows one body stat as a four-column table (start,
 * current, goal, goal date) followed by a chart-and-history link row, or a single centered message
 * when there is nothing to show. buildTableForStatEntry stores the entry, unit and stat type,
 * builds the views through setupTable when tableDone is false, then calls bindDataToTable to fill
 * the data row. bindDataToTable and markAsEmpty tear the table down and put the empty message in
 * its place, clearing tableDone so the next build starts fresh. The view fields are null until
 * setupTable runs, and statType must be set before any empty message is made.
 */
package com.ralberex.views.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ralberex.R;
import com.ralberex.api.entity.stat.BodyStatType;
import com.ralberex.api.entity.stat.StatEntry;
import com.ralberex.util.AppUtils;

import java.text.DecimalFormat;

public class StatsAndGoalsTableLayout extends LinearLayout {

    private static final int headerStartTitle = R.string.start;
    private static final int headerCurrentTitle = R.string.current;
    private static final int headerGoalTitle = R.string.goal;
    private static final int headerGoalDateTitle = R.string.goal_date;

    /**
     * Shown in a data cell when there is no goal, or no goal date, to display.
     */
    private static final String emptyStatText = "-";

    private static final int linkTextText = R.string.chart_and_history;
    private static final int linkGraphSrc = R.drawable.icon_graph;
    private static final int linkArrowSrc = R.drawable.grey_arrow;

    private static final int emptyGoals = R.string.empty_goals;

    /**
     * Integer digits are never cut off and at most one fraction digit is kept with no trailing
     * zero, so 72.0 prints as 72, 65.5 as 65.5 and 150.0 as 150.
     */
    private static final DecimalFormat fmt = new DecimalFormat("##.#");

    /**
     * Set at the end of setupTable and cleared whenever the table is removed. It keeps
     * buildTableForStatEntry from building the table twice.
     */
    private boolean tableDone = false;

    private TableLayout statTableLayout;
    private TableRow headerRow;
    private TableRow dataRow;

    private TextView headerStart;
    private TextView headerCurrent;
    private TextView headerGoal;
    private TextView headerGoalDate;

    private TextView dataStart;
    private TextView dataCurrent;
    private TextView dataGoal;
    private TextView dataGoalDate;

    private LinearLayout linkRow;
    private TextView linkText;
    private ImageView linkGraph;
    private ImageView linkArrow;

    private TextView emptyText;

    private StatEntry statEntry;
    private String unit;
    private BodyStatType statType;

    public StatsAndGoalsTableLayout(Context context) {
        super(context);
        initLayout();
    }

    public StatsAndGoalsTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The three inputs are stored first because setupTable, the bind methods and createEmptyText
     * all read them from fields. When the table already exists only the data row is refreshed, so
     * repeated calls do not stack tables.
     */
    public void buildTableForStatEntry(StatEntry statEntry, String unit, BodyStatType statType) {
        setStatEntry(statEntry);
        setUnit(unit);
        setStatType(statType);
        if (!tableDone) {
            // drops the empty message a previous markAsEmpty left
            this.removeAllViews();
            setupTable();
        }
        bindDataToTable();
    }

    public void bindDataToTable() {
        // The table is kept only when it exists and the entry has a stat whose value is not zero.
        // A value of exactly 0.0 counts as no data, so such an entry shows the empty message
        // instead of a table.
        if (tableDone && statEntry != null && statEntry.getStat() != null && statEntry.getStatValue() != 0.0f) {
            bindStart();
            bindCurrent();
            bindGoal();
            bindGoalDate();
        } else {
            // tableDone must go false along with the removed views, or a later
            // buildTableForStatEntry would skip setupTable and bind into views no longer attached.
            this.removeAllViews();
            tableDone = false;
            createEmptyText();
        }
    }

    /**
     * Shows only the empty message for the given stat type and leaves statEntry and unit as they
     * were. Because tableDone is cleared, the next buildTableForStatEntry rebuilds the table.
     */
    public void markAsEmpty(BodyStatType statType) {
        setStatType(statType);
        this.removeAllViews();
        tableDone = false;
        createEmptyText();
    }

    private void bindStart() {
        // The start cell shows the goal's start value rather than any stat value, so with no goal
        // it falls back to the dash. With unit "kg" and a start value of 80.0 the cell reads 80kg,
        // since the unit is appended with no space.
        if (statEntry.getGoal() != null)
            dataStart.setText(fmt.format(statEntry.getGoalStartValue()) + unit);
        else
            dataStart.setText(emptyStatText);
    }

    private void bindCurrent() {
        // Needs no goal check; bindDataToTable only gets here after its checks on the stat and its
        // value have passed.
        dataCurrent.setText(fmt.format(statEntry.getStatValue()) + unit);
    }

    private void bindGoal() {
        if (statEntry.getGoal() != null)
            dataGoal.setText(fmt.format(statEntry.getGoalValue()) + unit);
        else
            dataGoal.setText(emptyStatText);
    }

    private void bindGoalDate() {
        // Both the goal and its date must be present; a goal without a date still shows the dash.
        if (statEntry.getGoal() != null && statEntry.getGoalDate() != null)
            dataGoalDate.setText(AppUtils.convertDateToString(statEntry.getGoalDate(), "MMM dd, yyyy"));
        else
            dataGoalDate.setText(emptyStatText);
    }

    /**
     * Order matters: both rows go into the table before it is added, and the link row is added to
     * this layout after the table so it sits below it. tableDone is set last, once every cell the
     * bind methods write to exists.
     */
    public void setupTable() {
        statTableLayout = new TableLayout(getContext());
        statTableLayout.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        ((TableLayout.LayoutParams) statTableLayout.getLayoutParams()).setMargins(5, 5, 5, 5);
        // Stretching every column lets the four cells take up the spare width of the row instead
        // of sizing only to their text.
        statTableLayout.setStretchAllColumns(true);

        createHeaderRow();
        createDataRow();

        addView(statTableLayout);

        createLinkRow();

        tableDone = true;
    }

    /**
     * Adds the header cells in the same column order as createDataRow, so each title sits above
     * its value.
     */
    private void createHeaderRow() {
        headerRow = new TableRow(getContext());
        createHeaderStart();
        headerRow.addView(headerStart);
        createHeaderCurrent();
        headerRow.addView(headerCurrent);
        createHeaderGoal();
        headerRow.addView(headerGoal);
        createHeaderGoalDate();
        headerRow.addView(headerGoalDate);

        statTableLayout.addView(headerRow);
    }

    /**
     * Header cells differ from data cells only by their padding and bold type; both kinds are
     * centered in their column.
     */
    private TextView createHeaderTextView() {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new TableRow.LayoutParams());
        ((TableRow.LayoutParams) tv.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        tv.setPadding(3, 3, 3, 3);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextColor(Color.BLACK);
        return tv;
    }

    private void createHeaderStart() {
        headerStart = createHeaderTextView();
        headerStart.setText(headerStartTitle);
    }

    private void createHeaderCurrent() {
        headerCurrent = createHeaderTextView();
        headerCurrent.setText(headerCurrentTitle);
    }

    private void createHeaderGoal() {
        headerGoal = createHeaderTextView();
        headerGoal.setText(headerGoalTitle);
    }

    private void createHeaderGoalDate() {
        headerGoalDate = createHeaderTextView();
        headerGoalDate.setText(headerGoalDateTitle);
    }

    private void createDataRow() {
        dataRow = new TableRow(getContext());
        createDataStart();
        dataRow.addView(dataStart);
        createDataCurrent();
        dataRow.addView(dataCurrent);
        createDataGoal();
        dataRow.addView(dataGoal);
        createDataGoalDate();
        dataRow.addView(dataGoalDate);

        statTableLayout.addView(dataRow);
    }

    private TextView createDataTextView() {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new TableRow.LayoutParams());
        ((TableRow.LayoutParams) tv.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        tv.setTextColor(Color.BLACK);
        return tv;
    }

    private void createDataStart() {
        dataStart = createDataTextView();
    }

    private void createDataCurrent() {
        dataCurrent = createDataTextView();
    }

    private void createDataGoal() {
        dataGoal = createDataTextView();
    }

    private void createDataGoalDate() {
        dataGoalDate = createDataTextView();
    }

    /**
     * The row sizes to its content and is pushed to the right edge; the margins here and below are
     * in pixels.
     */
    private void createLinkRow() {
        linkRow = new LinearLayout(getContext());
        linkRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) linkRow.getLayoutParams()).gravity = Gravity.RIGHT;
        ((LinearLayout.LayoutParams) linkRow.getLayoutParams()).setMargins(0, 20, 12, 10);
        linkRow.setOrientation(HORIZONTAL);

        createLinkGraph();
        linkRow.addView(linkGraph);

        // createLinkText has to run before the next cast, because it is what gives linkText
        // LinearLayout params; the same holds for createLinkArrow below.
        createLinkText();
        ((LinearLayout.LayoutParams) linkText.getLayoutParams()).setMargins(5, 0, 10, 0);
        linkRow.addView(linkText);

        createLinkArrow();
        ((LinearLayout.LayoutParams) linkArrow.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
        linkRow.addView(linkArrow);

        addView(linkRow);
    }

    private void createLinkGraph() {
        linkGraph = new ImageView(getContext());
        linkGraph.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        linkGraph.setImageResource(linkGraphSrc);
    }

    private void createLinkText() {
        linkText = new TextView(getContext());
        linkText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Opaque grey text at 12 scaled pixels.
        linkText.setTextColor(0xFF767676);
        linkText.setTextSize(12);
        linkText.setText(linkTextText);
    }

    private void createLinkArrow() {
        linkArrow = new ImageView(getContext());
        linkArrow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        linkArrow.setImageResource(linkArrowSrc);
    }

    /**
     * Returns null until setupTable has run, and still returns the old detached row after the
     * table has been removed.
     */
    public LinearLayout getLinkRow() {
        return linkRow;
    }

    /**
     * Builds a new message view on every call; callers clear this layout first so only one is
     * shown. The empty_goals string is used as a format pattern with the stat type's toString as
     * its argument, so statType must not be null here.
     */
    private void createEmptyText() {
        emptyText = new TextView(getContext());
        emptyText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) emptyText.getLayoutParams()).setMargins(0, 10, 0, 10);
        emptyText.setTextSize(16);
        emptyText.setTextColor(Color.BLACK);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setText(String.format(getContext().getString(emptyGoals), statType.toString()));

        addView(emptyText);
    }

    public TableRow getHeaderRow() {
        return headerRow;
    }

    /**
     * Setters like this one swap only the field: the view already placed in the table stays, and
     * later binds write to the new object instead.
     */
    public void setHeaderRow(TableRow headerRow) {
        this.headerRow = headerRow;
    }

    public TableRow getDataRow() {
        return dataRow;
    }

    public void setDataRow(TableRow dataRow) {
        this.dataRow = dataRow;
    }

    public TextView getHeaderStart() {
        return headerStart;
    }

    public void setHeaderStart(TextView headerStart) {
        this.headerStart = headerStart;
    }

    public TextView getHeaderCurrent() {
        return headerCurrent;
    }

    public void setHeaderCurrent(TextView headerCurrent) {
        this.headerCurrent = headerCurrent;
    }

    public TextView getHeaderGoal() {
        return headerGoal;
    }

    public void setHeaderGoal(TextView headerGoal) {
        this.headerGoal = headerGoal;
    }

    public TextView getHeaderGoalDate() {
        return headerGoalDate;
    }

    public void setHeaderGoalDate(TextView headerGoalDate) {
        this.headerGoalDate = headerGoalDate;
    }

    public TextView getDataStart() {
        return dataStart;
    }

    public void setDataStart(TextView dataStart) {
        this.dataStart = dataStart;
    }

    public TextView getDataCurrent() {
        return dataCurrent;
    }

    public void setDataCurrent(TextView dataCurrent) {
        this.dataCurrent = dataCurrent;
    }

    public TextView getDataGoal() {
        return dataGoal;
    }

    public void setDataGoal(TextView dataGoal) {
        this.dataGoal = dataGoal;
    }

    public TextView getDataGoalDate() {
        return dataGoalDate;
    }

    public void setDataGoalDate(TextView dataGoalDate) {
        this.dataGoalDate = dataGoalDate;
    }

    public TextView getLinkText() {
        return linkText;
    }

    public void setLinkText(TextView linkText) {
        this.linkText = linkText;
    }

    public TextView getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(TextView emptyText) {
        this.emptyText = emptyText;
    }

    public ImageView getLinkGraph() {
        return linkGraph;
    }

    public void setLinkGraph(ImageView linkGraph) {
        this.linkGraph = linkGraph;
    }

    public ImageView getLinkArrow() {
        return linkArrow;
    }

    public void setLinkArrow(ImageView linkArrow) {
        this.linkArrow = linkArrow;
    }

    /**
     * The stored entry is only shown on the next bindDataToTable call.
     */
    public void setStatEntry(StatEntry statEntry) {
        this.statEntry = statEntry;
    }

    public StatEntry getStatEntry() {
        return statEntry;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setStatType(BodyStatType statType) {
        this.statType = statType;
    }

    public BodyStatType getStatType() {
        return statType;
    }
}
