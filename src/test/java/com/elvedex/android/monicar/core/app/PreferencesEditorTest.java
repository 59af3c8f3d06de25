/*
 * Drives the preference screen's MeasureSystem list the way a user would and checks what follows:
 * the stored int, the summary, the units used by the value formatter and the restart intent sent
 * on back press. A second test stores an out-of-range value and checks which entry the summary
 * falls back to.
 */
package com.elvedex.android.monicar.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ValueFormatter;

@RunWith(RobolectricTestRunner.class)
public class PreferencesEditorTest {

    @Test
    public void changingTheMeasureSystemChangesTheUnits() {
        PreferencesEditor editor = Robolectric.buildActivity(PreferencesEditor.class).setup().get();
        PreferenceFragment settings = (PreferenceFragment) editor.getFragmentManager().findFragmentById(android.R.id.content);
        ListPreference measureSystem = (ListPreference) settings.findPreference("MeasureSystem");
        // The stored values are "0" and "1", so 1 minus the current value picks the other system;
        // for example, current "1" gives chosen 0.
        int chosen = 1 - Integer.parseInt(measureSystem.getValue());

        // Open the list, pick the other system.
        ListView list = (ListView) settings.getView().findViewById(android.R.id.list);
        // The row position is the preference's order plus any header rows, so this relies on order
        // matching the list position.
        list.performItemClick(null, measureSystem.getOrder() + list.getHeaderViewsCount(), 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking the entry at index chosen stores that system.
        dialog.getListView().performItemClick(null, chosen, chosen);
        dialog.dismiss(); // posted to the dialog's window, which is not attached here
        shadowOf(Looper.getMainLooper()).idle();

        // Reading it with getInt proves the editor stores the choice as an int rather than as the
        // list's string value.
        assertEquals(chosen, PreferenceManager.getDefaultSharedPreferences(editor).getInt("MeasureSystem", -1));
        // The summary must be the entry text at the chosen index.
        assertEquals(editor.getResources().getStringArray(unnamed.R.array.PrefMeasureSystemEntries)[chosen], measureSystem.getSummary());
        // Going back applies the new system and restarts the app with FLAG_ACTIVITY_CLEAR_TOP.
        editor.onBackPressed();
        // Index 1 gives kilometres and index 0 gives miles.
        assertEquals(chosen == 1 ? "km" : "mi", ValueFormatter.getInstance(editor).getUnits().getDistanceUnit());
        assertTrue((shadowOf(editor).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void anUnknownStoredValueShowsTheFirstEntry() {
        // 7 lies outside the two entries; commit() writes synchronously, so the activity reads 7
        // when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("MeasureSystem", 7).commit();
        PreferencesEditor editor = Robolectric.buildActivity(PreferencesEditor.class).setup().get();
        PreferenceFragment settings = (PreferenceFragment) editor.getFragmentManager().findFragmentById(android.R.id.content);
        // The default, metric, is the second entry.
        assertEquals("Imperial (mi, gal)", settings.findPreference("MeasureSystem").getSummary().toString());
    }
}
