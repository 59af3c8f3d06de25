/*
 * Sets the fill-up distance-mode list summary to the entry whose value matches the new choice,
 * then accepts the change by returning true.
 */
package unnamed;

import android.preference.ListPreference;
import android.preference.Preference;

class DistanceModListener implements Preference.OnPreferenceChangeListener {
    final PreferenceSettingsFragment owner;

    DistanceModListener(PreferenceSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference pref, Object newVal) {
        owner.updateSummary((ListPreference) pref, 0, (CharSequence) newVal);

        return true;
    }
}
