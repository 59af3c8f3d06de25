// Replaces the series style of a chart library that is not served (see README.md).
package unnamed;

/**
 * Width of a drawn line, in pixels.
 */
public class ChartLineStyle {
    float lineWidth = 1f;

    public void setLineWidth(float width) {
        lineWidth = width;
    }
}
