/*
 * Activity that adds ExpenseTypeListFragment as its whole content and handles its own menu. The
 * menu's new item opens the expense type editor from the application's vehicle item.
 */
package com.elvedex.android.monicar.core.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.BaseVehicleModel;
import unnamed.ExpenseTypeListFragment;
import unnamed.StringIds;
import unnamed.VehicleHelper;
import unnamed.ViewIdResources;
import unnamed.MenuIds;

/**
 * Hosts the expense type tree (Navigator.openExpenseTypeList). Its menu adds a type through the
 * same editor dialog the rows open.
 */
public class ExpenseTypeList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VehicleHelper.setupActionBar(this, getString(StringIds.ExpenseTypes), null);
        // On recreation the fragment manager brings the list back itself.
        if (savedInstanceState == null) {
            // The list is placed straight into android.R.id.content, so no layout is set.
            getFragmentManager().beginTransaction().add(android.R.id.content, new ExpenseTypeListFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.expensetype_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ViewIdResources.actionNewExpenseType) {
            ((BaseVehicleModel) getApplicationContext()).getVehicleItem().openExpenseTypeEditor(this, 0);
        } else if (itemId == android.R.id.home) {
            finish();
        } else {
            // Items not handled here go on to super, which may handle them.
            return super.onOptionsItemSelected(item);
        }
        // Reached only by the two handled items.
        return true;
    }
}
