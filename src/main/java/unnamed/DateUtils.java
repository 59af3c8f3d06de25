package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DateUtils {

    /**
     * @return Calendar instance set to UTC timezone
     */
    public static final Calendar utcNow() {
        // A new calendar set to the current instant in UTC on each call.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Utility method to return a UTC defined date as a local date and return time in milliseconds ...
     *
     * @param utcTime UTC time to be converted to local time
     * @return Local time corresponding to supplied UTC time
     */
    public static long toLocalMillis(long utcTime) {
        return toLocalCalendar(utcTime).getTimeInMillis();
    }

    public static long toUtcMillis(long localTime) {
        return toUtcCalendar(localTime).getTimeInMillis();
    }

    /**
     * Utility method to return a UTC defined date as a local date ...
     *
     * @param utcTime UTC time to be converted to local time
     * @return Local time corresponding to supplied time passed in parameter
     */
    @SuppressLint("SimpleDateFormat")
    public static Calendar toLocalCalendar(long utcTime) {
        Calendar utc = Calendar.getInstance();
        utc.setTimeInMillis(utcTime);

        // The pattern has no milliseconds, so they are lost in the round trip: 12:00:00.750 comes
        // back as 12:00:00.000.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateString = utcFormat.format(utc.getTime());

        Calendar local = Calendar.getInstance();
        // The returned calendar reports its fields in UTC.
        local.setTimeZone(utcFormat.getTimeZone());
        try {
            local.setTime(utcFormat.parse(dateString));
        } catch (ParseException e) {
            // The string comes from the same formatter, so a parse failure is turned into an
            // unchecked exception.
            throw new RuntimeException("Unable to convert UTC time to Local time", e);
        }
        return local;
    }

    public static Calendar toUtcCalendar(long localTime) {
        Calendar local = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        local.setTimeInMillis(localTime);

        // Second precision only, as in toLocalCalendar; milliseconds are dropped.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        String dateString = utcFormat.format(local.getTime());

        Calendar utc = Calendar.getInstance();
        utc.setTimeZone(utcFormat.getTimeZone());
        try {
            utc.setTime(utcFormat.parse(dateString));
        } catch (ParseException e) {
            throw new RuntimeException("Unable to convert Local time to UTC time", e);
        }
        return utc;
    }

    /**
     * Determines the number of days between the two dates given.
     * A started day counts as a whole day.
     *
     * @param fromMillis Start date for days span
     * @param toMillis End date for days span
     * @return The number of days spanned
     */
    public static int daysBetween(long fromMillis, long toMillis)
    {
        // Default-zone calendars, so days follow local dates.
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();

        from.setTimeInMillis(fromMillis);
        to.setTimeInMillis(toMillis);

        return daysBetween(from, to);
    }

    /**
     * Determines the number of days between the two dates given.
     * A started day counts as a whole day.
     * Note that the from date is moved forward while counting.
     *
     * @param from Start date for days span
     * @param to End date for days span
     * @return The number of days spanned
     */
    public static int daysBetween(Calendar from, Calendar to) {
        int days = 0;

        // One step per day, so the cost grows with the span. A partial day counts as whole: 10:00
        // to 11:00 the next day gives 2. If from is not before to the result is 0.
        while (from.before(to)) {
            // Moves the caller's from calendar forward; pass a copy to keep it.
            from.add(Calendar.DAY_OF_MONTH, 1);
            ++days;
        }

        return days;
    }

    /**
     * Format the \c duration as follows:
     * <p/>
     * <ul>
     *     <li>Up to 31 days as days</li>
     *     <li>Up to 365 days as months (and days)</li>
     *     <li>366 days and more as years (and months)</li>
     * </ul>
     * <p/>
     * > \c 1 - Short format
     * > \c 2 - Medium format
     * > Default is the long format
     *
     * @param context Current activity
     * @param duration Duration to be displayed
     * @param format Format option to be used
     * @return The duration formatted based on its numeric value.
     */
    public static String formatDuration(Context context, int duration, int format) {
        String label = "";

        Resources res = context.getResources();

        // duration is in days: under 32 shown as days, under 366 as months, else as years.
        if (duration < 32) label = formatDays(res, duration, format);
        else {
            if (duration < 366) {
                // Months are 30 days: 75 gives 2 months and 15 days, shown in long format (0) as
                // two and a half months.
                int months = (int)(duration / 30);
                int rest = duration - (months * 30);

                if (rest == 15 && format == 0) {
                    label = res.getQuantityString(PluralIds.nbMonthsAndAHalf, months, months);
                } else {
                    // Medium format (2) shows the leftover days in the short form.
                    label = formatMonths(res, months, format)
                            + (rest > 0 ? ", " + formatDays(res, rest, (format == 2 ? 1 : format)) : "");
                }
            } else {
                // Years are 365 days and months 30: 400 gives 1 year and 1 month, the other 5 days
                // dropped; 550 gives 6 months over, shown in long format as one and a half years.
                int years = (int)(duration / 365);
                int months = (int)((duration - (years * 365)) / 30);

                if (months == 6 && format == 0) {
                    label = res.getQuantityString(PluralIds.nbYearsAndAHalf, years, years);
                } else {
                    label = formatYears(res, years, format)
                            + (months > 0 ? ", " + formatMonths(res, months, (format == 2 ? 1 : format)) : "");
                }
            }
        }

        return label;
    }

    public static String formatDays(Resources res, int days, int format) {
        // Short format
        if (format == 1) {
            // Short form is the number, the first letter of the localized word and a period;
            // months and years follow the same rule.
            return String.valueOf(days) + res.getString(StringResIds.day).charAt(0) + ".";
        }

        return res.getQuantityString(PluralIds.nbDays, days, days);
    }

    public static String formatMonths(Resources res, int months, int format) {
        // Short format
        if (format == 1) {
            return String.valueOf(months) + res.getString(StringResIds.months).charAt(0) + ".";
        }

        return res.getQuantityString(PluralIds.nbMonths, months, months);
    }

    public static String formatYears(Resources res, int years, int format) {
        // Short format
        if (format == 1) {
            return String.valueOf(years) + res.getString(StringResIds.years).charAt(0) + ".";
        }

        return res.getQuantityString(PluralIds.nbYears, years, years);
    }

    /**
     * Return the number of milliseconds passed since 00:00:00, based on
     * the d parameter
     *
     * @param d Date d to be parsed
     * @param timeZoneOffset Tells if Time Zone offset must be subtracted to the result or not.
     * @return The number of milliseconds that passed since 00:00:00
     */
    public static long millisOfDay(Calendar d, boolean timeZoneOffset)
    {
        Calendar tz = Calendar.getInstance();
        // Milliseconds since midnight from d's fields. With timeZoneOffset the default zone's raw
        // offset, which leaves out daylight saving, is subtracted, so 00:30 at +1h gives -1800000.
        return d.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 -
               (timeZoneOffset ? tz.get(Calendar.ZONE_OFFSET) : 0) +
               d.get(Calendar.MINUTE) * 60 * 1000 +
               d.get(Calendar.SECOND) * 1000 +
               d.get(Calendar.MILLISECOND);
    }
}
