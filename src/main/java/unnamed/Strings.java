/*
 * Holds forty int constants that together cover 0x7f0e0000 through 0x7f0e0027 contiguously, with
 * each value used exactly once. Names that differ only by case, such as nbDays at 0x7f0e000d and
 * nbdays at 0x7f0e001c, are separate constants with distinct values, so the right spelling must be
 * picked. Adding an entry needs a value outside this filled range, and renumbering one must keep
 * the values unique.
 */
package unnamed;

public final class Strings {
    public static final int MorePendingReminders = 0x7f0e0019;
    public static final int NbItemsSelected = 0x7f0e0000;
    public static final int StationPricingLastAndCountStr = 0x7f0e0027;
    public static final int daily = 0x7f0e0007;
    public static final int day = 0x7f0e0009;
    public static final int days = 0x7f0e001b;
    public static final int endByCount = 0x7f0e0006;
    public static final int Fuelings = 0x7f0e001a;
    public static final int month = 0x7f0e000b;
    public static final int nbDays = 0x7f0e000d;
    public static final int nbDaysAgo = 0x7f0e000e;
    public static final int nbDaysAndAHalf = 0x7f0e000f;
    public static final int nbHours = 0x7f0e0010;
    public static final int nbHoursAgo = 0x7f0e0011;
    public static final int nbMinutes = 0x7f0e0012;
    public static final int nbMonths = 0x7f0e0013;
    public static final int nbMonthsAndAHalf = 0x7f0e0014;
    public static final int nbWeeks = 0x7f0e0015;
    public static final int nbWeeksAndAHalf = 0x7f0e0016;
    public static final int nbYears = 0x7f0e0017;
    public static final int nbYearsAndAHalf = 0x7f0e0018;
    public static final int nbdays = 0x7f0e001c;
    public static final int nbdaysandahalf = 0x7f0e001d;
    public static final int nbhours = 0x7f0e001e;
    public static final int nbminutes = 0x7f0e001f;
    public static final int nbmonths = 0x7f0e0020;
    public static final int nbmonthsandahalf = 0x7f0e0021;
    public static final int nbmonthsanddays = 0x7f0e0022;
    public static final int nbweeks = 0x7f0e0023;
    public static final int nbweeksandahalf = 0x7f0e0024;
    public static final int nbyears = 0x7f0e0025;
    public static final int nbyearsandahalf = 0x7f0e0026;
    public static final int recurrence_end_count = 0x7f0e0005;
    public static final int recurrence_interval_daily = 0x7f0e0001;
    public static final int recurrence_interval_monthly = 0x7f0e0003;
    public static final int recurrence_interval_weekly = 0x7f0e0002;
    public static final int recurrence_interval_yearly = 0x7f0e0004;
    public static final int week = 0x7f0e000a;
    public static final int weekly = 0x7f0e0008;
    public static final int year = 0x7f0e000c;
}
