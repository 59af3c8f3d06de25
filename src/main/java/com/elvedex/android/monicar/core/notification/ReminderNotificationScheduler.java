/*
 * A broadcast receiver keeps one daily reminder alarm in step with the pending notifications.
 * Boot, UPDATE_ALARM and the alarm's own NOTIFY action all go through rescheduleAlarm. It asks the
 * notifications provider how many notifications are pending. If the count is positive, it sets a
 * one-shot alarm for 08:00 the next day, and if it is zero it cancels that alarm. It then starts
 * the reminder service in every case, which posts the current notifications. Setting and
 * cancelling both build the alarm's PendingIntent the same way, so a cancel matches the alarm that
 * was set.
 */
package com.elvedex.android.monicar.core.notification;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.text.format.DateFormat;

import com.elvedex.android.monicar.core.content.provider.RemindersNotificationProvider;

import java.util.Calendar;

import unnamed.Logger;
import unnamed.ReminderUtils;
import unnamed.ValueFormatter;

/**
 * Boot and UPDATE_ALARM rebuild the daily alarm. NOTIFY is what that alarm fires: it sets the alarm
 * for the next day and posts the notifications.
 */
public class ReminderNotificationScheduler extends BroadcastReceiver {

    private static final String TAG = "ReminderNotificationScheduler";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        Logger.info(TAG, "Broadcast received : ");
        Logger.info(TAG, "    |_ Action {" + action + "}");

        // Any action other than boot, UPDATE_ALARM or NOTIFY is only logged.
        if(action.equals(Intent.ACTION_BOOT_COMPLETED) || action.equals("com.elvedex.monicar.reminder.action.UPDATE_ALARM")) {
            Logger.info(TAG, "    |_ Updating alarm...");
            rescheduleAlarm(context);
        }
        else if(action.equals("com.elvedex.monicar.reminder.action.NOTIFY")) {
            // The alarm fires once, so it is set again for the next day; this also starts the
            // notification service.
            Logger.info(TAG, "    |_ Updating alarm...");
            rescheduleAlarm(context);
        }
        else
            Logger.warn(TAG, "Action received is not handled: " + action);
    }

    /**
     * The query on checkUri is read as a single row whose column 0 is the count of pending
     * notifications.
     */
    public void rescheduleAlarm(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.getTimeInMillis();

        // Check if there are next notification
        Cursor cursor = context.getContentResolver().query(
                RemindersNotificationProvider.checkUri,
                null, null, null, null
        );

        Logger.info(TAG, "    |_ Check if alarm should be setted up or not");

        if (cursor.moveToFirst()) {
            int notificationCount = cursor.getInt(0);
            if (notificationCount > 0) {
                // Only the hour and minute are set, so the seconds and milliseconds stay as they
                // were at call time: called at 21:37:15.400, the target is 08:00:15.400 on the
                // next day.
                calendar.add(Calendar.DATE, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 8);
                calendar.set(Calendar.MINUTE, 0);

                Logger.info(TAG, "    |_ Setup alarm for tomorow " + DateFormat.format("yyyy-MM-dd HH:mm", calendar));
                setAlarm(context, calendar, false);
            }
            else {
                // With nothing left to notify, any alarm already pending is removed so that NOTIFY
                // stops firing.
                cancelAlarm(context);
            }
        }
        else {
            Logger.warn(TAG, "Ooops ! Cursor is NULL !!!");
        }
        // The cursor is closed whether or not a row was found; the service start below runs in
        // every case.
        cursor.close();

        Logger.info(TAG, "    |_ Start notification service...");
        ReminderUtils.startReminderService(context);
    }

    /**
     * AlarmManager.cancel matches on an equal PendingIntent, which createNotifyIntent rebuilds
     * with the same target, action and request code 0.
     */
    public void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createNotifyIntent(context));
        Logger.info(TAG, "    |_ Alarm canceled");
    }

    @SuppressLint("NewApi")
    private void setAlarm(Context context, Calendar calendar, boolean preciseAlarm) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ValueFormatter formatter = ValueFormatter.getInstance(context);

        // From KitKat on, plain set() may be delayed in batches, so the choice is made explicitly:
        // setWindow for a loose alarm and setExact for a precise one. Older versions fall back to
        // set(), which is exact there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if(!preciseAlarm) {
                // The window lets the system deliver the alarm any time between 08:00 and 22:00
                // (14 hours later), trading punctuality for battery.
                alarmManager.setWindow(
                        AlarmManager.RTC, // alarm type
                        calendar.getTimeInMillis(), // window start
                        AlarmManager.INTERVAL_HOUR * 14, // give a window
                        createNotifyIntent(context)
                );
            }
            else {
                alarmManager.setExact(
                        AlarmManager.RTC, // alarm type
                        calendar.getTimeInMillis(), // triggering time
                        createNotifyIntent(context)
                );
            }
        }
        else {
            alarmManager.set(
                    AlarmManager.RTC, // alarm type
                    calendar.getTimeInMillis(), // triggering time
                    createNotifyIntent(context)
            );
        }
        Logger.info(TAG, "    |_ " + (preciseAlarm ? "Exact alarm" : "Alarm") + " scheduled, target: " + formatter.formatDateTime(calendar.getTimeInMillis(), true) );
    }

    /**
     * FLAG_ONE_SHOT lets the PendingIntent be sent only once, which fits an alarm that is set
     * again each time NOTIFY arrives.
     */
    private PendingIntent createNotifyIntent(Context context) {
        Intent intent = new Intent(context, ReminderNotificationScheduler.class);
        intent.setAction("com.elvedex.monicar.reminder.action.NOTIFY");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
    }

}
