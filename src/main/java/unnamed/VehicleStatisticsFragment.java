/*
 * Abstract base for a vehicle statistics screen with a year spinner, a cost-type spinner and
 * yearly and monthly charts. onCreate reads the VehicleInfo argument, falls back to a default one,
 * and sets the formatter's fuel type from it. onCreateView fills the year spinner and caches the
 * controls. onActivityCreated passes loaders 4470151 and 4470150 to initOrRestartLoader, which
 * only acts for a positive vehicle id. Subclasses supply onCreateLoader and onLoadFinished, which
 * the class declares through LoaderCallbacks but does not implement.
 */
package unnamed;

import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.elvedex.android.monicar.core.VehicleInfo;

import cw.ChartViewLayout;

import java.util.Calendar;

public abstract class VehicleStatisticsFragment extends Fragment
        implements LoaderCallbacks {

    // Fragment args
    protected VehicleInfo vehicleInfo;
    private DateRangeHelper dataHelper;
    private LoaderManager loaderManager;
    protected int selectedPeriod;
    private ValueFormatter formatter;

    // Controls
    protected Spinner periodSpinner;
    protected Spinner costTypeSpinner;
    protected ChartViewLayout yearlyChart;
    protected ChartViewLayout monthlyChart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.dataHelper = new DateRangeHelper(this.getActivity());
        this.formatter = ValueFormatter.getInstance(this.getActivity());
        this.loaderManager = this.getLoaderManager();
        // The period index starts at 0 on every creation.
        this.selectedPeriod = 0;

        Bundle args = this.getArguments();
        if (args != null) {
            this.vehicleInfo = args.getParcelable("vehicleInfo");
        }
        // Covers both a missing arguments bundle and a bundle without vehicleInfo. The id of this
        // default object then decides in initOrRestartLoader whether any loader runs.
        if (this.vehicleInfo == null) {
            this.vehicleInfo = new VehicleInfo();
        }
        this.formatter.setFuelType(this.vehicleInfo.fuelType);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(
                Layouts.statistics_vehicle_cost, container, false);

        // Make up year list
        IdNamePair[] yearsList = new IdNamePair[10];
        // Ten entries, newest first, each with its year as both id and label: for year Y they run
        // from Y down to Y − 9.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < yearsList.length; i++) {
            yearsList[i] = new IdNamePair((currentYear - i), String.valueOf(currentYear - i));
        }
        IdNameSpinnerAdapter adapter = new IdNameSpinnerAdapter(this.getActivity(), yearsList);

        // Set period spinner properties
        this.periodSpinner = (Spinner) view.findViewById(ViewIdResources.period);
        this.periodSpinner.setAdapter(adapter);
        this.periodSpinner.setOnItemSelectedListener(new ReloadOnSelectListener(this));

        // Set cost type spinner properties
        this.costTypeSpinner = (Spinner) view.findViewById(ViewIdResources.costType);
        // The selection is set before the listener is attached.
        this.costTypeSpinner.setSelection(0);
        this.costTypeSpinner.setOnItemSelectedListener(new StoreSelectionListener(this));

        // Keep references to other controls
        this.yearlyChart = (ChartViewLayout) view.findViewById(ViewIdResources.chartViewYearly);
        this.monthlyChart = (ChartViewLayout) view.findViewById(ViewIdResources.chartViewMonthly);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this
                .initOrRestartLoader(4470151);
        this
                .initOrRestartLoader(4470150);
    }

    /*
     * Loaders
     */

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * For a vehicle id of zero or less, nothing is loaded. A loader that already exists is
     * restarted so it runs its query again; otherwise it is initialised.
     */
    void initOrRestartLoader(int loaderId) {
        if (this.vehicleInfo.id > 0) {
            if (this.loaderManager.getLoader(loaderId) == null) {
                this.loaderManager.initLoader(loaderId, null, this);
            } else {
                this.loaderManager.restartLoader(loaderId, null, this);
            }
        }
    }
}
