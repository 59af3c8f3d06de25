package unnamed;

/**
 * Optional hook for ChartBuilder.addSeries: its label replaces the given one, and it is told of
 * every series added.
 */
public interface LabelCallback {

    /**
     * Format the label of a new chart entry
     * @param label label to be translated
     * @param value value associated to this label
     * @return The formatted label
     */
    public String formatLabel(String label, float value);

    /**
     * Call back called when a new series is added to the chart
     * @param index The series index
     * @param series The series added to the chart
     */
    public void onSeriesAdded(int index, ChartSliceStyle series);
}
