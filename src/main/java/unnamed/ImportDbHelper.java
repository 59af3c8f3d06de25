/*
 * Opens an existing SQLite file by name and version for the upgrade task to read. Its create and
 * upgrade callbacks do nothing, so the file's tables are read as they are.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Helper class only to open database file
class ImportDbHelper extends SQLiteOpenHelper {

    final UpgradeToV2Task task;

    ImportDbHelper(UpgradeToV2Task task, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.task = task;
    }

    /**
     * Left empty, so a missing file opens as an empty database. Queries on its tables then throw,
     * and the task's catch reports that.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nothing
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing
    }
}
