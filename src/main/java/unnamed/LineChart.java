/*
 * Builds line charts by filling two lists side by side: a ChartSeriesList of data series and a
 * ChartAxis of line styles, one style per series, which getRenderer hands to ChartRenderers. init
 * applies the base style and then the axis settings. addLine adds a given series with a styled
 * line, and addSeriesLine adds a flat reference line spanning the first series. An optional
 * PointListener can adjust each line as createLine builds it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.text.NumberFormat;

public class LineChart extends ChartBase {
    protected ChartSeriesList data;

    protected int pointCount;

    protected ChartAxis chart;

    private PointListener listener;

    public LineChart(Context context) {
        super(context);
        this.chart = new ChartAxis();
        init();
    }

    public LineChart(Context context, int resId) {
        super(context);
        this.chart = new ChartAxis(resId);
        this.chart.setLabelSpacing(6);
        init();
    }

    public void init() {
        this.pointCount = 0;

        data = new ChartSeriesList();
        listener = null;

        // The base style goes first so the axis settings below override it.
        applyStyle(this.chart);

        this.chart.setTickLength(5);
        this.chart.setLabelsEnabled(false);
        this.chart.setBackgroundColor(TRANSPARENT);

        // Axis Configuration
        this.chart.setAxisTitleTextSize(ChartBase.axisTitleTextSize);

        this.chart.setAxisColor(GRAY);
        this.chart.setAxisLinesEnabled(true);
        this.chart.setGridColor(GRAY_LIGHT);
        this.chart.setLabelCount(10);
        this.chart.setLabelColor(BLACK);
        this.chart.setLabelSpacing(10);

        this.chart.setSeriesColor(0, BLACK);
    }

    public void addSeriesLine(
            String name,
            double value,
            int lineColor,
            int fillColor,
            boolean showValues
    ) {
        ChartSeries sl = new ChartSeries(name);

        // A reference line needs an existing series to span, so with no series the call adds
        // nothing.
        if (data.size() > 0) {
            ChartSeries src = data.get(0);

            // Two points with the same value, at the first series' min and max, give a flat line;
            // for example, min 1, max 12 and value 50 give points (1, 50) and (12, 50).
            sl.addPoint(src.getMinValue(), value);
            sl.addPoint(src.getMaxValue(), value);

            data.add(sl);

            ChartLineStyle line = createLine(lineColor, fillColor, ChartPointShape.POINT, showValues);
            // Replaces the width from the dimension resource set in createLine with a fixed 1.5.
            line.setLineWidth(1.5f);
            this.chart.addLine(line);
        }
    }

    public ChartLine addLine(ChartSeries series, int lineColor, int fillColor, ChartPointShape pointShape,
                                boolean showValues) {
        ChartLine line = createLine(lineColor, fillColor, pointShape, showValues);

        // The series and its line are added together to keep the two lists index-aligned.
        data.add(series);
        this.chart.addLine(line);
        return line;
    }

    protected ChartLine createLine(int lineColor, int fillColor, ChartPointShape pointShape, boolean showValues) {
        ChartLine line = new ChartLine();
        // A fillColor of 0 means no fill, so fully transparent black cannot be used as a fill
        // colour.
        if (fillColor != 0) {
            line.setFillEnabled(true);
            line.setFillColor(fillColor);
        }

        if (showValues) {
            line.setShowValues(true);
            line.setValueTextSize(ChartBase.valueTextSize);
            // Values show the default locale's format with at most two decimals, e.g. 3.14159 as
            // "3.14".
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(2);
            line.setValueFormat(nf);
        }

        line.setPointsVisible(true);

        Resources resources = context.getResources();
        line.setLineWidth(resources.getDimension(DimenResourceIds.chart_default_line_width));

        line.setColor(lineColor);
        line.setPointShape(pointShape);

        // The listener runs after the defaults, so its changes take effect over them.
        if (this.listener != null) {
            this.listener.onLineCreated(line);
        }

        return line;
    }

    public ChartRenderer getRenderer() {
        return ChartRenderers.create(context, data, chart);
    }

    public ChartAxis getChart() {
        return this.chart;
    }
}
