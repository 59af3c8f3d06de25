/*
 * Simulates home screen start-ups against the rate dialog's launch counter and the flags it keeps
 * in the default shared preferences. Each launch() is one start-up check; it returns the shown
 * fragment or null, and it checks that the fragment's presence matches what the check returned.
 * Tests cover when the dialog appears, its back-off and each of its buttons.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateMyAppDialogFragmentTest {

    /**
     * A new activity, and with it new preferences, is built before each test, so the counters
     * start from the same state every time.
     */
    private Activity home;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(home);
    }

    /** Home's start-up check; returns the shown dialog or null. */
    private RateMyAppDialogFragment launch() {
        // Each construction followed by the check counts as one start-up, so calling launch()
        // advances the counter even when no dialog appears.
        boolean shown = new RateMyAppDialogFragment(home).shouldShowRateDialog();
        shadowOf(Looper.getMainLooper()).idle();
        RateMyAppDialogFragment dialog = (RateMyAppDialogFragment) home.getFragmentManager().findFragmentByTag("RateMyAppDialogFragment");
        assertEquals(shown, dialog != null);
        return dialog;
    }

    private void click(RateMyAppDialogFragment dialog, int buttonId) {
        dialog.getDialog().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsOnTheSixthLaunchThenWaitsThreeDays() {
        // The first five start-ups show nothing, and the sixth shows the dialog.
        for (int i = 0; i < 5; i++) assertEquals(null, launch());
        click(launch(), ViewIds.laterButton);
        // The counter goes up to 7, then the last showing must be 3 days old.
        for (int i = 0; i < 9; i++) assertEquals(null, launch());
        // Setting the last showing three days back satisfies the wait, so the next start-up shows
        // the dialog again.
        prefs.edit().putLong("RateMyAppDlg-LastLaunchDate", System.currentTimeMillis() - 3 * 86400000L).commit();
        assertNotNull(launch());
    }

    @Test
    public void rateOpensTheStorePageAndStopsAsking() {
        // With this preset the next launch() must return the dialog, or the click on it fails.
        prefs.edit().putInt("RateMyAppDlg-LaunchesCounter", 0).commit();
        click(launch(), ViewIds.rateButton);
        assertEquals("market://details?id=com.elvedex.android.monicarlite", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("RateMyAppDlg-DontShowAgain", false));
    }

    @Test
    public void needsWorkOpensFeedbackAndWaitsForTheNextVersion() {
        prefs.edit().putInt("RateMyAppDlg-LaunchesCounter", 0).commit();
        click(launch(), ViewIds.improveButton);
        assertTrue(home.getFragmentManager().findFragmentByTag("FeedbackDialog") instanceof FeedbackDialogFragment);
        // The wait records 20, the same build number that the about screen shows after "#".
        assertEquals(20, prefs.getInt("RateMyAppDlg-WaitNextUpdate", -1));
        prefs.edit().putInt("RateMyAppDlg-LaunchesCounter", 0).commit();
        // Even with the counter reset, the dialog stays hidden while it waits for a later version.
        assertFalse(new RateMyAppDialogFragment(home).shouldShowRateDialog());
    }

    @Test
    public void neverStopsAsking() {
        prefs.edit().putInt("RateMyAppDlg-LaunchesCounter", 0).commit();
        click(launch(), ViewIds.neverButton);
        assertTrue(prefs.getBoolean("RateMyAppDlg-DontShowAgain", false));
    }
}
