// Replaces the series set of a chart library that is not served (see README.md).
package unnamed;

import java.util.ArrayList;

/**
 * The series of a line chart; index i is drawn with the chart's i-th line style.
 */
public class ChartSeriesList extends ArrayList<ChartSeries> {
}
