/*
 * Builds the settings screen from the preferences XML and sets up each list preference with its
 * current value from AppSettings, fixed entry values and a change listener. For the single-choice
 * lists it also shows the current choice as the summary. The single-choice lists show their choice
 * through updateSummary, and their listeners call back into it when the user picks a new value.
 * The two multi-select lists only get entry values and a listener that accepts any change.
 * updateSummary maps values to entries by position, so each entry-values array must follow the
 * order of its entries.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.MultiSelectListPreference;
import android.preference.PreferenceFragment;

import com.elvedex.android.lib.preference.IntListPreference;

public class PreferenceSettingsFragment extends PreferenceFragment {
    private AppSettings settings;
    private Resources resources;

    public PreferenceSettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.settings = AppSettings.getInstance(this.getActivity());
        // Cached here because updateSummary needs it to format a summary when a positive format id
        // is given.
        this.resources = this.getResources();

        // Must run before any findPreference call; otherwise the lookups return null and the casts
        // and setters below fail.
        this.addPreferencesFromResource(XmlResources.preferences);

        // MeasureSystem
        IntListPreference pref = (IntListPreference) this.findPreference("MeasureSystem");

        // List preferences store strings, so the integer setting is written as its decimal string
        // to match the entry values "0" and "1".
        pref.setValue(String.valueOf(settings.getMeasureSystem()));
        pref.setEntryValues(new CharSequence[] { String.valueOf(0), String.valueOf(1) });

        pref.setOnPreferenceChangeListener(new MeasureSystemListener(this));
        // Passing format id 0 makes the summary the plain entry text for the stored value.
        this.updateSummary(pref, 0, String.valueOf(settings.getMeasureSystem()));

        // FuelEfficiencyExp
        pref = (IntListPreference) this.findPreference("FuelEfficiencyExp");

        pref.setValue(String.valueOf(settings.getFuelEfficiencyExp()));
        pref.setEntryValues(new CharSequence[] {
                String.valueOf(ValueFormatter.MODE_DEFAULT),
                String.valueOf(ValueFormatter.MODE_INVERTED) });

        pref.setOnPreferenceChangeListener(new FuelEfficiencyListener(this));
        this.updateSummary(pref, 0, String.valueOf(settings.getFuelEfficiencyExp()));

        // DefaultDrivingStyle
        pref = (IntListPreference) this.findPreference("DefaultDrivingStyle");

        pref.setValue(String.valueOf(settings.getDefaultDrivingStyle()));
        pref.setEntryValues(
                new CharSequence[] { String.valueOf(0), String.valueOf(1), String.valueOf(2) });

        pref.setOnPreferenceChangeListener(new DrivingStyleListener(this));
        this.updateSummary(pref, 0, String.valueOf(settings.getDefaultDrivingStyle()));

        // DefaultCheckedRoads
        MultiSelectListPreference mpref = (MultiSelectListPreference) this.findPreference(
                "DefaultCheckedRoads");

        mpref.setEntryValues(
                new CharSequence[] { String.valueOf(1), String.valueOf(2), String.valueOf(4) });

        mpref.setOnPreferenceChangeListener(new CheckedRoadsListener(this));

        // DefaultCheckedExtras
        mpref = (MultiSelectListPreference) this.findPreference("DefaultCheckedExtras");

        mpref.setEntryValues(
                new CharSequence[] { String.valueOf(1), String.valueOf(2), String.valueOf(4) });

        mpref.setOnPreferenceChangeListener(new CheckedExtrasListener(this));

        // FuelUpAddEditDistanceMod
        ListPreference pref2 = (ListPreference) this.findPreference("FuelUpAddEditDistanceMod");

        pref2.setEntries(
                new CharSequence[] { this.getString(StringIds.Trip), this.getString(StringIds.Odometer) });
        // Values pair by position with the entries just set: "t" with Trip and "o" with Odometer.
        pref2.setEntryValues(new CharSequence[] { "t", "o" });
        pref2.setOnPreferenceChangeListener(new DistanceModListener(this));
        // If the setting's string form is neither "t" nor "o", updateSummary falls back to the
        // first entry, Trip.
        this.updateSummary(pref2, 0, String.valueOf(settings.getFillUpDistanceMod()));
    }

    /**
     * Scans the entry values for one equal to newVal as a string and uses the entry at the same
     * index; an unmatched value falls back to index 0. For values {"0","1"}, "1" shows the second
     * entry and "7" shows the first. A null newVal or a list with fewer entries than entry values
     * would throw.
     */
    final void updateSummary(ListPreference pref, int formatid, CharSequence newVal) {
        int i = 0;

        CharSequence[] vals = pref.getEntryValues();

		for (i = 0; i < vals.length; i++) {
            if (vals[i].toString().compareTo(newVal.toString()) == 0) break;
        }

        // No matching value: fall back to the first entry
        if (i >= vals.length) i = 0;

        if (i >= 0) {
            CharSequence text = pref.getEntries()[i];

            // A positive formatid is a string resource that gets the entry text as its format
            // argument; zero shows the entry text unchanged.
            pref.setSummary(formatid > 0 ? this.resources.getString(formatid, text) : text);
        }
    }
}
