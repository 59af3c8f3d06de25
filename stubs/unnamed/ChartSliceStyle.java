// Replaces the simple series style of a chart library that is not served (see README.md).
package unnamed;

import java.text.NumberFormat;

/**
 * Style of one pie slice: its colour, and how (and whether) its value is written.
 */
public class ChartSliceStyle {
    int color;
    NumberFormat numberFormat;
    boolean labelsVisible = true;

    public void setColor(int color) {
        this.color = color;
    }

    public void setNumberFormat(NumberFormat format) {
        numberFormat = format;
    }

    public void setGridEnabled(boolean enabled) {
        // a slice has no grid
    }

    public void setLabelsVisible(boolean visible) {
        labelsVisible = visible;
    }
}
