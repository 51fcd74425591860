// Stands in for the AChartEngine library (not served by any package registry); written for
// this project from its callers, with only the members the project uses.
package org.achartengine.chart;

/**
 * How the points of a series are marked.
 */
public enum PointStyle {
    CIRCLE
}
