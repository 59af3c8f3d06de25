/*
 * Shows fuel-price statistics for one vehicle: a line chart of prices over a period picked in a
 * spinner, a row of four period figures and a row of four summary figures. onActivityCreated
 * starts two loaders, which are answered through the LoaderCallbacks methods. The price cursor
 * goes to buildChart, which plots it and fills the period row, and the summary cursor goes to
 * fillSummaryViews. A period change reruns only the price loader. The fields set in onCreate and
 * onCreateView must exist before any loader callback runs.
 */
package unnamed;

import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.app.LoaderManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.StatisticsProvider;

import cw.ChartViewLayout;
import cw.MeasureTextView;

public class FuelPriceFragment extends Fragment implements LoaderCallbacks<Cursor> {

    /**
     * Package-visible so that the spinner listener can ask for this loader again.
     */
    static final int LOADER_FUEL_PRICE = 564683510;
    private static final int LOADER_FUEL_PRICE_SUMM = 564683511;

    private VehicleInfo vehicleInfo;
    private ValueFormatter unitFormatter;
    private DateRangeHelper periodHelper;
    private Spinner periodSpinner;

    private ViewGroup fuelPriceView;
    private ViewGroup fuelPricePeriodView;

    private LoaderManager loaderManager;

    private ChartViewLayout chartView;

