package unnamed;

import android.support.v4.app.NotificationCompat;

/**
 * Takes a notification builder and returns the one to use in its place.
 */
public interface ViewTransformer {
    NotificationCompat.Builder transform(NotificationCompat.Builder builderArg);

}
