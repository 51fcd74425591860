// Stands in for the AChartEngine library (not served by any package registry); written for
// this project from its callers, with only the members the project uses.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The series a chart draws; series i is drawn with series renderer i.
 */
public class XYMultipleSeriesDataset {

    private final List<TimeSeries> series = new ArrayList<TimeSeries>();

    public void addSeries(TimeSeries timeSeries) {
        series.add(timeSeries);
    }

    public int getSeriesCount() {
        return series.size();
    }

    public TimeSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
