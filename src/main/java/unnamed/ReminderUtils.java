package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.elvedex.android.monicar.core.content.provider.RemindersNotificationProvider;
import com.elvedex.android.monicar.core.notification.ReminderNotificationService;

import java.util.Calendar;

public class ReminderUtils {
    /**
     * The date is kept and the
     * time is set to exactly 12:00:00.000 in the calendar's own zone. For example, 08:30:15.250
     * becomes 12:00:00.000 on the same day.
     */
    public static long toNoon(long j) {
        Calendar calendarUtcNow = DateUtils.utcNow();
        calendarUtcNow.setTimeInMillis(j);
        calendarUtcNow.set(Calendar.HOUR_OF_DAY, 12);
        calendarUtcNow.set(Calendar.MINUTE, 0);
        calendarUtcNow.set(Calendar.SECOND, 0);
        calendarUtcNow.set(Calendar.MILLISECOND, 0);
        return calendarUtcNow.getTimeInMillis();
    }

    /**
     * The result is a new calendar, so the argument is never modified.
     * Calendar.add clamps the day, so 31 January plus 1 gives the last day of February.
     */
    public static Calendar addMonths(Calendar calendar, int i) {
        Calendar calendar2 = Calendar.getInstance(calendar.getTimeZone());
        calendar2.setTimeInMillis(calendar.getTimeInMillis());
        calendar2.add(Calendar.MONTH, i);
        return calendar2;
    }

    /**
     * Overflow wraps silently, so Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
     */
    public static int sum(int a, int b) {
        return a + b;
    }

    /**
     * The snooze time is 01:00:00.000 today, then moved forward 7 days; add carries across a year
     * end.
     */
    public static void snoozeReminder(Context context, long j) {
        ContentValues contentValues = new ContentValues(1);
        Calendar calendarUtcNow = DateUtils.utcNow();
        calendarUtcNow.set(Calendar.HOUR_OF_DAY, 1);
        calendarUtcNow.set(Calendar.MINUTE, 0);
        calendarUtcNow.set(Calendar.SECOND, 0);
        calendarUtcNow.set(Calendar.MILLISECOND, 0);
        calendarUtcNow.add(Calendar.DAY_OF_YEAR, 7);
        contentValues.put("rem_snooze", Long.valueOf(calendarUtcNow.getTimeInMillis()));
        context.getContentResolver().update(ContentUris.withAppendedId(RemindersNotificationProvider.snoozeUri, j), contentValues, null, null);
    }

    public static void startReminderService(Context context) {
        context.startService(new Intent(context, ReminderNotificationService.class));
    }

    /**
     * A null value counts as not negative, so two nulls give false.
     */
    public static boolean anyNegative(Integer value1, Integer value2) {
        return (value1 != null && value1.intValue() < 0) || (value2 != null && value2.intValue() < 0);
    }

    // Approximates a number of months as days: 365 per full year, 30 per remaining month.
    public static int monthsToDays(int i) {
        // Integer division truncates toward zero. For example, 14 gives 1 year and 2 months, which
        // is 365 + 60 = 425 days. A value of -14 gives -425.
        int i2 = i / 12;
        return ((i - (i2 * 12)) * 30) + (i2 * 365);
    }
}
