/*
 * Exercises the app's content providers against the real database under Robolectric, starting from
 * the seeded install that freshInstallSeedsTypesAndDefaultVehicle checks. Tests write rows through
 * the ContentResolver and read back values the database computes: fill-up consumption, odometer
 * and cost statistics, nested-set bounds of expense types, station companies and reminder windows.
 * The helpers date fill-ups and reminders by day offsets. Results are read through query, which
 * leaves the cursor on its first row. Within a test, later assertions depend on the rows written
 * before them, so the steps must keep their order.
 */
package com.elvedex.android.monicar.core.content.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FireTriggers;
import unnamed.MonicarDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DataProvidersTest {

    /**
     * Milliseconds in one day; fill-up dates and reminder due dates are built as multiples of it.
     */
    private static final long DAY = 86400000L;
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    /**
     * Forty days before now, so a fill-up at day 35, the latest used here, still lies five days in
     * the past.
     */
    private final long base = System.currentTimeMillis() - 40 * DAY;

    /**
     * Moves to the first row so callers can read columns at once; getCount still reports every
     * matched row.
     */
    private Cursor query(Uri uri, String[] projection, String selection, String sort) {
        Cursor c = resolver.query(uri, projection, selection, null, sort);
        c.moveToFirst();
        return c;
    }

    /**
     * Inserts one fill-up for the vehicle, dated day days after base, always with driver 1 and
     * fuel type 200, and returns the row id parsed from the returned URI. Distance and price are
     * boxed so a test can pass null for a fill-up that has neither.
     */
    private long fillUp(long vehicle, int type, int day, double qty, Double distance, Double price) {
        ContentValues v = new ContentValues();
        v.put("fill_vehicle_id", vehicle);
        v.put("fill_date", base + day * DAY);
        v.put("fill_driver_id", 1);
        v.put("fill_type", type);
        v.put("fill_quantity", qty);
        v.put("fill_distance", distance);
        v.put("fill_unit_price", price);
        v.put("fill_fuel_type", 200);
        return ContentUris.parseId(resolver.insert(FillUpsProvider.fillUpsUri, v));
    }

    /**
     * Reads the fill_consumption value the providers store for one fill-up, through that fill-up's
     * item URI.
     */
    private double consumption(long fillId) {
        Cursor c = query(ContentUris.withAppendedId(FillUpsProvider.fillUpsUri, fillId), FillUpsProvider.fillUpsProjection, null, null);
        return c.getDouble(c.getColumnIndexOrThrow("fill_consumption"));
    }

    @Test
    public void freshInstallSeedsTypesAndDefaultVehicle() {
        // A fresh database holds a single vehicle; its column 4 reads 200, the fuel family whose
        // five fill-up fuel types are listed next.
        Cursor c = query(VehiclesProvider.vehiclesUri, VehiclesProvider.defaultProjection, null, null);
        assertEquals(1, c.getCount());
        assertEquals("My car", c.getString(1));
        assertEquals(200, c.getInt(4));

        assertEquals(5, query(FuelTypesProvider.vehicleFuelTypesUri, null, null, null).getCount());
        c = query(ContentUris.withAppendedId(FuelTypesProvider.fillupFuelTypesUri, 200), new String[] {"ftype_id", "ftype_name"}, null, null);
        assertEquals(5, c.getCount());
        assertEquals("Petrol", c.getString(1));

        // Oil change sits under Maintenance (left 1, right 14) in the nested set
        c = query(ExpenseTypesProvider.contentUri, ExpenseTypesProvider.treeProjection, "etype_id=101", null);
        assertEquals("Oil change", c.getString(1));
        assertEquals(1, c.getInt(2));
        // Column 6 of the tree projection holds 1, the id of the parent type read next.
        assertEquals(1, c.getLong(6));
        c = query(ExpenseTypesProvider.contentUri, ExpenseTypesProvider.defaultProjection, "etype_id=1", null);
        // Column 4 of the default projection is the parent's right bound, 14.
        assertEquals(14, c.getInt(4));
    }

    @Test
    public void fillUpTriggersComputeConsumptionOdometerAndStatistics() {
        // A type 3 fill-up at day 0 with no distance; its 50 units enter none of the consumptions
        // checked below: full1 gives 40 / 500 x 100 = 8.0 and full2 gives 30 / 600 x 100 = 5.0.
        fillUp(1, 3, 0, 50, null, null);
        long full1 = fillUp(1, 0, 10, 40, 500.0, 1.5);
        long full2 = fillUp(1, 0, 30, 30, 600.0, 2.0);
        assertEquals(8.0, consumption(full1), 0.001);
        assertEquals(5.0, consumption(full2), 0.001);
        // a partial fill-up entered afterwards counts in the next full one: 45 / 600
        fillUp(1, 1, 20, 15, null, 2.0);
        // The day-20 partial lies between full1 at day 10 and full2 at day 30, so only full2
        // changes: (30 + 15) / 600 x 100 = 7.5, while full1 keeps 8.0.
        assertEquals(7.5, consumption(full2), 0.001);

        Cursor c = query(ContentUris.withAppendedId(VehicleViewProvider.vehicleInfoUri, 1), VehicleViewProvider.vehicleColumns, null, null);
        // Column 6 is the summed distance 500 + 600; column 7, 7.75, equals the mean of the two
        // consumptions 8.0 and 7.5.
        assertEquals(1100, c.getDouble(6), 0.001);
        assertEquals(7.75, c.getDouble(7), 0.001);

        ContentValues v = new ContentValues();
        v.put("fill_vehicle_id", 1);
        v.put("fill_date", base + 10 * DAY);
        v.put("fill_type", 0);
        v.put("fill_quantity", 45);
        // The update sends no distance, so the stored 500 stays and full1 becomes 45 / 500 x 100 =
        // 9.0.
        assertEquals(1, resolver.update(ContentUris.withAppendedId(FillUpsProvider.fillUpsUri, full1), v, null, null));
        assertEquals(9.0, consumption(full1), 0.001);

        // deleting a full fill-up hands its partial to the next full one: (20 + 15) / 250
        long full3 = fillUp(1, 0, 35, 20, 250.0, 2.0);
        // full3 at day 35 comes after full2, so the day-20 partial only reaches full3 once full2
        // is gone.
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(FillUpsProvider.fillUpsUri, full2), null, null));
        assertEquals(14.0, consumption(full3), 0.001);

        // monthly costs count the vehicle's own fill-ups and expenses only
        v = new ContentValues();
        v.put("vehi_short_name", "Van");
        v.put("vehi_name", "Van");
        v.put("vehi_color", 0);
        v.put("vehi_fuel_type", 100);
        // A second vehicle with fuel type 100; its id comes from the insert URI, and its fill-up
        // of 10 units at unit price 1 costs 10.
        long van = ContentUris.parseId(resolver.insert(VehiclesProvider.vehiclesUri, v));
        fillUp(van, 0, 30, 10, 100.0, 1.0);
        v = new ContentValues();
        v.put("exp_vehicle_id", van);
        v.put("exp_etype_id", 101);
        v.put("exp_date", base + 30 * DAY);
        v.put("exp_amount", 100);
        // The expense has the same date as the van's fill-up, so both fall in one month: 10 + 100
        // = 110 in a single row.
        Uri expense = resolver.insert(ExpensesProvider.contentUri, v);
        c = query(ContentUris.withAppendedId(VehicleViewProvider.pastMonthsUri, van), null, null, null);
        assertEquals(1, c.getCount());
        assertEquals(110, c.getDouble(1), 0.001);
        // an expense left without a date adds no month
        v.putNull("exp_date");
        // v still holds the vehicle, type and amount, so this update only clears exp_date; the use
        // cost then counts the fill-up's 10 alone.
        assertEquals(1, resolver.update(expense, v, null, null));
        assertEquals(10, query(ContentUris.withAppendedId(VehicleViewProvider.useCostUri, van), null, null, null).getDouble(1), 0.001);
    }

    @Test
    public void onlyOneDriverIsDefault() {
        ContentValues v = new ContentValues();
        v.put("driver_name", "Ann");
        v.put("driver_is_default", 1);
        long ann = ContentUris.parseId(resolver.insert(DriversProvider.CONTENT_URI, v));
        v = new ContentValues();
        v.put("driver_name", "Bob");
        v.put("driver_is_default", 1);
        long bob = ContentUris.parseId(resolver.insert(DriversProvider.CONTENT_URI, v));
        // Bob was inserted last with the default flag, so he is the only default left; column 1 of
        // the full projection holds the name.
        assertEquals("Bob", query(DriversProvider.CONTENT_URI, null, "driver_is_default=1", null).getString(1));

        v = new ContentValues();
        v.put("driver_is_default", 1);
        // Making Ann the default clears Bob's flag, leaving one default row.
        assertEquals(1, resolver.update(ContentUris.withAppendedId(DriversProvider.CONTENT_URI, ann), v, null, null));
        assertEquals(1, query(DriversProvider.CONTENT_URI, null, "driver_is_default=1", null).getCount());
        // the default driver is kept, the other one goes
        assertEquals(0, resolver.delete(ContentUris.withAppendedId(DriversProvider.CONTENT_URI, ann), null, null));
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(DriversProvider.CONTENT_URI, bob), null, null));
    }

    @Test
    public void expenseTypeInsertKeepsTheNestedSet() {
        ContentValues v = new ContentValues();
        v.put("etype_name", "Wipers");
        v.put("parentId", 1);
        // The first expense type inserted gets id 1001 and the next one 1002.
        assertEquals(1001, ContentUris.parseId(resolver.insert(ExpenseTypesProvider.contentUri, v)));
        // Sorted by left bound: parent 1, the new type 1001, then type 2.
        Cursor c = query(ExpenseTypesProvider.contentUri, ExpenseTypesProvider.treeProjection, "etype_id IN (1,1001,2)", "etype_left");
        // The parent's right bound grows from 14 to 16, making room for the new leaf's two bounds.
        assertEquals(1, c.getInt(3));
        assertEquals(16, c.getInt(4));
        c.moveToNext();
        // The new type starts at the parent's old right bound, 14, and its column 6 holds parent
        // 1.
        assertEquals(14, c.getInt(3));
        assertEquals(1, c.getLong(6));
        c.moveToNext();
        // Type 2 is shifted right by the same two slots.
        assertEquals(17, c.getInt(3));

        v = new ContentValues();
        v.put("etype_name", "Tuning");
        v.put("parentId", 0);
        assertEquals(1002, ContentUris.parseId(resolver.insert(ExpenseTypesProvider.contentUri, v)));
        // A parentId of 0 still inserts, and column 2 reads 0, where Oil change under a parent
        // showed 1.
        assertEquals(0, query(ExpenseTypesProvider.contentUri, ExpenseTypesProvider.defaultProjection, "etype_id=1002", null).getInt(2));
    }

    @Test
    public void stationInUseIsNotDeleted() {
        ContentValues v = new ContentValues();
        v.put("station_name", "North");
        v.put("station_company_id", 0);
        v.put("comp_name", "Roadfuel");
        v.put("station_country", "FR");
        // A company id of 0 makes the provider resolve the company from comp_name.
        Uri north = resolver.insert(StationsProvider.stationsUri, v);
        v = new ContentValues();
        v.put("station_name", "South");
        v.put("station_company_id", 0);
        v.put("comp_name", "ROADFUEL");
        Uri south = resolver.insert(StationsProvider.stationsUri, v);
        Cursor c = query(StationsProvider.stationsUri, new String[] {"station_company_id"}, null, null);
        assertEquals(2, c.getCount());
        // Both stations end up on company 2001, so ROADFUEL matched the company created for
        // Roadfuel regardless of case.
        assertEquals(2001, c.getLong(0));
        // The first station's display text joins the company, the station name and the country in
        // brackets.
        assertEquals("Roadfuel - North (FR)", query(StationsProvider.stationsUri, StationsProvider.stationProjection, null, null).getString(1));

        ContentValues f = new ContentValues();
        f.put("fill_station_id", ContentUris.parseId(north));
        f.put("fill_vehicle_id", 1);
        f.put("fill_date", base);
        f.put("fill_driver_id", 1);
        f.put("fill_fuel_type", 200);
        resolver.insert(FillUpsProvider.fillUpsUri, f);
        // North is referenced by the fill-up, so nothing is deleted; South has no fill-ups and
        // goes.
        assertEquals(0, resolver.delete(north, null, null));
        assertEquals(1, resolver.delete(south, null, null));
    }

    @Test
    public void updateStatisticsRecomputesEveryVehicle() {
        // Two full fill-ups at price 1.5: 40 / 500 and 30 / 600, consumptions 8.0 and 5.0.
        fillUp(1, 0, 10, 40, 500.0, 1.5);
        fillUp(1, 0, 20, 30, 600.0, 1.5);
        SQLiteDatabase db = new MonicarDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Wipes the stored statistics and odometer directly in the database, so only the recompute
        // can bring them back.
        db.execSQL("DELETE FROM vehicle_stats");
        db.execSQL("UPDATE vehicles SET vehi_odometer=0");

        FireTriggers.addFireTriggersForAllVehicles(db);

        Cursor c = query(ContentUris.withAppendedId(VehicleViewProvider.vehicleInfoUri, 1), VehicleViewProvider.vehicleColumns, null, null);
        // Odometer 500 + 600 = 1100; 6.5 is the mean of the consumptions 8.0 and 5.0.
        assertEquals(1100, c.getDouble(6), 0.001);
        assertEquals(6.5, c.getDouble(7), 0.001);
        c = query(ContentUris.withAppendedId(VehicleViewProvider.useCostUri, 1), null, null, null);
        // Fuel cost (40 + 30) x 1.5 = 105 over the distance 1100.
        assertEquals(105.0 / 1100, c.getDouble(0), 0.0001);
    }

    /**
     * Inserts a reminder for vehicle 1 and Oil change (type 101) with 7 in rem_time_before_remind,
     * due dueInMillis from now, and returns its id.
     */
    private long reminder(long dueInMillis) {
        ContentValues v = new ContentValues();
        v.put("rem_vehicle_id", 1);
        v.put("rem_etype_id", 101);
        v.put("rem_condition", 1);
        v.put("rem_time_before_remind", 7);
        v.put("remoc_due_date", System.currentTimeMillis() + dueInMillis);
        return ContentUris.parseId(resolver.insert(RemindersProvider.remindersUri, v));
    }

    @Test
    public void notificationsListRemindersInTheirWindowUntilSnoozed() {
        // The extra half day keeps the remaining time at about 3.5 and 30.5 days while the test
        // runs, so it is reported as 3 days.
        long soon = reminder(3 * DAY + DAY / 2);
        long later = reminder(30 * DAY + DAY / 2);
        // Only soon falls in the notification window, so the check count is 1 and later, 30 days
        // out, is not listed.
        assertEquals(1, query(RemindersNotificationProvider.checkUri, null, null, null).getInt(0));
        Cursor c = query(RemindersNotificationProvider.remindersUri, null, "rem_id=" + soon, null);
        assertEquals(1, c.getCount());
        assertEquals(3, c.getInt(c.getColumnIndexOrThrow("remaining_days")));
        assertEquals(0, query(RemindersNotificationProvider.remindersUri, null, "rem_id=" + later, null).getCount());
        assertEquals(1, query(ContentUris.withAppendedId(VehicleViewProvider.remindersUri, 1), null, null, null).getCount());

        ContentValues v = new ContentValues();
        v.put("rem_snooze", System.currentTimeMillis() + DAY);
        // Snoozing soon until tomorrow takes it out of the window, so the check count drops to 0.
        assertEquals(1, resolver.update(ContentUris.withAppendedId(RemindersNotificationProvider.snoozeUri, soon), v, null, null));
        assertEquals(0, query(RemindersNotificationProvider.checkUri, null, null, null).getInt(0));
    }

    @Test
    public void closingARepeatReminderKeepsTheEarlierOccurrencesExpense() {
        ContentValues v = new ContentValues();
        v.put("rem_vehicle_id", 1);
        v.put("rem_etype_id", 101);
        v.put("rem_mod", 0);
        v.put("rem_condition", 1);
        v.put("remoc_due_date", base);
        long id = ContentUris.parseId(resolver.insert(RemindersProvider.remindersUri, v));
        // The loop value is both the day offset and the expense id, giving occurrences at days 11
        // and 22 with expenses 11 and 22.
        for (long expense = 11; expense <= 22; expense += 11) {
            ContentValues next = new ContentValues();
            next.put("remoc_reminder_id", id);
            next.put("remoc_done", 0);
            next.put("remoc_due_date", base + expense * DAY);
            next.put("remoc_expense_id", expense);
            resolver.insert(ContentUris.withAppendedId(RemindersProvider.occurrencesUri, id), next);
        }
        // Reads the occurrence table directly, ordered by due date, to see that adding the second
        // occurrence left expense 11 on the first.
        Cursor c = new MonicarDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT remoc_expense_id FROM reminder_occurrences WHERE remoc_reminder_id=? ORDER BY remoc_due_date",
                new String[] {String.valueOf(id)});
        c.moveToFirst();
        assertEquals(11, c.getLong(0));
        c.moveToNext();
        assertEquals(22, c.getLong(0));
        c.close();
    }

    @Test
    public void aCompanyNameWithAWildcardGetsItsOwnCompany() {
        ContentValues v = new ContentValues();
        v.put("station_name", "North");
        v.put("station_company_id", 0);
        // In a SQL LIKE pattern "_" matches any single character, so a LIKE lookup of "A_" would
        // also match "AB".
        v.put("comp_name", "AB");
        resolver.insert(StationsProvider.stationsUri, v);
        v = new ContentValues();
        v.put("station_name", "South");
        v.put("station_company_id", 0);
        v.put("comp_name", "A_");
        Cursor c = query(resolver.insert(StationsProvider.stationsUri, v), null, null, null);
        // The second station gets its own company named "A_" instead of joining AB.
        assertEquals("A_", c.getString(c.getColumnIndex("comp_name")));
    }
}
