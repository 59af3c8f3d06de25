package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * A notification action: icon, title, intent, extras and remote inputs.
 */
abstract class Action {
    abstract int getIcon();

    abstract CharSequence getTitle();

    abstract PendingIntent getActionIntent();

    abstract Bundle getExtras();

    abstract ActionSpec[] getRemoteInputs();
}
