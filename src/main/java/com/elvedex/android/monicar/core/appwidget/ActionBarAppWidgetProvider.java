/*
 * Redraws each placed action-bar widget from its stored vehicle and background colour, and forgets
 * those settings when widgets are removed. onUpdate and onDeleted each fetch AppWidgetPreferences,
 * the same store the configure activity writes.
 */
package com.elvedex.android.monicar.core.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import unnamed.AppWidgetViewsBuilder;
import unnamed.AppWidgetPreferences;

public class ActionBarAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }
    
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }
    
    @Override
    public void onDeleted(Context context, final int[] appWidgetIds) {
        AppWidgetPreferences widgetPrefs = AppWidgetPreferences.getInstance(context);
        // Settings are cleared for every removed id before the base class handles the deletion.
        for (int i = 0; i < appWidgetIds.length; i++) widgetPrefs.removeWidget(appWidgetIds[i]);
        super.onDeleted(context, appWidgetIds);
    }
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int widgetIds = appWidgetIds.length;
        AppWidgetPreferences widgetPrefs = AppWidgetPreferences.getInstance(context);
        for (int i = 0; i < widgetIds; i++) {
            int appWidgetId = appWidgetIds[i];
            // Views are built from the values saved for this id, so the widget keeps its look when
            // the host asks for a refresh.
            RemoteViews views = AppWidgetViewsBuilder.createViews(context,
                                                                  appWidgetId,
                                                                  widgetPrefs.getVehicleId(appWidgetId),
                                                                  widgetPrefs.getBackgroundColor(appWidgetId));
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

}
