package com.elvedex.android.monicar.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppWidgetPreferences;
import unnamed.Layouts;
import unnamed.ReminderActivity;
import unnamed.ViewIdResources;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetsTest {

    private static Intent configureIntent(Class<? extends Activity> screen, int widgetId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    }

    @Test
    public void vehicleWidgetSavesItsChoiceThenOffersTheFullVersion() {
        ActionBarAppWidgetConfigure screen = Robolectric.buildActivity(ActionBarAppWidgetConfigure.class,
                configureIntent(ActionBarAppWidgetConfigure.class, 7)).setup().get();
        ((Spinner) screen.findViewById(ViewIdResources.bgColor)).setSelection(2);
        screen.findViewById(ViewIdResources.validateBtn).performClick();

        AppWidgetPreferences store = AppWidgetPreferences.getInstance(screen);
        assertEquals(1, store.getVehicleId(7));
        assertEquals(2, store.getBackgroundColor(7));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(7, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        AlertDialog upsell = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(unnamed.StringIds2.FullVersionAppWidgetMsg), shadowOf(upsell).getMessage().toString());
        upsell.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // Removing the widget forgets its settings
        new ActionBarAppWidgetProvider().onDeleted(screen, new int[] {7});
        assertEquals(0, store.getVehicleId(7));
    }

    @Test
    public void shortcutWidgetTapOpensTheChosenEditor() {
        ShortcutAppWidgetConfigure screen = Robolectric.buildActivity(ShortcutAppWidgetConfigure.class,
                configureIntent(ShortcutAppWidgetConfigure.class, 9)).setup().get();
        ((Spinner) screen.findViewById(ViewIdResources.action)).setSelection(3);
        screen.findViewById(ViewIdResources.validateBtn).performClick();
        assertEquals(3, AppWidgetPreferences.getInstance(screen).getShortcutAction(9));

        AppWidgetManager manager = AppWidgetManager.getInstance(screen);
        int widgetId = shadowOf(manager).createWidget(ShortcutAppWidgetProvider.class, Layouts.appwidget_shortcut);
        AppWidgetPreferences.getInstance(screen).setVehicleId(widgetId, 1);
        AppWidgetPreferences.getInstance(screen).setShortcutAction(widgetId, 3);
        AppWidgetPreferences.getInstance(screen).setShortcutIcon(widgetId, 1);
        new ShortcutAppWidgetProvider().onUpdate(screen, manager, new int[] {widgetId});

        View widget = shadowOf(manager).getViewFor(widgetId);
        widget.findViewById(ViewIdResources.image).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getLongExtra("vehicleId", 0));
    }
}
