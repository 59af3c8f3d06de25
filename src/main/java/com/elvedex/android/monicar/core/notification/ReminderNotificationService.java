/*
 * An IntentService rebuilds every reminder notification on each request. It first cancels the
 * notifications it posted before, then reads the pending reminders from the notifications
 * provider. For each row it builds the title, an inbox-style body with a deadline line and a
 * remaining-or-overdue line, the vehicle image as large icon, and three actions. Those actions are
 * open, snooze and done, and each one starts ReminderNotificationDialog. The notification id for
 * each reminder comes from a static registry shared across service instances, which also lets the
 * next run cancel these notifications. The manager, resolver and formatter are set in onCreate,
 * which runs before any intent is handled.
 */
package com.elvedex.android.monicar.core.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.elvedex.android.monicar.core.content.provider.RemindersNotificationProvider;

import unnamed.ColorResources;
import unnamed.DrawableIds2;
import unnamed.Logger;
import unnamed.NotificationIdRegistry;
import unnamed.StringIds;
import unnamed.ValueFormatter;

public class ReminderNotificationService extends IntentService {

    private static final String TAG = "ReminderNotificationService";

    /**
     * Being static, the registry keeps its reminder-to-notification-id mapping between runs while
     * the process lives, and cancelAll relies on that.
     */
    private static NotificationIdRegistry notificationIds = new NotificationIdRegistry(null);

    private NotificationManager notificationManager;
    private ContentResolver contentResolver;

    private ValueFormatter formatter;

