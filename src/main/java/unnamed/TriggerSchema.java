/*
 * Installs SQLite views and triggers so that fuel-fill figures are derived inside the database.
 * Partial fills (fill_type 1) are linked through fill_full_fillup_id to the next later fill of
 * type 0 or 2 for the same vehicle. Each type 0 fill stores fill_consumption as the quantity of
 * itself plus its linked partials per 100 units of their combined distance, and the insert, update
 * and delete triggers relink and recompute the neighbours of any changed row. Vehicle-wide
 * statistics and monthly costs are recomputed only when a row is inserted into fire_triggers, and
 * createTriggers with drop set calls dropTriggers first.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Has no fields: each method only issues DDL on the SQLiteDatabase it is given, so the caller
 * decides the transaction and when the calls run.
 */
public class TriggerSchema {
    /**
     * Drops each trigger by name with IF EXISTS, so it succeeds on a database that has some, all
     * or none of them. createTriggers(database, true) relies on this list to recreate triggers
     * without "already exists" errors, so a trigger added to createTriggers must also be named
     * here or a drop-and-recreate will fail on it.
     */
    protected void dropTriggers(SQLiteDatabase database) {
        database.execSQL("DROP TRIGGER IF EXISTS trig_fillups_insert_full");
        database.execSQL("DROP TRIGGER IF EXISTS trig_fillups_insert_missed");
        database.execSQL("DROP TRIGGER IF EXISTS trig_fillups_insert_partial");
        database.execSQL("DROP TRIGGER IF EXISTS trig_fillups_delete_full_or_missed");
        database.execSQL("DROP TRIGGER IF EXISTS trig_fillups_delete_partial");
        database.execSQL("DROP TRIGGER IF EXISTS trig_fillups_update_full");
        database.execSQL("DROP TRIGGER IF EXISTS trig_fillups_update_partial");
        database.execSQL("DROP TRIGGER IF EXISTS trig_fillups_update_fill_date_or_type");
        database.execSQL("DROP TRIGGER IF EXISTS trig_update_fillups_stats");
        database.execSQL("DROP TRIGGER IF EXISTS trig_update_expenses_stats");
        database.execSQL("DROP TRIGGER IF EXISTS trig_expenses_on_type_changed");
        database.execSQL("DROP TRIGGER IF EXISTS trig_expenses_update_date_or_odometer_amount_changed");
        database.execSQL("DROP TRIGGER IF EXISTS trig_expenses_delete");
        database.execSQL("DROP TRIGGER IF EXISTS trig_vehicles_insert");
        database.execSQL("DROP TRIGGER IF EXISTS trig_vehicles_delete");
    }

