/*
 * Hosts the station list screen. onCreate inflates the station-list layout and sets the action bar
 * title with no vehicle. The home button and Back both go through closeScreen, so they end the
 * screen the same way.
 */
package com.elvedex.android.monicar.core.app;

import android.os.Bundle;
import android.view.MenuItem;

import unnamed.BaseActivity;
import unnamed.Layouts;
import unnamed.StringIds;
import unnamed.VehicleHelper;

public class StationList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    
        super.onCreate(savedInstanceState);
    
    	// Set UI layout
    	setContentView(Layouts.station_list);
    	VehicleHelper.setupActionBar( this, getString(StringIds.StationsListTitle), null);
    }


    @Override
    public void onStart() {
        
        // Call super
        super.onStart();
    }
    
    @Override
    public void onStop() {
        
        // Call super
        super.onStop();
    }
    
    // --------------------------------------------------------------------------------------
    // ------------------------------------ Manage menu ----------------------------------
    // --------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Items other than home return false, so the framework can still offer them to fragment
        // menus.
        boolean consume = false;
        
    	switch (item.getItemId()) {
		case android.R.id.home:
			closeScreen();
			consume = true;
			break;
    	}
    	
    	return consume;
    }
    
	@Override
	public void onBackPressed() {
	    
	    // Replaces the default Back handling with a direct finish through closeScreen.
	    closeScreen();
	}
	
    // --------------------------------------------------------------------------------------
    // ----------------------------------------- Private ----------------------------------------
    // --------------------------------------------------------------------------------------

	/*
	 * Close this screen
	 */
	private void closeScreen() {

	    this.finish();
	}

    
}
