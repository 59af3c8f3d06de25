/*
 * Owns the app's SQLite file and its schema through Android's SQLiteOpenHelper. On first open,
 * onCreate builds each table with createTables, which also loads expense types and adds views and
 * triggers through TriggerSchema, then hands the same handle to DatabaseInitializer for types and
 * a default vehicle. Opening a version-1 file runs onUpgrade instead, which only adds triggers.
 * getReadableDatabase falls back to a writable handle when the read path throws.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class MonicarDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Kept so the initializer can read localized strings and resource colors for the default rows.
     */
    private Context context;

    public MonicarDatabaseHelper(Context context) {
        // Version 2 is the schema this class builds: a new file goes through onCreate, while a
        // file recorded at version 1 goes through onUpgrade(db, 1, 2); the null factory keeps
        // default cursors.
        super(context, "monicar.db", null, 2);
        this.context = context;
    }

    /**
     * Synchronized on this helper so two callers can't run the fallback at once; if the writable
     * open also throws, that exception reaches the caller.
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db;
        try {
            db = super.getReadableDatabase();
        } catch (SQLiteException e) {

            Logger.log("Readable database thrown an exception, maybe caused by an update ?");

            // Fall back to opening the database for writing
            db = super.getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // A read-only handle cannot take the CREATE and INSERT statements, so this branch only
        // logs and builds nothing.
        if (! db.isReadOnly()) {
            createTables(db);
            // Tables, views and triggers come first, then default data; an exception from populate
            // propagates out of onCreate, so the helper's creation transaction is not committed.
            new DatabaseInitializer(context, db).populate();
        } else {
            Logger.log("Database read-only !!! I can't create it now... Sorry :(");
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        TriggerSchema triggerSchema = new TriggerSchema();

        // The constructor always passes version 2, so newVersion is 2 on every upgrade and this
        // call runs whenever an older file is opened.
        if (newVersion == 2) {
            triggerSchema.createTriggers(db, true);
        }
    }

    private void createTables(SQLiteDatabase db) {

        TriggerSchema triggerSchema = new TriggerSchema();

        // The log_date default lets SQLite stamp each row with the current UTC time as text when
        // an insert leaves it out.
        db.execSQL("CREATE TABLE logs (" +
                "log_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "log_date DATETIME DEFAULT CURRENT_TIMESTAMP," +
                "log_message TEXT NULL" +
                ");");

        // No primary key or unique constraint, so the same trigger and vehicle pair can be stored
        // more than once.
        db.execSQL("CREATE TABLE fire_triggers (" +
                "fire_trigger_id INTEGER NOT NULL DEFAULT 0," +
                "fire_vehicle_id INTEGER NOT NULL DEFAULT 0," +
                "fire_date INTEGER NULL" +
                ");");

        db.execSQL("CREATE TABLE increments (" +
                "inc_value INTEGER NOT NULL" +
                ");");
        // Fills increments with 180 rows holding 0 through 179, one statement per value, at
        // creation time only.
        for (int i = 0; i < 180; i += 1)
            db.execSQL("INSERT INTO increments VALUES(" + i + ");");

        db.execSQL("CREATE TABLE companies (" +
                "comp_id INTEGER PRIMARY KEY, " +
                "comp_name" +
                " TEXT NOT NULL );");

        // expense_types and fuel_types share one layout of id, name, depth, left and right
        // columns; depth defaults to 0 while left and right must be given on every insert.
        db.execSQL("CREATE TABLE expense_types (" +
                "etype_id INTEGER PRIMARY KEY, " +
                "etype_name TEXT NOT NULL, " +
                "etype_depth INTEGER NOT NULL DEFAULT 0, " +
                "etype_left INTEGER NOT NULL, " +
                "etype_right INTEGER NOT NULL );");

            db.execSQL("CREATE TABLE fuel_types (" +
                    "ftype_id INTEGER PRIMARY KEY, " +
                    "ftype_name TEXT NOT NULL, " +
                    "ftype_depth INTEGER NOT NULL DEFAULT 0, " +
                    "ftype_left INTEGER NOT NULL, " +
                    "ftype_right INTEGER NOT NULL );");

        // station_company_id is required and declared against companies.comp_id; station_default
        // is 0 when an insert leaves it out.
        db.execSQL("CREATE TABLE stations (" +
                "station_id INTEGER, " +
                "station_name TEXT NOT NULL, " +
                "station_company_id INTEGER NOT NULL, " +
                "station_country TEXT NULL, " +
                "station_location TEXT NULL, " +
                "station_default INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY (station_id AUTOINCREMENT), " +
                "FOREIGN KEY (station_company_id) " +
                "REFERENCES companies" +
                " (comp_id));");

        db.execSQL("CREATE TABLE service_centers (" +
                "scenter_id INTEGER PRIMARY KEY, " +
                "scenter_name TEXT NOT NULL, " +
                "scenter_address TEXT NULL" +
                ");");

        db.execSQL("CREATE TABLE drivers (" +
                "driver_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "driver_name TEXT NOT NULL, " +
                "driver_is_default INTEGER NOT NULL DEFAULT 0" +
                ");");

        // The default vehicle inserted by DatabaseInitializer must supply each NOT NULL column
        // that has no default here: short name, name, color and fuel type; vehi_type and fuel
        // capacity fall back to 0 and 50.
        db.execSQL("CREATE TABLE vehicles (" +
                "vehi_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "vehi_short_name TEXT NOT NULL, " +
                "vehi_picture BLOB NULL, " +
                "vehi_color INTEGER NOT NULL," +
                "vehi_initial_odometer REAL NULL, " +
                "vehi_odometer REAL NULL, " +
                "vehi_name TEXT NOT NULL, " +
                "vehi_type INTEGER DEFAULT 0 NOT NULL, " +
                "vehi_date INTEGER NULL, " +
                "vehi_fuel_type INTEGER NOT NULL, " +
                "vehi_fuel_capacity INTEGER DEFAULT 50 NOT NULL, " +
                "vehi_purchase_date INTEGER NULL, " +
                "vehi_purchase_odometer INTEGER NULL, " +
                "vehi_purchase_price REAL NULL " +
                ");");

        // fill_vehicle_id, fill_date, fill_driver_id and fill_fuel_type are required; driving
        // style defaults to 1, and type, roads and extras default to 0.
        db.execSQL("CREATE TABLE fillups (" +
                "fill_id INTEGER, " +
                "fill_vehicle_id INTERGER NOT NULL, " +
                "fill_date INTEGER NOT NULL, " +
                "fill_driver_id INTERGER NOT NULL, " +
                "fill_station_id INTEGER NULL, " +
                "fill_type INTEGER DEFAULT 0 NOT NULL, " +
                "fill_full_fillup_id INTEGER NULL, " +
                "fill_remaining_quantity REAL NULL, " +
                "fill_quantity REAL NULL, " +
                "fill_distance REAL NULL, " +
                "fill_consumption REAL NULL, " +
                "fill_unit_price REAL NULL, " +
                "fill_fuel_type INTEGER NOT NULL, " +
                "fill_driving_style INTEGER DEFAULT 1 NULL, " +
                "fill_roads INTEGER DEFAULT 0 NULL, " +
                "fill_extras INTEGER DEFAULT 0 NULL, " +
                "fill_note TEXT NULL," +
                "fill_board_efficiency REAL NULL, " +
                "fill_board_volume REAL NULL, " +
                "fill_board_avg_speed REAL NULL, " +
                "PRIMARY KEY (fill_id AUTOINCREMENT), " +
                "FOREIGN KEY (fill_vehicle_id) " +
                "REFERENCES vehicles (vehi_id), " +
                "FOREIGN KEY (fill_driver_id) " +
                "REFERENCES drivers (driver_id), " +
                "FOREIGN KEY (fill_station_id) " +
                "REFERENCES stations (station_id), " +
                "FOREIGN KEY (fill_fuel_type) " +
                "REFERENCES fuel_types (ftype_id));");

        // rem_mod and rem_notification default to 1, rem_condition and rem_snooze to 0, and every
        // repeat or remind-before step may stay NULL.
        db.execSQL("CREATE TABLE reminders (" +
                "rem_id INTEGER, " +
                "rem_vehicle_id INTEGER NOT NULL, " +
                "rem_etype_id INTEGER NOT NULL, " +
                "rem_note TEXT NULL, " +
                "rem_mod INTEGER NOT NULL DEFAULT 1, " +
                "rem_condition INTEGER NOT NULL DEFAULT 0, " +
                "rem_last_date INTEGER NULL, " +
                "rem_last_odometer INTEGER NULL, " +
                "rem_repeat_time_step INTEGER NULL, " +
                "rem_repeat_dist_step INTEGER NULL, " +
                "rem_time_before_remind INTEGER NULL, " +
                "rem_distance_before_remind INTEGER NULL, " +
                "rem_notification INTEGER NOT NULL DEFAULT 1, " +
                "rem_snooze INTEGER DEFAULT 0," +
                "PRIMARY KEY (rem_id AUTOINCREMENT), " +
                "FOREIGN KEY (rem_vehicle_id) " +
                "REFERENCES vehicles (vehi_id), " +
                "FOREIGN KEY (rem_etype_id) " +
                "REFERENCES expense_types (exp_id));");

        // SQLite does not require a referenced table to exist when a foreign key is declared, so
        // pointing at expenses before that table is created is accepted.
        db.execSQL("CREATE TABLE reminder_occurrences (" +
                "remoc_reminder_id INTEGER NOT NULL, " +
                "remoc_due_date INTEGER NULL, " +
                "remoc_due_odometer INTEGER NULL, " +
                "remoc_expense_id INTEGER NULL, " +
                "remoc_done INTEGER DEFAULT 0, " +
                "FOREIGN KEY (remoc_reminder_id) " +
                "REFERENCES reminders (rem_id)," +
                "FOREIGN KEY (remoc_expense_id) " +
                "REFERENCES expenses (exp_id));");

        // Only exp_vehicle_id, exp_etype_id and exp_amount are required; the exp_prev_ columns
        // repeat the id, date, odometer and amount fields as nullable values.
        db.execSQL("CREATE TABLE expenses (" +
                "exp_id INTEGER, " +
                "exp_vehicle_id INTEGER NOT NULL, " +
                "exp_etype_id INTEGER NOT NULL, " +
                "exp_date INTEGER NULL, " +
                "exp_odometer INTEGER NULL, " +
                "exp_amount REAL NOT NULL, " +
                "exp_note TEXT NULL, " +
                "exp_scenter_id INTEGER NULL," +
                "exp_prev_id INTEGER NULL, " +
                "exp_prev_date INTEGER NULL, " +
                "exp_prev_odometer INTEGER NULL, " +
                "exp_prev_amount REAL NULL, " +
                "PRIMARY KEY (exp_id AUTOINCREMENT), " +
                "FOREIGN KEY (exp_vehicle_id) " +
                "REFERENCES vehicles (vehi_id)," +
                "FOREIGN KEY (exp_etype_id) " +
                "REFERENCES expense_types (exp_id)," +
                "FOREIGN KEY (exp_scenter_id) " +
                "REFERENCES service_centers (scenter_id));");

        // Keyed by vehicle alone, so each vehicle has at most one statistics row.
        db.execSQL("CREATE TABLE vehicle_stats (" +
                "vstat_vehicle_id INTEGER, " +
                "vstat_autonomy REAL NULL, " +
                "vstat_estimated_autonomy REAL NULL, " +
                "vstat_fuel_consumption REAL NULL, " +
                "vstat_fuel_economy REAL NULL, " +
                "vstat_fillups_total_distance REAL NULL, " +
                "vstat_first_fillup_date INTEGER NULL, " +
                "vstat_last_fillup_date INTEGER NULL, " +
                "vstat_first_exp_date INTEGER NULL, " +
                "vstat_first_exp_odometer INTEGER NULL, " +
                "vstat_refuel_avg_duration REAL NULL, " +
                "PRIMARY KEY (vstat_vehicle_id), " +
                "FOREIGN KEY (vstat_vehicle_id) " +
                "REFERENCES vehicles (vehi_id));");

        // The composite key allows one row per vsamml_id for each vehicle.
        db.execSQL("CREATE TABLE vehicle_stats_amml (" +
                "vsamml_id INTEGER NOT NULL, " +
                "vsamml_vehicle_id INTEGER NOT NULL, " +
                "vsamml_average REAL NULL, " +
                "vsamml_minimum REAL NULL, " +
                "vsamml_maximum REAL NULL, " +
                "vsamml_last REAL NULL, " +
                "PRIMARY KEY (vsamml_vehicle_id" +
                ", vsamml_id)," +
                "FOREIGN KEY (vsamml_vehicle_id) " +
                "REFERENCES vehicles (vehi_id));");

        // Keyed by vehicle, year and month, giving one cost row per vehicle per month.
        db.execSQL("CREATE TABLE vehicle_costs (" +
                "vehi_cost_vehicle_id INTEGER NOT NULL," +
                "vehi_cost_year INTEGER NULL," +
                "vehi_cost_month INTEGER NULL," +
                "vehi_cost_fillups REAL NULL," +
                "vehi_cost_expenses REAL NULL," +
                "PRIMARY KEY (vehi_cost_vehicle_id, " +
                "vehi_cost_year, vehi_cost_month)," +
                "FOREIGN KEY (vehi_cost_vehicle_id) " +
                "REFERENCES vehicles (vehi_id)" + ");");

        // Expense types are loaded here, before views and triggers exist, so no trigger created
        // below fires for these inserts.
        new DatabaseInitializer(context, db).loadExpenseTypes();

        // Views are created before triggers, with false passed to both; onUpgrade passes true to
        // createTriggers instead.
        triggerSchema.createViews(db, false);
        triggerSchema.createTriggers(db, false);
    }


}
