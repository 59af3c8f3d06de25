/*
 * Shows a reminder's set-up-next dialog. onCreate reads a reminder id and a vehicle from the
 * intent extras. If neither is usable, it warns and closes; otherwise it shows the dialog under a
 * fixed tag, but only on a fresh start, because on recreation the fragment manager restores the
 * dialog itself. onActivityResult and finish look the dialog up by that same tag, to forward
 * results to it and to dismiss it before the activity ends.
 */
package com.elvedex.android.monicar.core.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.elvedex.android.monicar.core.VehicleInfo;

import unnamed.AboutDialogs;
import unnamed.BaseActivity;
import unnamed.ReminderSetUpNextDialogFragment;
import unnamed.StringIds;

public class ReminderSetUpNextActivity extends BaseActivity {

	protected VehicleInfo vehicle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        // Get intent data
        Bundle extras = getIntent().getExtras();
		long reminderId = 0;
                
        vehicle = null;
        
        // A "vehicleInfo" parcelable is preferred. Otherwise a positive "vehicleId" builds the
        // vehicle. reminderId stays 0 when it is absent; the reminder id alone is enough.
        if( extras != null ) {
        	reminderId = extras.getLong("reminderId", 0);
        	if( extras.containsKey("vehicleInfo") ) {
        		vehicle = extras.getParcelable("vehicleInfo");
        	}
        	else if( extras.containsKey("vehicleId") && extras.getLong("vehicleId", 0) > 0 ) {
        		vehicle = new VehicleInfo( this, extras.getLong("vehicleId", 0));
        	}
        }
        
        // With no vehicle and no positive reminder id there is nothing to work on, so a toast and
        // an error report come before finish(). A reminder id above 0 is enough to show the dialog
        // even when vehicle is null.
        if( vehicle == null && reminderId <= 0 ) {
        	Toast.makeText(this, StringIds.WarnInvalidApplicationState, Toast.LENGTH_LONG).show();
        	AboutDialogs.reportError( getClass().getName()+": Invalid parameters, expenseId = 0 and vehicle is null ! Intent extras : "+ ((extras == null)? "NULL": extras.toString()), null);
        	finish();
        }
        else if( savedInstanceState == null ) {
	        // Call dialog
			DialogFragment cancelDialog;
        	// Only the reminder id reaches the dialog; the vehicle stays on the activity.
        	cancelDialog = ReminderSetUpNextDialogFragment.newInstance(reminderId);
			cancelDialog.show(getSupportFragmentManager(), DIALOG_NAME );
        }
    }
    
    /**
     * Expects the dialog to still be attached under DIALOG_NAME, since the lookup result is cast
     * and called directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	// Forward activity result to dialog
    	((DialogFragment)getSupportFragmentManager().findFragmentByTag(DIALOG_NAME)).onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void finish() {
    	
    	// finish() is also reached from onCreate on bad input, before any dialog exists, so the
    	// lookup can return null here.
    	final DialogFragment dialog = (DialogFragment)getSupportFragmentManager().findFragmentByTag(DIALOG_NAME);
    	if( dialog != null) {
    		dialog.dismiss();
    	}
    	
    	super.finish();
    }
	
	/**
	 * One tag shared by showing, result forwarding and dismissal; all three must agree.
	 */
	private static final String DIALOG_NAME = "ReminderSetUpNext";
}
