/*
 * Builds an Action from icon, title, pending intent, extras and remote inputs.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * Creates notification actions.
 */
interface ActionCreator {
    Action create(int icon, CharSequence title, PendingIntent intent, Bundle extras, ActionSpec[] remoteInputs);
}
