/*
 * Drives ReminderSetUpNextActivity's dialog chain for a reminder whose due date is one day past.
 * The dialog first offers to record an expense, then to continue or close. The first test repeats
 * a reminder 12 months past its scheduled date. The second closes a reminder after the expense
 * editor is cancelled, with no vehicle extra. The third shows that the dialog comes back from
 * saved state alone. Every button click runs the main looper so the next dialog step is posted
 * before the test goes on.
 */
package com.elvedex.android.monicar.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.RemindersProvider;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.StringIds;

@RunWith(RobolectricTestRunner.class)
public class ReminderSetUpNextTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own due time one day in the
     * past.
     */
    private final long due = System.currentTimeMillis() - 86400000L;

    /**
     * Inserts a reminder for vehicle 1 with expense type 101 and a repeat step of 12. The test
     * passing 0 expects a next occurrence 12 months on; the test passing 1 expects the reminder to
     * be closed.
     */
    private long insertReminder(int mod) {
        ContentValues v = new ContentValues();
        v.put("rem_vehicle_id", 1);
        v.put("rem_etype_id", 101);
        v.put("rem_mod", mod);
        v.put("rem_condition", 1);
        v.put("rem_repeat_time_step", 12);
        v.put("remoc_due_date", due);
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(RemindersProvider.remindersUri, v));
    }

    /**
     * Moves to the first row so that callers can read columns straight away.
     */
    private Cursor reminder(long id) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                ContentUris.withAppendedId(RemindersProvider.remindersUri, id), null, null, null, null);
        c.moveToFirst();
        return c;
    }

    /**
     * The click's effects are posted to the main looper, so it is run before the dialog's next
     * state is read.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doneRepeatReminderGetsItsNextOccurrenceAYearAfterTheScheduledOne() {
        long id = insertReminder(0);
        Intent intent = new Intent().putExtra("vehicleInfo", new VehicleInfo(RuntimeEnvironment.getApplication(), 1)).putExtra("reminderId", id);
        Activity host = Robolectric.buildActivity(ReminderSetUpNextActivity.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        click(dialog, AlertDialog.BUTTON_NEGATIVE); // no expense
        click(dialog, AlertDialog.BUTTON_POSITIVE); // continue with the scheduled due date

        // A success toast and a finishing activity mark the end of the chain.
        assertEquals(host.getString(StringIds.ReminderUpdatedSuccessfully), ShadowToast.getTextOfLatestToast());
        assertTrue(host.isFinishing());
        Cursor c = reminder(id);
        // The last date is the scheduled due date, not the time of the click.
        assertEquals(due, c.getLong(c.getColumnIndex("rem_last_date")));
        // The expected next date is the due date plus 12 calendar months, which matches the
        // reminder's repeat step of 12.
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(due);
        next.add(Calendar.MONTH, 12);
        assertEquals(next.getTimeInMillis(), c.getLong(c.getColumnIndex("remoc_due_date")));
    }

    @Test
    public void oneShotReminderIsClosedEvenWithoutVehicleAfterTheExpenseEditorIsLeft() {
        long id = insertReminder(1);
        // The vehicle extra is null, so the editor can only get the vehicle from the reminder row
        // itself.
        Intent intent = new Intent().putExtra("vehicleInfo", (VehicleInfo) null).putExtra("reminderId", id);
        ReminderSetUpNextActivity host = Robolectric.buildActivity(ReminderSetUpNextActivity.class, intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        click(dialog, AlertDialog.BUTTON_POSITIVE); // create the expense
        Intent editor = shadowOf(host).getNextStartedActivityForResult().intent;
        // The expense type and vehicle id come from the reminder row (101 and 1).
        assertEquals(101, editor.getLongExtra("expenseTypeId", 0));
        assertEquals(1, editor.getLongExtra("vehicleId", 0));
        // Cancelling the editor still takes the dialog on to its close step.
        shadowOf(host).receiveResult(editor, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        click(dialog, AlertDialog.BUTTON_POSITIVE); // close it
        assertTrue(host.isFinishing());
        // Column 16 of the reminder row becomes 1 once it is closed; this index depends on the
        // provider's column order.
        assertEquals(1, reminder(id).getInt(16));
    }

    @Test
    public void theDialogComesBackForItsReminderAfterTheProcessWasKilled() {
        long id = insertReminder(0);
        Intent intent = new Intent().putExtra("vehicleInfo", new VehicleInfo(RuntimeEnvironment.getApplication(), 1)).putExtra("reminderId", id);
        ActivityController<ReminderSetUpNextActivity> first = Robolectric.buildActivity(ReminderSetUpNextActivity.class, intent).setup();
        Bundle state = new Bundle();
        first.pause().saveInstanceState(state).stop(); // the process dies here: nothing more runs

        // Only the saved bundle links the new activity to the reminder, yet the same dialog must
        // reappear.
        Activity host = Robolectric.buildActivity(ReminderSetUpNextActivity.class, intent).setup(state).get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog, AlertDialog.BUTTON_NEGATIVE); // no expense
        click(dialog, AlertDialog.BUTTON_POSITIVE); // continue with the scheduled due date

        assertEquals(host.getString(StringIds.ReminderUpdatedSuccessfully), ShadowToast.getTextOfLatestToast());
        assertEquals(due, reminder(id).getLong(reminder(id).getColumnIndex("rem_last_date")));
    }
}