    /**
     * Creates the two reporting views. CREATE VIEW here has no IF NOT EXISTS, so with drop false
     * the call raises an SQLException if either view is already present; callers rebuilding an
     * existing schema pass true.
     */
    protected void createViews(SQLiteDatabase database, boolean drop) {
        if (drop) {
            // SQLite has no ALTER VIEW, so changing a view's definition means dropping it and
            // creating it again.
            database.execSQL("DROP VIEW IF EXISTS vw_fillups_odometer");
            database.execSQL("DROP VIEW IF EXISTS vw_stations_pricing");
        }

        // Gives each fill a running odometer: the sum of fill_distance over that vehicle's fills
        // dated at or before it, the fill itself included. Example: fills on three dates with
        // distances 300, 250 and 400 get odometers 300, 550 and 950. Two fills with the same date
        // each include the other, so both show the same total. The correlated subquery runs once
        // per row, so cost grows with the square of a vehicle's fill count.
        database.execSQL(
                "CREATE VIEW vw_fillups_odometer AS " +
                    "SELECT " +
                        "f1.fill_id fillup_id, " +
                        "f1.fill_date fillup_date, " +
                        "f1.fill_vehicle_id fillup_vehicle_id, " +
                        "(SELECT SUM(f2.fill_distance) " +
                            "FROM fillups f2 " +
                            "WHERE " +
                                "f2.fill_vehicle_id=f1.fill_vehicle_id " +
                                "AND f2.fill_date<=f1.fill_date" +
                        ") fillup_odometer " +
                    "FROM fillups f1;"
        );

        // Produces one row per station and fuel type that has at least one fill; the inner join
        // drops pairs that were never used, and GROUP BY collapses their fills into one row. The
        // subqueries read f1.fill_station_id, which the join makes equal to station_id, so each
        // figure covers every fill of that pair. last is the unit price of the latest-dated fill,
        // and count counts only fills with a non-null price. Example: prices 1.50, 1.70 and 1.60
        // in date order give last 1.60, avg 1.60, min 1.50, max 1.70 and count 3.
        database.execSQL(
                "CREATE VIEW vw_stations_pricing AS " +
                    "SELECT " +
                        "station_id, " +
                        "station_name, " +
                        "ftype_id, " +
                        "ftype_name, " +
                        "(SELECT fill_unit_price FROM fillups f2 WHERE f2.fill_fuel_type=ftype_id AND f2.fill_station_id=f1.fill_station_id ORDER BY fill_date DESC LIMIT 1) last, " +
                        "(SELECT AVG(fill_unit_price) FROM fillups f2 WHERE f2.fill_fuel_type=ftype_id AND f2.fill_station_id=f1.fill_station_id) avg, " +
                        "(SELECT MIN(fill_unit_price) FROM fillups f2 WHERE f2.fill_fuel_type=ftype_id AND f2.fill_station_id=f1.fill_station_id) min, " +
                        "(SELECT MAX(fill_unit_price) FROM fillups f2 WHERE f2.fill_fuel_type=ftype_id AND f2.fill_station_id=f1.fill_station_id) max, " +
                        "(SELECT COUNT(fill_unit_price) FROM fillups f2 WHERE f2.fill_fuel_type=ftype_id AND f2.fill_station_id=f1.fill_station_id) count " +
                    "FROM stations, fillups f1, fuel_types " +
                    "WHERE " +
                        "f1.fill_fuel_type=ftype_id " +
                        "AND f1.fill_station_id=station_id " +
                    "GROUP BY " +
                        "ftype_id, " +
                        "station_id " +
                    "ORDER BY " +
                        "station_name ASC, " +
                        "ftype_name ASC;"
        );
    }

