/*
 * Serves read-only summary cursors for one vehicle at a time: each URI ends in a vehicle id, and
 * query runs a fixed SQL shape chosen by the URI. Column lists and the reminder state expression
 * sit in static arrays; the public ones are not used by query itself and are left for callers to
 * pass as projections. Every cursor returned is registered on the exact URI it was asked for, so
 * writers elsewhere must notify that URI, or an ancestor of it, for screens to refresh. Writes are
 * not supported.
 */
package com.elvedex.android.monicar.core.content.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.MonicarDatabaseHelper;

public class VehicleViewProvider extends ContentProvider {

    /**
     * '#' matches only a numeric segment, so usecost/current/5 is never caught by usecost/#; any
     * path not registered below yields NO_MATCH and an exception in query.
     */
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * These are base URIs without an id; query only matches them with a numeric id appended, such
     * as vehicleInfoUri followed by /7.
     */
    public static final Uri vehicleInfoUri = Uri.parse("content://com.elvedex.android.monicar.lite.VehicleViewProvider/vehicleview/vehicleinfo");
    public static final Uri consumptionUri = Uri.parse("content://com.elvedex.android.monicar.lite.VehicleViewProvider/vehicleview/consumption");
    public static final Uri useCostUri = Uri.parse("content://com.elvedex.android.monicar.lite.VehicleViewProvider/vehicleview/usecost");
    public static final Uri currentUseCostUri = Uri.parse("content://com.elvedex.android.monicar.lite.VehicleViewProvider/vehicleview/usecost/current");
    public static final Uri pastMonthsUri = Uri.parse("content://com.elvedex.android.monicar.lite.VehicleViewProvider/vehicleview/usecost/pastmonths");
    public static final Uri lastExpUri = Uri.parse("content://com.elvedex.android.monicar.lite.VehicleViewProvider/vehicleview/usecost/lastexp");
    public static final Uri remindersUri = Uri.parse("content://com.elvedex.android.monicar.lite.VehicleViewProvider/vehicleview/reminders");

