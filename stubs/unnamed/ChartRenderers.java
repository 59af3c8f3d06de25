// Replaces the chart factory of a chart library that is not served (see README.md).
package unnamed;

import android.content.Context;

/**
 * Builds the views that draw charts.
 */
public class ChartRenderers {

    /** A pie of the data's values, coloured by the style's series. */
    public static ChartRenderer create(Context context, ChartData data, ChartStyle style) {
        return new ChartRenderer(context, data, style, null, null, null);
    }

    /** Lines of the series over numbered x values. */
    public static ChartRenderer create(Context context, ChartSeriesList data, ChartAxis axis) {
        return new ChartRenderer(context, null, axis, data, axis, null);
    }

    /**
     * Lines of the series over time: x values are milliseconds; automatic x labels are dates in
     * dateFormat (null: numbers).
     */
    public static ChartRenderer create(Context context, ChartSeriesList data, ChartAxis axis, String dateFormat) {
        return new ChartRenderer(context, null, axis, data, axis, dateFormat);
    }
}
