/*
 * Builds a slice-style chart from labelled values: each addSeries appends an entry to ChartData
 * and a matching ChartSliceStyle to the ChartStyle, so the two stay index-aligned, and getRenderer
 * hands both to ChartRenderers. reset starts over with fresh objects and applies the base style
 * again.
 */
package unnamed;

import android.content.Context;

public class ChartBuilder extends ChartBase {
    protected ChartData data;
    protected ChartStyle chartConfig;
    private LabelCallback labelCallback;
    /**
     * Series added since the last reset; it is the index passed to the callback and drives
     * nextColor.
     */
    private int seriesCount;

    public ChartBuilder(Context context) {
        super(context);
        reset();
    }

    public void setLabelCallback(LabelCallback callback) {
        labelCallback = callback;
    }

    public ChartStyle getChart() {
        return chartConfig;
    }

    public ChartRenderer getRenderer() {
        return ChartRenderers.create(this.context, this.data, chartConfig);
    }

    public void reset() {
        chartConfig = new ChartStyle();
        data = new ChartData(this.getTitle());
        // reset also drops the label callback, so a callback must be set after any reset.
        labelCallback = null;
        seriesCount = 0;
        applyStyle(chartConfig);
    }

    /**
     * Add a series to the chart
     * @param label The series label
     * @param value The series value
     * @param color The series color
     */
    public ChartSliceStyle addSeries(String label, float value, int color) {
        // A null label is stored as " - ".
        if (label == null) {
            label = " - ";
        }

        ChartSliceStyle series = new ChartSliceStyle();
        series.setColor(color);

        if (labelCallback != null) {
            // The callback changes only the stored label, not the value, and receives the index
            // before the increment below, so the first series gets index 0.
            data.addEntry(labelCallback.formatLabel(label, value), value);
            labelCallback.onSeriesAdded(seriesCount, series);
        } else {
            data.addEntry(label, value);
        }

        chartConfig.addSeries(series);
        ++seriesCount;

        return series;
    }

    /**
     * Return the next available color defined
     *
     * @return The next available color defined
     */
    public int nextColor() {
        // Cycles by series count: 0 gives BLUE through the default, 1 GREEN_LIGHT, up to 8 RED,
        // and a count of 9 wraps to 0 and gives BLUE again.
        switch ((seriesCount % 9)) {
            case 1: return ChartBuilder.GREEN_LIGHT;
            case 2: return ChartBuilder.ORANGE_LIGHT;
            case 3: return ChartBuilder.RED_LIGHT;
            case 4: return ChartBuilder.PURPLE_LIGHT;
            case 5: return ChartBuilder.BLUE_LIGHT;
            case 6: return ChartBuilder.GREEN;
            case 7: return ChartBuilder.ORANGE;
            case 8: return ChartBuilder.RED;
            case 9: return ChartBuilder.PURPLE;
        }

        return ChartBuilder.BLUE;
    }
}