    /**
     * One row per reminder occurrence: days until due, distance until due, average past cost of
     * the same expense type on the same vehicle, a state code and the vehicle's alert count. Due
     * dates are divided by 1000 to compare with strftime('%s') seconds, then by 86400 for whole
     * days, so a due date 172800000 ms after now gives 2. The state is 3 when done, 0 when overdue
     * by date or odometer, 1 inside the remind-before window, else 2; a null window yields 999999,
     * which never passes the <=0 test.
     */
    private static final String[] reminderColumns = new String[] {
        "rem_id","etype_name",
        "(((remoc_due_date/1000)-strftime('%s', 'now'))/86400)","(remoc_due_odometer-vehi_odometer)",
        "(SELECT AVG(exp_amount) FROM expenses WHERE exp_etype_id=rem_etype_id AND exp_vehicle_id=rem_vehicle_id) estimated_cost",
        "( CASE WHEN remoc_done THEN 3 ELSE CASE WHEN ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)<0 OR (remoc_due_odometer-vehi_odometer)<0) THEN 0 ELSE CASE WHEN ((CASE WHEN rem_time_before_remind IS NULL THEN 999999 ELSE (((remoc_due_date/1000)-(rem_time_before_remind*86400)-strftime('%s', 'now'))/86400) END)<=0 OR (CASE WHEN rem_distance_before_remind IS NULL THEN 999999 ELSE (remoc_due_odometer-rem_distance_before_remind-vehi_odometer)END)<=0) THEN 1 ELSE 2 END END END)",
        "(SELECT COUNT(*) FROM reminders,reminder_occurrences WHERE rem_id=remoc_reminder_id AND rem_vehicle_id=vehi_id AND ( CASE WHEN remoc_done THEN 3 ELSE CASE WHEN ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)<0 OR (remoc_due_odometer-vehi_odometer)<0) THEN 0 ELSE CASE WHEN ((CASE WHEN rem_time_before_remind IS NULL THEN 999999 ELSE (((remoc_due_date/1000)-(rem_time_before_remind*86400)-strftime('%s', 'now'))/86400) END)<=0 OR (CASE WHEN rem_distance_before_remind IS NULL THEN 999999 ELSE (remoc_due_odometer-rem_distance_before_remind-vehi_odometer)END)<=0) THEN 1 ELSE 2 END END END) BETWEEN 0 AND 1) notify_count"
    };
    /**
     * The vstat_* columns come from vehicle_stats, so this list fits the vehicleinfo query, whose
     * LEFT JOIN leaves them null for a vehicle without stats.
     */
    public static final String[] vehicleColumns = new String[] { "vehi_id","vehi_name","vehi_picture","vehi_color","vehi_type","vehi_fuel_type","vehi_odometer","vstat_fuel_consumption","vstat_autonomy","vstat_refuel_avg_duration","vstat_last_fillup_date" };
    /**
     * urban averages fill_consumption over the same vehicle's fillups with fill_roads=1 and
     * fill_type=0, extra_urban over fill_roads 2, 4 or 6; each is null when no fillup qualifies.
     */
    public static final String[] fillupColumns = new String[] {
        "fill_id","fill_date","fill_type","fill_distance","fill_quantity","fill_consumption","fill_fuel_type","ftype_name","fill_unit_price",
        "vstat_refuel_avg_duration","vstat_autonomy","vstat_estimated_autonomy","vstat_fuel_consumption","vstat_fuel_economy",
        "(SELECT AVG(f2.fill_consumption) FROM fillups f2  WHERE f2.fill_roads=1 AND f2.fill_type=0 AND f2.fill_vehicle_id=fillups.fill_vehicle_id) urban",
        "(SELECT AVG(f2.fill_consumption) FROM fillups f2  WHERE fill_roads IN (2, 4, 6) AND fill_type=0 AND fillups.fill_vehicle_id=f2.fill_vehicle_id) extra_urban",
        "vsamml_average","vsamml_minimum","vsamml_maximum"
    };
    private static final String[] expenseColumns = new String[] {
            "exp_id","exp_date","exp_amount","exp_odometer","etype_name"
    };
    /**
     * TOTAL gives 0.0 rather than null when the vehicle has no cost row for the current year.
     * Because the query runs over expenses, it returns one row per expense of the vehicle, each
     * carrying the same two totals, and no row at all when the vehicle has no expenses.
     */
    private static final String[] currentCostColumns = new String[] {
        "(SELECT TOTAL(vehi_cost_fillups) FROM vehicle_costs WHERE vehi_cost_vehicle_id=exp_vehicle_id AND vehi_cost_year=STRFTIME('%Y', 'now') ) fillups_cost",
        "(SELECT TOTAL(vehi_cost_expenses) FROM vehicle_costs WHERE vehi_cost_vehicle_id=exp_vehicle_id AND vehi_cost_year=STRFTIME('%Y', 'now') ) expenses_cost"
    };
    /**
     * amount counts a missing expense or fillup cost as 0, so a month with fillups of 40 and null
     * expenses gives 40.
     */
    public static final String[] monthlyCostColumns = new String[] {
        "vehi_cost_month","(IFNULL(vehi_cost_expenses,0)+IFNULL(vehi_cost_fillups,0)) amount","vehi_cost_year"
    };
    /**
     * Used without GROUP BY, so both aggregates fold every joined cost row into one result row:
     * cost rows of 100 and 200 with vstat_fillups_total_distance 1500 give cost_per_dist 0.2 and
     * avg_per_month 150.
     */
    public static final String[] costPerDistanceColumns = new String[] {
        "(TOTAL(IFNULL(vehi_cost_expenses,0)+IFNULL(vehi_cost_fillups,0))/vstat_fillups_total_distance) cost_per_dist",
        "(AVG(IFNULL(vehi_cost_expenses,0)+IFNULL(vehi_cost_fillups,0))) avg_per_month"
    };

