/*
 * First-run setup form that collects a driver name, a measurement system and a fuel efficiency
 * expression. onCreateView inflates the layout, checks one radio in each pair from resource
 * defaults, and labels the efficiency radios with units. It then listens to the imperial radio so
 * the labels follow the system. save validates the name, inserts the driver, writes every setting,
 * tells the application that setup finished, and closes the activity. onActivityResult marks setup
 * done only for RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.elvedex.android.monicar.core.content.provider.DriversProvider;

import cw.CTextView;

public class DriverEditFragment extends FormFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private EditText driverNameField;
    /**
     * The imperial/metric and consumption/economy radios form two pairs; saveSettings reads only
     * imperialRadio and consumptionRadio, and treats the other radio of each pair as the unchecked
     * choice.
     */
    private RadioButton imperialRadio;
    private RadioButton metricRadio;
    private RadioButton consumptionRadio;
    private RadioButton economyRadio;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.setup, root, false);
        Resources res = getResources();
        CTextView.setDefaultFont(7);

        driverNameField = (EditText) view.findViewById(ViewIdResources.driverName);

        imperialRadio = (RadioButton) view.findViewById(ViewIdResources.prefMeasureSysImp);
        metricRadio = (RadioButton) view.findViewById(ViewIdResources.prefMeasureSysMetric);
        // A default of 1 means metric and anything else imperial, matching saveSettings, which
        // writes 0 for imperial and 1 for metric.
        if (res.getInteger(MiscIds.DefPref_MeasureSystem) == 1)
            metricRadio.setChecked(true);
        else
            imperialRadio.setChecked(true);

        consumptionRadio = (RadioButton) view.findViewById(ViewIdResources.prefEffExpCons);
        economyRadio = (RadioButton) view.findViewById(ViewIdResources.prefEffExpEco);
        // MODE_DEFAULT stands for consumption; saveSettings writes the same mode back when
        // consumptionRadio is checked and MODE_INVERTED otherwise.
        if (res.getInteger(MiscIds.DefPref_FuelEfficiencyExp) == ValueFormatter.MODE_DEFAULT)
            consumptionRadio.setChecked(true);
        else
            economyRadio.setChecked(true);

        initViews();

        // Called explicitly because the listener is registered afterwards, so the initial
        // setChecked calls above trigger no relabel.
        updateUnitLabels();

        // Only imperialRadio is listened to, since updateUnitLabels looks at nothing but its
        // checked state.
        imperialRadio.setOnCheckedChangeListener(this);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIdResources.actionStartShowcase) {
            startShowcase();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {}

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The arguments are ignored; the labels are recomputed from imperialRadio's current state.
        updateUnitLabels();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code leaves the setup flag and the application untouched.
        if (resultCode == Activity.RESULT_OK) {
            AppSettings settings = AppSettings.getInstance(getActivity());
            settings.setAppSetUp();
            ((BaseVehicleModel) getActivity().getApplicationContext()).onSetupFinished();
        }
    }

    @Override
    protected void save() {
        // An empty name shows an error on the field and keeps the form open without saving
        // anything.
        if (isNameValid()) {
            showProgress(true);
            if (driverNameField.getText().length() > 0)
                insertDriver();
            saveSettings();
            showProgress(false);
            // And exit
            ((BaseVehicleModel) getActivity().getApplicationContext()).onSetupFinished();
            getActivity().finish();
        }
    }

    /**
     * Validates the driver name entered
     *
     * @return True if valid
     */
    private boolean isNameValid() {
        boolean isValid;
        // Check driver name entered
        if (driverNameField.getText().length() == 0) {
            // The error is attached to the name field itself, so it appears next to the input.
            showError(driverNameField, getString(StringIds.WarnDriverNameRequired));
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void insertDriver() {
        // Create driver and set as default
        ContentValues values = new ContentValues(2);
        values.put("driver_name", driverNameField.getText().toString());
        values.put("driver_is_default", 1);
        getActivity().getContentResolver().
                insert(DriversProvider.CONTENT_URI, values);
    }

    private void saveSettings() {
        AppSettings settings = AppSettings.getInstance(getActivity().getApplicationContext());
        Resources res = getResources();
        // Set defaults
        settings.setMeasureSystem(imperialRadio.isChecked()
                ? 0
                : 1);
        settings.setFuelEfficiencyExp(consumptionRadio.isChecked()
                ? ValueFormatter.MODE_DEFAULT
                : ValueFormatter.MODE_INVERTED);
        // The form has no controls for driving style or fuel station, so these come straight from
        // resource defaults.
        settings.setDefaultDrivingStyle(res.getInteger(MiscIds.DefPref_DefaultDrivingStyle));
        settings.setDefaultFuelStation(res.getInteger(MiscIds.DefPref_DefaultFuelStation));
        // Marks both the upgrade and the app setup as done, which is also what onActivityResult
        // marks on RESULT_OK.
        settings.setUpgradeDone();
        settings.setAppSetUp();
    }

    private void updateUnitLabels() {
        // Imperial yields "gal/100mi" and "mi/gal"; otherwise the labels use "l/100km" and "km/l",
        // each inserted into its format string.
        if (imperialRadio.isChecked()) {
            consumptionRadio.setText(getString(StringIds.ConsumptionWithUnit, "gal/100mi"));
            economyRadio.setText(getString(StringIds.EconomyWithUnit, "mi/gal"));
        } else {
            consumptionRadio.setText(getString(StringIds.ConsumptionWithUnit, "l/100km"));
            economyRadio.setText(getString(StringIds.EconomyWithUnit, "km/l"));
        }
    }

    private void initViews() {
    }

    private void startShowcase() {

    }

}
