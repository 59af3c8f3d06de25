/*
 * Lets the user pick a vehicle and a background colour for one home-screen widget, stores both
 * under the widget id and redraws the widget with them. onCreate reads the widget id from the
 * launching intent, fetches the shared AppWidgetPreferences and then calls initViews. initViews
 * fills the vehicle spinner from VehiclesProvider and restores earlier choices. saveConfiguration
 * relies on the spinners and on widgetStore set up by those two steps. Whatever it decides,
 * saveConfiguration ends by showing a dialog whose buttons go to the two dialog listeners.
 */
package com.elvedex.android.monicar.core.appwidget;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.Toast;

import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;

import unnamed.FinishDialogClickListener;
import unnamed.IdNameSpinnerAdapter;
import unnamed.Layouts;
import unnamed.Logger;
import unnamed.MarketDialogClickListener;
import unnamed.AppWidgetViewsBuilder;
import unnamed.AppWidgetPreferences;
import unnamed.ConfigureClickListener;
import unnamed.PluralIds;
import unnamed.ViewIdResources;
import unnamed.StringIds;

public class ActionBarAppWidgetConfigure extends Activity {
    
    /**
     * Per-widget settings store, keyed by appWidgetId; it is set in onCreate before initViews
     * reads from it.
     */
    private AppWidgetPreferences widgetStore = null;
    
    /**
     * Stays 0 when the intent carries no extras, and 0 is the value of
     * AppWidgetManager.INVALID_APPWIDGET_ID, so that case is handled like a missing id.
     */
    private int appWidgetId = 0;
    
    private Spinner vehicleSpinner;
    private Spinner bgColorSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preset to cancelled so that leaving without saving makes the widget host drop the new
        // widget; saveConfiguration replaces it with RESULT_OK on success.
        setResult(RESULT_CANCELED);
        setTitle(StringIds.MainAppWidgetConfigureTitle);
        setContentView(Layouts.appwidget_main_configure);
        
        Bundle extras = getIntent().getExtras();
        
        if (null != extras) appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if ( appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID ) {
            Logger.info("Configuration Activity: no appwidget id provided");
            finish();
        }
        
        widgetStore = AppWidgetPreferences.getInstance(getApplicationContext());
        
        initViews();
    }
    
    // User validates its configuration, then the full version is offered
    public void saveConfiguration() {
        
        // An empty spinner means initViews found no vehicle rows and set no adapter, so nothing
        // can be stored and the result stays cancelled.
        if (vehicleSpinner.getCount()==0) {
            setResult( RESULT_CANCELED );
            Toast.makeText(getApplicationContext(), StringIds.NoVehicleFound, Toast.LENGTH_LONG).show();
            
        } else {
            // Save configuration
            widgetStore.setVehicleId(appWidgetId, vehicleSpinner.getSelectedItemId());
            // The colour is kept as a spinner position, not as a colour value; initViews feeds the
            // same position back into setSelection.
            widgetStore.setBackgroundColor(appWidgetId, bgColorSpinner.getSelectedItemPosition());
            
            // Update the widget layout
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            RemoteViews views = AppWidgetViewsBuilder.createViews(this,
                                                                  appWidgetId,
                                                                  vehicleSpinner.getSelectedItemId(),
                                                                  bgColorSpinner.getSelectedItemPosition());
            appWidgetManager.updateAppWidget( appWidgetId, views );
            
            // Return the widget id to the host
            Intent resultValue = new Intent();
            // The host needs the widget id in the result intent to accept the configuration.
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, resultValue);
            
        }
        
        // Reached after both branches, so the dialog also appears when no vehicle exists and the
        // result is cancelled.
        AlertDialog.Builder moreDialog = new AlertDialog.Builder(this);
        moreDialog.setMessage(StringIds.FullVersionAppWidgetMsg);
        moreDialog.setNegativeButton(StringIds.NoThanks, new FinishDialogClickListener(this));
        moreDialog.setPositiveButton(StringIds.GotIt, new MarketDialogClickListener(this));
        moreDialog.create().show();
    }
    
    // Sets up the views of the activity
    protected void initViews() {
        // Setup spinner
        vehicleSpinner = (Spinner)findViewById(ViewIdResources.vehicleId);
        // Vehicles come back sorted by vehi_name, so spinner positions follow alphabetical order
        // rather than ids; positionForId below maps a stored id back to its position.
        Cursor cursor = getContentResolver().query(VehiclesProvider.vehiclesUri,
                                                   VehiclesProvider.defaultProjection,
                                                   null,
                                                   null,
                                                   "vehi_name ASC");
        // With a null cursor or no rows the spinner gets a null adapter, which leaves its count at
        // 0 for saveConfiguration.
        IdNameSpinnerAdapter adapter = (null != cursor && cursor.getCount() > 0)
                                        ? IdNameSpinnerAdapter.fromCursor(this,
                                                                          cursor,
                                                                          0,
                                                                          1,
                                                                          -1,
                                                                          false,
                                                                          null)
                                        : null;
        vehicleSpinner.setAdapter(adapter);
        // Closed as soon as the adapter has been built from it; a null cursor is skipped.
        if (cursor != null) cursor.close();
        
        bgColorSpinner = (Spinner)findViewById(ViewIdResources.bgColor);
        // A new widget defaults to the second colour entry, position 1; a stored colour replaces
        // it below.
        bgColorSpinner.setSelection(1);
        
        // Vehicle spinner selection if a vehicle exist for this widget
        long vid = widgetStore.getVehicleId(appWidgetId);
        // A stored vehicle id above 0 marks a widget being reconfigured, so its saved colour is
        // restored as well. With every vehicle deleted there is no adapter to select in.
        if (vid > 0) {
            // The adapter set above is cast back to reach positionForId; for example, a stored id
            // 7 selects whichever row holds vehicle 7 in the name-sorted list.
            if (adapter != null) vehicleSpinner.setSelection(((IdNameSpinnerAdapter)vehicleSpinner.getAdapter()).positionForId(vid));
            
            bgColorSpinner.setSelection(widgetStore.getBackgroundColor(appWidgetId));
        }   
        
        ((Button)findViewById(ViewIdResources.validateBtn)).setOnClickListener(new ConfigureClickListener(this));
    }

}
