/*
 * Builds the report-export screen. onCreate sets the layout and action bar, fills a vehicle
 * spinner from the vehicles provider and wires the start button to a click listener. Static
 * getters expose the format spinner, vehicle spinner and selling-price field to outside helpers,
 * and startExport opens a PDF file picker whose choice goes to a file-selection listener.
 * initViews must run after setContentView, since each view lookup searches the inflated layout.
 */
package com.elvedex.android.monicar.core.app;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Spinner;

import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;

import cw.CurrencyEditText;

import java.util.Calendar;

import unnamed.FilePickerDialog;
import unnamed.IdNameSpinnerAdapter;
import unnamed.Layouts;
import unnamed.ReportClickListener;
import unnamed.ReportFileSelectionListener;
import unnamed.StringIds;
import unnamed.VehicleHelper;
import unnamed.ViewIdResources;

public class ReportActivity extends Activity {

	private Spinner fileFormatSpinner, vehicleSpinner;
	private CurrencyEditText sellingPriceField;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Set UI layout
		super.onCreate(savedInstanceState);
		setContentView(Layouts.export_report);
		
		initTitle();
		
		// Init views
		initViews();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only home is consumed here; every other item falls through to the base class.
        boolean consume = false;
        // Handle item selection
        switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			consume = true;
			break;
		}
        if( !consume ) {
        	consume = super.onOptionsItemSelected(item);
        }
        return consume;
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
	
	// ---------------------------------------------------------------------------------------
	// ----------------------------------------- Private -------------------------------------
	// ---------------------------------------------------------------------------------------

	/*
	 * Setup title bar
	 */
	private void initTitle() {
		
		// Set title
		VehicleHelper.setupActionBar( this, getString(StringIds.Report), null);
	}
	
	/*
	 * Init all views, load vehicles into spinner...
	 */
	private void initViews() {
		
		// Get views
		fileFormatSpinner	    = (Spinner) findViewById(ViewIdResources.fileFormat);
		// Must be assigned before loadVehicles, which either sets this spinner's adapter or
		// disables it.
		vehicleSpinner			= (Spinner) findViewById(ViewIdResources.vehicle);
		
		// Build spinners
		loadVehicles();
		
		// Start button
		final Button startBtn   = (Button) findViewById(ViewIdResources.startBtn);
		startBtn.setOnClickListener( new ReportClickListener(this) );

		// Selling price field
		sellingPriceField       = (CurrencyEditText) findViewById(ViewIdResources.reportSellingPrice);
	}
	
	public static Spinner getFileFormatSpinner( ReportActivity activity) {
		return activity.fileFormatSpinner;
	}

	public static Spinner getVehicleSpinner( ReportActivity activity) {
		return activity.vehicleSpinner;
	}

	public static CurrencyEditText getSellingPriceField( ReportActivity activity) {
		return activity.sellingPriceField;
	}

	private void exportPdf() {

		// Show dialog
		final FilePickerDialog dial = new FilePickerDialog( this, 1, new ReportFileSelectionListener(this));
		// The default name carries the current day as year, month and day digits, for example
		// vehicle_report-YYYYMMDD.pdf.
		dial.setDefaultFileName("vehicle_report-"+DateFormat.format("yyyyMMdd", Calendar.getInstance())+".pdf");
		dial.setExtensions( new String[]{"pdf"});
		dial.show();
	}
	
	public static void startExport( final ReportActivity activity) {

		// Start export
		activity.exportPdf();		
	}
	
	private void loadVehicles() {
		
		// Only the id and short name columns, sorted by short name, so the spinner lists vehicles
		// alphabetically.
		Cursor cursor = getContentResolver().query(VehiclesProvider.vehiclesUri, 
				  new String[] {"vehi_id", "vehi_short_name" }, 
				  null, null, "vehi_short_name");
  
		// With at least one row, the cursor is handed to the adapter, using column 0 as id and
		// column 1 as label, and is not closed here. Only an empty cursor is closed, and the
		// spinner is disabled since there is nothing to pick.
		if( cursor.getCount() > 0) {
			final IdNameSpinnerAdapter adapt = IdNameSpinnerAdapter.fromCursor( this, cursor, 0, 1, -1, false, null);
			vehicleSpinner.setAdapter(adapt);
		}
		else {
			vehicleSpinner.setEnabled(false);
			cursor.close();
		}
	}

}
