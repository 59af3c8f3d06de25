// Replaces the x/y series of a chart library that is not served (see README.md).
package unnamed;

import java.util.ArrayList;

/**
 * Points of one line, plus text labels placed at chart coordinates.
 */
public class ChartSeries {
    final String title;
    final ArrayList<double[]> points = new ArrayList<>();
    final ArrayList<String> pointLabels = new ArrayList<>();
    final ArrayList<double[]> pointLabelPositions = new ArrayList<>();

    public ChartSeries(String title) {
        this.title = title;
    }

    public void addPoint(double x, double y) {
        points.add(new double[] {x, y});
    }

    public void addPointLabel(String text, double x, double y) {
        pointLabels.add(text);
        pointLabelPositions.add(new double[] {x, y});
    }

    /**
     * @return the smallest x of the points (0 without points)
     */
    public double getMinValue() {
        double min = points.isEmpty() ? 0 : Double.MAX_VALUE;
        for (double[] p : points)
            min = Math.min(min, p[0]);
        return min;
    }

    /**
     * @return the largest x of the points (0 without points)
     */
    public double getMaxValue() {
        double max = points.isEmpty() ? 0 : -Double.MAX_VALUE;
        for (double[] p : points)
            max = Math.max(max, p[0]);
        return max;
    }
}
