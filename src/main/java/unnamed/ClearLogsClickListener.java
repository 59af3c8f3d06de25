/*
 * Menu handler that deletes the rows behind the log provider's content URI, passing no selection,
 * and returns true to mark the click as consumed.
 */
package unnamed;

import android.view.MenuItem;

import com.elvedex.android.monicar.core.app.LogViewer;

public class ClearLogsClickListener implements MenuItem.OnMenuItemClickListener {
    final LogViewer viewer;

    public ClearLogsClickListener(LogViewer logViewer) {
        viewer = logViewer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        viewer.getContentResolver().delete(LogViewer.LogsProvider.CONTENT_URI, null, null);
        return true;
    }
}
