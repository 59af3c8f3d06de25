package unnamed;

/**
 * Notification style texts (the support Style keeps these fields package-private).
 */
public abstract class NotificationStyle {
    CharSequence mBigContentTitle;
    CharSequence mSummaryText;
    boolean mSummaryTextSet;
}
