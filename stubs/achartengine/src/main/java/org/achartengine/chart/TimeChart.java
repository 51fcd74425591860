// Stands in for the AChartEngine library (not served by any package registry); written for
// this project from its callers, with only the members the project uses.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A line chart of time series: dates on the x axis, values on the y axis. Each series is drawn
 * as lines between its points, scaled into the plot area.
 */
public class TimeChart {

    /**
     * Margins, text size, point radius and label counts are fixed numbers in this stub.
     * AChartEngine instead reads margins, label text size and the numbers of X and Y labels from
     * the renderer.
     */
    private static final float TEXT_SIZE = 16f;
    private static final float POINT_RADIUS = 4f;
    private static final int LEFT_MARGIN = 60;
    private static final int TOP_MARGIN = 20;
    private static final int RIGHT_MARGIN = 30;
    private static final int BOTTOM_MARGIN = 30;
    private static final int LEGEND_HEIGHT = 30;
    private static final int Y_LABELS = 5;
    private static final int X_LABEL_WIDTH = 110;

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private String dateFormat;

    public TimeChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    /**
     * Sets the SimpleDateFormat pattern of the x axis labels.
     */
    public void setDateFormat(String format) {
        this.dateFormat = format;
    }

    /**
     * Draws the chart into the given rectangle of the canvas.
     */
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        paint.setAntiAlias(renderer.isAntialiasing());
        paint.setTextSize(TEXT_SIZE);
        if (renderer.isApplyBackgroundColor()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getBackgroundColor());
            canvas.drawRect(x, y, x + width, y + height, paint);
        }

        int left = x + LEFT_MARGIN;
        int top = y + TOP_MARGIN;
        int right = x + width - RIGHT_MARGIN;
        int bottom = y + height - BOTTOM_MARGIN - (renderer.isShowLegend() ? LEGEND_HEIGHT : 0);
        if (right <= left || bottom <= top) {
            return;
        }

        // The axis ranges come from the renderer; a range left unset is taken from the data.
        double[] range = dataRange();
        double minX = Double.isNaN(renderer.getXAxisMin()) ? range[0] : renderer.getXAxisMin();
        double maxX = Double.isNaN(renderer.getXAxisMax()) ? range[1] : renderer.getXAxisMax();
        double minY = Double.isNaN(renderer.getYAxisMin()) ? range[2] : renderer.getYAxisMin();
        double maxY = Double.isNaN(renderer.getYAxisMax()) ? range[3] : renderer.getYAxisMax();
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        double xScale = (right - left) / (maxX - minX);
        double yScale = (bottom - top) / (maxY - minY);

        drawGridAndLabels(canvas, paint, left, top, right, bottom, minX, maxX, minY, maxY);

        if (renderer.isShowAxes()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(renderer.getAxesColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
            canvas.drawLine(left, top, left, bottom, paint);
        }

        DecimalFormat valueFormat = new DecimalFormat("#.##");
        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            TimeSeries series = dataset.getSeriesAt(i);
            XYSeriesRenderer seriesRenderer = seriesRenderer(i);
            paint.setColor(seriesRenderer.getColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float previousX = 0;
            float previousY = 0;
            for (int k = 0; k < series.getItemCount(); k++) {
                float pointX = (float) (left + (series.getX(k) - minX) * xScale);
                float pointY = (float) (bottom - (series.getY(k) - minY) * yScale);
                if (k > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(previousX, previousY, pointX, pointY, paint);
                }
                if (seriesRenderer.getPointStyle() == PointStyle.CIRCLE) {
                    paint.setStyle(seriesRenderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
                    canvas.drawCircle(pointX, pointY, POINT_RADIUS, paint);
                }
                if (renderer.isDisplayChartValues()) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawText(valueFormat.format(series.getY(k)), pointX, pointY - 2 * POINT_RADIUS, paint);
                }
                previousX = pointX;
                previousY = pointY;
            }
        }

        if (renderer.isShowLegend()) {
            drawLegend(canvas, paint, left, y + height - LEGEND_HEIGHT / 2);
        }
    }

    private void drawGridAndLabels(Canvas canvas, Paint paint, int left, int top, int right, int bottom,
            double minX, double maxX, double minY, double maxY) {
        DecimalFormat valueFormat = new DecimalFormat("#.#");
        DateFormat format = dateFormat != null ? new SimpleDateFormat(dateFormat) : DateFormat.getDateInstance(DateFormat.SHORT);
        // The x label count here follows the plot width, capped at five and at least one. A
        // 500-pixel plot gives min(5, 500 / 110 = 4) = 4. The library instead uses the count set
        // on the renderer with setXLabels.
        int xLabels = Math.max(1, Math.min(Y_LABELS, (right - left) / X_LABEL_WIDTH));
        paint.setStyle(Paint.Style.FILL);

        for (int i = 0; i <= Y_LABELS; i++) {
            float lineY = bottom - (bottom - top) * i / (float) Y_LABELS;
            if (renderer.isShowGrid()) {
                // Grid lines are always light grey in this stub, whereas the library draws them in
                // the renderer's grid colour.
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, lineY, right, lineY, paint);
            }
            if (renderer.isShowLabels()) {
                paint.setColor(renderer.getLabelsColor());
                Paint.Align align = renderer.getYLabelsAlign();
                paint.setTextAlign(align);
                float labelX = align == Paint.Align.RIGHT ? left - 4 : align == Paint.Align.LEFT ? 4 : left / 2f;
                canvas.drawText(valueFormat.format(minY + (maxY - minY) * i / Y_LABELS), labelX, lineY + TEXT_SIZE / 3, paint);
            }
        }

        for (int i = 0; i <= xLabels; i++) {
            float lineX = left + (right - left) * i / (float) xLabels;
            if (renderer.isShowGrid()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(lineX, top, lineX, bottom, paint);
            }
            if (renderer.isShowLabels()) {
                paint.setColor(renderer.getLabelsColor());
                paint.setTextAlign(Paint.Align.CENTER);
                Date date = new Date((long) (minX + (maxX - minX) * i / xLabels));
                canvas.drawText(format.format(date), lineX, bottom + TEXT_SIZE + 4, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas, Paint paint, int left, float centerY) {
        float legendX = left;
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            String title = dataset.getSeriesAt(i).getTitle();
            paint.setColor(seriesRenderer(i).getColor());
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(legendX, centerY, legendX + 20, centerY, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getLabelsColor());
            String text = title == null ? "" : title;
            canvas.drawText(text, legendX + 26, centerY + TEXT_SIZE / 3, paint);
            legendX += 26 + paint.measureText(text) + 20;
        }
    }

    // The renderer of series i; a series without one is drawn with the defaults.
    private XYSeriesRenderer seriesRenderer(int index) {
        return index < renderer.getSeriesRendererCount() ? renderer.getSeriesRendererAt(index) : new XYSeriesRenderer();
    }

    // {minX, maxX, minY, maxY} over all points; zeros when there are none.
    private double[] dataRange() {
        double[] range = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
        boolean found = false;
        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            TimeSeries series = dataset.getSeriesAt(i);
            for (int k = 0; k < series.getItemCount(); k++) {
                range[0] = Math.min(range[0], series.getX(k));
                range[1] = Math.max(range[1], series.getX(k));
                range[2] = Math.min(range[2], series.getY(k));
                range[3] = Math.max(range[3], series.getY(k));
                found = true;
            }
        }
        return found ? range : new double[] { 0, 0, 0, 0 };
    }
}
