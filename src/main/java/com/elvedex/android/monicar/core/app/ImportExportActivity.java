/*
 * Presents import and export under action bar tabs, with one Export tab that hosts ExportFragment;
 * the home button finishes the activity.
 */
package com.elvedex.android.monicar.core.app;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import unnamed.DrawableIds2;
import unnamed.ExportFragment;
import unnamed.FragmentTabListener;
import unnamed.StringIds;
import unnamed.VehicleHelper;

public class ImportExportActivity extends Activity {

    @Override
    public void onCreate(Bundle sis) {
        super.onCreate(sis);
        setupTabs();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setupTabs() {
        // Tab navigation is switched on before the single Export tab is added; FragmentTabListener
        // gets ExportFragment's class to show when the tab is selected.
        ActionBar ab = VehicleHelper.setupActionBar(this, getString(StringIds.ImportExport), null);
        ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        ab.addTab(ab.newTab()
                .setText(StringIds.Export)
                .setIcon(DrawableIds2.ic_export_white_24dp)
                .setTabListener(new FragmentTabListener(this, ExportFragment.class)));
    }

}
