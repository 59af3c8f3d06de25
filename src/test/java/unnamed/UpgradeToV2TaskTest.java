/*
 * Robolectric tests of UpgradeToV2Task, which moves an older database's data into the current
 * vehicle data. Each test sets up a starting state: a legacy data.db, no old data at all, or the
 * upgrade-done flag. It then runs the task through upgrade(), which blocks until the task ends and
 * keeps the callback's outcome in result and message. Finally it reads the vehicles table through
 * vehicles() to see what the task kept or replaced.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpgradeToV2TaskTest {

    /**
     * Written by the callback's onFinished; together with message it holds the last run's outcome
     * for the assertions.
     */
    private boolean result;
    private String message;
    /**
     * Built through setup(), so it is created, started and resumed; it gives the task its context
     * and the test its content resolver and database files.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Blocks in two steps: get() waits up to 20 seconds for the background work, then idling the
     * main looper runs whatever the task posted to the main thread, so callbacks delivered there
     * have run before the caller asserts. The enabled positive button on the latest ProgressDialog
     * shows the task's dialog reached its finished state.
     */
    private void upgrade() throws Exception {
        UpgradeToV2Task task = new UpgradeToV2Task(activity, new UpgradeCallback() {
            public void onCancel() {
            }

            public void onFinished(boolean success, int progress, String msg) {
                result = success;
                message = msg;
            }
        });
        task.execute();
        task.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(ProgressDialog.BUTTON_POSITIVE).isEnabled());
    }

    /**
     * Rows come back with id, short name and odometer at indexes 0, 1 and 2, and the cursor is
     * already on the first row, so callers read columns directly.
     */
    private Cursor vehicles() {
        Cursor c = activity.getContentResolver().query(VehiclesProvider.vehiclesUri, new String[] {"vehi_id", "vehi_short_name", "vehi_odometer"}, null, null, null);
        c.moveToFirst();
        return c;
    }

    @Test
    public void importsVersionOneData() throws Exception {
        // Lays out the old schema in data.db with one vehicle (followup 3, 'Old car', odometer
        // 500), one driver and one fill-up tied to both; setVersion(7) stamps the file's SQLite
        // user version before it is closed and handed to the task.
        SQLiteDatabase old = activity.openOrCreateDatabase("data.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE followups (followup_id, followup_name, followup_initial_odometer, followup_odometer, vehicle_name, vehicle_type, vehicle_date, vehicle_fuel_type, vehicle_fuel_capacity, purchase_date, purchase_odometer, purchase_price)");
        old.execSQL("CREATE TABLE companies (comp_id, comp_name)");
        old.execSQL("CREATE TABLE stations (station_id, station_name, station_company_id, station_country, station_location, station_default)");
        old.execSQL("CREATE TABLE drivers (driver_id, driver_name, driver_is_default)");
        old.execSQL("CREATE TABLE fuelups (fuel_id, fuel_followup_id, fuel_driver_id, fuel_station_id, fuel_date, fuel_type, fuel_full_fuelup_id, fuel_remaining_quantity, fuel_quantity, fuel_distance, fuel_efficiency, fuel_unit_price, fuel_sort, fuel_driving_style, fuel_roads, fuel_extras, fuel_note, fuel_board_efficiency, fuel_board_volume, fuel_board_avg_speed)");
        old.execSQL("CREATE TABLE expenses (exp_id, exp_followup_id, exp_ctype_id, exp_date, exp_odometer, exp_amount, exp_note, exp_prev_id, exp_prev_date, exp_prev_odometer)");
        old.execSQL("CREATE TABLE reminders (rem_id, rem_followup_id, rem_ctype_id, rem_note, rem_mod, rem_condition, rem_last_date, rem_repeat_time_step, rem_time_before_remind, rem_last_odometer, rem_repeat_dist_step, rem_distance_before_remind, rem_notification, rem_due_date, rem_due_odometer)");
        old.execSQL("INSERT INTO followups VALUES (3, 'Old car', 0, 500, 'Old car', 0, 0, 200, 50, 0, 0, 0)");
        old.execSQL("INSERT INTO drivers VALUES (1, 'Me', 1)");
        old.execSQL("INSERT INTO fuelups VALUES (1, 3, 1, NULL, 1000000, 0, NULL, NULL, 40, 500, NULL, 1.5, 200, 1, 0, 0, NULL, NULL, NULL, NULL)");
        old.setVersion(7);
        old.close();

        upgrade();

        // A single row with id 3 shows the import replaced the starting vehicle and kept the old
        // followup's id, name and odometer.
        assertTrue(result);
        Cursor c = vehicles();
        assertEquals(1, c.getCount());
        assertEquals(3, c.getLong(0));
        assertEquals("Old car", c.getString(1));
        assertEquals(500, c.getDouble(2), 0.001);
    }

    @Test
    public void nothingToImportFailsAndKeepsTheData() throws Exception {
        // No data.db exists here, so the task stops at its first step and the starting vehicle 'My
        // car' is left as it was.
        upgrade();

        assertFalse(result);
        assertEquals("Upgrade failed at step 1", message);
        assertEquals("My car", vehicles().getString(1));
    }

    @Test
    public void doneUpgradeIsNotRunAgain() throws Exception {
        // With the upgrade-done flag set, the task reports success with the up-to-date message and
        // leaves the data alone.
        AppSettings.getInstance(activity).setUpgradeDone();

        upgrade();

        assertTrue(result);
        assertEquals("Your app is up to date !", message);
        assertEquals("My car", vehicles().getString(1));
    }
}
