/*
 * A LineChart set up for pie display: init adds a 315 rotation, right-aligned labels and a label
 * count of 0, and the renderer is created with an extra null argument.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

public class PieChart extends LineChart {
    public PieChart(Context context) {
        super(context);
        // The super constructor has already dispatched to this override, so init runs twice and
        // the data and listener are reset a second time.
        init();
    }

    public PieChart(Context context, int resId) {
        super(context, resId);
        init();
    }

    @Override
    public void init() {
        super.init();
        this.chart.setRotation(315);
        this.chart.setLabelAlignment(Paint.Align.RIGHT);
        this.chart.setLabelCount(0);
    }

    @Override
    public ChartRenderer getRenderer() {
        return ChartRenderers.create(context, data, chart, null);
    }
}
