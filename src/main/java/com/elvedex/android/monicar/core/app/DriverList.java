/*
 * Shows the drivers from a CursorLoader on DriversProvider and swaps each loaded cursor into a
 * SimpleCursorAdapter. The visibility of editorFrame is the only state that tells list mode from
 * editor mode. The menu, the home button and the back key all check it. openEditorFor enters
 * editor mode, and closeEditor is the single way back, used after a result, a cancel or the back
 * key.
 */
package com.elvedex.android.monicar.core.app;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.elvedex.android.monicar.core.content.provider.DriversProvider;

import unnamed.DriverEditorFragment;
import unnamed.DriverItemClickListener;
import unnamed.DriverItemLongClickListener;
import unnamed.DriverListViewBinder;
import unnamed.FormListener;
import unnamed.Layouts;
import unnamed.StringIds;
import unnamed.ViewIdResources;
import unnamed.MenuIds;

/**
 * Lists the drivers (name, default mark). A click opens DriverEditorFragment in place of the list,
 * a long click asks to delete the driver; the menu adds a new driver.
 */
public class DriverList extends FragmentActivity implements FormListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The list and editorFrame occupy the same space; exactly one of them is visible at a time.
     */
    private ListView listView;
    private View editorFrame;
    private SimpleCursorAdapter adapter;

    /**
     * Shows the editor of the driver (0: a new one) in place of the list.
     */
    public static void openEditorFor(DriverList list, long id) {
        // Using replace, not add, keeps at most one editor fragment in the frame.
        list.getSupportFragmentManager().beginTransaction()
                .replace(ViewIdResources.dialogListFragmentDetails, DriverEditorFragment.newInstance(1, id, false))
                .commit();
        // Hiding the list here makes editorFrame visible, which switches onCreateOptionsMenu, home
        // and back to editor behaviour.
        list.listView.setVisibility(View.GONE);
        list.editorFrame.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.dialog_list_fragment);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(StringIds.Drivers);

        listView = (ListView) findViewById(ViewIdResources.dialogListFragmentList);
        editorFrame = findViewById(ViewIdResources.dialogListFragmentDetails);

        // Column 2 of the cursor is the default flag, which DriverListViewBinder binds.
        adapter = new SimpleCursorAdapter(this, Layouts.driver_list_item, null,
                new String[] {"driver_name", "driver_is_default"},
                new int[] {ViewIdResources.name, ViewIdResources.isDefault}, 0);
        adapter.setViewBinder(new DriverListViewBinder(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DriverItemClickListener(this));
        listView.setOnItemLongClickListener(new DriverItemLongClickListener(this));

        // Loader id 0 is the only loader; its cursor comes back through onLoadFinished.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // While the editor is shown its form menu stands alone: FormFragment takes items 0 and 1 as OK and Cancel.
        if (editorFrame.getVisibility() != View.VISIBLE) getMenuInflater().inflate(MenuIds.drivers_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIdResources.actionNewDriver) {
            // Id 0 opens the editor for a new driver.
            openEditorFor(this, 0);
            return true;
        } else if (item.getItemId() == android.R.id.home && editorFrame.getVisibility() != View.VISIBLE) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (editorFrame.getVisibility() == View.VISIBLE) {
            closeEditor();
        } else {
            finish();
        }
    }

    @Override
    public void onResult(int fragmentId, Intent result) {
        // Nothing here reloads the list. A CursorLoader reloads when the content of its query is
        // reported as changed.
        closeEditor();
    }

    @Override
    public void onCancel(int fragmentId) {
        closeEditor();
    }

    private void closeEditor() {
        // This is null when no editor was ever added, and then only the views are switched back.
        Fragment editor = getSupportFragmentManager().findFragmentById(ViewIdResources.dialogListFragmentDetails);
        if (editor != null) getSupportFragmentManager().beginTransaction().remove(editor).commit();
        editorFrame.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // Puts the list title back when leaving the editor.
        getActionBar().setTitle(StringIds.Drivers);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The "driver_id _id" alias supplies the _id column that CursorAdapter requires.
        return new CursorLoader(this, DriversProvider.CONTENT_URI,
                new String[] {"driver_id _id", "driver_name", "driver_is_default"}, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // swapCursor does not close the old cursor; the loader owns it.
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The adapter drops its cursor before the loader closes it.
        adapter.swapCursor(null);
    }
}
