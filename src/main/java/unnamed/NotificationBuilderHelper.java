package unnamed;

import android.support.v4.app.NotificationCompat;
import java.util.ArrayList;

/**
 * Hands the actions and the style of a notification context on to a JellybeanNotificationBuilder.
 */
class NotificationBuilderHelper {
    static void addActionsToBuilder(JellybeanNotificationBuilder b, ArrayList<NotificationCompat.Action> actions) {
        for (NotificationCompat.Action action : actions) b.builder.addAction(action);
    }

    static void addStyleToBuilderJellybean(JellybeanNotificationBuilder b, NotificationCompat.Style style) {
        b.builder.setStyle(style);
    }
}
