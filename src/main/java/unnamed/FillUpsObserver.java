/*
 * Content observer that answers every change notification on the URI it is registered for by
 * logging and starting the reminder service through ReminderUtils, using the context kept from
 * construction.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

/**
 * A change of the fill-ups (a new odometer) starts the reminder notification service.
 */
public class FillUpsObserver extends ContentObserver {

    private Context context;

    public FillUpsObserver(Handler handler, Context context) {
        super(handler);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        Log.d("FillUpsContentObserver", "Fill ups changed, start reminder notification service.");
        ReminderUtils.startReminderService(context);
    }

    /**
     * Newer platforms call this overload with the changed URI; the URI is ignored, so both
     * overloads behave the same.
     */
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Log.d("FillUpsContentObserver", "Fill ups changed, start reminder notification service.");
        ReminderUtils.startReminderService(context);
    }
}
