// Replaces the category data set of a chart library that is not served (see README.md).
package unnamed;

import java.util.ArrayList;

/**
 * Named values of a pie chart, in the order they are added.
 */
public class ChartData {
    final String title;
    final ArrayList<String> labels = new ArrayList<>();
    final ArrayList<Float> values = new ArrayList<>();

    public ChartData(String title) {
        this.title = title;
    }

    public void addEntry(String label, float value) {
        labels.add(label);
        values.add(value);
    }
}
