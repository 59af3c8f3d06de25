package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;

import com.elvedex.android.monicar.core.app.VehicleEditor;
import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cw.MeasureEditText;

@RunWith(RobolectricTestRunner.class)
public class VehicleEditorTest {

    @Test
    public void newVehicleNeedsNameAndTankCapacityThenIsSaved() {
        VehicleEditor editor = Robolectric.buildActivity(VehicleEditor.class).setup().get();
        EditText name = (EditText) editor.findViewById(ViewIdResources.fullName);
        MeasureEditText capacity = (MeasureEditText) editor.findViewById(ViewIdResources.vehicleFuelCapacity);
        assertEquals("New vehicle", editor.getActionBar().getTitle().toString());

        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertEquals(editor.getString(StringIds2.WarnVehicleNameRequired), name.getError().toString());

        name.setText("Blue Van Deluxe");
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertEquals(editor.getString(StringIds2.WarnVehicleFuelTankCapacityRequired),
                capacity.getEditText().getError().toString());
        assertTrue(!editor.isFinishing());

        capacity.getEditText().setText("55");
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        long id = shadowOf(editor).getResultIntent().getLongExtra("vehicleId", 0);
        Cursor c = editor.getContentResolver().query(ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, id),
                null, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("Blue", c.getString(c.getColumnIndex("vehi_short_name")));
        assertEquals(55, c.getInt(c.getColumnIndex("vehi_fuel_capacity")));
        assertEquals(200, c.getInt(c.getColumnIndex("vehi_fuel_type")));
        c.close();
    }

    @Test
    public void existingVehicleIsShownAndDeletedAfterConfirmation() {
        ContentValues values = new ContentValues();
        values.put("vehi_short_name", "Van");
        values.put("vehi_name", "Old van");
        values.put("vehi_color", 0);
        values.put("vehi_fuel_type", 200);
        values.put("vehi_fuel_capacity", 70);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(VehiclesProvider.vehiclesUri, values);
        long id = IdParser.parseLong(uri.getLastPathSegment());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleEditor.class).putExtra("vehicleId", id);
        VehicleEditor editor = Robolectric.buildActivity(VehicleEditor.class, intent).setup().get();
        assertEquals("Old van", ((EditText) editor.findViewById(ViewIdResources.fullName)).getText().toString());
        assertEquals(70, ((MeasureEditText) editor.findViewById(ViewIdResources.vehicleFuelCapacity)).getIntValue());
        assertEquals("Edit vehicle", editor.getActionBar().getTitle().toString());
        assertTrue(shadowOf(editor).getOptionsMenu().findItem(ViewIdResources.actionDelete).isVisible());

        shadowOf(editor).clickMenuItem(ViewIdResources.actionDelete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(editor.isFinishing());
        Cursor c = editor.getContentResolver().query(ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, id),
                null, null, null, null);
        assertFalse(c.moveToFirst());
        c.close();
    }
}