    /**
     * Match codes returned by the matcher; query only needs them to be distinct.
     */
    private static final int VEHICLE_INFO_ID = 100;
    private static final int CONSUMPTION_LATEST_FILLUP_ID = 200;
    private static final int USECOST_ID = 300;
    private static final int USECOST_LAST_EXP = 301;
    private static final int USECOST_DIST = 302;
    private static final int USECOST_CURRENT = 303;
    private static final int REMINDERS_ID = 400;

    static {
        matcher.addURI("com.elvedex.android.monicar.lite.VehicleViewProvider","vehicleview/vehicleinfo/#",VEHICLE_INFO_ID);
        matcher.addURI("com.elvedex.android.monicar.lite.VehicleViewProvider","vehicleview/consumption/#",CONSUMPTION_LATEST_FILLUP_ID);
        matcher.addURI("com.elvedex.android.monicar.lite.VehicleViewProvider","vehicleview/usecost/#",USECOST_ID);
        matcher.addURI("com.elvedex.android.monicar.lite.VehicleViewProvider","vehicleview/usecost/current/#",USECOST_CURRENT);
        matcher.addURI("com.elvedex.android.monicar.lite.VehicleViewProvider","vehicleview/usecost/lastexp/#",USECOST_LAST_EXP);
        matcher.addURI("com.elvedex.android.monicar.lite.VehicleViewProvider","vehicleview/usecost/pastmonths/#",USECOST_DIST);
        matcher.addURI("com.elvedex.android.monicar.lite.VehicleViewProvider","vehicleview/reminders/#",REMINDERS_ID);
    }

    private MonicarDatabaseHelper databaseHelper;

