/*
 * Holds one driver row, built from a query cursor by fromCursor and turned back into provider
 * values by toContentValues, which rejects an empty name before any values are built.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public class Driver extends Entity {
    
    //Attributes
    public long id = 0;
    public String name = null;
    public boolean isDefault = false;
    
    
    //Factory methods
    
    public static Driver fromCursor(Cursor cursor){
        
        Driver driver = new Driver();
        
        // Columns are looked up by name, so the cursor must already sit on a row that includes
        // these columns.
        driver.id = cursor.getLong(cursor.getColumnIndex("driver_id"));
        driver.name = cursor.getString(cursor.getColumnIndex("driver_name"));
        // Only a stored 1 counts as default; any other value reads as false.
        driver.isDefault = cursor.getInt(cursor.getColumnIndex("driver_is_default")) == 1;
        
        return driver;
        
    }
    
    
    //Methods
    
    @Override
    public String toString(){
        
        // Example: id 5, name "Main", default gives "#5 Main *"; a non-default driver ends in a
        // trailing space.
        return ("#" + id + " " + name + " " + (isDefault ? "*" : ""));
        
    }
    
    
    public ContentValues toContentValues() throws DriverValidationException {
        
        ContentValues values = new ContentValues(3);
        
        // Validation comes first, so an unnamed driver yields no values; error code 1 is what the
        // editor maps to its error view.
        if (name == null || name.isEmpty()) throw new DriverValidationException(1, StringIds.WarnDriverNameRequired);

        // An id of 0 is left out of the values, so a new row carries no id column.
        if (id > 0) {
            values.put("driver_id", id);
        }

        values.put("driver_name", name);
        values.put("driver_is_default", isDefault ? 1 : 0);
        
        return values;
        
    }
    
}