    /**
     * Installs the fill, statistics, expense and vehicle triggers in one pass. Every CREATE
     * TRIGGER lacks IF NOT EXISTS, so with drop false an existing trigger of the same name makes
     * execSQL throw, and none of the triggers after it are created.
     */
    protected void createTriggers(SQLiteDatabase database, boolean drop) {
        if (drop) {
            dropTriggers(database);
        }

        // After a type 0 fill is inserted, three steps run in order. First, the vehicle's type 1
        // fills dated between the latest earlier non-type-1 fill and the new fill are pointed at
        // it; if no earlier non-type-1 fill exists, the subquery is NULL and nothing is linked.
        // Second, its own consumption becomes quantity over distance times 100: partials of 10 and
        // 20 plus the fill's own 30, over 100, 150 and 250, give 60 / 500 * 100 = 12. Third, the
        // next later type 0 or 2 fill is recomputed, because step one may have taken partials from
        // it.
        database.execSQL(
                "CREATE TRIGGER [trig_fillups_insert_full] AFTER INSERT ON [fillups]  FOR EACH ROW WHEN NEW.fill_type=0 " +
                        "BEGIN " +
                            "UPDATE fillups SET fill_full_fillup_id=NEW.fill_id WHERE fill_vehicle_id=NEW.fill_vehicle_id AND fill_type=1 AND fill_date<NEW.FILL_DATE AND fill_date>(" +
                                "SELECT fill_date FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND fill_date<NEW.fill_date AND fill_type!=1 ORDER BY fill_date DESC LIMIT 1" +
                            ");" +
                            "UPDATE fillups SET fill_consumption=( " +
                                "(SELECT TOTAL(fill_quantity) FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND fill_id=NEW.fill_id OR fill_full_fillup_id=NEW.fill_id) / (SELECT TOTAL(fill_distance) FROM fillups WHERE fill_id=NEW.fill_id OR fill_full_fillup_id=NEW.fill_id) * 100" +
                            ") WHERE fill_id=NEW.fill_id;" +
                            "UPDATE fillups SET fill_consumption=( " +
                                "(SELECT TOTAL(fill_quantity) FROM fillups WHERE fill_id=(" +
                                    "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                ") OR fill_full_fillup_id=(" +
                                    "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                ")) / (" +
                                    "SELECT TOTAL(fill_distance) FROM fillups WHERE fill_id=(" +
                                        "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                    ") OR fill_full_fillup_id=(" +
                                        "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                    ")" +
                                ") * 100" +
                            ") WHERE fill_id=(" +
                                "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                            ") AND fill_type=0; " +
                        "END"
        );

        // A type 2 insert claims earlier partials exactly as a type 0 insert does, but its own
        // consumption is forced to NULL, so no figure is computed for it. The third statement
        // still recomputes the next later fill, whose span has just lost the partials relinked
        // here. If that next fill is also type 2, the AND fill_type=0 filter skips it and its NULL
        // stays.
        database.execSQL(
                "CREATE TRIGGER [trig_fillups_insert_missed] AFTER INSERT ON [fillups]  FOR EACH ROW WHEN NEW.fill_type=2 " +
                        "BEGIN " +
                            "UPDATE fillups SET fill_full_fillup_id=NEW.fill_id WHERE fill_vehicle_id=NEW.fill_vehicle_id AND fill_type=1 AND fill_date<NEW.FILL_DATE AND fill_date>(" +
                                "SELECT fill_date FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND fill_date<NEW.fill_date AND fill_type!=1 ORDER BY fill_date DESC LIMIT 1" +
                            ");" +
                            "UPDATE fillups SET fill_consumption=NULL WHERE fill_id=NEW.fill_id;" +
                            "UPDATE fillups SET fill_consumption=( " +
                                "(SELECT TOTAL(fill_quantity) FROM fillups WHERE fill_id=(" +
                                    "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                ") OR fill_full_fillup_id=(" +
                                    "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                ")) / (" +
                                    "SELECT TOTAL(fill_distance) FROM fillups WHERE fill_id=(" +
                                        "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                    ") OR fill_full_fillup_id=(" +
                                        "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                    ")" +
                                ") * 100" +
                            ") WHERE fill_id=(" +
                                "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                            ") AND fill_type=0; " +
                        "END"
        );

        // A type 1 insert links the new partial to the earliest type 0 or 2 fill of the vehicle
        // dated after it. When no such fill exists yet, the link is NULL, and a later type 0 or 2
        // insert claims the partial in its first step. The following fill is then recomputed to
        // include the new quantity and distance. Example: a full fill of 40 over 500 shows 8;
        // inserting a partial of 15 over 250 before it makes it 55 / 750 * 100, about 7.33. SQLite
        // yields NULL when the total distance is 0.
        database.execSQL(
                "CREATE TRIGGER [trig_fillups_insert_partial] AFTER INSERT ON [fillups]  FOR EACH ROW WHEN NEW.fill_type=1 " +
                        "BEGIN " +
                            "UPDATE fillups SET fill_full_fillup_id=(" +
                                "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                            ") WHERE fill_id=NEW.fill_id;" +
                            "UPDATE fillups SET fill_consumption=( " +
                                "(SELECT TOTAL(fill_quantity) FROM fillups WHERE fill_id=(" +
                                    "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                ") OR fill_full_fillup_id=(" +
                                    "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                ")) / (" +
                                    "SELECT TOTAL(fill_distance) FROM fillups WHERE fill_id=(" +
                                        "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                    ") OR fill_full_fillup_id=(" +
                                        "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                    ")" +
                                ") * 100" +
                            ") WHERE fill_id=(" +
                                "SELECT fill_id FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>NEW.fill_date ORDER BY fill_date ASC LIMIT 1" +
                            ") AND fill_type=0; " +
                        "END"
        );

        // Recomputes a type 0 fill's consumption when an UPDATE lists fill_type in its SET clause
        // but leaves its value unchanged. SQLite fires UPDATE OF triggers whenever the column is
        // listed, not only when its value changes. A caller editing quantity or distance must
        // therefore include fill_type in the SET clause to get this refresh. A real change of type
        // is handled by trig_fillups_update_fill_date_or_type instead, which is why this trigger
        // requires OLD.fill_type=NEW.fill_type.
        database.execSQL(
                "CREATE TRIGGER [trig_fillups_update_full] AFTER UPDATE OF " +
                        "[fill_type] " +
                        "ON [fillups]  " +
                        "FOR EACH ROW WHEN OLD.fill_type=NEW.fill_type AND NEW.fill_type=0 " +
                        "BEGIN " +
                            "UPDATE fillups SET fill_consumption=( " +
                                "(SELECT TOTAL(fill_quantity) FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND fill_id=NEW.fill_id OR fill_full_fillup_id=NEW.fill_id) / (SELECT TOTAL(fill_distance) FROM fillups WHERE fill_id=NEW.fill_id OR fill_full_fillup_id=NEW.fill_id) * 100" +
                            ") WHERE fill_id=NEW.fill_id; " +
                        "END"
        );

        // Uses the same mechanism for a type 1 fill: when fill_type is listed but unchanged, the
        // fill that this partial points to through fill_full_fillup_id is recomputed. The new
        // figure comes from that fill's own quantity plus every partial linked to it. A partial
        // whose link is NULL matches no row, and nothing changes.
        database.execSQL(
                "CREATE TRIGGER [trig_fillups_update_partial] AFTER UPDATE OF " +
                        "[fill_type] " +
                        "ON [fillups]  " +
                        "FOR EACH ROW WHEN OLD.fill_type=NEW.fill_type AND NEW.fill_type=1 " +
                        "BEGIN " +
                            "UPDATE fillups SET fill_consumption=( " +
                                "(SELECT TOTAL(fill_quantity) FROM fillups WHERE fill_vehicle_id=NEW.fill_vehicle_id AND fill_id=NEW.fill_full_fillup_id OR fill_full_fillup_id=NEW.fill_full_fillup_id) / (SELECT TOTAL(fill_distance) FROM fillups WHERE fill_id=NEW.fill_full_fillup_id OR fill_full_fillup_id=NEW.fill_full_fillup_id) * 100" +
                            ") WHERE fill_id=NEW.fill_full_fillup_id; " +
                        "END"
        );

        // When the date or type actually changes, the row is deleted and re-inserted with the same
        // id and values but a NULL consumption. The DELETE fires the delete trigger for the old
        // type, which relinks and recomputes around the old position. The INSERT then fires the
        // insert trigger for the new type, which does the same around the new position. The VALUES
        // list names no columns, so it must match the table's column count and order exactly; a
        // new fillups column has to be added here in its place.
        database.execSQL(
                "CREATE TRIGGER [trig_fillups_update_fill_date_or_type] AFTER UPDATE OF " +
                        "[fill_date], " +
                        "[fill_type] " +
                        "ON [fillups]  " +
                        "FOR EACH ROW WHEN OLD.fill_type!=NEW.fill_type OR OLD.fill_date!=NEW.fill_date " +
                        "BEGIN " +
                            "DELETE FROM fillups WHERE fill_id=NEW.fill_id;" +
                            "INSERT INTO fillups VALUES (" +
                                "NEW.fill_id," +
                                "NEW.fill_vehicle_id," +
                                "NEW.fill_date," +
                                "NEW.fill_driver_id," +
                                "NEW.fill_station_id," +
                                "NEW.fill_type," +
                                "NEW.fill_full_fillup_id," +
                                "NEW.fill_remaining_quantity," +
                                "NEW.fill_quantity," +
                                "NEW.fill_distance," +
                                "NULL," +
                                "NEW.fill_unit_price," +
                                "NEW.fill_fuel_type," +
                                "NEW.fill_driving_style," +
                                "NEW.fill_roads," +
                                "NEW.fill_extras," +
                                "NEW.fill_note," +
                                "NEW.fill_board_efficiency," +
                                "NEW.fill_board_volume," +
                                "NEW.fill_board_avg_speed" +
                            "); " +
                        "END"
        );

        // After a type 0 or 2 fill is deleted, the partials that pointed at it move to the next
        // later type 0 or 2 fill, or to NULL when none follows. That fill is then recomputed if it
        // is type 0, now covering the moved partials, or set to NULL if it is type 2. Example: a
        // deleted full fill had one partial of 20 over 250, and the next full fill is 30 over 300;
        // the next fill becomes 50 / 550 * 100, about 9.09. The deleted row is already gone, so no
        // subquery counts it.
        database.execSQL(
                "CREATE TRIGGER [trig_fillups_delete_full_or_missed] AFTER DELETE ON [fillups]  FOR EACH ROW WHEN OLD.fill_type IN (0,2) " +
                        "BEGIN " +
                            "UPDATE fillups SET fill_full_fillup_id=(" +
                                "SELECT fill_id FROM fillups WHERE fill_vehicle_id=OLD.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>OLD.fill_date ORDER BY fill_date ASC LIMIT 1" +
                            ") WHERE fill_full_fillup_id=OLD.fill_id;" +
                            "UPDATE fillups SET fill_consumption=( " +
                                "(SELECT TOTAL(fill_quantity) FROM fillups WHERE fill_id=(" +
                                    "SELECT fill_id FROM fillups WHERE fill_vehicle_id=OLD.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>OLD.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                ") OR fill_full_fillup_id=(" +
                                    "SELECT fill_id FROM fillups WHERE fill_vehicle_id=OLD.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>OLD.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                ")) / (" +
                                    "SELECT TOTAL(fill_distance) FROM fillups WHERE fill_id=(" +
                                        "SELECT fill_id FROM fillups WHERE fill_vehicle_id=OLD.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>OLD.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                    ") OR fill_full_fillup_id=(" +
                                        "SELECT fill_id FROM fillups WHERE fill_vehicle_id=OLD.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>OLD.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                    ")" +
                                ") * 100" +
                            ") WHERE fill_id=(" +
                                "SELECT fill_id FROM fillups WHERE fill_vehicle_id=OLD.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>OLD.fill_date ORDER BY fill_date ASC LIMIT 1" +
                            ") AND fill_type=0;" +
                            "UPDATE fillups SET fill_consumption=NULL WHERE fill_id=(" +
                                "SELECT fill_id FROM fillups WHERE fill_vehicle_id=OLD.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>OLD.fill_date ORDER BY fill_date ASC LIMIT 1" +
                            ") AND fill_type=2; " +
                        "END"
        );

        // After a type 1 fill is deleted, the fill it was linked to is recomputed without it. The
        // row to update is OLD.fill_full_fillup_id, while the figures are taken from the next
        // later type 0 or 2 fill, which is the same row as long as the links are current. A NULL
        // link matches nothing, and a type 2 target is skipped by AND fill_type=0. Example: a full
        // fill of 30 over 300 with the deleted partial of 20 over 250 goes from about 9.09 back to
        // 10.
        database.execSQL(
                "CREATE TRIGGER [trig_fillups_delete_partial] AFTER DELETE ON [fillups]  FOR EACH ROW WHEN OLD.fill_type=1 " +
                        "BEGIN " +
                            "UPDATE fillups SET fill_consumption=( " +
                                "(SELECT TOTAL(fill_quantity) FROM fillups WHERE fill_id=(" +
                                    "SELECT fill_id FROM fillups WHERE fill_vehicle_id=OLD.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>OLD.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                ") OR fill_full_fillup_id=(" +
                                    "SELECT fill_id FROM fillups WHERE fill_vehicle_id=OLD.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>OLD.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                ")) / (" +
                                    "SELECT TOTAL(fill_distance) FROM fillups WHERE fill_id=(" +
                                        "SELECT fill_id FROM fillups WHERE fill_vehicle_id=OLD.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>OLD.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                    ") OR fill_full_fillup_id=(" +
                                        "SELECT fill_id FROM fillups WHERE fill_vehicle_id=OLD.fill_vehicle_id AND (fill_type=0 OR fill_type=2) AND fill_date>OLD.fill_date ORDER BY fill_date ASC LIMIT 1" +
                                    ")" +
                                ") * 100" +
                            ") WHERE fill_id=OLD.fill_full_fillup_id AND fill_type=0; " +
                        "END"
        );

        // Recomputes every vehicle-wide figure when a fire_triggers row with fire_trigger_id 1 is
        // inserted; nothing else in this class runs these statements. Order matters: INSERT OR
        // IGNORE creates the stats row the UPDATEs write to, economy and estimated autonomy read
        // the consumption set just before them, and amml row 5 inverts row 4. Example: consumption
        // 6.25 and capacity 50 give economy 16 and autonomy 800. Day intervals divide millisecond
        // gaps by 86400000, truncating when the dates are integers. The cost row covers the UTC
        // month of fire_date and keeps its current vehi_cost_expenses.
        database.execSQL(
                "CREATE TRIGGER [trig_update_fillups_stats] AFTER INSERT ON [fire_triggers] " +
                        "FOR EACH ROW WHEN NEW.fire_trigger_id=1 " +
                        "BEGIN " +
                            "INSERT OR IGNORE INTO vehicle_stats (vstat_vehicle_id) VALUES (NEW.fire_vehicle_id);" +
                            "UPDATE vehicles SET vehi_odometer=(SELECT TOTAL(fill_distance) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id) WHERE vehi_id=NEW.fire_vehicle_id;" +
                            "UPDATE vehicle_stats SET vstat_fuel_consumption=(" +
                                "SELECT AVG(fill_consumption) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0" +
                            ") WHERE vstat_vehicle_id=NEW.fire_vehicle_id;" +
                            "UPDATE vehicle_stats SET vstat_fuel_economy=(100/vstat_fuel_consumption) WHERE vstat_vehicle_id=NEW.fire_vehicle_id;" +
                            "UPDATE vehicle_stats SET vstat_autonomy=(" +
                                "SELECT AVG(fill_distance) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0" +
                            ") WHERE vstat_vehicle_id=NEW.fire_vehicle_id;" +
                            "UPDATE vehicle_stats SET vstat_estimated_autonomy=(" +
                                "((SELECT vehi_fuel_capacity FROM vehicles WHERE vehi_id=NEW.fire_vehicle_id)/(" +
                                    "SELECT vstat_fuel_consumption FROM vehicle_stats WHERE vstat_vehicle_id=NEW.fire_vehicle_id" +
                                "))*100" +
                            ") WHERE vstat_vehicle_id=NEW.fire_vehicle_id;" +
                            "UPDATE vehicle_stats SET vstat_fillups_total_distance=(SELECT SUM(fill_distance) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type!=3) WHERE vstat_vehicle_id=NEW.fire_vehicle_id;" +
                            "UPDATE vehicle_stats SET vstat_refuel_avg_duration=(SELECT AVG((fill_date-(SELECT f2.fill_date FROM fillups AS f2 WHERE f2.fill_date<fillups.fill_date AND f2.fill_vehicle_id=fillups.fill_vehicle_id ORDER BY f2.fill_date DESC LIMIT 1))/86400000) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0) WHERE vstat_vehicle_id=NEW.fire_vehicle_id;" +
                            "REPLACE INTO vehicle_stats_amml VALUES (" +
                                "0, " +
                                "NEW.fire_vehicle_id, " +
                                "(SELECT AVG(fill_quantity) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id)," +
                                "(SELECT MIN(fill_quantity) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id)," +
                                "(SELECT MAX(fill_quantity) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id)," +
                                "(SELECT fill_quantity FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id ORDER BY fill_date DESC LIMIT 1)" +
                            ");" +
                            "REPLACE INTO vehicle_stats_amml VALUES (" +
                                "1, " +
                                "NEW.fire_vehicle_id, " +
                                "(SELECT AVG(fill_distance) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0)," +
                                "(SELECT MIN(fill_distance) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0)," +
                                "(SELECT MAX(fill_distance) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0)," +
                                "(SELECT fill_distance FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0 ORDER BY fill_date DESC LIMIT 1)" +
                            ");" +
                            "REPLACE INTO vehicle_stats_amml VALUES (" +
                                "4, " +
                                "NEW.fire_vehicle_id, " +
                                "(SELECT AVG(fill_consumption) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0)," +
                                "(SELECT MIN(fill_consumption) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0)," +
                                "(SELECT MAX(fill_consumption) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0)," +
                                "(SELECT fill_consumption FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0 ORDER BY fill_date DESC LIMIT 1)" +
                            ");" +
                            "REPLACE INTO vehicle_stats_amml VALUES (" +
                                "5, " +
                                "NEW.fire_vehicle_id, " +
                                "(SELECT (100/vsamml_average) FROM vehicle_stats_amml WHERE vsamml_vehicle_id=NEW.fire_vehicle_id AND vsamml_id=4)," +
                                "(SELECT (100/vsamml_minimum) FROM vehicle_stats_amml WHERE vsamml_vehicle_id=NEW.fire_vehicle_id AND vsamml_id=4)," +
                                "(SELECT (100/vsamml_maximum) FROM vehicle_stats_amml WHERE vsamml_vehicle_id=NEW.fire_vehicle_id AND vsamml_id=4)," +
                                "(SELECT (100/vsamml_last) FROM vehicle_stats_amml WHERE vsamml_vehicle_id=NEW.fire_vehicle_id AND vsamml_id=4)" +
                            ");" +
                            "REPLACE INTO vehicle_stats_amml VALUES (" +
                                "3, " +
                                "NEW.fire_vehicle_id, " +
                                "(SELECT AVG(fill_unit_price) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id)," +
                                "(SELECT MIN(fill_unit_price) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id)," +
                                "(SELECT MAX(fill_unit_price) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id)," +
                                "(SELECT fill_unit_price FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id ORDER BY fill_date DESC LIMIT 1)" +
                            ");" +
                            "REPLACE INTO vehicle_stats_amml VALUES (" +
                                "2, " +
                                "NEW.fire_vehicle_id, " +
                                "(SELECT AVG((fill_date-(SELECT f2.fill_date FROM fillups AS f2 WHERE f2.fill_date<fillups.fill_date AND f2.fill_vehicle_id=fillups.fill_vehicle_id ORDER BY f2.fill_date DESC LIMIT 1))/86400000) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0)," +
                                "(SELECT MIN((fill_date-(SELECT f2.fill_date FROM fillups AS f2 WHERE f2.fill_date<fillups.fill_date AND f2.fill_vehicle_id=fillups.fill_vehicle_id ORDER BY f2.fill_date DESC LIMIT 1))/86400000) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0)," +
                                "(SELECT MAX((fill_date-(SELECT f2.fill_date FROM fillups AS f2 WHERE f2.fill_date<fillups.fill_date AND f2.fill_vehicle_id=fillups.fill_vehicle_id ORDER BY f2.fill_date DESC LIMIT 1))/86400000) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0)," +
                                "(SELECT (fill_date-(SELECT f2.fill_date FROM fillups AS f2 WHERE f2.fill_date<fillups.fill_date AND f2.fill_vehicle_id=fillups.fill_vehicle_id ORDER BY f2.fill_date DESC LIMIT 1))/86400000 FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND fill_type=0 ORDER BY fill_date DESC LIMIT 1)" +
                            ");" +
                            "REPLACE INTO vehicle_costs (vehi_cost_vehicle_id, vehi_cost_year, vehi_cost_month, vehi_cost_fillups, vehi_cost_expenses) VALUES (" +
                                "NEW.fire_vehicle_id," +
                                "STRFTIME('%Y', DATETIME(NEW.fire_date/1000, 'unixepoch'))," +
                                "STRFTIME('%m', DATETIME(NEW.fire_date/1000, 'unixepoch'))," +
                                "(" +
                                    "SELECT TOTAL(fill_unit_price*fill_quantity) FROM fillups WHERE fill_vehicle_id=NEW.fire_vehicle_id AND STRFTIME('%Y', DATETIME(fill_date/1000, 'unixepoch'))=STRFTIME('%Y', DATETIME(NEW.fire_date/1000, 'unixepoch')) AND STRFTIME('%m', DATETIME(fill_date/1000, 'unixepoch'))=STRFTIME('%m', DATETIME(NEW.fire_date/1000, 'unixepoch')) " +
                                ")," +
                                "(" +
                                    "SELECT vehi_cost_expenses FROM vehicle_costs WHERE vehi_cost_vehicle_id=NEW.fire_vehicle_id AND vehi_cost_year=STRFTIME('%Y', DATETIME(NEW.fire_date/1000, 'unixepoch')) AND vehi_cost_month=STRFTIME('%m', DATETIME(NEW.fire_date/1000, 'unixepoch')) " +
                                ")" +
                            "); " +
                        "END"
        );

        // This is the fire_trigger_id 2 counterpart. It recomputes only vehi_cost_expenses for the
        // UTC month of fire_date. REPLACE rewrites every listed column, so vehi_cost_fillups is
        // copied back from the existing row. An undated expense (no fire_date) recomputes nothing.
        database.execSQL(
                "CREATE TRIGGER [trig_update_expenses_stats] AFTER INSERT ON [fire_triggers] " +
                        "FOR EACH ROW WHEN NEW.fire_trigger_id=2 AND NEW.fire_date>0 " +
                        "BEGIN " +
                            "INSERT OR IGNORE INTO vehicle_stats (vstat_vehicle_id) VALUES (NEW.fire_vehicle_id);" +
                            "REPLACE INTO vehicle_costs (vehi_cost_vehicle_id, vehi_cost_year, vehi_cost_month, vehi_cost_fillups, vehi_cost_expenses) VALUES (" +
                                "NEW.fire_vehicle_id," +
                                "STRFTIME('%Y', DATETIME(NEW.fire_date/1000, 'unixepoch'))," +
                                "STRFTIME('%m', DATETIME(NEW.fire_date/1000, 'unixepoch'))," +
                                "(SELECT vehi_cost_fillups FROM vehicle_costs WHERE vehi_cost_vehicle_id=NEW.fire_vehicle_id AND vehi_cost_year=STRFTIME('%Y', DATETIME(NEW.fire_date/1000, 'unixepoch')) AND vehi_cost_month=STRFTIME('%m', DATETIME(NEW.fire_date/1000, 'unixepoch')))," +
                                "(" +
                                    "SELECT TOTAL(exp_amount) FROM expenses WHERE exp_vehicle_id=NEW.fire_vehicle_id AND STRFTIME('%Y', DATETIME(exp_date/1000, 'unixepoch'))=STRFTIME('%Y', DATETIME(NEW.fire_date/1000, 'unixepoch')) AND STRFTIME('%m', DATETIME(exp_date/1000, 'unixepoch'))=STRFTIME('%m', DATETIME(NEW.fire_date/1000, 'unixepoch'))" +
                                ")" +
                            "); " +
                        "END"
        );

        // When an expense's exp_etype_id changes, every expense whose exp_prev_id points at it is
        // unlinked, so links made under the old type are cleared.
        database.execSQL(
                "CREATE TRIGGER [trig_expenses_on_type_changed] AFTER UPDATE OF " +
                        "[exp_etype_id] " +
                        "ON [expenses]  " +
                        "FOR EACH ROW WHEN NEW.exp_etype_id!=OLD.exp_etype_id " +
                        "BEGIN " +
                            "UPDATE expenses SET exp_prev_id=NULL WHERE exp_prev_id=NEW.exp_id; " +
                        "END"
        );

        // Copies a changed date, odometer and amount into every expense that names this one in
        // exp_prev_id, so those exp_prev_ columns stay equal to the source row. The trigger fires
        // only when exp_date or exp_odometer is listed in the UPDATE, and an UPDATE that sets only
        // exp_amount does not fire it. Once it has fired, the WHEN clause also accepts a changed
        // amount.
        database.execSQL(
                "CREATE TRIGGER [trig_expenses_update_date_or_odometer_amount_changed] AFTER UPDATE OF " +
                        "[exp_date], " +
                        "[exp_odometer] " +
                        "ON [expenses]  " +
                        "FOR EACH ROW WHEN NEW.exp_date!=OLD.exp_date OR NEW.exp_odometer!=OLD.exp_odometer OR NEW.exp_amount!=OLD.exp_amount " +
                        "BEGIN " +
                            "UPDATE expenses SET exp_prev_date=NEW.exp_date,exp_prev_odometer=NEW.exp_odometer,exp_prev_amount=NEW.exp_amount WHERE exp_prev_id=NEW.exp_id; " +
                        "END"
        );

        // Deleting an expense clears exp_prev_id in every expense that pointed at it, so none
        // keeps a link to a removed id. Their copied exp_prev_ date, odometer and amount are left
        // unchanged.
        database.execSQL(
                "CREATE TRIGGER [trig_expenses_delete] AFTER DELETE ON [expenses]  " +
                        "FOR EACH ROW " +
                        "BEGIN " +
                            "UPDATE expenses SET exp_prev_id=NULL WHERE exp_prev_id=OLD.exp_id; " +
                        "END"
        );

        // Deleting a vehicle removes its fills, expenses, reminders, statistics, amml rows and
        // monthly costs. Each deleted fill and expense still fires its own delete trigger, and
        // those triggers relink and recompute other rows of the same vehicle. Fills are deleted
        // first, so rows rewritten by those triggers are removed by the later statements or by the
        // same DELETE.
        database.execSQL(
                "CREATE TRIGGER [trig_vehicles_delete] AFTER DELETE ON [vehicles]  " +
                        "FOR EACH ROW " +
                        "BEGIN " +
                           "   DELETE FROM fillups WHERE fill_vehicle_id=OLD.vehi_id;" +
                           "   DELETE FROM expenses WHERE exp_vehicle_id=OLD.vehi_id;" +
                           "   DELETE FROM reminders WHERE rem_vehicle_id=OLD.vehi_id;" +
                           "   DELETE FROM vehicle_stats WHERE vstat_vehicle_id=OLD.vehi_id;" +
                           "   DELETE FROM vehicle_stats_amml WHERE vsamml_vehicle_id=OLD.vehi_id;" +
                           "   DELETE FROM vehicle_costs WHERE vehi_cost_vehicle_id=OLD.vehi_id;" +
                        " END"
        );
    }
}
