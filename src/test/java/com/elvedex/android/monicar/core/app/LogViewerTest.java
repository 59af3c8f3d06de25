/*
 * Writes one old log row straight into the database and a new one through Logger, then opens the
 * log viewer and checks that the newest entry is listed first with its formatted message. It then
 * clears the log from the options menu and checks that the empty view is shown. The adapter fills
 * asynchronously, so counts are awaited through the shared waitFor poll.
 */
package com.elvedex.android.monicar.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Logger;
import unnamed.MonicarDatabaseHelper;
import unnamed.ViewIdResources;

@RunWith(RobolectricTestRunner.class)
public class LogViewerTest {

    /**
     * Polls until the list adapter reports exactly count rows.
     */
    private static void waitForCount(LogViewer viewer, int count) {
        waitFor(() -> viewer.getListAdapter().getCount() == count);
    }

    @Test
    public void listsTheLogsNewestFirstAndClearsThem() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // A fixed past date guarantees that this row sorts after the one Logger writes at the
        // current time.
        new MonicarDatabaseHelper(app).getWritableDatabase().execSQL(
                "INSERT INTO logs (log_date, log_message) VALUES (?, ?)", new Object[] {"2020-03-01 08:15:00", "older"});
        // Logger must be initialised before it can write the error entry.
        Logger.init(app, "App", false, false, false, null);
        Logger.error("Test", "newest");

        LogViewer viewer = Robolectric.buildActivity(LogViewer.class).setup().get();
        waitForCount(viewer, 2);
        View row = viewer.getListAdapter().getView(0, null, viewer.getListView());
        // The newest row shows its date as a time of day only, in the form HH:MM:SS.
        assertTrue(((TextView) row.findViewById(ViewIdResources.logDate)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // An error from tag Test is rendered as level letter, tag and message.
        assertEquals("E/Test: newest", ((TextView) row.findViewById(ViewIdResources.logMessage)).getText().toString());

        Menu menu = shadowOf(viewer).getOptionsMenu();
        assertEquals("Clear", menu.getItem(0).getTitle().toString());
        // Clear is expected to be the first menu item; triggering it must empty the list.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        waitForCount(viewer, 0);
        // Both checks are needed: a view can be VISIBLE while a hidden parent keeps it from being
        // shown.
        assertEquals(View.VISIBLE, viewer.getListView().getEmptyView().getVisibility());
        assertTrue(viewer.getListView().getEmptyView().isShown());
    }
}