    @Override
    public void onCreate(Bundle savedinstancestate) {
        super.onCreate(savedinstancestate);

        this.periodHelper = new DateRangeHelper(getActivity());
        this.unitFormatter = ValueFormatter.getInstance(getActivity());

        this.loaderManager = getLoaderManager();
        // Without arguments or a parcelled vehicle, an empty VehicleInfo is used, and
        // loadStatistics queries only when its id is above 0.
        Bundle args = getArguments();
        if (args != null) {
            vehicleInfo = args.getParcelable("vehicleInfo");
        }
        if (vehicleInfo == null) {
            vehicleInfo = new VehicleInfo();
        }

        unitFormatter.setFuelType(vehicleInfo.fuelType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(Layouts.statistics_vehicle_fuel_price, container, false);

        MeasureUnits mu = unitFormatter.getUnits();
        ((TextView)v.findViewById(R.id.fuelPriceUnit)).setText(mu.getCostPerVolumeUnit());

        chartView = (ChartViewLayout) v.findViewById(R.id.chartView);

        periodSpinner = (Spinner) v.findViewById(R.id.period);
        periodHelper.setupPeriodSpinner(getActivity(), periodSpinner);
        // Position 3 is the period shown first; its item id is what the price loader later turns
        // into a date range.
        periodSpinner.setSelection(3);
        periodSpinner.setOnItemSelectedListener(new FuelPeriodSelectedListener(this));

        fuelPriceView = (ViewGroup)v.findViewById(R.id.fuelPrice);
        fuelPricePeriodView = (ViewGroup)v.findViewById(R.id.fuelPricePeriod);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadStatistics(LOADER_FUEL_PRICE);
        loadStatistics(LOADER_FUEL_PRICE_SUMM);
    }

    /**
     * Starts the loader on first use and restarts it afterwards, so a changed period is queried
     * again instead of reusing the cached cursor. With a vehicle id of 0 or less, nothing is
     * loaded.
     */
    void loadStatistics(int loaderId) {
        if (this.vehicleInfo.id > 0) {
            if (loaderManager.getLoader(loaderId) == null) {
                loaderManager.initLoader(loaderId, null, this);
            } else {
                loaderManager.restartLoader(loaderId, null, this);
            }
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        chartView.setLoading(true);
        switch (id){
            case LOADER_FUEL_PRICE:
                Uri.Builder priceUri = Uri.withAppendedPath(StatisticsProvider.fuelPriceUri, String.valueOf(vehicleInfo.id))
                        .buildUpon();
                // The selected spinner item id picks the range that periodHelper appends to the
                // price URI.
                periodHelper.appendDateRange(priceUri, (int) periodSpinner.getSelectedItemId());
                return new CursorLoader(getActivity(), priceUri.build(), null, null, null, null);
            case LOADER_FUEL_PRICE_SUMM:
                // Asks only for summary row id 3 through the provider's fixed projection;
                // fillSummaryViews reads the first four columns in that order.
                return new CursorLoader(getActivity(), Uri.withAppendedPath(StatisticsProvider.ammlUri, String.valueOf(vehicleInfo.id)), StatisticsProvider.ammlProjection, "vsamml_id IN (3)", null, "vsamml_id ASC");
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor c) {
        // A null or empty result from either loader shows the chart's empty state, including an
        // empty summary. An empty period also empties the period row.
        if (c == null || c.getCount() <= 0) {
            chartView.showEmpty();
            if (loader.getId() == LOADER_FUEL_PRICE)
                fillPricePeriods(new double[4]);
            return;
        }

        switch (loader.getId()) {
            case LOADER_FUEL_PRICE:
                buildChart(c);
                break;
            case LOADER_FUEL_PRICE_SUMM:
                fillSummaryViews(c);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {

    }

    /**
     * Reads the cursor in two passes. The first gathers the average, lowest, highest and latest
     * price, and the second plots each row and labels the points equal to the highest or lowest.
     * Both passes round to three decimals, so 1.2345 becomes 1.235 and the equality tests hold.
     * For 1.50, 1.62 and 1.48, the average is 1.5333, the lowest and latest are 1.48 and the
     * highest is 1.62. The caller supplies at least one row.
     */
    private void buildChart(Cursor c) {

        ValueFormatter vf = ValueFormatter.getInstance(getActivity());
        PieChart pr = new PieChart(getActivity());

        double[] pricePeriods = new double[4];

        double maxY = 0;
        // Starts high so the first price replaces it; fillPricePeriods shows a dash for 999 or
        // more.
        double minY = 999;
        double averageY = 0;
        double lastY;
        int count = c.getCount();
        c.moveToFirst();
        while (true) {
            lastY = (float) (Math.round(1000f * c.getDouble(1)) / 1000f);
            averageY += lastY;
            if (lastY > maxY) {
                maxY = lastY;
            }
            if (lastY < minY) {
                minY = lastY;
            }
            // Rewinds to the first row so the plotting pass starts from the top.
            if (!c.moveToNext()) {
                c.moveToFirst();
                break;
            }
        }

        averageY = averageY / count;

        ChartSeries lines = new ChartSeries(getString(StringIds.FuelPrice));
        ChartAxis xAxis = pr.getChart();
        double realMaxY = 0;
        double realMinY = 99;
        int i = 0;
        while (true) {
            double y = (float) (Math.round(1000f * c.getDouble(1)) / 1000f);
            int xIndex = c.getPosition();
            // With ten or more points only every other date gets an axis label; i counts rows from
            // 0.
            if (count >= 10) {
                if (i % 2 == 0) {
                    xAxis.addLabel(xIndex, DateFormat.format("MMM dd", c.getLong(0)).toString());
                }
            } else {
                xAxis.addLabel(xIndex, DateFormat.format("MMM dd", c.getLong(0)).toString());
            }

            lines.addPoint(xIndex, y);
            if (y == maxY) {
                // Labels sit 0.5 above the highest point and 0.5 below the lowest; when all prices
                // are equal, the else means only the highest label is drawn.
                lines.addPointLabel(String.valueOf(vf.formatNumber((float) y, 2, null)), xIndex, maxY + 0.5d);
            } else if (y == minY) {
                lines.addPointLabel(String.valueOf(vf.formatNumber((float) y, 2, null)), xIndex, minY - 0.5d);
            }

            if (y > realMaxY) {
                realMaxY = y;
            }
            if (y < realMinY) {
                realMinY = y;
            }

            if (!c.moveToNext()) {
                xAxis.setMinimum(-0.05000000074505806d);
                xAxis.setMaximum(xIndex + 0.05000000074505806d);
                // The value range runs from 80% of the lowest to 110% of the highest price: for
                // 1.48 and 1.62 that is 1.184 to 1.782.
                xAxis.setMinValue(realMinY * 0.8);
                xAxis.setMaxValue(realMaxY * 1.1);
                pr.addLine(lines, periodHelper.greenColor, 0, ChartPointShape.CIRCLE, true)
                        .setPointRadius(5f);
                pr.addSeriesLine(getString(StringIds.Average) + " (" + vf.formatRate((float) averageY, false) + ")", averageY, periodHelper.orangeColor, 0, false);
                chartView.setChartView(pr.getRenderer());

                // average, lowest, highest and latest price
                pricePeriods[0] = averageY;
                pricePeriods[1] = minY;
                pricePeriods[2] = maxY;
                pricePeriods[3] = lastY;
                break;
            } else {
                i++;
            }
        }

        fillPricePeriods(pricePeriods);
    }

    /**
     * Copies columns 0 to 3 of the first row into the first four children of fuelPriceView, which
     * must all be MeasureTextViews.
     */
    private void fillSummaryViews(Cursor c) {
        c.moveToFirst();
        for (int i = 0; i < 4; i++) {
            MeasureTextView mt = (MeasureTextView) fuelPriceView.getChildAt(i);
            float value = c.getFloat(i);
            mt.setValue(value);
        }
    }

    private void fillPricePeriods(double[] pricePeriods) {
        for (int i = 0; i < 4; i++) {
            MeasureTextView mt = (MeasureTextView) fuelPricePeriodView.getChildAt(i);
            float value = (float) pricePeriods[i];
            // Only values strictly between 0 and 999 are shown; the zeros from an empty result and
            // the 999 start value show a dash.
            if (value > 0.0f && value < 999.0f) {
                mt.setValue(value);
            } else {
                mt.setText(" - ");
            }
        }
    }
}
