/*
 * Declares operations over Android notifications: one builds a Notification from a
 * NotificationCompat.Builder and a NotificationBuilder, and the others take a Notification, one
 * also an index, and return a Bundle, an action, an int, strings or booleans.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

interface bv {
    Notification a(NotificationCompat.Builder builder, NotificationBuilder extender);

    Bundle a(Notification notification);

    NotificationCompat.Action a(Notification notification, int index);

    int b(Notification notification);

    String c(Notification notification);

    boolean d(Notification notification);

    String e(Notification notification);

    boolean f(Notification notification);

    String g(Notification notification);
}