    @Override
    public boolean onCreate() {
        databaseHelper = new MonicarDatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = null;

        // Every branch takes the vehicle id from the last path segment and ignores selection and
        // selectionArgs; projection is honoured only by vehicleinfo and consumption, sortOrder
        // only by vehicleinfo.
        switch (matcher.match(uri)) {
            case VEHICLE_INFO_ID:
                // A vehicle with no vehicle_stats row still gives one row, with null statistics.
                cursor = db.query(
                    "vehicles LEFT JOIN vehicle_stats s ON vehi_id=s.vstat_vehicle_id",
                    projection,
                    "vehi_id=" + uri.getLastPathSegment(),
                    null,null,null,sortOrder
                );
            break;
            case CONSUMPTION_LATEST_FILLUP_ID:
                // The LIMIT rides in the order-by argument, so only the most recent fillup is
                // returned, with its fuel type name and the vehicle's stats rows joined on.
                cursor = db.query(
                    "fillups " +
                        "LEFT JOIN fuel_types ON fill_fuel_type=ftype_id " +
                        "LEFT JOIN vehicle_stats ON fill_vehicle_id=vstat_vehicle_id " +
                        "LEFT JOIN vehicle_stats_amml ON fill_vehicle_id=vsamml_vehicle_id",
                    projection,
                    "fill_vehicle_id=" + uri.getLastPathSegment(),
                    null,null,null,
                    "fill_date DESC LIMIT 1"
                );
            break;
            case USECOST_ID:
                // vehicle_stats drives the join, so a vehicle without stats still gets a single
                // aggregate row, whose values are null.
                cursor = db.query(
                    "vehicle_stats LEFT JOIN vehicle_costs ON vehi_cost_vehicle_id=vstat_vehicle_id",
                    costPerDistanceColumns,
                    "vstat_vehicle_id=" + uri.getLastPathSegment(),
                    null,null,null,
                    null
                );
            break;
            case USECOST_CURRENT:
                // exp_date DESC has no effect on the values, since the totals are the same on
                // every row.
                cursor = db.query(
                    "expenses",
                    currentCostColumns,
                    "exp_vehicle_id=" + uri.getLastPathSegment(),
                    null,null,null,
                    "exp_date DESC"
                );
            break;
            case USECOST_LAST_EXP:
                // Returns every expense of the vehicle, newest first; a reader wanting the last
                // one takes the first row, and an expense without a matching type has a null
                // etype_name.
                cursor = db.query(
                    "expenses LEFT JOIN expense_types ON exp_etype_id=etype_id",
                    expenseColumns,
                    "exp_vehicle_id=" + uri.getLastPathSegment(),
                    null,null,null,
                    "exp_date DESC"
                );
            break;
            // The join keeps every occurrence of a reminder with rem_mod=1 but only undone ones
            // when rem_mod=0. The WHERE repeats the state expression to keep states 0 and 1; the
            // sort orders by state, then by days left times 50 plus distance left, so 2 days and
            // 300 distance (400) come before 10 days and 0 distance (500). notify_count counts the
            // vehicle's occurrences in state 0 or 1.
            case REMINDERS_ID:
                cursor = db.query(
                    "reminders " +
                    "LEFT JOIN vehicles ON vehi_id=rem_vehicle_id " +
                    "LEFT JOIN expense_types ON etype_id=rem_etype_id " +
                    "LEFT JOIN reminder_occurrences ON remoc_reminder_id=rem_id AND (rem_mod=1 OR (rem_mod=0 AND remoc_done=0) )",
                    reminderColumns,
                    "rem_vehicle_id=" + uri.getLastPathSegment() + " AND ( CASE WHEN remoc_done THEN 3 ELSE CASE WHEN ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)<0 OR (remoc_due_odometer-vehi_odometer)<0) THEN 0 ELSE CASE WHEN ((CASE WHEN rem_time_before_remind IS NULL THEN 999999 ELSE (((remoc_due_date/1000)-(rem_time_before_remind*86400)-strftime('%s', 'now'))/86400) END)<=0 OR (CASE WHEN rem_distance_before_remind IS NULL THEN 999999 ELSE (remoc_due_odometer-rem_distance_before_remind-vehi_odometer)END)<=0) THEN 1 ELSE 2 END END END) BETWEEN 0 AND 1",
                    null,null,null,
                    "( CASE WHEN remoc_done THEN 3 ELSE CASE WHEN ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)<0 OR (remoc_due_odometer-vehi_odometer)<0) THEN 0 ELSE CASE WHEN ((CASE WHEN rem_time_before_remind IS NULL THEN 999999 ELSE (((remoc_due_date/1000)-(rem_time_before_remind*86400)-strftime('%s', 'now'))/86400) END)<=0 OR (CASE WHEN rem_distance_before_remind IS NULL THEN 999999 ELSE (remoc_due_odometer-rem_distance_before_remind-vehi_odometer)END)<=0) THEN 1 ELSE 2 END END END) ASC, (CASE WHEN remoc_due_date IS NULL THEN 0 ELSE ((((remoc_due_date/1000)-strftime('%s', 'now'))/86400)*50) END + CASE WHEN remoc_due_odometer IS NULL THEN 0 ELSE (remoc_due_odometer-vehi_odometer) END) ASC");
            break;
            case USECOST_DIST:
                // Months are stored as integers (3, not '03'), so year and month are compared as
                // the number yyyymm.
                cursor = db.query(
                    "vehicle_costs",
                    monthlyCostColumns,
                    "vehi_cost_vehicle_id=" + uri.getLastPathSegment() + " AND vehi_cost_year*100+vehi_cost_month>=STRFTIME('%Y%m', 'now', 'start of month', '-3 month')+0",
                    null,null,null,
                    "vehi_cost_year*100+vehi_cost_month ASC"
                );
            break;
            default:
                // Base URIs without an id, and any unregistered path, end here.
                throw new IllegalArgumentException("Unhandled URI: " + (uri != null ? uri.toString() : "NULL"));
        }

        // The cursor is marked changed when notifyChange hits this URI or an ancestor such as
        // vehicleInfoUri.
        if (cursor != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored; null is returned for every URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports 0 rows for every URI and deletes nothing.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports 0 rows for every URI and updates nothing.
        return 0;
    }
}
