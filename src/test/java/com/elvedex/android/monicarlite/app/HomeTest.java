/*
 * Checks the lite app's home screen, reached through StartTest's launcher chain once setUp has
 * marked the upgrade and first-run setup done. The tests cover the sliding menu and the screen
 * each entry opens, and one pager page per vehicle with the menu header and toolbar following the
 * page. They also cover the floating menu's editors for the shown vehicle and the emission dialog,
 * plus EfficiencyRating's letters, values and grades. pagerWith and menuHeader are also called by
 * StartTest.
 */
package com.elvedex.android.monicarlite.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.app.BackupRestoreActivity;
import com.elvedex.android.monicar.core.app.DriverList;
import com.elvedex.android.monicar.core.app.ExpenseList;
import com.elvedex.android.monicar.core.app.ExpenseTypeList;
import com.elvedex.android.monicar.core.app.FillUpList;
import com.elvedex.android.monicar.core.app.ImportExportActivity;
import com.elvedex.android.monicar.core.app.LogViewer;
import com.elvedex.android.monicar.core.app.PreferencesEditor;
import com.elvedex.android.monicar.core.app.ReminderList;
import com.elvedex.android.monicar.core.app.ReportActivity;
import com.elvedex.android.monicar.core.app.StationList;
import com.elvedex.android.monicar.core.app.VehicleEditor;
import com.elvedex.android.monicarlite.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AboutActivity;
import unnamed.AppSettings;
import unnamed.EfficiencyRating;
import unnamed.MonicarDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Waits for home's vehicle loader and returns its pager. */
    static ViewPager pagerWith(Activity home, int pages) {
        // Blocks through waitFor until the adapter reports pages pages and the pager is shown, so
        // reads of the pager see the loaded vehicles.
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter().getCount() == pages && pager.isShown());
        return pager;
    }

    static String menuHeader(Activity home) {
        // The header's second child is the text view holding the selected vehicle's name.
        ViewGroup selected = (ViewGroup) home.findViewById(R.id.selectedVehicle);
        return ((TextView) selected.getChildAt(1)).getText().toString();
    }

    /**
     * Without both flags StartTest.start ends on the first-run setup screen, as StartTest's own
     * test shows.
     */
    private void setUp() {
        AppSettings.getInstance(app).setUpgradeDone();
        AppSettings.getInstance(app).setAppSetUp();
    }

    @Test
    public void aSecondStartGoesStraightHome() throws Exception {
        setUp();
        Activity home = StartTest.start();
        // Splash then home, with no setup screen in between.
        assertEquals(2, StartTest.started.size());
        assertTrue(home instanceof HomeLite);
        assertFalse(home.isFinishing());
        pagerWith(home, 1);
        // the menu key opens the sliding menu and closes it again
        SlidingMenu menu = (SlidingMenu) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)) && menu.isMenuShowing());
        assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)) && !menu.isMenuShowing());
    }

    @Test
    public void everyMenuEntryOpensItsScreen() throws Exception {
        setUp();
        Activity home = StartTest.start();
        pagerWith(home, 1);
        // entries and screens are parallel arrays: entry i must open screens[i], so both keep the
        // same order and length.
        int[] entries = { R.id.selectedVehicle, R.id.actionNewVehicle, R.id.actionFillUps, R.id.actionExpenses, R.id.actionReminders,
                R.id.actionStats, R.id.actionExpenseTypes, R.id.actionStations, R.id.actionDrivers, R.id.actionBackupRestore,
                R.id.actionReport, R.id.actionImportExport, R.id.actionPreferences, R.id.actionAbout, R.id.actionLogs };
        Class<?>[] screens = { VehicleEditor.class, VehicleEditor.class, FillUpList.class, ExpenseList.class, ReminderList.class,
                StatisticsLite.class, ExpenseTypeList.class, StationList.class, DriverList.class, BackupRestoreActivity.class,
                ReportActivity.class, ImportExportActivity.class, PreferencesEditor.class, AboutActivity.class, LogViewer.class };
        for (int i = 0; i < entries.length; i++) {
            // The logs entry is an options menu item, clicked through the shadow; every other
            // entry is a view found by id and clicked.
            if (entries[i] == R.id.actionLogs) shadowOf(home).clickMenuItem(entries[i]);
            else home.findViewById(entries[i]).performClick();
            // StartTest.run creates the started activity and brings it up unless it finishes in
            // onCreate.
            Activity screen = StartTest.run(shadowOf(home).getNextStartedActivity());
            assertEquals(screens[i], screen.getClass());
            assertFalse(screen.isFinishing());
        }
    }

    private Activity homeWithTwoVehicles() throws Exception {
        setUp();
        MonicarDatabaseHelper database = new MonicarDatabaseHelper(app);
        // The second vehicle is written directly into the database before home starts, so home
        // loads two vehicles.
        database.getWritableDatabase().execSQL(
                "INSERT INTO vehicles (vehi_short_name, vehi_name, vehi_color, vehi_fuel_type) VALUES ('Van', 'Van', -65536, 200)");
        database.close();
        Activity home = StartTest.start();
        pagerWith(home, 2);
        return home;
    }

    @Test
    public void twoVehiclesShowTwoPagesAndTheMenuHeaderFollowsThePage() throws Exception {
        Activity home = homeWithTwoVehicles();
        assertEquals("My car", menuHeader(home));
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals("Van", menuHeader(home));
        assertEquals("Van", ((Toolbar) home.findViewById(R.id.homeToolbar)).getTitle());
    }

    @Test
    public void eachFloatingMenuEntryOpensItsEditorForTheShownVehicle() throws Exception {
        Activity home = homeWithTwoVehicles();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1);
        int[] entries = { R.id.actionNewFillUp, R.id.actionNewExpense, R.id.actionNewReminder };
        Class<?>[] editors = { FillUpEditorLite.class, ExpenseEditorLite.class, ReminderEditorLite.class };
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(editors[i].getName(), started.getComponent().getClassName());
            // The Van, inserted after the seeded vehicle, has id 2, so each editor receives the
            // shown page's vehicle in vehicleInfo.
            assertEquals(2L, ((VehicleInfo) started.getParcelableExtra("vehicleInfo")).id);
        }
    }

    @Test
    public void theEmissionButtonShowsTheClassesWithTheVehicleInItsClass() throws Exception {
        setUp();
        Activity home = StartTest.start();
        pagerWith(home, 1);
        home.findViewById(R.id.emission).performClick();
        // Runs the posted work so the emission dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // No fill-up yet: 0 g/km, class A (first row).
        ViewGroup custom = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom);
        ViewGroup classes = (ViewGroup) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
        assertEquals("< 0g/km", ((TextView) classes.getChildAt(2)).getText().toString());
    }

    @Test
    public void emissionClassesFollowTheLabelLimits() {
        // 100 still gives A and 101 already gives B, so the limit of A includes 100; 251 gives G.
        assertEquals("A", new EfficiencyRating(100).getLetter());
        assertEquals("B", new EfficiencyRating(101).getLetter());
        assertEquals("G", new EfficiencyRating(251).getLetter());
        // 5 l/100 km of petrol (family 200) give 5 x 23.7 = 119 g/km, class B, of diesel (family 100)
        // 5 x 26.5 = 133 g/km, class C; electricity gives none.
        assertEquals(119, new EfficiencyRating(5f, 201).getValue());
        // Grade 1 goes with letter B, so grades count from 0 for A.
        assertEquals(1, new EfficiencyRating(5f, 201).getGrade());
        assertEquals(133, new EfficiencyRating(5f, 101).getValue());
        assertEquals("A", new EfficiencyRating(15f, 500).getLetter());
    }
}
