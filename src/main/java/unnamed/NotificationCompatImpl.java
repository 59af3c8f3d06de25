/*
 * Turns the values gathered in a NotificationContext into a platform Notification, with the
 * NotificationBuilder passed along, and answers queries about the parts of a notification that is
 * already built.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

/**
 * Builds a notification from a NotificationContext and reads its parts back.
 */
interface NotificationCompatImpl {
    Notification buildNotification(NotificationContext context, NotificationBuilder builder);

    Bundle getExtras(Notification notification);

    int getActionCount(Notification notification);

    NotificationAction getAction(Notification notification, int actionIndex);

    String getCategory(Notification notification);

    boolean isGroupSummary(Notification notification);

    String getGroupKey(Notification notification);

    boolean isLocalOnly(Notification notification);

    String getSortKey(Notification notification);
}
