/*
 * Implements ActionCreator by building NotificationAction objects; create delegates to
 * createAction, which passes every argument through unchanged.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

final class ActionFactory implements ActionCreator {
    ActionFactory() {
    }

    @Override // unnamed.ActionCreator
    public Action create(int icon, CharSequence charSequence, PendingIntent pendingIntent, Bundle options, ActionSpec[] actionSpecArr) {
        return createAction(icon, charSequence, pendingIntent, options, actionSpecArr);
    }

    public NotificationAction createAction(int icon, CharSequence charSequence, PendingIntent pendingIntent, Bundle options, ActionSpec[] actionSpecArr) {
        // The array itself must have been created as ActionSpecCompat[] (null also passes), or
        // this cast throws ClassCastException.
        return new NotificationAction(icon, charSequence, pendingIntent, options, (ActionSpecCompat[]) actionSpecArr);
    }
}
