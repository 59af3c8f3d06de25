/*
 * Opens the vehicle editor form. onCreate sets the new-vehicle title, passes the intent extras
 * unchanged as arguments to a new editor fragment and shows it through the form base class.
 * Activity results are forwarded to that fragment.
 */
package com.elvedex.android.monicar.core.app;

import android.content.Intent;
import android.os.Bundle;

import unnamed.FormActivity;
import unnamed.StringIds;
import unnamed.VehicleEditorFragment;
import unnamed.VehicleHelper;

public class VehicleEditor extends FormActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Instanciate activity
		super.onCreate(savedInstanceState);
		VehicleHelper.setupActionBar( this, this.getString(StringIds.VehicleNewTitle), null);
		
		// Create and show editor form
		final VehicleEditorFragment fragment = new VehicleEditorFragment();
		fragment.setArguments(getIntent().getExtras());
		showFormFragment(fragment);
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
	
	/**
	 * getFormFragment must return the VehicleEditorFragment shown in onCreate, or this cast fails.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Call associated fragment
		((VehicleEditorFragment)getFormFragment()).onActivityResult( requestCode, resultCode, data);
	}

}