    public ReminderNotificationService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        contentResolver = getContentResolver();
        formatter = ValueFormatter.getInstance(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.info(TAG, "Handle intent ...");
        // Clearing first means reminders no longer returned by the provider lose their
        // notification, and the rest are posted fresh below.
        notificationIds.cancelAll(notificationManager);

        Cursor cursor = contentResolver.query(RemindersNotificationProvider.remindersUri, null, null, null, null);
        if(cursor == null) {
            Logger.error(TAG, "Cursor is NULL !");
            return;
        }

        Logger.info(TAG, "Notification count " + cursor.getCount());

        // Cursor columns used: 0 reminder id, 1 and 3 title parts, 2 vehicle image blob, 4 and 5
        // remaining time and distance, and 6 and 7 deadline date and distance, where null means
        // that kind of alert is not set.
        while(cursor.moveToNext()) {
            long reminderId = cursor.getLong(0);
            int notificationId = notificationIds.notificationIdFor(reminderId);

            Logger.info(TAG, "Notification for reminder #" + reminderId);

            // The title and ticker join column 1 and column 3 with a colon.
            String tickerNotification = cursor.getString(1) + ": " + cursor.getString(3);
            String dueText = buildRemainingText(cursor);

            // InboxStyle options
            String bigContentTitle = cursor.getString(3);
            String summaryText = cursor.getString(1);

            boolean timeAlert = !cursor.isNull(6);
            boolean distanceAlert = !cursor.isNull(7);

            String infoNotification = null;
            // lines[0] holds the deadline and lines[1] holds the remaining or overdue text.
            String[] lines = new String[2];

            // With both deadlines set, the line names both the date and the distance, and with
            // only one set it names that one.
            if(timeAlert && distanceAlert) {
                lines[0] = getString(StringIds.NotificationToDoBeforeBoth,
                        formatter.formatDateTime(cursor.getLong(6), false),
                        formatter.formatDistance(cursor.getFloat(7), true)
                );
            }
            else if(timeAlert) {
                lines[0] = getString(StringIds.NotificationToDoBefore,
                        formatter.formatDateTime(cursor.getLong(6), false));
            }
            else if(distanceAlert) {
                lines[0] = getString(StringIds.NotificationToDoBefore,
                        formatter.formatDistance(cursor.getFloat(7), true));
            }

            lines[1] = dueText;

            // request codes: 102 open, 100 snooze, 101 done
            NotificationCompat.Builder context = buildNotification(tickerNotification, dueText, infoNotification, lines, bigContentTitle, summaryText);
            // The distinct request codes keep the three PendingIntents of one reminder apart,
            // because extras are ignored when PendingIntents are compared.
            context.setContentIntent(createActionIntent(102, notificationId, reminderId));
            context.addAction(DrawableIds2.ic_notification_btn_snooze, getString(StringIds.NotificationReminderSnooze), createActionIntent(100, notificationId, reminderId));
            context.addAction(DrawableIds2.ic_notification_btn_done, getString(StringIds.NotificationReminderDone), createActionIntent(101, notificationId, reminderId));

            // load vehicle image
            byte[] vehicleImg = cursor.getBlob(2);

            // Without a stored image, the default vehicle-type drawable is used as the large icon.
            if(vehicleImg == null) {
                context.setLargeIcon(BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_vehicle_type_0));
            } else {
                context.setLargeIcon(BitmapFactory.decodeByteArray(vehicleImg, 0, vehicleImg.length));
            }

            Notification notification = context.build();

            notificationManager.notify(notificationId, notification);
        }
        cursor.close();
    }

    /**
     * setWhen(0) gives the notification a fixed timestamp. The inbox style shows each entry of
     * lines as its own row beneath bigContentTitle, with summaryText below them.
     */
    private NotificationCompat.Builder buildNotification(String tickerText, String contentText, String info, String[] lines, String bigContentTitle, String summaryText) {
        NotificationCompat.Builder context = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(DrawableIds2.ic_reminder_notification_small)
                .setContentTitle(tickerText)
                .setContentText(contentText)
                .setTicker(tickerText)
                .setWhen(0)
                .setAutoCancel(true)
                .setOngoing(true)
                .setLights(getResources().getColor(ColorResources.notification_light), 1000, 3000);

        if(lines != null) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            if(bigContentTitle != null) inboxStyle.setBigContentTitle(bigContentTitle);
            if(summaryText != null) inboxStyle.setSummaryText(summaryText);
            for(int i=0; i<lines.length; i++)
                inboxStyle.addLine(lines[i]);
            context.setStyle(inboxStyle);
        }

        if(info != null)
            context.setContentInfo(info);
        return context;
    }

    /**
     * A negative remaining value means that limit is already passed. For example, time -3 with
     * distance 500 uses NotificationOverdueStr with the time delta, shown as "+" and a duration of
     * 3.
     */
    private String buildRemainingText(Cursor cursor) {

        String text = null;

        Integer remainingTime = cursor.isNull(4) ? null : cursor.getInt(4);
        Integer remainingDistance = cursor.isNull(5) ? null : cursor.getInt(5);

        // When both values exist, overdue wins over remaining: both negative gives the "overdue
        // both" text, one negative gives that one alone, and neither negative gives the "remaining
        // both" text.
        if(remainingTime != null && remainingDistance != null)
        {
            if(remainingTime < 0 && remainingDistance < 0)
                text = getString(StringIds.NotificationOverdueBothStr, formatTimeDelta(remainingTime), formatDistanceDelta(remainingDistance));
            else if(remainingTime < 0)
                text = getString(StringIds.NotificationOverdueStr, formatTimeDelta(remainingTime));
            else if(remainingDistance < 0)
                text = getString(StringIds.NotificationOverdueStr, formatDistanceDelta(remainingDistance));
            else
                text = getString(StringIds.NotificationRemainingBothStr, formatTimeDelta(remainingTime), formatDistanceDelta(remainingDistance));
        }

        // When only one value is present, that value alone decides between the overdue and
        // remaining texts.
        if(text == null)
        {
            if(remainingTime != null)
                text = getString((remainingTime < 0 ? StringIds.NotificationOverdueStr : StringIds.NotificationRemainingTimeStr), formatTimeDelta(remainingTime));
            else
                text = getString((remainingDistance < 0 ? StringIds.NotificationOverdueStr : StringIds.NotificationRemainingDistanceStr), formatDistanceDelta(remainingDistance));
        }

        return text;
    }

    /**
     * An overdue (negative) delta is shown as a positive amount with a "+" prefix, e.g. -90 is
     * formatted as the duration 90 with "+" in front.
     */
    private String formatTimeDelta(int delta) {
        return delta < 0 ? "+" + formatter.formatDuration(delta * -1) : formatter.formatDuration(delta);
    }

    private String formatDistanceDelta(int delta) {
        return delta < 0 ? "+" + formatter.formatDistance((float) (delta * -1), true) : formatter.formatDistance((float) delta, true);
    }

    /**
     * The data URI holds the reminder id, so intents for different reminders don't match and
     * FLAG_CANCEL_CURRENT only replaces the same reminder's earlier intent for that action. It
     * also lets the dialog read the id for the open action (102), which carries no action extra.
     */
    private PendingIntent createActionIntent(int actionId, int notificationId, long reminderId) {
        Intent intent = new Intent(this, ReminderNotificationDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.withAppendedPath(RemindersNotificationProvider.remindersUri, String.valueOf(reminderId)));
        intent.putExtra("notification_id", notificationId);
        switch(actionId) {
            case 100: intent.putExtra("action_snooze", reminderId); break;
            case 101: intent.putExtra("action_done", reminderId); break;
        }
        return PendingIntent.getActivity(this, actionId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
