// Replaces the chart style of a chart library that is not served (see README.md).
package unnamed;

import java.util.ArrayList;

/**
 * Look of a whole chart: title, margins, text sizes and colours, legend, and the style of each
 * pie slice.
 */
public class ChartStyle {
    String title = "";
    boolean titleEnabled = true;
    int titleOffset;
    /** top, left, bottom, right in pixels */
    int[] margins = {20, 30, 10, 20};
    int titleTextSize = 16;
    int legendTextSize = 12;
    int legendHeight;
    boolean legendEnabled = true;
    int labelTextSize = 12;
    int textColor = 0xff000000;
    boolean borderEnabled;
    boolean axisEnabled = true;
    boolean labelsEnabled = true;
    boolean valuesEnabled;
    boolean gridEnabled;
    int offset;
    final ArrayList<ChartSliceStyle> series = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleEnabled(boolean enabled) {
        titleEnabled = enabled;
    }

    public void setTitleOffset(int offset) {
        titleOffset = offset;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public void setTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setLegendTextSize(int size) {
        legendTextSize = size;
    }

    public void setLegendHeight(int height) {
        legendHeight = height;
    }

    public void setLegendEnabled(boolean enabled) {
        legendEnabled = enabled;
    }

    public void setLabelTextSize(int size) {
        labelTextSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** A frame around the whole chart. */
    public void setBorderEnabled(boolean enabled) {
        borderEnabled = enabled;
    }

    public void setAxisEnabled(boolean enabled) {
        axisEnabled = enabled;
    }

    /** Automatic texts: slice names on a pie, numbered axis steps on a line chart. */
    public void setLabelsEnabled(boolean enabled) {
        labelsEnabled = enabled;
    }

    /** Values written beside pie slices. */
    public void setValuesEnabled(boolean enabled) {
        valuesEnabled = enabled;
    }

    public void setGridEnabled(boolean enabled) {
        gridEnabled = enabled;
    }

    /** Room in pixels kept free around the drawing, inside the margins. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void addSeries(ChartSliceStyle style) {
        series.add(style);
    }
}
