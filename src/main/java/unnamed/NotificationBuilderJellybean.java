/*
 * Builds a Notification by copying the context's fields into a JellybeanNotificationBuilder,
 * adding its actions and style through helpers, then passing both to the given builder's build.
 * The group key is read back from a finished Notification through NotificationCompat.
 */
package unnamed;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;

class NotificationBuilderJellybean extends JellybeanNotificationImpl {
    @Override
    public Notification buildNotification(NotificationContext nc, NotificationBuilder builder) {
        JellybeanNotificationBuilder b = new JellybeanNotificationBuilder(
                nc.mContext, nc.mNotification,
                nc.mContentTitle, nc.mContentText, nc.mContentInfo, nc.mTickerView,
                nc.mNumber, nc.mContentIntent, nc.mFullScreenIntent, nc.mLargeIcon,
                nc.mProgressMax, nc.mProgress, nc.mProgressIndeterminate,
                nc.mShowWhen, nc.mUseChronometer, nc.mPriority, nc.mSubText,
                nc.mLocalOnly, nc.mCategory, nc.mPeople, nc.mExtras, nc.mColor, nc.mVisibility,
                nc.mPublicVersion, nc.mGroupKey, nc.mGroupSummary, nc.mSortKey);
        // Actions and style are attached before build is called so they are part of the built
        // notification.
        NotificationBuilderHelper.addActionsToBuilder(b, nc.mActions);
        NotificationBuilderHelper.addStyleToBuilderJellybean(b, nc.mStyle);
        return builder.build(nc, b);
    }

    @Override
    public String getGroupKey(Notification n) {
        return NotificationCompat.getGroup(n);
    }
}
