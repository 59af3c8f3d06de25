/*
 * Copies user data from an older database file, "data.db", into the app's current tables while a
 * progress dialog shows the steps. onPreExecute shows a ten-step dialog whose OK button starts
 * disabled. doInBackground either reports that nothing needs doing or, in one transaction, empties
 * each target table and refills it from the matching old table, publishing one step per table.
 * Each published step reaches showProgress on the UI thread, which keeps the last value and
 * message. onPostExecute enables OK and passes the result to the callback, and pressing OK later
 * sends onCancel through UpgradeDialogOkListener.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;

/**
 * The Object parameters are not read. TaskProgress carries the step and message to the UI thread,
 * and the Boolean result tells whether data is in place (already upgraded or just committed).
 */
public class UpgradeToV2Task extends AsyncTask<Object, TaskProgress, Boolean> {

    /**
     * Both fields are written only in showProgress and handed to the callback at the end.
     * lastMessage stays null until a published message is non-null.
     */
    private String lastMessage; // Store last message set by progress
    private int lastProgress; // Store last progress
    /**
     * Used for the dialog, its strings, the settings and both database helpers, so every resource
     * gets the DialogWhite theme.
     */
    private final Context themedContext;
    /**
     * Package-private so UpgradeDialogOkListener can reach the callback and the dialog.
     */
    UpgradeCallback callback;
    final ProgressDialog progressDialog;

    public UpgradeToV2Task(Context context, UpgradeCallback callback) {
        themedContext = new ContextThemeWrapper(context, StyleIds.DialogWhite);
        progressDialog = new ProgressDialog(themedContext);

        this.callback = callback;
        lastProgress = 0;
        lastMessage = null;
    }

    @Override
    protected void onPreExecute() {
        // The max of 10 matches the values published below: steps 0 to 9, and 10 for done or
        // failed.
        progressDialog.setMessage(themedContext.getString(StringIds.ImportExportMsgInit));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(10);
        // The listener closes the dialog and calls onCancel on the callback.
        progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, themedContext.getString(android.R.string.ok), new UpgradeDialogOkListener(this));
        progressDialog.show();

        // The dialog builds its buttons only when shown, so OK is disabled after show(). It stays
        // disabled until onUpgradeFinished, so the user cannot leave mid-copy.
        progressDialog.getButton(ProgressDialog.BUTTON_POSITIVE).setEnabled(false);
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        AppSettings settings = AppSettings.getInstance(themedContext);
        // When the flag is already set, the whole import is skipped and true is returned.
        boolean upgraded = settings.isUpgradeDone();

