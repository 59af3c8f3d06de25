/*
 * Fills the fire_triggers table from the app's dated records. addFireTriggersForAllVehicles walks
 * every row of vehicles and calls addFireTriggersForVehicle for each. That method reads the dates
 * of the vehicle's fill-ups and expenses and hands each date to replaceFireTrigger, with trigger 1
 * for fill-ups and 2 for expenses. Each query builds its WHERE clause by appending the numeric id,
 * and the caller owns the database and any transaction around it.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class FireTriggers {

    public static void replaceFireTrigger(SQLiteDatabase db, int trigger, long vehicleId, Long date) {
        ContentValues v = new ContentValues(3);
        v.put("fire_trigger_id", trigger);
        v.put("fire_vehicle_id", vehicleId);
        v.put("fire_date", date);
        db.insert("fire_triggers", null, v);
        db.delete("fire_triggers", "fire_trigger_id=" + trigger, null);
    }

    public static void addFireTriggersForVehicle(SQLiteDatabase db, long vehicleId) {
        Cursor c;

        c = db.query("fillups", new String[] {"fill_date"}, "fill_vehicle_id=" + vehicleId, null, null, null, null);
        while (c.moveToNext()) {
            replaceFireTrigger(db, 1, vehicleId, c.getLong(0));
        }
        c.close();

        c = db.query("expenses", new String[] {"exp_date"}, "exp_vehicle_id=" + vehicleId, null, null, null, null);
        while (c.moveToNext()) {
            replaceFireTrigger(db, 2, vehicleId, c.getLong(0));
        }
        c.close();
    }

    public static void addFireTriggersForAllVehicles(SQLiteDatabase db) {
        Cursor c = db.query("vehicles", new String[] {"vehi_id"}, null, null, null, null, null);
        while (c.moveToNext()) {
            addFireTriggersForVehicle(db, c.getLong(0));
        }
        c.close();
    }
}
