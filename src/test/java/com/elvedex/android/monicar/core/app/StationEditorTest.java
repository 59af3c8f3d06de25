/*
 * Covers station editing and the station list. It creates stations through the editor to check the
 * name validation and how the company is saved. It checks that deleting a station used by a
 * fill-up is refused. On an 800dp-wide configuration it checks the detail title, including after
 * the shown station is deleted. Lists and titles fill asynchronously, so they are awaited through
 * the shared waitFor poll.
 */
package com.elvedex.android.monicar.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.elvedex.android.monicar.core.content.provider.FillUpsProvider;
import com.elvedex.android.monicar.core.content.provider.StationsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.StringIds;
import unnamed.ViewIdResources;

@RunWith(RobolectricTestRunner.class)
public class StationEditorTest {

    @Test
    public void newStationNeedsANameAndIsSavedWithItsCompany() {
        // The new-station intent from the list menu is reused to build all three editors.
        StationList list = Robolectric.buildActivity(StationList.class).setup().get();
        shadowOf(list).clickMenuItem(ViewIdResources.actionNewStation);
        Intent started = shadowOf(list).getNextStartedActivity();
        StationEditor editor = Robolectric.buildActivity(StationEditor.class, started).setup().get();
        assertEquals("New station", editor.getActionBar().getTitle().toString());

        EditText name = (EditText) editor.findViewById(ViewIdResources.name);
        // Saving with an empty name sets an error on the name field instead of finishing.
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertEquals(editor.getString(StringIds.WarnStationNameRequired), name.getError().toString());

        name.setText("Main Street");
        ((EditText) editor.findViewById(ViewIdResources.company)).setText("Fuelco");
        shadowOf(editor).clickMenuItem(ViewIdResources.actionOK);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        long id = shadowOf(editor).getResultIntent().getLongExtra("stationId", 0);
        // Querying the station URI also returns the company name and id with the station.
        Cursor c = editor.getContentResolver().query(ContentUris.withAppendedId(StationsProvider.stationsUri, id),
                null, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("Main Street", c.getString(c.getColumnIndex("station_name")));
        assertEquals("Fuelco", c.getString(c.getColumnIndex("comp_name")));
        // The company id is kept so the second station can prove it reuses the same company.
        long companyId = c.getLong(c.getColumnIndex("comp_id"));
        c.close();

        // A second station picks the company from the suggestions.
        StationEditor second = Robolectric.buildActivity(StationEditor.class, started).setup().get();
        // The company field's suggestions now hold the company saved above.
        AutoCompleteTextView company = (AutoCompleteTextView) second.findViewById(ViewIdResources.company);
        assertEquals("Fuelco", company.getAdapter().getItem(0).toString());
        company.setText("Fuelco");
        // Calling the item-click listener directly stands in for picking suggestion 0 with its row
        // id; a plain View is passed because the listener gets a view argument.
        company.getOnItemClickListener().onItemClick(null, new View(second), 0, company.getAdapter().getItemId(0));
        ((EditText) second.findViewById(ViewIdResources.name)).setText("Station Road");
        shadowOf(second).clickMenuItem(ViewIdResources.actionOK);
        id = shadowOf(second).getResultIntent().getLongExtra("stationId", 0);
        c = second.getContentResolver().query(ContentUris.withAppendedId(StationsProvider.stationsUri, id), null, null, null, null);
        assertTrue(c.moveToFirst());
        // The same comp_id shows that the picked company was linked rather than duplicated.
        assertEquals(companyId, c.getLong(c.getColumnIndex("comp_id")));
        c.close();

        // A picked company retyped on a soft keyboard (no key events) is saved as a new company.
        StationEditor third = Robolectric.buildActivity(StationEditor.class, started).setup().get();
        company = (AutoCompleteTextView) third.findViewById(ViewIdResources.company);
        // The pick is followed by setText, which sends no key events; the editor must still notice
        // the changed text.
        company.getOnItemClickListener().onItemClick(null, new View(third), 0, company.getAdapter().getItemId(0));
        company.setText("Gasco");
        ((EditText) third.findViewById(ViewIdResources.name)).setText("Bridge");
        shadowOf(third).clickMenuItem(ViewIdResources.actionOK);
        id = shadowOf(third).getResultIntent().getLongExtra("stationId", 0);
        c = third.getContentResolver().query(ContentUris.withAppendedId(StationsProvider.stationsUri, id), null, null, null, null);
        assertTrue(c.moveToFirst());
        // The retyped name is saved as its own company rather than under the picked one.
        assertEquals("Gasco", c.getString(c.getColumnIndex("comp_name")));
        c.close();
    }

    @Test
    public void stationUsedByAFillUpIsNotDeleted() throws InterruptedException {
        // A station row with a company name; the fill-up below makes it in use.
        ContentValues station = new ContentValues();
        station.put("station_name", "Harbour");
        station.put("station_company_id", 0L);
        station.put("comp_name", "Fuelco");
        station.put("station_country", "FR");
        long stationId = ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(StationsProvider.stationsUri, station));
        // The fill-up references the station, which is what blocks the deletion.
        ContentValues fillUp = new ContentValues();
        fillUp.put("fill_vehicle_id", 1);
        fillUp.put("fill_date", System.currentTimeMillis());
        fillUp.put("fill_driver_id", 1);
        fillUp.put("fill_station_id", stationId);
        fillUp.put("fill_type", 3);
        fillUp.put("fill_quantity", 40);
        fillUp.put("fill_unit_price", 1.5f);
        fillUp.put("fill_fuel_type", 200);
        RuntimeEnvironment.getApplication().getContentResolver().insert(FillUpsProvider.fillUpsUri, fillUp);

        StationList list = Robolectric.buildActivity(StationList.class).setup().get();
        ListView listView = (ListView) list.findViewById(android.R.id.list);
        waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 0);
        // The first child of the pricing section shows how many fill-ups used the station.
        ViewGroup pricing = (ViewGroup) listView.getAdapter().getView(0, null, listView).findViewById(ViewIdResources.pricing);
        assertEquals("1 fueling", ((TextView) pricing.getChildAt(0).findViewById(ViewIdResources.count)).getText().toString());
        // A long click with the station id opens the delete confirmation.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, stationId);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The result dialog says nothing was deleted, and the row is still there.
        assertEquals(list.getString(StringIds.WarnStationDelResultNone),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Cursor c = list.getContentResolver().query(ContentUris.withAppendedId(StationsProvider.stationsUri, stationId),
                null, null, null, null);
        assertEquals(1, c.getCount());
        c.close();
    }
    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void wideScreenShowsThePricingOfTheChosenStation() throws InterruptedException {
        ContentValues station = new ContentValues();
        station.put("station_name", "Harbour");
        station.put("station_company_id", 0L);
        station.put("comp_name", "Fuelco");
        RuntimeEnvironment.getApplication().getContentResolver().insert(StationsProvider.stationsUri, station);
        StationList list = Robolectric.buildActivity(StationList.class).setup().get();
        // The title view may be missing or empty until the station loads, so both conditions are
        // polled.
        waitFor(() -> list.findViewById(ViewIdResources.title) != null
                && ((TextView) list.findViewById(ViewIdResources.title)).getText().length() > 0);
        TextView title = (TextView) list.findViewById(ViewIdResources.title);
        // The title shows the company followed by the station name.
        assertEquals("Fuelco Harbour", title.getText().toString());
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void wideScreenShowsTheFirstStationOnceTheChosenOneIsDeleted() {
        ContentValues station = new ContentValues();
        station.put("station_name", "Bridge");
        station.put("station_company_id", 0L);
        station.put("comp_name", "Fuelco");
        // The same values are reused with only the name changed, so both stations share company
        // Fuelco.
        long bridge = ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(StationsProvider.stationsUri, station));
        station.put("station_name", "Harbour");
        RuntimeEnvironment.getApplication().getContentResolver().insert(StationsProvider.stationsUri, station);
        StationList list = Robolectric.buildActivity(StationList.class).setup().get();
        // Waiting for Bridge to be shown first makes it the chosen station before it is deleted.
        waitFor(() -> list.findViewById(ViewIdResources.title) != null
                && ((TextView) list.findViewById(ViewIdResources.title)).getText().toString().equals("Fuelco Bridge"));
        ListView listView = (ListView) list.findViewById(android.R.id.list);
        // Bridge has no fill-ups, so the confirmation deletes it, and the title must move to the
        // remaining station.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, bridge);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView title = (TextView) list.findViewById(ViewIdResources.title);
        waitFor(() -> title.getText().toString().equals("Fuelco Harbour"));
    }
}
