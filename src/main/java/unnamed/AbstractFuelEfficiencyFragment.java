/*
 * Fills a vehicle's fuel efficiency table from a statistics query. onCreate reads the VehicleInfo
 * argument, or makes a blank one when it is missing, and sets the shared formatter's fuel type.
 * onCreateView keeps the inflater and the four groups, and onActivityCreated starts the loaders
 * for a vehicle with a positive id. Subclasses receive the loader results and pass the cursor to
 * setFuelValues, which rebuilds the overall, road type and driving style groups; they fill
 * fuelTypesGroup themselves.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.StatisticsProvider;

import cw.CTextView;
import cw.MeasureTextView;

/**
 * Table of a vehicle's fuel efficiency: overall, per road type and per driving style, each row
 * with the consumption and the economy. Loader 43540660 brings the values; subclasses fill the
 * fuel types group from loader 43540662.
 */
public abstract class AbstractFuelEfficiencyFragment extends Fragment implements LoaderCallbacks {

    protected VehicleInfo vehicleInfo;
    protected LayoutInflater inflater;
    protected ViewGroup fuelTypesGroup;
    private ViewGroup overallGroup;
    private ViewGroup roadTypesGroup;
    private ViewGroup drivingStylesGroup;
    private ValueFormatter formatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatter = ValueFormatter.getInstance(getActivity());
        Bundle args = getArguments();
        if (args != null)
            vehicleInfo = args.getParcelable("vehicleInfo");
        // Falls back to a new VehicleInfo so the later reads of fuelType and id never meet null.
        if (vehicleInfo == null)
            vehicleInfo = new VehicleInfo();
        formatter.setFuelType(vehicleInfo.fuelType);
    }

    /**
     * The root's first child is the 3-column GridLayout of the table.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        ViewGroup view = (ViewGroup) inflater.inflate(Layouts.statistics_vehicle_fuel_efficiency, container, false);
        overallGroup = (ViewGroup) view.findViewById(ViewIdResources.overall);
        roadTypesGroup = (ViewGroup) view.findViewById(ViewIdResources.roadTypes);
        drivingStylesGroup = (ViewGroup) view.findViewById(ViewIdResources.drivingStyles);
        fuelTypesGroup = (ViewGroup) view.findViewById(ViewIdResources.fuelTypes);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a vehicle with a positive id is queried; otherwise no loader starts and the groups
        // stay as inflated.
        if (vehicleInfo.id > 0) {
            getLoaderManager().initLoader(43540660, null, this);
            getLoaderManager().initLoader(43540662, null, this);
        }
    }

    @Override
    public Loader onCreateLoader(int loaderId, Bundle args) {
        // Only the efficiency loader is built here; 43540662 and any other id get null unless a
        // subclass overrides this method.
        if (loaderId != 43540660)
            return null;
        // The vehicle id is appended as a path segment, e.g. id 7 gives fuelEffPerCondsUri/7;
        // there is no projection, selection or sort.
        return new CursorLoader(getActivity(),
                Uri.withAppendedPath(StatisticsProvider.fuelEffPerCondsUri, String.valueOf(vehicleInfo.id)),
                null, null, null, null);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Columns of the row: 0 overall, 1 urban, 2 extra urban, 3 economic, 4 normal, 5 sport.
     */
    protected void setFuelValues(Cursor cursor) {
        // Reads only the first row; each group is emptied before its rows are added, so a reload
        // does not duplicate them.
        cursor.moveToFirst();
        overallGroup.removeAllViews();
        addRow(overallGroup, StringIds.Mixed, cursor, 0);
        roadTypesGroup.removeAllViews();
        addRow(roadTypesGroup, StringIds.Urban, cursor, 1);
        addRow(roadTypesGroup, StringIds.ExtraUrban, cursor, 2);
        drivingStylesGroup.removeAllViews();
        addRow(drivingStylesGroup, StringIds.Economic, cursor, 3);
        addRow(drivingStylesGroup, StringIds.Normal, cursor, 4);
        addRow(drivingStylesGroup, StringIds.Sport, cursor, 5);
    }

    /**
     * A row of name, consumption (volume per 100 distance units) and economy (distance per volume
     * unit); " - " where the column is empty.
     */
    private void addRow(ViewGroup group, int nameRes, Cursor cursor, int column) {
        // The item is attached straight to group and adds three children at first, first+1 and
        // first+2: the name, the consumption and the economy.
        int first = group.getChildCount();
        inflater.inflate(Layouts.statistics_vehicle_fuel_efficiency_item, group, true);
        ((CTextView) group.getChildAt(first)).setText(nameRes);
        MeasureTextView consumption = (MeasureTextView) group.getChildAt(first + 1);
        MeasureTextView economy = (MeasureTextView) group.getChildAt(first + 2);
        MeasureUnits units = formatter.getUnits();
        // A NULL column counts as 0, and zero or negative shows dashes, which also keeps 100/value
        // from dividing by zero. E.g. 8 shows 8 L/100km and 100/8 = 12.5 km/L.
        float value = cursor.isNull(column) ? 0f : cursor.getFloat(column);
        if (value > 0f) {
            consumption.setUnit(" " + units.getVolumeUnit() + "/100" + units.getDistanceUnit());
            consumption.setValue(value);
            economy.setUnit(" " + units.getDistanceUnit() + "/" + units.getVolumeUnit());
            economy.setValue(100f / value);
        } else {
            consumption.setText(" - ");
            economy.setText(" - ");
        }
    }
}
