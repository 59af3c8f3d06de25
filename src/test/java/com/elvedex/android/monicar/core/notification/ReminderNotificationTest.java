/*
 * Drives reminder notifications under Robolectric. Reminders are inserted through the provider,
 * the scheduler's onReceive is called directly and the service's onHandleIntent is run by hand.
 * The shadow alarm and notification managers are then inspected. The saved intents behind the
 * notification actions and body are replayed into ReminderNotificationDialog. The tests check that
 * it starts the set-up-next screen, stores a snooze and removes the notification.
 */
package com.elvedex.android.monicar.core.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.elvedex.android.monicar.core.app.ReminderSetUpNextActivity;
import com.elvedex.android.monicar.core.content.provider.RemindersProvider;
import com.elvedex.android.monicarlite.app.HomeLite;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** One-shot oil change for the seeded vehicle, due the given number of days from now. */
    static long insertReminder(int dueInDays) {
        // dueInDays is multiplied by a long day length, so the product is computed in long; a
        // negative value gives an overdue reminder.
        ContentValues v = new ContentValues();
        v.put("rem_vehicle_id", 1);
        v.put("rem_etype_id", 101);
        v.put("rem_mod", 1);
        v.put("rem_condition", 1);
        v.put("rem_notification", 1);
        v.put("remoc_due_date", System.currentTimeMillis() + dueInDays * 86400000L);
        return ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(RemindersProvider.remindersUri, v));
    }

    /**
     * Calls onReceive on a new scheduler, without any broadcast delivery.
     */
    private void broadcast(String action) {
        new ReminderNotificationScheduler().onReceive(app, new Intent(action));
    }

    @Test
    public void alarmIsSetForTomorrowMorningAndSetAgainWhenItFires() {
        broadcast("com.elvedex.monicar.reminder.action.UPDATE_ALARM");
        // With no reminders no alarm is set, yet the service is still started.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(ReminderNotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        long id = insertReminder(-2);
        // A reminder two days overdue; NOTIFY then schedules the next alarm.
        broadcast("com.elvedex.monicar.reminder.action.NOTIFY");
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        // The next 8 o'clock is at most 32 hours away: from just after midnight, the following
        // morning's 8:00 is almost 32 hours off.
        assertTrue(wait > 0 && wait <= 32 * 3600000L);
        assertNotNull(shadowOf(app).getNextStartedService());

        // Nothing due any more: the alarm is cancelled
        app.getContentResolver().delete(ContentUris.withAppendedId(RemindersProvider.remindersUri, id), null, null);
        broadcast("com.elvedex.monicar.reminder.action.UPDATE_ALARM");
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void aReminderSavedWhileHomeIsBehindAnotherScreenSetsTheAlarm() throws Exception {
        // The support LocalBroadcastManager keeps the application of the first test that asked for it
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Clearing the static field makes the next getInstance build a manager on this test's
        // application.
        instance.set(null, null);
        // Both flags are set so HomeLite runs as home instead of handing over to the first-run
        // setup.
        AppSettings.getInstance(app).setUpgradeDone();
        AppSettings.getInstance(app).setAppSetUp();
        // Pausing home puts it in the state it has while another screen is in front.
        Robolectric.buildActivity(HomeLite.class).setup().pause();
        insertReminder(-2);
        // Runs what the insert posted to the main thread before the alarm is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void serviceNotifiesEachDueReminderWithSnoozeAndDone() {
        long overdue = insertReminder(-3);
        // Due in 100 days, outside the window, so only the overdue reminder is notified.
        insertReminder(100);

        ReminderNotificationService service = Robolectric.buildService(ReminderNotificationService.class).create().get();
        service.onHandleIntent(new Intent());

        assertEquals(1, shadowOf(notifications).size());
        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString().endsWith(": Oil change"));
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Overdue: +"));
        assertEquals(2, n.actions.length);
        // Action 1 is Done; its intent names the dialog and carries the reminder id under
        // action_done.
        Intent done = shadowOf(n.actions[1].actionIntent).getSavedIntent();
        assertEquals(ReminderNotificationDialog.class.getName(), done.getComponent().getClassName());
        assertEquals(overdue, done.getLongExtra("action_done", 0));

        // Done opens the set-up-next screen and drops the notification
        ReminderNotificationDialog dialog = Robolectric.buildActivity(ReminderNotificationDialog.class, done).setup().get();
        // The Done intent is handled during setup, so the dialog is already finishing.
        assertTrue(dialog.isFinishing());
        assertEquals(ReminderSetUpNextActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void snoozeHidesTheReminderForAWeek() {
        long id = insertReminder(-1);
        ReminderNotificationService service = Robolectric.buildService(ReminderNotificationService.class).create().get();
        service.onHandleIntent(new Intent());
        Notification n = shadowOf(notifications).getAllNotifications().get(0);

        // Action 0 is Snooze; replaying its intent stores rem_snooze on the reminder.
        Robolectric.buildActivity(ReminderNotificationDialog.class, shadowOf(n.actions[0].actionIntent).getSavedIntent()).setup();

        Cursor c = app.getContentResolver().query(ContentUris.withAppendedId(RemindersProvider.remindersUri, id), null, null, null, null);
        c.moveToFirst();
        long snooze = c.getLong(c.getColumnIndex("rem_snooze"));
        // More than six days ahead: a week, less the time the test has taken.
        assertTrue(snooze > System.currentTimeMillis() + 6 * 86400000L);
        service.onHandleIntent(new Intent());
        // A second run of the service leaves no notification.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void notificationBodyShowsTheReminderWhoseDoneOpensTheNextSetUp() {
        insertReminder(-1);
        long id = insertReminder(-5);
        ReminderNotificationService service = Robolectric.buildService(ReminderNotificationService.class).create().get();
        service.onHandleIntent(new Intent());
        Intent body = null;
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            // Each body intent carries its reminder id as the last segment of its data URI; this
            // picks the notification for the five-day overdue reminder.
            if (shadowOf(n.contentIntent).getSavedIntent().getData().getLastPathSegment().equals(String.valueOf(id)))
                body = shadowOf(n.contentIntent).getSavedIntent();
        }

        ReminderNotificationDialog host = Robolectric.buildActivity(ReminderNotificationDialog.class, body).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Oil change", ((TextView) dialog.findViewById(unnamed.ViewIdResources.type)).getText().toString());
        assertEquals(0xFFC62828, ((TextView) dialog.findViewById(unnamed.ViewIdResources.remainTime)).getCurrentTextColor());

        // The positive button starts set-up-next for this reminder; idling runs what the click
        // posted before the started activity is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ReminderSetUpNextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getLongExtra("reminderId", 0));
        assertTrue(host.isFinishing());
    }
}
