/*
 * Customises how the driver list's cursor adapter binds one column: column index 2 toggles an
 * image's visibility, and every other column is left to the adapter's default binding.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;

import com.elvedex.android.monicar.core.app.DriverList;

public class DriverListViewBinder implements SimpleCursorAdapter.ViewBinder {
    
    final DriverList list;
    
    public DriverListViewBinder(DriverList list){
        this.list = list;
    }
    

    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        
        boolean result = false;
        
        switch (columnIndex){
            
            // Only a stored 1 shows the image; INVISIBLE keeps its space so rows stay aligned.
            case 2:
                ((ImageView)view).setVisibility((cursor.getInt(columnIndex) == 1 ? ImageView.VISIBLE : ImageView.INVISIBLE));
                result = true;
                break;
            
        }

            
        // false tells SimpleCursorAdapter to bind the view itself.
        return result;
        
    }
    
}
