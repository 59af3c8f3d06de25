// Replaces the line style of a chart library that is not served (see README.md).
package unnamed;

import java.text.NumberFormat;

/**
 * How one series is drawn: colour, optional fill below the line, point marks and value texts.
 */
public class ChartLine extends ChartLineStyle {
    int color = 0xff000000;
    boolean fillEnabled;
    int fillColor;
    boolean showValues;
    int valueTextSize = 10;
    NumberFormat valueFormat;
    boolean pointsVisible;
    ChartPointShape pointShape = ChartPointShape.POINT;
    float pointRadius = 3f;

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillEnabled(boolean enabled) {
        fillEnabled = enabled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setShowValues(boolean show) {
        showValues = show;
    }

    public void setValueTextSize(int size) {
        valueTextSize = size;
    }

    public void setValueFormat(NumberFormat format) {
        valueFormat = format;
    }

    public void setPointsVisible(boolean visible) {
        pointsVisible = visible;
    }

    public void setPointShape(ChartPointShape shape) {
        pointShape = shape;
    }

    public void setPointRadius(float radius) {
        pointRadius = radius;
    }
}
