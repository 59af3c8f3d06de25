/*
 * Configures one shortcut widget: the user picks a vehicle plus an action, an icon and a label.
 * These are stored under the widget id and used to draw the widget at once. onCreate takes the
 * widget id from the launching intent, loads AppWidgetPreferences and calls initViews, which
 * builds the spinners and restores only the stored vehicle. saveConfiguration depends on that
 * setup and stores action, icon and label as spinner positions. It returns the widget id to the
 * host, then shows a dialog handled by the two shortcut dialog listeners.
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

import unnamed.IdNameSpinnerAdapter;
import unnamed.AppWidgetPreferences;
import unnamed.Layouts;
import unnamed.Logger;
import unnamed.ViewIdResources;
import unnamed.PluralIds;
import unnamed.ShortcutFinishDialogClickListener;
import unnamed.ShortcutMarketDialogClickListener;
import unnamed.ShortcutConfigureClickListener;
import unnamed.ShortcutAppWidgetViewsBuilder;
import unnamed.StringIds;

public class ShortcutAppWidgetConfigure extends Activity {
    
    private AppWidgetPreferences widgetStore = null;
    
    /**
     * Stays 0 when no extras arrive; 0 equals AppWidgetManager.INVALID_APPWIDGET_ID, so that case
     * counts as no id.
     */
    private int appWidgetId = 0;
    
    private Spinner vehicleSpinner;
    private Spinner actionSpinner;
    private Spinner iconSpinner;
    private Spinner labelSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelled by default, so backing out without saving leads the host to discard the
        // widget.
        setResult(RESULT_CANCELED);
        setTitle(StringIds.ShortcutAppWidgetConfigureTitle);
        setContentView(Layouts.appwidget_shortcut_configure);
        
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
        
        // No vehicle rows means no adapter and a count of 0, so nothing is stored and a toast
        // explains why.
        if (vehicleSpinner.getCount()==0) {
            setResult( RESULT_CANCELED );
            Toast.makeText(getApplicationContext(), StringIds.NoVehicleFound, Toast.LENGTH_LONG).show();
            
        } else {
            // Save configuration
            widgetStore.setVehicleId(appWidgetId, vehicleSpinner.getSelectedItemId());
            // Label, icon and action are saved as spinner positions; ShortcutAppWidgetProvider
            // reads them back and passes them to the same builder.
            widgetStore.setShortcutLabel(appWidgetId, labelSpinner.getSelectedItemPosition());
            widgetStore.setShortcutIcon(appWidgetId, iconSpinner.getSelectedItemPosition());
            widgetStore.setShortcutAction(appWidgetId, actionSpinner.getSelectedItemPosition());
            
            // Update the widget layout
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            // The builder takes the values in the order action, icon, label, unlike the order of
            // the setter calls above; the provider passes them in this same order.
            RemoteViews views = ShortcutAppWidgetViewsBuilder.createViews(this,
                    appWidgetId,
                    vehicleSpinner.getSelectedItemId(),
                    actionSpinner.getSelectedItemPosition(),
                    iconSpinner.getSelectedItemPosition(),
                    labelSpinner.getSelectedItemPosition());
            appWidgetManager.updateAppWidget( appWidgetId, views );
            
            // Return the widget id to the host
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The widget id must come back in the result for the host to keep the widget.
            setResult(RESULT_OK, resultValue);
            
        }
        
        // Reached from both branches, so the dialog also follows a cancelled attempt.
        AlertDialog.Builder moreDialog = new AlertDialog.Builder(this);
        moreDialog.setMessage(StringIds.FullVersionAppWidgetMsg);
        moreDialog.setNegativeButton(StringIds.NoThanks, new ShortcutFinishDialogClickListener(this));
        moreDialog.setPositiveButton(StringIds.GotIt, new ShortcutMarketDialogClickListener(this));
        moreDialog.create().show();
    }
    
    // Sets up the views of the activity
    protected void initViews() {
        // Setup spinner
        vehicleSpinner = (Spinner)findViewById(ViewIdResources.vehicleId);
        // Sorted by vehi_name, so a restored vehicle id has to be turned into a list position with
        // positionForId.
        Cursor cursor = getContentResolver().query(VehiclesProvider.vehiclesUri,
                                                   VehiclesProvider.defaultProjection,
                                                   null,
                                                   null,
                                                   "vehi_name ASC");
        // The adapter stays null when the query returns no cursor or no rows.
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
        if (cursor != null) cursor.close();
        
        // The action spinner gets no explicit selection, so it starts at its first entry.
        actionSpinner = (Spinner)findViewById(ViewIdResources.action);
        
        iconSpinner = (Spinner)findViewById(ViewIdResources.icon);
        // Icon and label both default to position 1, the second entry, and are not restored from
        // storage.
        iconSpinner.setSelection(1);
        
        labelSpinner = (Spinner)findViewById(ViewIdResources.label);
        labelSpinner.setSelection(1);
        
        // Vehicle spinner selection if a vehicle exist for this widget
        long vid = widgetStore.getVehicleId(appWidgetId);
        // Only the vehicle is restored for an existing widget. Action, icon and label start from
        // their defaults. With every vehicle deleted there is no adapter to select in.
        if (vid > 0 && adapter != null) {
            // Maps the stored vehicle id to its row in the alphabetical list.
            vehicleSpinner.setSelection(((IdNameSpinnerAdapter)vehicleSpinner.getAdapter()).positionForId(vid));
        }   
        
        ((Button)findViewById(ViewIdResources.validateBtn)).setOnClickListener(new ShortcutConfigureClickListener(this));
    }

}
