/*
 * Opens the lite reminder editor for vehicle 1, either new (id 0) or for a stored reminder. It
 * checks saving a one-shot reminder, the order in which each condition's form reports invalid
 * fields, and editing a reminder whose occurrence is already done. The expense type is chosen by
 * id through the spinner adapter's id-to-position lookup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.RemindersProvider;
import com.elvedex.android.monicarlite.app.ReminderEditorLite;

import cw.DateTimeInput;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReminderEditorTest {

    private ReminderEditorLite open(long reminderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminderEditorLite.class)
                .putExtra("vehicleInfo", new VehicleInfo(RuntimeEnvironment.getApplication(), 1))
                .putExtra("reminderId", reminderId);
        return Robolectric.buildActivity(ReminderEditorLite.class, intent).setup().get();
    }

    private static void selectType(Activity editor, long expenseTypeId) {
        Spinner type = (Spinner) editor.findViewById(ViewIdResources.type);
        // The spinner holds an indented tree of expense types, so the id must be translated into
        // an adapter position before it is selected.
        type.setSelection(((IndentedSpinnerAdapter) type.getAdapter()).positionForId(expenseTypeId));
    }

    @Test
    public void newOneShotReminderIsSavedWithItsDueDateAtNoon() {
        ReminderEditorLite editor = open(0);
        selectType(editor, 101);
        ((Spinner) editor.findViewById(ViewIdResources.condition)).setSelection(1);
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, 10);
        ((DateTimeInput) editor.findViewById(ViewIdResources.targetDate)).setTimeInMillis(due.getTimeInMillis());

        shadowOf(editor).clickMenuItem(ViewIds.actionOK);

        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Only one reminder exists for vehicle 1, and several of its status columns are read by
        // index.
        Cursor c = editor.getContentResolver().query(RemindersProvider.remindersUri, RemindersProvider.reminderStatusColumns, "rem_vehicle_id=1", null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(1, c.getInt(1));
        assertEquals(1, c.getInt(3));
        assertEquals(2, c.getInt(18));
        // The due date is read in a UTC calendar and must sit at 12:00, whatever time of day the
        // date input held.
        Calendar saved = DateUtils.utcNow();
        saved.setTimeInMillis(c.getLong(7));
        assertEquals(12, saved.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void eachFormChecksItsOwnFields() {
        ReminderEditorLite editor = open(0);
        // With nothing selected, the expense type is checked first and reported by a toast.
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);
        assertEquals(editor.getString(StringIds.WarnInvalidExpenseType), ShadowToast.getTextOfLatestToast());

        selectType(editor, 101);
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);
        // Once a type is set, the date form reports its empty due date on the date input.
        assertEquals(editor.getString(StringIds.WarnInvalidReminderDueDate),
                ((DateTimeInput) editor.findViewById(ViewIdResources.targetDate)).getError().toString());

        ((Spinner) editor.findViewById(ViewIdResources.condition)).setSelection(2);
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);
        // Condition position 2 switches to a form that reports a missing due odometer through a
        // toast.
        assertEquals(editor.getString(StringIds.WarnInvalidReminderDueOdometer), ShadowToast.getTextOfLatestToast());

        ((Switch) editor.findViewById(ViewIdResources.repeat)).setChecked(true);
        // Turning repeat on reveals the repeat fields, and the next check then requires a distance
        // step.
        assertEquals(android.view.View.VISIBLE, editor.findViewById(ViewIdResources.repeatFieldset).getVisibility());
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);
        assertEquals(editor.getString(StringIds.WarnInvalidReminderRepeatDistStep), ShadowToast.getTextOfLatestToast());

        ((Spinner) editor.findViewById(ViewIdResources.condition)).setSelection(1);
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);
        // Back on the date form with repeat on, a missing last date is reported on its own input.
        assertEquals(editor.getString(StringIds.WarnInvalidReminderLastDate),
                ((DateTimeInput) editor.findViewById(ViewIdResources.repeatLastDate)).getError().toString());
        // No failed save closes the editor.
        assertTrue(!editor.isFinishing());
    }

    @Test
    public void doneOneShotReminderCanBeEdited() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues v = new ContentValues();
        v.put("rem_vehicle_id", 1);
        v.put("rem_etype_id", 101);
        v.put("rem_condition", 1);
        v.put("remoc_due_date", System.currentTimeMillis());
        long id = ContentUris.parseId(resolver.insert(RemindersProvider.remindersUri, v));
        ContentValues done = new ContentValues();
        done.put("remoc_done", 1);
        // The occurrence is marked done through the occurrences URI, using the same id as the
        // reminder.
        resolver.update(ContentUris.withAppendedId(RemindersProvider.occurrencesUri, id), done, null, null);

        ReminderEditorLite editor = open(id);
        ((EditText) editor.findViewById(ViewIdResources.note)).setText("Changed at the garage");
        shadowOf(editor).clickMenuItem(ViewIds.actionOK);

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Cursor c = resolver.query(ContentUris.withAppendedId(RemindersProvider.remindersUri, id), null, null, null, null);
        c.moveToFirst();
        assertEquals("Changed at the garage", c.getString(c.getColumnIndex("rem_note")));
        // Saving an edited note keeps the done flag of the occurrence.
        assertEquals(1, c.getInt(c.getColumnIndex("remoc_done")));
    }
}
