/*
 * Exercises the lite fill-up editor against the content providers. A default driver is inserted
 * before each test, and openEditor opens vehicle 1's editor and waits for the driver and fuel
 * spinners to load. Tests cover a first and then a second fill-up whose quantity, price, total,
 * trip and odometer fields update one another, the creation of a new station that is returned to
 * the editor, date, distance and volume checks, and electric charging, where the battery bar sets
 * the quantity. Saved rows are read back from the fill-ups provider.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvedex.android.monicar.core.app.StationEditor;
import com.elvedex.android.monicar.core.content.provider.DriversProvider;
import com.elvedex.android.monicar.core.content.provider.FillUpsProvider;
import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;
import com.elvedex.android.monicarlite.app.FillUpEditorLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

import cw.DateTimeInput;
import cw.MeasureEditText;

@RunWith(RobolectricTestRunner.class)
public class FillUpEditorTest {
    /**
     * One day in milliseconds, used to date stored fill-ups in the past.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * The editor needs a driver to choose from, so every test starts with "Ann" as the default.
     */
    @Before
    public void addDriver() {
        ContentValues driver = new ContentValues();
        driver.put("driver_name", "Ann");
        driver.put("driver_is_default", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(DriversProvider.CONTENT_URI, driver);
    }

    /** Opens the fill-up editor of the default vehicle (#1, tank 65) as the navigator does. */
    static FillUpEditorLite openEditor() {
        // Id 0 makes the editor create a new fill-up instead of loading one.
        return openEditor(0);
    }

    static FillUpEditorLite openEditor(long fillUpId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillUpEditorLite.class)
                .putExtra("vehicleId", 1L).putExtra("fillupId", fillUpId);
        FillUpEditorLite editor = Robolectric.buildActivity(FillUpEditorLite.class, intent).setup().get();
        Spinner driver = (Spinner) editor.findViewById(ViewIdResources.driver);
        Spinner fuel = (Spinner) editor.findViewById(ViewIdResources.fuelType);
        // The spinner adapters are set only after their data loads asynchronously. Waiting here
        // keeps tests from typing into a half-built screen.
        waitFor(() -> driver.getAdapter() != null && fuel.getAdapter() != null);
        return editor;
    }

    static MeasureEditText field(Activity a, int id) {
        return (MeasureEditText) a.findViewById(id);
    }

    static void type(MeasureEditText field, String text) {
        // The field gets focus before its text changes, as a user's typing would, so that linked
        // fields are recomputed from this one.
        field.getEditText().requestFocus();
        field.getEditText().setText(text);
    }

    @Test
    public void initialThenFullFillUpWithLinkedFieldsAreSaved() {
        FillUpEditorLite initial = openEditor();
        // With no earlier record, the editor shows no type selector, and its subtitle marks the
        // entry as the initial fill-up.
        assertNull(initial.findViewById(ViewIdResources.type));
        assertEquals("Initial fill-up", initial.getActionBar().getSubtitle().toString());
        ArrayList<View> gotIt = new ArrayList<>();
        initial.getWindow().getDecorView().findViewsWithText(gotIt, "Got it", View.FIND_VIEWS_WITH_TEXT);
        // Clicking the first "Got it" view hides its parent, which is the intro banner.
        gotIt.get(0).performClick();
        assertEquals(View.GONE, ((View) gotIt.get(0).getParent()).getVisibility());
        type(field(initial, ViewIdResources.odometer), "1000");
        type(field(initial, ViewIdResources.quantity), "30");
        shadowOf(initial).clickMenuItem(ViewIdResources.actionOK);
        assertEquals(Activity.RESULT_OK, shadowOf(initial).getResultCode());

        FillUpEditorLite editor = openEditor();
        // The second fill-up proposes the last odometer, 1000, as a hint.
        assertEquals("1000", field(editor, ViewIdResources.odometer).getEditText().getHint().toString());
        type(field(editor, ViewIdResources.quantity), "40");
        type(field(editor, ViewIdResources.unitPrice), "1.5");
        // The total is computed as 40 × 1.5 = 60.
        assertEquals(60f, field(editor, ViewIdResources.totalPrice).getFloatValue(), 0.001f);
        type(field(editor, ViewIdResources.totalPrice), "50");
        // Typing a total recomputes the unit price instead: 50 / 40 = 1.25.
        assertEquals(1.25f, field(editor, ViewIdResources.unitPrice).getFloatValue(), 0.001f);
        type(field(editor, ViewIdResources.trip), "500");
        // The odometer follows the trip: 1000 + 500 = 1500.
        assertEquals(1500f, field(editor, ViewIdResources.odometer).getFloatValue(), 0.001f);

        editor.findViewById(ViewIdResources.newStationBtn).performClick();
        // The new-station button starts the station editor. Its intent is run in a separate
        // activity, and that activity's result is then fed back to the fill-up editor.
        Intent stationIntent = shadowOf(editor).getNextStartedActivity();
        StationEditor stationEditor = Robolectric.buildActivity(StationEditor.class, stationIntent).setup().get();
        ((EditText) stationEditor.findViewById(ViewIdResources.name)).setText("Corner");
        shadowOf(stationEditor).clickMenuItem(ViewIdResources.actionOK);
        long stationId = shadowOf(stationEditor).getResultIntent().getLongExtra("stationId", 0);
        shadowOf(editor).receiveResult(stationIntent, Activity.RESULT_OK, shadowOf(stationEditor).getResultIntent());
        Spinner station = (Spinner) editor.findViewById(ViewIdResources.station);
        // The station list reloads asynchronously after the result, so the test waits until the
        // new station is selected.
        waitFor(() -> station.getSelectedItemId() == stationId);
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        Cursor c = editor.getContentResolver().query(FillUpsProvider.fillUpsUri,
                new String[] {"fill_type", "fill_quantity", "fill_unit_price", "fill_distance", "fill_station_id"}, null, null, "fill_date ASC");
        // Both fill-ups are stored. The later one has type 0, the typed quantity and price, trip
        // 500 and the new station.
        assertEquals(2, c.getCount());
        c.moveToLast();
        assertEquals(0, c.getInt(0));
        assertEquals(40f, c.getFloat(1), 0.001f);
        assertEquals(1.25f, c.getFloat(2), 0.001f);
        assertEquals(500f, c.getFloat(3), 0.001f);
        assertEquals(stationId, c.getLong(4));
        c.close();
    }

    @Test
    public void dateDistanceAndVolumeAreChecked() {
        ContentValues initial = new ContentValues();
        initial.put("fill_vehicle_id", 1);
        initial.put("fill_date", System.currentTimeMillis() - 10 * DAY);
        initial.put("fill_driver_id", 1);
        // The first record is inserted ten days back with type 3, the same type that the fill-up
        // statistics tests use for a first fill-up.
        initial.put("fill_type", 3);
        initial.put("fill_distance", 1000);
        initial.put("fill_quantity", 30);
        initial.put("fill_fuel_type", 200);
        RuntimeEnvironment.getApplication().getContentResolver().insert(FillUpsProvider.fillUpsUri, initial);
        // The same values are reused with type 1 and a date five days back. The id of this second
        // row is kept to open it in the editor.
        initial.put("fill_type", 1);
        initial.put("fill_date", System.currentTimeMillis() - 5 * DAY);
        long partialId = ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(FillUpsProvider.fillUpsUri, initial));
        FillUpEditorLite partial = openEditor(partialId);
        assertTrue(((RadioButton) partial.findViewById(ViewIdResources.typePartial)).isChecked());
        // An opened partial fill-up has its partial radio checked and its trip field disabled.
        assertTrue(!field(partial, ViewIdResources.trip).getEditText().isEnabled());

        FillUpEditorLite editor = openEditor();
        MeasureEditText quantity = field(editor, ViewIdResources.quantity);
        MeasureEditText trip = field(editor, ViewIdResources.trip);
        DateTimeInput date = (DateTimeInput) editor.findViewById(ViewIdResources.date);
        long now = date.getTimeInMillis();

        // Twenty days back is earlier than both stored records (ten and five days ago), and saving
        // then sets an error on the date input.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -20);
        date.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(past.get(Calendar.YEAR), past.get(Calendar.MONTH), past.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertTrue(date.getError().toString().startsWith("The date "));

        // With the date restored, the next check to fail is the empty trip.
        date.setTimeInMillis(now);
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertEquals(editor.getString(StringIds.WarnInvalidFillUpDistance), trip.getEditText().getError().toString());

        type(trip, "400");
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        // With a trip set, an empty quantity fails the volume check, whose message is formatted
        // with 65, the tank capacity.
        assertEquals(String.format(editor.getString(StringIds.WarnInvalidVolume), 65),
                quantity.getEditText().getError().toString());
        // The error is cleared so that the next assertion sees a newly set error, not the old one.
        quantity.getEditText().setError(null);
        // A quantity of 70 exceeds the 65 tank, so the same error returns and the editor stays
        // open.
        type(quantity, "70");
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertEquals(String.format(editor.getString(StringIds.WarnInvalidVolume), 65),
                quantity.getEditText().getError().toString());
        assertTrue(!editor.isFinishing());
    }

    @Test
    public void electricFillUpQuantityFollowsTheBatteryBars() {
        ContentValues electric = new ContentValues();
        // Fuel type 500 on vehicle 1 switches the editor to its electric form with the
        // remaining-charge bar.
        electric.put("vehi_fuel_type", 500);
        RuntimeEnvironment.getApplication().getContentResolver()
                .update(ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, 1), electric, null, null);
        FillUpEditorLite editor = openEditor();
        SeekBar remaining = (SeekBar) editor.findViewById(ViewIdResources.remainingChargeSeekBar);
        // The tracking callback is called before the progress change so that the change is handled
        // like a user drag.
        shadowOf(remaining).getOnSeekBarChangeListener().onStartTrackingTouch(remaining);
        remaining.setProgress(40);
        assertEquals("40%", ((TextView) editor.findViewById(ViewIdResources.remainingChargeValue)).getText().toString());
        assertEquals(39f, field(editor, ViewIdResources.quantity).getFloatValue(), 0.001f);   // 65 x (100 - 40) %

        type(field(editor, ViewIdResources.odometer), "1000");
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        Cursor c = editor.getContentResolver().query(FillUpsProvider.fillUpsUri,
                new String[] {"fill_quantity", "fill_remaining_quantity"}, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(39f, c.getFloat(0), 0.001f);
        // Besides the charged quantity, the remaining quantity is stored: 65 × 40 % = 26.
        assertEquals(26f, c.getFloat(1), 0.001f);
        c.close();
    }
}
