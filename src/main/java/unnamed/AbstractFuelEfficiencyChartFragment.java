/*
 * Builds the fuel efficiency chart screen: onCreateView inflates the layout, sets the consumption
 * and economy unit captions from the current measure units and keeps the chart and the four value
 * rows. Subclasses load the data, draw into chartView and call resetConsViews or resetEcoViews to
 * blank a pair of rows.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cw.ChartViewLayout;

/**
 * Fuel efficiency over time: a chart, then the consumption and the economy rows (average, lowest,
 * highest, last) for the period and for all time. The root's first child is a LinearLayout.
 */
public abstract class AbstractFuelEfficiencyChartFragment extends Fragment implements LoaderCallbacks {

    protected ChartViewLayout chartView;
    private ViewGroup consPeriodView;
    private ViewGroup consView;
    private ViewGroup ecoPeriodView;
    private ViewGroup ecoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(Layouts.statistics_vehicle_fuel_efficiency_chart, container, false);
        // The captions join the units, e.g. volume "L" and distance "km" give "L/100km" for
        // consumption and "km/L" for economy.
        MeasureUnits units = ValueFormatter.getInstance(getActivity()).getUnits();
        ((TextView) view.findViewById(ViewIdResources.fuelConsUnit)).setText(units.getVolumeUnit() + "/100" + units.getDistanceUnit());
        ((TextView) view.findViewById(ViewIdResources.fuelEcoUnit)).setText(units.getDistanceUnit() + "/" + units.getVolumeUnit());
        // Protected so subclasses can fill the chart; the four rows are reached only through the
        // reset methods.
        chartView = (ChartViewLayout) view.findViewById(ViewIdResources.chartView);
        consPeriodView = (ViewGroup) view.findViewById(ViewIdResources.fuelConsForPeriod);
        consView = (ViewGroup) view.findViewById(ViewIdResources.fuelCons);
        ecoPeriodView = (ViewGroup) view.findViewById(ViewIdResources.fuelEcoForPeriod);
        ecoView = (ViewGroup) view.findViewById(ViewIdResources.fuelEco);
        return view;
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /** Shows " - " in the consumption rows. */
    protected void resetConsViews() {
        resetRow(consPeriodView);
        resetRow(consView);
    }

    /** Shows " - " in the economy rows. */
    protected void resetEcoViews() {
        resetRow(ecoPeriodView);
        resetRow(ecoView);
    }

    /**
     * Every child of the row is cast to TextView, so a row must hold only text views; an empty row
     * is left as it is.
     */
    private static void resetRow(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++)
            ((TextView) row.getChildAt(i)).setText(" - ");
    }
}
