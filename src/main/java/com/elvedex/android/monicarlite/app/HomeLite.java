package com.elvedex.android.monicarlite.app;

import android.view.MenuItem;

import unnamed.HomeActivity;

/**
 * Home screen of the lite edition (LiteEditionGate.getSecondaryClass).
 */
public class HomeLite extends HomeActivity {

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return performAction(item.getItemId());
    }
}
