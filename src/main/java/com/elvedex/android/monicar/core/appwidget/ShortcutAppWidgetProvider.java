/*
 * Redraws each shortcut widget from the vehicle, action, icon and label stored for its id, and
 * deletes those settings when the widget is removed. Both callbacks go through
 * AppWidgetPreferences, which ShortcutAppWidgetConfigure fills.
 */
package com.elvedex.android.monicar.core.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import unnamed.AppWidgetPreferences;
import unnamed.ShortcutAppWidgetViewsBuilder;

public class ShortcutAppWidgetProvider extends AppWidgetProvider {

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
        // The stored settings for every removed id are dropped first, then the base class runs.
        for (int i = 0; i < appWidgetIds.length; i++) widgetPrefs.removeWidget(appWidgetIds[i]);
        super.onDeleted(context, appWidgetIds);
    }
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int widgetIds = appWidgetIds.length;
        AppWidgetPreferences widgetPrefs = AppWidgetPreferences.getInstance(context);
        for (int i = 0; i < widgetIds; i++) {
            int appWidgetId = appWidgetIds[i];
            // Action, icon and label are read back as spinner positions and passed in the order
            // action, icon, label, matching the configure activity's call so the widget looks the
            // same after a refresh.
            RemoteViews views = ShortcutAppWidgetViewsBuilder.createViews(context,
                                                                          appWidgetId,
                                                                          widgetPrefs.getVehicleId(appWidgetId),
                                                                          widgetPrefs.getShortcutAction(appWidgetId),
                                                                          widgetPrefs.getShortcutIcon(appWidgetId),
                                                                          widgetPrefs.getShortcutLabel(appWidgetId));
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
    
}
