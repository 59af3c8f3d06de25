/*
 * Sets the measure-system list summary to the entry whose value matches the new choice, then
 * accepts the change by returning true.
 */
package unnamed;

import android.preference.Preference;

import com.elvedex.android.lib.preference.IntListPreference;

class MeasureSystemListener implements Preference.OnPreferenceChangeListener {
    final PreferenceSettingsFragment owner;

    MeasureSystemListener(PreferenceSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object newVal) {
        owner.updateSummary((IntListPreference) pref, 0, (CharSequence) newVal);

        return true;
    }
}
