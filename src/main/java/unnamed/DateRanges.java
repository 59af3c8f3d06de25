package unnamed;

import java.util.Calendar;

/**
 * Returns dates and {start, end} pairs in the default time zone with the time cleared to 00:00.
 */
public class DateRanges {

    public Calendar[] getMonthsBack(int nbMonths) { 
        Calendar start = getStartOfDay();
        // e.g. nbMonths 3 on any day in May gives 1 February to 1 May.
        start.add(Calendar.MONTH, -nbMonths); 
        return new Calendar[] {start, getStartOfDay()};
    }

	public Calendar[] getDaysBack(int nbDays) {
		Calendar end = getNow();
		Calendar start = getNow();
		// e.g. nbDays 7 on 10 March gives 3 March to 11 March, both at 00:00, so today counts.
		start.add(Calendar.DAY_OF_MONTH, -nbDays);
		end.add(Calendar.DAY_OF_MONTH, 1);
		return new Calendar[] {start, end};
	}

    /**
     * @return Get a range from this month's 1st day.00:00:00 to the same day as today in the next month.00:00:00
     */
    public Calendar[] getCurrentMonthRange() {
        Calendar start = getStartOfDay();
        Calendar nextMonth = getNow();
        nextMonth.set(Calendar.MONTH, start.get(Calendar.MONTH));
        nextMonth.add(Calendar.MONTH, 1); 
        return new Calendar[] {start, nextMonth};
    }

	/**
	 * @return Get the previous month's 1st day.00:00:00 and this month's 1st day.00:00:00
	 */
    public Calendar[] getPreviousMonthRange() {
        Calendar previousMonth = getStartOfDay();
        Calendar lastMonth = getStartOfDay();
        previousMonth.add(Calendar.MONTH, -1);
        return new Calendar[] {previousMonth, lastMonth};
    }

    /**
     * @return Get the 1st day of the current year.00:00:00 (note that time IS reset).
     */
    public Calendar getFirstOfMonth() {
        Calendar first = getNow();
        // Returns 1 January of the current year at 00:00.
        first.set(Calendar.MONTH, Calendar.JANUARY);
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first;
    }

	/**
	 * @return Get the 1st day of the current month.00:00:00
	 */
	public Calendar getStartOfDay() {
		Calendar start = getNow();
		// The 1st of the current month at 00:00, the base of the month ranges.
		start.set(Calendar.DAY_OF_MONTH, 1);
		return start;
	}

	/**
	 * @return Get the current date with time reset to start of the day.00:00:00
	 */
	public Calendar getNow() {
        Calendar c = Calendar.getInstance();
        // Every date built here starts from today at 00:00 local time.
        clearTime(c);
        return c;
    }

	/**
	 * Clear the time for the date passed in
	 * 
	 * @param c Day with time to be cleared
	 */
	public void clearTime(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
	}
}
