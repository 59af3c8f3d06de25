// Replaces the x/y chart style of a chart library that is not served (see README.md).
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;

/**
 * Look of a line chart: axes, ranges, labels and the style of each series (by index).
 */
public class ChartAxis extends ChartStyle {
    int labelSpacing = 10;
    int tickLength = 5;
    int backgroundColor;
    int axisColor = 0xff999999;
    boolean axisLinesEnabled = true;
    int gridColor = 0xffcccccc;
    int labelCount = 5;
    int labelColor = 0xff000000;
    int yLabelColor = 0xff000000;
    int rotation;
    Paint.Align labelAlignment = Paint.Align.CENTER;
    final ArrayList<ChartLineStyle> lines = new ArrayList<>();
    final ArrayList<double[]> xLabelPositions = new ArrayList<>();
    final ArrayList<String> xLabels = new ArrayList<>();
    double minimum = Double.NaN, maximum = Double.NaN, minValue = Double.NaN, maxValue = Double.NaN;

    public ChartAxis() {
        this(1);
    }

    /** A single y scale is drawn, whatever number of scales is asked for. */
    public ChartAxis(int scales) {
    }

    /** Pixels between an axis and its labels. */
    public void setLabelSpacing(int spacing) {
        labelSpacing = spacing;
    }

    public void setTickLength(int length) {
        tickLength = length;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setAxisTitleTextSize(int size) {
        // no axis titles are drawn
    }

    public void setAxisColor(int color) {
        axisColor = color;
    }

    public void setAxisLinesEnabled(boolean enabled) {
        axisLinesEnabled = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    /** Number of automatic x labels; 0 leaves only the labels added with addLabel. */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setLabelColor(int color) {
        labelColor = color;
    }

    /** Colour of the labels of y scale {@code scale}. */
    public void setSeriesColor(int scale, int color) {
        yLabelColor = color;
    }

    public void addLine(ChartLineStyle line) {
        lines.add(line);
    }

    /** Angle in degrees of the x labels. */
    public void setRotation(int degrees) {
        rotation = degrees;
    }

    public void setLabelAlignment(Paint.Align align) {
        labelAlignment = align;
    }

    public void addLabel(double x, String text) {
        xLabelPositions.add(new double[] {x});
        xLabels.add(text);
    }

    /** Smallest x shown. */
    public void setMinimum(double x) {
        minimum = x;
    }

    /** Largest x shown. */
    public void setMaximum(double x) {
        maximum = x;
    }

    /** Smallest y shown. */
    public void setMinValue(double y) {
        minValue = y;
    }

    /** Largest y shown. */
    public void setMaxValue(double y) {
        maxValue = y;
    }
}
