package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

/**
 * The support NotificationCompat.Builder. The fields below are package-private in the support library;
 * the notification impls read them here, so they hold only what is assigned to them here.
 */
public class NotificationContext extends NotificationCompat.Builder {
    PendingIntent mContentIntent, mFullScreenIntent;
    RemoteViews mTickerView;
    int mPriority, mProgressMax, mProgress, mColor, mVisibility;
    boolean mShowWhen, mProgressIndeterminate, mLocalOnly, mGroupSummary;
    String mCategory, mGroupKey, mSortKey;
    Bundle mExtras;
    Notification mPublicVersion;

    public NotificationContext(Context context) {
        super(context);
    }

    protected static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }
}
