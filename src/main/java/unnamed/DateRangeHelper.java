/*
 * Builds a seven-entry period list for a spinner and converts a chosen period index into start and
 * end calendars, which it appends to a URI as query parameters. The entry ids 0 to 6 given in
 * setupPeriodSpinner line up with the switch cases in appendDateRange, so the two methods must be
 * changed together. The constructor reads nine theme colors once and keeps them in public fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.format.DateFormat;
import android.widget.Spinner;

import java.util.Calendar;

public class DateRangeHelper {
    /**
     * Supplies every calendar that appendDateRange returns; case 1 moves the calendar it gets back
     * one year in place.
     */
    private DateRanges dateRanges = new DateRanges();
    /**
     * Each color stays 0 until the constructor fills it, and callers can still overwrite it
     * because the fields are public.
     */
    public int greyColor = 0;
    public int blueColor = 0;
    public int lighterBlueColor = 0;
    public int greenColor = 0;
    public int lightGreyColor = 0;
    public int orangeColor = 0;
    public int primaryColor = 0;
    public int secondaryColor = 0;
    public int tertiaryColor = 0;

    public DateRangeHelper(Context context) {
        Resources resources = context.getResources();
        this.blueColor = resources.getColor(ColorResources.monicar_blue);
        this.lighterBlueColor = resources.getColor(ColorResources.monicar_blue_lighter);
        this.greenColor = resources.getColor(ColorResources.monicar_green);
        this.lightGreyColor = resources.getColor(ColorResources.monicar_light_grey);
        this.orangeColor = resources.getColor(ColorResources.monicar_orange);
        this.greyColor = resources.getColor(ColorResources.grey);
        this.primaryColor = resources.getColor(ColorResources.monicar_primary);
        this.secondaryColor = resources.getColor(ColorResources.monicar_secondary);
        this.tertiaryColor = resources.getColor(ColorResources.monicar_blue_lighter);
    }

    /**
     * One Calendar is reused and shifted between labels, so the order matters. At year Y, entry 0
     * shows Y, and entry 1 shows Y-1 after the shift. Entry 5 formats a calendar that is still one
     * year back, but only its month name is shown, so it is the current month. The later one-month
     * shift gives the previous month; in January it rolls to December.
     */
    public void setupPeriodSpinner(Context context, Spinner spinner) {
        Calendar calendar = Calendar.getInstance();
        IdNamePair[] idNamePairArr = new IdNamePair[7];
        idNamePairArr[0] = new IdNamePair(0L, context.getString(StringIds.CurrentYearWithYear, Integer.valueOf(calendar.get(Calendar.YEAR))));
        calendar.add(Calendar.YEAR, -1);
        idNamePairArr[1] = new IdNamePair(1L, context.getString(StringIds.PastYearWithYear, Integer.valueOf(calendar.get(Calendar.YEAR))));
        idNamePairArr[2] = new IdNamePair(2L, context.getString(StringIds.PastNMonths, 3));
        idNamePairArr[3] = new IdNamePair(3L, context.getString(StringIds.PastNDays, 30));
        idNamePairArr[4] = new IdNamePair(4L, context.getString(StringIds.PastNDays, 90));
        idNamePairArr[5] = new IdNamePair(5L, context.getString(StringIds.CurrentMonthWithName, DateFormat.format("MMMM", calendar)));
        calendar.add(Calendar.MONTH, -1);
        idNamePairArr[6] = new IdNamePair(6L, context.getString(StringIds.PastMonthWithName, DateFormat.format("MMMM", calendar)));
        spinner.setAdapter(new IdNameSpinnerAdapter(context, idNamePairArr));
    }

    /**
     * An index outside 0 to 6 leaves both slots null, so nothing is appended and an array of two
     * nulls is returned. Case 0 sets only a start, so no end parameter is added.
     */
    public Calendar[] appendDateRange(Uri.Builder builder, int i) {
        Calendar[] calendars = {null, null};
        switch (i) {
            case 0:
                calendars[0] = this.dateRanges.getFirstOfMonth();
                break;
            case 1:
                calendars[0] = this.dateRanges.getFirstOfMonth();
                calendars[0].add(Calendar.YEAR, -1);
                calendars[1] = this.dateRanges.getFirstOfMonth();
                break;
            case 2:
                calendars = this.dateRanges.getMonthsBack(3);
                break;
            case 3:
                calendars = this.dateRanges.getDaysBack(30);
                break;
            case 4:
                calendars = this.dateRanges.getDaysBack(90);
                break;
            case 5:
                calendars = this.dateRanges.getCurrentMonthRange();
                break;
            case 6:
                calendars = this.dateRanges.getPreviousMonthRange();
                break;
        }
        // The start and end values are written as epoch milliseconds in decimal, and a null slot
        // is skipped.
        if (calendars[0] != null) {
            builder.appendQueryParameter("start", String.valueOf(calendars[0].getTimeInMillis()));
        }
        if (calendars[1] != null) {
            builder.appendQueryParameter("end", String.valueOf(calendars[1].getTimeInMillis()));
        }
        return calendars;
    }
}
