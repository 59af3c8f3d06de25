/*
 * Copies every value of a notification onto a support NotificationCompat.Builder in the
 * constructor, with the given notification as the builder's base. getNotification then builds from
 * that one builder.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import java.util.ArrayList;

/**
 * Sets every value of a notification context on a support builder, which then builds the notification.
 */
class JellybeanNotificationBuilder implements NotificationSource {
    final NotificationCompat.Builder builder;

    JellybeanNotificationBuilder(Context context, Notification notification, CharSequence contentTitle,
            CharSequence contentText, CharSequence contentInfo, RemoteViews tickerView, int number,
            PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon, int progressMax,
            int progress, boolean progressIndeterminate, boolean showWhen, boolean useChronometer, int priority,
            CharSequence subText, boolean localOnly, String category, ArrayList<String> people, Bundle extras,
            int color, int visibility, Notification publicVersion, String groupKey, boolean groupSummary,
            String sortKey) {
        builder = new NotificationCompat.Builder(context);
        // This must come before the setters. setTicker writes into this notification, so assigning
        // it afterwards would drop that value.
        builder.mNotification = notification;
        // The ticker text comes from the notification itself. The full-screen intent counts as
        // high priority only when the notification has FLAG_HIGH_PRIORITY set.
        builder.setContentTitle(contentTitle).setContentText(contentText).setContentInfo(contentInfo)
                .setTicker(notification.tickerText, tickerView).setNumber(number).setContentIntent(contentIntent)
                .setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(largeIcon).setProgress(progressMax, progress, progressIndeterminate)
                .setShowWhen(showWhen).setUsesChronometer(useChronometer).setPriority(priority).setSubText(subText)
                .setLocalOnly(localOnly).setCategory(category).setColor(color).setVisibility(visibility)
                .setPublicVersion(publicVersion).setGroup(groupKey).setGroupSummary(groupSummary).setSortKey(sortKey)
                .addExtras(extras);
        // people must not be null. Each entry is added in list order.
        for (String person : people) builder.addPerson(person);
    }

    @Override
    public Notification getNotification() {
        // Each call builds a new notification from the same builder.
        return builder.build();
    }
}
