// Stands in for the AChartEngine library (not served by any package registry); written for
// this project from its callers, with only the members the project uses.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A named series of (date, value) points, kept in the order they were added.
 */
public class TimeSeries {

    private final String title;
    private final List<Date> dates = new ArrayList<Date>();
    private final List<Double> values = new ArrayList<Double>();

    public TimeSeries(String title) {
        this.title = title;
    }

    public void add(Date date, double value) {
        dates.add(date);
        values.add(value);
    }

    public String getTitle() {
        return title;
    }

    public int getItemCount() {
        return dates.size();
    }

    /** The x value of point i: its date in milliseconds. */
    public double getX(int index) {
        return dates.get(index).getTime();
    }

    public double getY(int index) {
        return values.get(index);
    }
}
