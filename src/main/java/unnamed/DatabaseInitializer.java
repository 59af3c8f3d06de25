/*
 * Fills a newly created database with starting rows: populate loads expense types, then fuel
 * types, through one ExpenseImporter working on the caller's database handle, and then inserts a
 * default vehicle. A false result from either load becomes a MonicarRuntimeException, so a
 * creation step that calls these stops rather than continuing.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseInitializer {

    private SQLiteDatabase database;
    private ExpenseImporter typeLoader;
    private Context context;

    public DatabaseInitializer(Context context, SQLiteDatabase database) {
        this.context = context;
        this.database = database;
        this.typeLoader = new ExpenseImporter(context);
    }

    public void populate() {
        loadExpenseTypes();
        loadFuelTypes();
        insertDefaultVehicle();
    }

    public void loadExpenseTypes() {
        boolean replaced = typeLoader.replaceExpenseTypes(this.database);

        if (!replaced)
            throw new MonicarRuntimeException("Error while loading expense types into DB");
    }

    public void loadFuelTypes() {
        boolean replaced = typeLoader.replaceFuelTypes(this.database);

        if (!replaced)
            throw new MonicarRuntimeException("Error while loading fuel types into DB");
    }

    private void insertDefaultVehicle() {
        ContentValues values = new ContentValues(8);
        // Fixes the row at vehicle id 1 with zero odometers, the localized MyCar string as both
        // names, and the primary color resolved to a packed int for the required vehi_color
        // column.
        values.put("vehi_id", 1);
        values.put("vehi_initial_odometer", 0);
        values.put("vehi_odometer", 0);
        values.put("vehi_short_name", context.getString(StringIds.MyCar));
        values.put("vehi_name", context.getString(StringIds.MyCar));
        values.put("vehi_type", 0);
        values.put("vehi_fuel_type", 200);
        values.put("vehi_fuel_capacity", 65);
        values.put("vehi_color", context.getResources().getColor(ColorResources.monicar_primary));
        this.database.insert("vehicles", null, values);
    }

}
