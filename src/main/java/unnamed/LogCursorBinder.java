/*
 * Binds log rows: for cursor column 1 it shows only the second space-separated field of the stored
 * text. For any other column it returns false, so SimpleCursorAdapter does its default binding.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.elvedex.android.monicar.core.app.LogViewer;

public class LogCursorBinder implements SimpleCursorAdapter.ViewBinder {
    final LogViewer viewer;

    public LogCursorBinder(LogViewer logViewer) {
        viewer = logViewer;
    }

    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        if(columnIndex == 1) {
            // Date
            TextView tv = (TextView)view;
            String value = cursor.getString(columnIndex);
            String fields[] = value.split(" ");
            tv.setText(fields[1]);
            return true;
        }
        return false;
    }
}
