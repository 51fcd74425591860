// Stands in for the AChartEngine library (not served by any package registry); written for
// this project from its callers, with only the members the project uses.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.chart.TimeChart;

/**
 * A view that shows a chart, drawn to fill the view.
 */
public class GraphicalView extends View {

    private final TimeChart chart;
    private final Paint paint = new Paint();

    public GraphicalView(Context context, TimeChart chart) {
        super(context);
        this.chart = chart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        chart.draw(canvas, 0, 0, getWidth(), getHeight(), paint);
    }
}
