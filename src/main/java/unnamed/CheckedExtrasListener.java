/*
 * Accepts every change to the default checked-extras multi-select preference by always returning
 * true, without updating a summary.
 */
package unnamed;

import android.preference.Preference;

class CheckedExtrasListener implements Preference.OnPreferenceChangeListener {
    final PreferenceSettingsFragment owner;

    CheckedExtrasListener(PreferenceSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object newVal) {
        return true;
    }
}
