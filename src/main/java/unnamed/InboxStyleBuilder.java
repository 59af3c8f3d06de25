/*
 * Collects a big title, summary text and lines for an inbox-style notification, storing them in
 * fields inherited from NotificationStyle.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Every text passes through NotificationContext.limitCharSequenceLength before it is kept, and each setter returns
 * this for chaining.
 */
public class InboxStyleBuilder extends NotificationStyle {
    /**
     * Lines keep the order of addLine calls, and nothing here caps how many are added.
     */
    ArrayList inboxLines = new ArrayList();

    public InboxStyleBuilder setBigContentTitle(CharSequence bigContentTitle) {
        this.mBigContentTitle = NotificationContext.limitCharSequenceLength(bigContentTitle);
        return this;
    }

    public InboxStyleBuilder setSummaryText(CharSequence summaryText) {
        this.mSummaryText = NotificationContext.limitCharSequenceLength(summaryText);
        // The flag is set whatever value was passed, so a null summary still counts as explicitly
        // set.
        this.mSummaryTextSet = true;
        return this;
    }

    public InboxStyleBuilder addLine(CharSequence line) {
        this.inboxLines.add(NotificationContext.limitCharSequenceLength(line));
        return this;
    }
}