        if (upgraded) {
            // Fills the bar at once; the result is true, so the callback sees success with this
            // message.
            publishProgress(new TaskProgress(10, "Your app is up to date !"));
        } else {
            int currentStep = 0;

            MonicarDatabaseHelper helper = new MonicarDatabaseHelper(themedContext);
            SQLiteDatabase db = helper.getReadableDatabase();
            ImportDbHelper importHelper = null;
            SQLiteDatabase importDb = null;
            Cursor c = null;
            // The transaction starts before the try. Every delete and insert below is kept only if
            // setTransactionSuccessful is reached; otherwise endTransaction rolls them all back,
            // leaving the current tables as they were.
            db.beginTransaction();

            try {
                // Step 0

                currentStep = 0;
                publishProgress(new TaskProgress(currentStep, "Initializing database..."));

                // Prepare import database
                importHelper = new ImportDbHelper(this, themedContext, "data.db", null, 7);
                importDb = importHelper.getReadableDatabase();

                // Step 1

                currentStep = 1;
                publishProgress(new TaskProgress(currentStep, "Upgrade in progress..."));

                Logger.info("UpgradeToV2Task", ">>> >>> Import followups");

                // Existing vehicles are removed first, so each old followup becomes exactly one
                // vehicle.
                db.delete("vehicles", null, null);
                c = importDb.query("followups", null, null, null, null, null, null);

                while (c.moveToNext()) {
                    ContentValues values = new ContentValues();

                    // Old ids are kept, so the followup ids stored in fuelups, expenses and
                    // reminders still point at the right vehicle rows.
                    values.put("vehi_id", c.getLong(c.getColumnIndex("followup_id")));
                    values.put("vehi_short_name", c.getString(c.getColumnIndex("followup_name")));
                    values.putNull("vehi_picture");
                    // Old rows carry no picture or color, so each vehicle gets a null picture and
                    // the app's primary color.
                    values.put("vehi_color", themedContext.getResources().getColor(ColorResources.monicar_primary));
                    values.put("vehi_initial_odometer", c.getInt(c.getColumnIndex("followup_initial_odometer")));
                    values.put("vehi_odometer", c.getInt(c.getColumnIndex("followup_odometer")));
                    values.put("vehi_name", c.getString(c.getColumnIndex("vehicle_name")));
                    values.put("vehi_type", c.getLong(c.getColumnIndex("vehicle_type")));
                    values.put("vehi_date", c.getLong(c.getColumnIndex("vehicle_date")));
                    values.put("vehi_fuel_type", c.getLong(c.getColumnIndex("vehicle_fuel_type")));
                    values.put("vehi_fuel_capacity", c.getInt(c.getColumnIndex("vehicle_fuel_capacity")));
                    values.put("vehi_purchase_date", c.getLong(c.getColumnIndex("purchase_date")));
                    values.put("vehi_purchase_odometer", c.getInt(c.getColumnIndex("purchase_odometer")));
                    values.put("vehi_purchase_price", c.getFloat(c.getColumnIndex("purchase_price")));

                    Logger.debug("UpgradeToV2Task", "Insert values : " + values.toString());

                    // insertOrThrow throws on any constraint failure. That jumps to the catch,
                    // reports the current step and rolls back every table.
                    db.insertOrThrow("vehicles", null, values);
                }
                c.close();

                // Step 2

                currentStep = 2;
                // A null message keeps "Upgrade in progress..." on screen for steps 2 to 8.
                publishProgress(new TaskProgress(currentStep, null));

                Logger.info("UpgradeToV2Task", ">>> Import companies");

                db.delete("companies", null, null);
                c = importDb.query("companies", null, null, null, null, null, null);
                while (c.moveToNext()) {
                    ContentValues values = new ContentValues();

                    values.put("comp_id", c.getLong(c.getColumnIndex("comp_id")));
                    values.put("comp_name", c.getString(c.getColumnIndex("comp_name")));

                    Logger.debug("UpgradeToV2Task", "Insert values : " + values.toString());

                    db.insertOrThrow("companies", null, values);
                }
                c.close();

                // Step 3

                currentStep = 3;
                publishProgress(new TaskProgress(currentStep, null));

                Logger.info("UpgradeToV2Task", ">>> Import stations");

                db.delete("stations", null, null);
                c = importDb.query("stations", null, null, null, null, null, null);
                while (c.moveToNext()) {
                    ContentValues values = new ContentValues();

                    values.put("station_id", c.getLong(c.getColumnIndex("station_id")));
                    values.put("station_name", c.getString(c.getColumnIndex("station_name")));
                    // The company id is copied as it is, matching the companies imported with
                    // their own ids in step 2.
                    values.put("station_company_id", c.getLong(c.getColumnIndex("station_company_id")));
                    values.put("station_country", c.getString(c.getColumnIndex("station_country")));
                    values.put("station_location", c.getString(c.getColumnIndex("station_location")));
                    values.put("station_default", c.getInt(c.getColumnIndex("station_default")));

                    Logger.debug("UpgradeToV2Task", "Insert values : " + values.toString());

                    long id = db.insertOrThrow("stations", null, values);
                    Logger.debug("UpgradeToV2Task", "  > " + (id > 0 ? "Success" : "Failed") + " " + id);
                }
                c.close();

                // Step 4

                currentStep = 4;
                publishProgress(new TaskProgress(currentStep, null));

                Logger.info("UpgradeToV2Task", ">>> Import drivers");

                db.delete("drivers", null, null);
                c = importDb.query("drivers", null, null, null, null, null, null);
                while (c.moveToNext()) {
                    ContentValues values = new ContentValues();

                    values.put("driver_id", c.getLong(c.getColumnIndex("driver_id")));
                    values.put("driver_name", c.getString(c.getColumnIndex("driver_name")));
                    values.put("driver_is_default", c.getInt(c.getColumnIndex("driver_is_default")));

                    Logger.debug("UpgradeToV2Task", "Insert values : " + values.toString());

                    db.insertOrThrow("drivers", null, values);
                }
                c.close();

                // Step 5

                currentStep = 5;
                publishProgress(new TaskProgress(currentStep, null));

                Logger.info("UpgradeToV2Task", ">>> Import fuelups");

                db.delete("fillups", null, null);
                c = importDb.query("fuelups", null, null, null, null, null, null);
                while (c.moveToNext()) {
                    ContentValues values = new ContentValues();

                    // Source and target names differ: fuel_followup_id becomes fill_vehicle_id,
                    // fuel_efficiency becomes fill_consumption, fuel_sort becomes fill_fuel_type,
                    // and the rows go into "fillups".
                    values.put("fill_id", c.getLong(c.getColumnIndex("fuel_id")));
                    values.put("fill_vehicle_id", c.getLong(c.getColumnIndex("fuel_followup_id")));
                    values.put("fill_driver_id", c.getLong(c.getColumnIndex("fuel_driver_id")));
                    values.put("fill_station_id", c.getLong(c.getColumnIndex("fuel_station_id")));
                    values.put("fill_date", c.getLong(c.getColumnIndex("fuel_date")));
                    values.put("fill_type", c.getInt(c.getColumnIndex("fuel_type")));
                    values.put("fill_full_fillup_id", c.getLong(c.getColumnIndex("fuel_full_fuelup_id")));
                    values.put("fill_remaining_quantity", c.getFloat(c.getColumnIndex("fuel_remaining_quantity")));
                    values.put("fill_quantity", c.getFloat(c.getColumnIndex("fuel_quantity")));
                    values.put("fill_distance", c.getFloat(c.getColumnIndex("fuel_distance")));
                    values.put("fill_consumption", c.getFloat(c.getColumnIndex("fuel_efficiency")));
                    values.put("fill_unit_price", c.getFloat(c.getColumnIndex("fuel_unit_price")));
                    values.put("fill_fuel_type", c.getLong(c.getColumnIndex("fuel_sort")));
                    values.put("fill_driving_style", c.getInt(c.getColumnIndex("fuel_driving_style")));
                    values.put("fill_roads", c.getInt(c.getColumnIndex("fuel_roads")));
                    values.put("fill_extras", c.getInt(c.getColumnIndex("fuel_extras")));
                    values.put("fill_note", c.getString(c.getColumnIndex("fuel_note")));

                    values.put("fill_board_efficiency", c.getFloat(c.getColumnIndex("fuel_board_efficiency")));
                    values.put("fill_board_volume", c.getFloat(c.getColumnIndex("fuel_board_volume")));
                    values.put("fill_board_avg_speed", c.getFloat(c.getColumnIndex("fuel_board_avg_speed")));

                    Logger.debug("UpgradeToV2Task", "Insert values : " + values.toString());

                    db.insertOrThrow("fillups", null, values);
                }
                c.close();

                // Step 6

                currentStep = 6;
                publishProgress(new TaskProgress(currentStep, null));

                Logger.info("UpgradeToV2Task", ">>> Import expenses");

                db.delete("expenses", null, null);
                c = importDb.query("expenses", null, null, null, null, null, null);
                while (c.moveToNext()) {
                    ContentValues values = new ContentValues();

                    values.put("exp_id", c.getLong(c.getColumnIndex("exp_id")));
                    values.put("exp_vehicle_id", c.getLong(c.getColumnIndex("exp_followup_id")));
                    // The old exp_ctype_id column maps to exp_etype_id, and exp_followup_id maps
                    // to exp_vehicle_id.
                    values.put("exp_etype_id", c.getLong(c.getColumnIndex("exp_ctype_id")));
                    values.put("exp_date", c.getLong(c.getColumnIndex("exp_date")));
                    values.put("exp_odometer", c.getInt(c.getColumnIndex("exp_odometer")));
                    values.put("exp_amount", c.getFloat(c.getColumnIndex("exp_amount")));
                    values.put("exp_note", c.getString(c.getColumnIndex("exp_note")));
                    values.put("exp_prev_id", c.getLong(c.getColumnIndex("exp_prev_id")));
                    values.put("exp_prev_date", c.getLong(c.getColumnIndex("exp_prev_date")));
                    values.put("exp_prev_odometer", c.getInt(c.getColumnIndex("exp_prev_odometer")));

                    Logger.debug("UpgradeToV2Task", "Insert values : " + values.toString());

                    db.insertOrThrow("expenses", null, values);
                }
                c.close();

                // Step 7

                currentStep = 7;
                publishProgress(new TaskProgress(currentStep, null));

                Logger.info("UpgradeToV2Task", ">>> Import reminders");

                // Occurrences are cleared as well, because one occurrence per reminder is rebuilt
                // below.
                db.delete("reminders", null, null);
                db.delete("reminder_occurrences", null, null);
                c = importDb.query("reminders", null, null, null, null, null, null);
                while (c.moveToNext()) {
                    ContentValues values = new ContentValues();
                    int modFlags = c.getInt(c.getColumnIndex("rem_mod"));

                    values.put("rem_id", c.getLong(c.getColumnIndex("rem_id")));
                    values.put("rem_vehicle_id", c.getLong(c.getColumnIndex("rem_followup_id")));
                    values.put("rem_etype_id", c.getLong(c.getColumnIndex("rem_ctype_id")));
                    values.put("rem_note", c.getString(c.getColumnIndex("rem_note")));
                    values.put("rem_mod", modFlags);
                    values.put("rem_condition", c.getInt(c.getColumnIndex("rem_condition")));
                    // The time fields are copied as a group keyed on rem_last_date. If it is null,
                    // the repeat step and remind-before values are written as null even when the
                    // old row had numbers there.
                    if (!c.isNull(c.getColumnIndex("rem_last_date"))) {
                        values.put("rem_last_date", c.getLong(c.getColumnIndex("rem_last_date")));
                        values.put("rem_repeat_time_step", c.getInt(c.getColumnIndex("rem_repeat_time_step")));
                        values.put("rem_time_before_remind", c.getInt(c.getColumnIndex("rem_time_before_remind")));
                    } else {
                        values.putNull("rem_last_date");
                        values.putNull("rem_repeat_time_step");
                        values.putNull("rem_time_before_remind");
                    }
                    // The distance fields follow the same rule, keyed on rem_last_odometer.
                    if (!c.isNull(c.getColumnIndex("rem_last_odometer"))) {
                        values.put("rem_last_odometer", c.getLong(c.getColumnIndex("rem_last_odometer")));
                        values.put("rem_repeat_dist_step", c.getInt(c.getColumnIndex("rem_repeat_dist_step")));
                        values.put("rem_distance_before_remind", c.getInt(c.getColumnIndex("rem_distance_before_remind")));
                    } else {
                        values.putNull("rem_last_odometer");
                        values.putNull("rem_repeat_dist_step");
                        values.putNull("rem_distance_before_remind");
                    }
                    values.put("rem_notification", c.getInt(c.getColumnIndex("rem_notification")));

                    Logger.debug("UpgradeToV2Task", "Insert values : " + values.toString());

                    db.insertOrThrow("reminders", null, values);
                    // The same ContentValues is cleared and reused for the occurrence row.
                    values.clear();

                    // Create next occurrences
                    values.put("remoc_reminder_id", c.getLong(c.getColumnIndex("rem_id")));

                    if (c.isNull(c.getColumnIndex("rem_due_date"))) {
                        values.putNull("remoc_due_date");
                    } else {
                        values.put("remoc_due_date", c.getLong(c.getColumnIndex("rem_due_date")));
                    }
                    if (c.isNull(c.getColumnIndex("rem_due_odometer"))) {
                        values.putNull("remoc_due_odometer");
                    } else {
                        values.put("remoc_due_odometer", c.getLong(c.getColumnIndex("rem_due_odometer")));
                    }
                    values.putNull("remoc_expense_id");
                    values.put("remoc_done", 0);

                    Logger.debug("UpgradeToV2Task", "Insert values : " + values.toString());

                    db.insertOrThrow("reminder_occurrences", null, values);
                }
                c.close();

                // Step 8

                currentStep = 8;
                // Step 8 is published just before the commit, so a failure at commit time still
                // reads as step 8.
                publishProgress(new TaskProgress(currentStep, null));

                db.setTransactionSuccessful();
                upgraded = true;
            } catch (Exception e) {
                // upgraded stays false. For example, an exception while reading stations sets the
                // bar to 10 with "Upgrade failed at step 3", which becomes the callback's
                // lastMessage.
                publishProgress(new TaskProgress(10, "Upgrade failed at step " + currentStep));
                Logger.error("UpgradeToV2Task", e);
            } finally {
                // An exception can leave the current cursor open, so it is closed here before the
                // transaction ends.
                if (c != null && !c.isClosed())
                    c.close();
                // Commits if setTransactionSuccessful ran; otherwise rolls back.
                db.endTransaction();
            }

            // Add fire trigger for all vehicles
            FireTriggers.addFireTriggersForAllVehicles(db);
            // After success currentStep is 8, so this publishes 9. After a failure at step 3 it
            // publishes 4, then the final 10 below.
            publishProgress(new TaskProgress(++currentStep, null));

            // Either may be null if the failure happened before the old file was opened.
            if (importDb != null)
                importDb.close();
            if (importHelper != null)
                importHelper.close();

            // The null message keeps the last text. After success that is "Upgrade in
            // progress...", which becomes lastMessage.
            publishProgress(new TaskProgress(10, null));
        }

