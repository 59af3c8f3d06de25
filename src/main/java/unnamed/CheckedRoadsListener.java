/*
 * Accepts every change to the default checked-roads multi-select preference by always returning
 * true, without updating a summary.
 */
package unnamed;

import android.preference.Preference;

class CheckedRoadsListener implements Preference.OnPreferenceChangeListener {
    final PreferenceSettingsFragment owner;

    CheckedRoadsListener(PreferenceSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object newVal) {
        return true;
    }
}
