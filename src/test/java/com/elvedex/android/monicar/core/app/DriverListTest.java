/*
 * Robolectric tests of the driver list screen. They add drivers through the editor pane opened
 * from the menu and check name validation and that only one driver is the default. They also check
 * that deleting the default driver or a driver used by a fill-up is refused, while deleting any
 * other driver succeeds. The list fills after a provider change rather than at once, so the tests
 * poll its count with waitFor.
 */
package com.elvedex.android.monicar.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.elvedex.android.monicar.core.content.provider.DriversProvider;
import com.elvedex.android.monicar.core.content.provider.FillUpsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.StringIds;
import unnamed.ViewIdResources;

@RunWith(RobolectricTestRunner.class)
public class DriverListTest {

    /**
     * Polls until the adapter reaches the expected count, because rows appear only after the
     * insert or delete has been processed.
     */
    private static void waitForCount(ListView listView, int count) {
        waitFor(() -> listView.getAdapter().getCount() == count);
    }

    /**
     * Looks fields up inside the details pane, because list rows also contain an isDefault view
     * (row 0 is checked below).
     */
    private static View editor(DriverList list, int id) {
        return list.findViewById(ViewIdResources.dialogListFragmentDetails).findViewById(id);
    }

    /**
     * Leaves the switch as the editor shows it unless makeDefault is set. Idling after the menu
     * clicks lets the editor open and the save run.
     */
    private static void addDriver(DriverList list, String name, boolean makeDefault) {
        shadowOf(list).clickMenuItem(ViewIdResources.actionNewDriver);
        shadowOf(Looper.getMainLooper()).idle();
        Switch isDefault = (Switch) editor(list, ViewIdResources.isDefault);
        if (makeDefault) isDefault.setChecked(true);
        ((EditText) editor(list, ViewIdResources.name)).setText(name);
        shadowOf(list).clickMenuItem(ViewIdResources.actionOK);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void driversAreAddedWithOneDefault() throws InterruptedException {
        DriverList list = Robolectric.buildActivity(DriverList.class).setup().get();
        ListView listView = (ListView) list.findViewById(ViewIdResources.dialogListFragmentList);

        shadowOf(list).clickMenuItem(ViewIdResources.actionNewDriver);
        shadowOf(Looper.getMainLooper()).idle();
        Switch isDefault = (Switch) editor(list, ViewIdResources.isDefault);
        // The first driver is forced to be the default, so its switch is checked and cannot be
        // changed.
        assertTrue(isDefault.isChecked() && !isDefault.isEnabled());   // the first driver is the default
        assertTrue(shadowOf(list).getOptionsMenu().findItem(ViewIdResources.actionOK).isVisible());
        // OK with an empty name keeps the editor open and sets an error on the name field.
        shadowOf(list).clickMenuItem(ViewIdResources.actionOK);
        EditText name = (EditText) editor(list, ViewIdResources.name);
        assertEquals(list.getString(StringIds.WarnDriverNameRequired), name.getError().toString());
        name.setText("Ann");
        shadowOf(list).clickMenuItem(ViewIdResources.actionOK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, listView.getVisibility());

        addDriver(list, "Bob", true);
        waitForCount(listView, 2);
        // Sorted by name, Ann comes first. Making Bob the default cleared Ann's flag to 0, so only
        // one row holds 1.
        Cursor c = list.getContentResolver().query(DriversProvider.CONTENT_URI,
                new String[] {"driver_name", "driver_is_default"}, null, null, "driver_name");
        c.moveToFirst();
        assertEquals(0, c.getInt(1));
        c.moveToNext();
        assertEquals("Bob", c.getString(0));
        assertEquals(1, c.getInt(1));
        c.close();
        View annRow = listView.getAdapter().getView(0, null, listView);
        // A non-default row hides its marker with INVISIBLE.
        assertEquals(View.INVISIBLE, annRow.findViewById(ViewIdResources.isDefault).getVisibility());
    }

    @Test
    public void defaultOrUsedDriverIsNotDeleted() throws InterruptedException {
        DriverList list = Robolectric.buildActivity(DriverList.class).setup().get();
        ListView listView = (ListView) list.findViewById(ViewIdResources.dialogListFragmentList);
        addDriver(list, "Ann", false);
        addDriver(list, "Bob", false);
        addDriver(list, "Cid", false);
        waitForCount(listView, 3);
        // Links a fill-up to the driver at position 1 (Bob), so that driver counts as in use.
        ContentValues fillUp = new ContentValues();
        fillUp.put("fill_vehicle_id", 1);
        fillUp.put("fill_date", System.currentTimeMillis());
        fillUp.put("fill_driver_id", listView.getItemIdAtPosition(1));
        fillUp.put("fill_type", 3);
        fillUp.put("fill_fuel_type", 200);
        list.getContentResolver().insert(FillUpsProvider.fillUpsUri, fillUp);

        // Relies on the rows being in the order Ann, Bob, Cid. Ann is the default as the first
        // driver added, and Bob has the fill-up. Each confirmed delete ends in the no-result
        // message.
        for (int position = 0; position < 2; position++) {   // Ann is the default, Bob has a fill-up
            listView.getOnItemLongClickListener().onItemLongClick(listView, null, position, listView.getItemIdAtPosition(position));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(list.getString(StringIds.WarnDriverDelResultNone),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        // Cid is neither the default nor used, so confirming removes him, the count drops from 3
        // to 2, and the screen stays open.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 2, listView.getItemIdAtPosition(2));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForCount(listView, 2);
        assertFalse(list.isFinishing());
    }
}
