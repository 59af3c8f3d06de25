package unnamed;

import android.app.Notification;

/**
 * Provides the notification that NotificationBuilder returns.
 */
interface NotificationSource {
    Notification getNotification();
}