        // True only if the upgrade was already done or the commit was reached.
        return upgraded;
    }

    @Override
    protected void onProgressUpdate(TaskProgress... values) {
        // Runs on the UI thread, so the dialog can be updated here.
        showProgress(values);
    }

    protected void showProgress(TaskProgress... values) {
        // Only the first value is read; each publishProgress call in this class passes exactly
        // one.
        TaskProgress progress = values[0];
        progressDialog.setProgress(progress.progress);
        // A null message keeps the current dialog text and the last message.
        if (progress.message != null) {
            progressDialog.setMessage(progress.message);
            lastMessage = progress.message;
        }

        Logger.debug("UpgradeToV2Task", "Progress " + progress.progress + " " + (progress.message == null ? "" : "(" + progress.message + ")"));
        lastProgress = progress.progress;
    }

    @Override
    protected void onPostExecute(Boolean upgrade) {
        onUpgradeFinished(upgrade);
    }

    /**
     * The success text is set on the dialog only; lastMessage is not updated, so the callback
     * still gets the last published message.
     */
    protected void onUpgradeFinished(Boolean upgraded) {
        if (upgraded) {
            progressDialog.setMessage("Upgrade to v2 succeeded !!!");
        }
        // Enabling OK lets the user close the dialog. That press calls onCancel after onFinished
        // has already run.
        progressDialog.getButton(ProgressDialog.BUTTON_POSITIVE).setEnabled(true);

        // The Boolean comes from doInBackground, which returns a primitive boolean, so it is never
        // null here.
        callback.onFinished(upgraded.booleanValue(), lastProgress, lastMessage);
    }
}
