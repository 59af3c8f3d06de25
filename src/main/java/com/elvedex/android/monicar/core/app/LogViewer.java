/*
 * Shows stored log entries newest first and offers a Clear action. A single CursorLoader queries
 * the nested LogsProvider, which reads the logs table through MonicarDatabaseHelper, and each
 * result is swapped into a SimpleCursorAdapter. The provider registers its cursors for change
 * notification and notifies on delete, so a delete through the provider makes the loader reload
 * the list.
 */
package com.elvedex.android.monicar.core.app;

import android.app.ListActivity;
import android.app.LoaderManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import unnamed.ClearLogsClickListener;
import unnamed.Layouts;
import unnamed.LogCursorBinder;
import unnamed.Logger;
import unnamed.MonicarDatabaseHelper;
import unnamed.ViewIdResources;

public class LogViewer extends ListActivity implements LoaderManager.LoaderCallbacks {

    /**
     * log_id is aliased to _id because CursorAdapter needs an _id column.
     */
    private static final String[] projection = new String[]{
            "log_id _id",
            "log_date",
            "log_message"
    };

    /**
     * Columns and view ids pair by position: log_date goes to logDate, log_message to logMessage.
     */
    private static final String[] columnNames = new String[]{"log_date", "log_message"};
    private static final int[] viewIds = new int[]{ViewIdResources.logDate, ViewIdResources.logMessage};

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        showLogs(loader, (Cursor) data);
    }

    @Override
    public void onCreate(Bundle sis) {
        super.onCreate(sis);

        // The empty view is added to the content at full size, and the list shows it only while it
        // has no rows.
        TextView emptyView = new TextView(this);
        emptyView.setText("No log found");
        getListView().setEmptyView(emptyView);
        addContentView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        SimpleCursorAdapter sca = new SimpleCursorAdapter(
                this,
                Layouts.log_viewer_list_item,
                null,
                columnNames,
                viewIds, 0);

        // LogCursorBinder, built with this activity, can bind each column before the default text
        // binding applies.
        sca.setViewBinder(new LogCursorBinder(this));
        setListAdapter(sca);

        // Loader id 0 is the only loader; recreation restarts it so the query runs again.
        if (sis == null)
            getLoaderManager().initLoader(0, null, this);
        else
            getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add("Clear");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new ClearLogsClickListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        // The query goes through the provider below, newest entries first.
        return new CursorLoader(this, LogsProvider.CONTENT_URI, projection, null, null, "log_date DESC");
    }

    public void showLogs(Loader loader, Cursor cursor) {
        ((CursorAdapter) getListAdapter()).swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        ((CursorAdapter) getListAdapter()).swapCursor(null);
    }

    public static class LogsProvider extends ContentProvider {

        public static final Uri CONTENT_URI = Uri.parse("content://com.elvedex.android.monicar.lite.LogsProvider/companies");

        private MonicarDatabaseHelper dbHelper;

        @Override
        public boolean onCreate() {
            dbHelper = new MonicarDatabaseHelper(getContext());

            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

            SQLiteDatabase db = dbHelper.getReadableDatabase();

            Cursor cursor = null;
            try {
                cursor = db.query(
                        "logs",
                        projection,
                        selection, selectionArgs,
                        null, null,
                        sortOrder);

                // Registering the request URI lets a notifyChange on that URI, as delete sends,
                // make the CursorLoader reload.
                cursor.setNotificationUri(
                        getContext().getContentResolver(),
                        uri);

            } catch (SQLiteException e) {
                // On a database error the failure is logged and the method returns null.
                Logger.error("Error while fetching logs from db.", e);
            }

            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts and updates write nothing here; they return null and 0.
            return null;

        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String s, String[] strings) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            // Clears every log, whatever the selection
            int rowsAffected = db.delete(
                                "logs",
                                null, null);

            // Notifies observers of the cleared table so open log cursors reload.
            getContext().getContentResolver().notifyChange(uri, null);

            return rowsAffected;
        }
    }
}
