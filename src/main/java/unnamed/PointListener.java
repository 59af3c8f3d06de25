package unnamed;

/**
 * Hook to adjust each line LineChart.createLine builds, called after its defaults are set.
 */
public abstract class PointListener {

    /**
     * Listener called when a new line is created in the chart.
     * 
     * @param line line created to display connected series values 
     */
    public abstract void onLineCreated(ChartLineStyle line);
}
