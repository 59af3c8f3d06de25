/*
 * Inserts three reminders for vehicle 1 (overdue, due later, and marked done), opens the reminder
 * list and checks that it groups them under one status header each. It then opens a row's popup
 * menu to mark the reminder done and to delete it, and finally starts a new reminder from the
 * options menu. The popup, dialog and started activities are all caught through Robolectric
 * shadows.
 */
package com.elvedex.android.monicar.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.content.provider.RemindersProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.StringIds;
import unnamed.ViewIdResources;

@RunWith(RobolectricTestRunner.class)
public class ReminderListTest {

    /**
     * Inserts a reminder for vehicle 1 and expense type 101 through the provider, due dueInDays
     * days from now, and returns the new row id; the L suffix keeps the day product in long
     * arithmetic.
     */
    private long insertReminder(int dueInDays) {
        ContentValues v = new ContentValues();
        v.put("rem_vehicle_id", 1);
        v.put("rem_etype_id", 101);
        v.put("rem_condition", 1);
        v.put("remoc_due_date", System.currentTimeMillis() + dueInDays * 86400000L);
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(RemindersProvider.remindersUri, v));
    }

    /**
     * A header row's title is the second child of the row's view group.
     */
    private static String header(ListView list, int position) {
        return ((TextView) ((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(1)).getText().toString();
    }

    @Test
    public void remindersAreGroupedByStatusAndARowOffersItsActions() throws Exception {
        // The reminders are due in -3 days (overdue), 100 days (in time) and 5 days; the last one
        // is then flagged done through its occurrence URI.
        long overdue = insertReminder(-3);
        insertReminder(100);
        ContentValues done = new ContentValues();
        done.put("remoc_done", 1);
        RuntimeEnvironment.getApplication().getContentResolver().update(
                ContentUris.withAppendedId(RemindersProvider.occurrencesUri, insertReminder(5)), done, null, null);

        Intent intent = new Intent().putExtra("vehicleInfo", new VehicleInfo(RuntimeEnvironment.getApplication(), 1));
        ReminderList screen = Robolectric.buildActivity(ReminderList.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        // The adapter fills asynchronously. Six rows means three headers, each followed by a
        // single reminder, at positions 0/1, 2/3 and 4/5.
        waitFor(() -> list.getAdapter().getCount() >= 6);

        ListAdapter adapter = list.getAdapter();
        assertEquals(6, adapter.getCount());
        assertEquals(screen.getString(StringIds.Overdue), header(list, 0));
        assertEquals(screen.getString(StringIds.InTime), header(list, 2));
        assertEquals(screen.getString(StringIds.Done), header(list, 4));
        assertEquals(overdue, adapter.getItemId(1));

        // Tapping a reminder row opens its popup menu.
        list.performItemClick(adapter.getView(1, null, list), 1, adapter.getItemId(1));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Set as done hands the reminder id to ReminderSetUpNextActivity.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(ViewIdResources.actionSetAsDone));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReminderSetUpNextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(overdue, next.getLongExtra("reminderId", 0));

        // Delete first asks for confirmation; the looper run lets the deletion complete before the
        // count is read.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(ViewIdResources.actionDelete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Three reminders were inserted and one deleted, so two remain.
        assertEquals(2, screen.getContentResolver().query(RemindersProvider.remindersUri, null, "rem_vehicle_id=1", null, null).getCount());

        shadowOf(screen).clickMenuItem(ViewIdResources.actionNewReminder);
        // The editor class lives in another package, so only the end of its name is compared.
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("ReminderEditorLite"));
    }
}
