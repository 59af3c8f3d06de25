/*
 * Configures the action-bar and shortcut home-screen widgets through their configure activities
 * and checks what is stored in AppWidgetPreferences and returned to the widget host. It also
 * checks that tapping the shortcut widget opens the right activity, that deleting a widget forgets
 * its settings, and that both configure screens open with empty vehicle lists once vehicle 1 is
 * deleted. Widgets are registered through the AppWidgetManager shadow, which also renders their
 * views for clicking.
 */
package com.elvedex.android.monicar.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ContentUris;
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

import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;

import unnamed.AppWidgetPreferences;
import unnamed.Layouts;
import unnamed.ReminderActivity;
import unnamed.ViewIdResources;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetsTest {

    /**
     * The widget id travels in the standard AppWidgetManager extra that configure activities read.
     */
    private static Intent configureIntent(Class<? extends Activity> screen, int widgetId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    }

    @Test
    public void vehicleWidgetSavesItsChoiceThenOffersTheFullVersion() {
        // The shadow registers a widget for the provider and layout and returns its new id.
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).createWidget(ActionBarAppWidgetProvider.class, Layouts.appwidget_main);
        ActionBarAppWidgetConfigure screen = Robolectric.buildActivity(ActionBarAppWidgetConfigure.class,
                configureIntent(ActionBarAppWidgetConfigure.class, id)).setup().get();
        ((Spinner) screen.findViewById(ViewIdResources.bgColor)).setSelection(2);
        // Validating saves the spinner choices under this widget id.
        screen.findViewById(ViewIdResources.validateBtn).performClick();

        AppWidgetPreferences store = AppWidgetPreferences.getInstance(screen);
        // No vehicle was picked, so the first vehicle, id 1, is stored; the background colour
        // stores the spinner index 2.
        assertEquals(1, store.getVehicleId(id));
        assertEquals(2, store.getBackgroundColor(id));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result echoes the widget id, as the host expects from a configure activity.
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        // After saving, a full-version dialog is shown; its negative button finishes the screen.
        AlertDialog upsell = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(unnamed.StringIds.FullVersionAppWidgetMsg), shadowOf(upsell).getMessage().toString());
        upsell.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // Removing the widget forgets its settings
        new ActionBarAppWidgetProvider().onDeleted(screen, new int[] {id});
        // Once deleted, the widget's vehicle id reads 0.
        assertEquals(0, store.getVehicleId(id));
    }

    @Test
    public void shortcutWidgetTapOpensTheChosenEditor() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int widgetId = shadowOf(manager).createWidget(ShortcutAppWidgetProvider.class, Layouts.appwidget_shortcut);
        ShortcutAppWidgetConfigure screen = Robolectric.buildActivity(ShortcutAppWidgetConfigure.class,
                configureIntent(ShortcutAppWidgetConfigure.class, widgetId)).setup().get();
        ((Spinner) screen.findViewById(ViewIdResources.action)).setSelection(3);
        screen.findViewById(ViewIdResources.validateBtn).performClick();
        // The shortcut action stores the spinner index, here 3.
        assertEquals(3, AppWidgetPreferences.getInstance(screen).getShortcutAction(widgetId));

        // The rendered widget view runs its click intent, and the started activity is caught on
        // the application's shadow.
        View widget = shadowOf(manager).getViewFor(widgetId);
        widget.findViewById(ViewIdResources.image).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Action 3 opens ReminderActivity for vehicle 1.
        assertEquals(ReminderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getLongExtra("vehicleId", 0));
    }

    @Test
    public void reconfiguringAWidgetOnceEveryVehicleIsDeletedOpensBothScreens() {
        // After vehicle 1 is deleted, both spinners end up with no entries.
        RuntimeEnvironment.getApplication().getContentResolver().delete(ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, 1), null, null);
        // Widgets 7 and 8 still point at the deleted vehicle, so both screens must open with that
        // stale id.
        AppWidgetPreferences.getInstance(RuntimeEnvironment.getApplication()).setVehicleId(7, 1);
        AppWidgetPreferences.getInstance(RuntimeEnvironment.getApplication()).setVehicleId(8, 1);
        Activity bar = Robolectric.buildActivity(ActionBarAppWidgetConfigure.class, configureIntent(ActionBarAppWidgetConfigure.class, 7)).setup().get();
        Activity shortcut = Robolectric.buildActivity(ShortcutAppWidgetConfigure.class, configureIntent(ShortcutAppWidgetConfigure.class, 8)).setup().get();
        assertEquals(0, ((Spinner) bar.findViewById(ViewIdResources.vehicleId)).getCount());
        assertEquals(0, ((Spinner) shortcut.findViewById(ViewIdResources.vehicleId)).getCount());
    }
}
