/*
 * Holds int constants named for plural forms, and most are literal-initialized compile-time
 * constants. nbDays, nbMonths, nbMonthsAndAHalf, nbYears and nbYearsAndAHalf are instead blank
 * finals set in the static initializer. Other classes therefore read those five at run time, once
 * PluralIds is initialized, and cannot use them as switch case labels.
 */
package unnamed;

public final class PluralIds{
	/**
	 * Declaration order is by name, not by value: NbItemsSelected is 2131623936, while
	 * recurrence_interval_daily is 2131623937.
	 */
	public static final int NbItemsSelected=2131623936;
	public static final int daily=2131623943;
	public static final int day=2131623945;
	public static final int endByCount=2131623942;
	public static final int month=2131623947;
	/**
	 * Blank final: Java requires the static block below to assign it exactly once, so removing or
	 * repeating that assignment fails compilation.
	 */
	public static final int nbDays;
	public static final int nbDaysAgo=2131623950;
	public static final int nbDaysAndAHalf=2131623951;
	public static final int nbHours=2131623952;
	public static final int nbHoursAgo=2131623953;
	public static final int nbMinutes=2131623954;
	public static final int nbMonths;
	public static final int nbMonthsAndAHalf;
	public static final int nbWeeks=2131623957;
	public static final int nbWeeksAndAHalf=2131623958;
	public static final int nbYears;
	public static final int nbYearsAndAHalf;
	public static final int recurrence_end_count=2131623941;
	public static final int recurrence_interval_daily=2131623937;
	public static final int recurrence_interval_monthly=2131623939;
	public static final int recurrence_interval_weekly=2131623938;
	public static final int recurrence_interval_yearly=2131623940;
	public static final int week=2131623946;
	public static final int weekly=2131623944;
	public static final int year=2131623948;

	static{
		nbDays=2131623949;
		nbMonths=2131623955;
		nbMonthsAndAHalf=2131623956;
		nbYears=2131623959;
		nbYearsAndAHalf=2131623960;
	}
}
