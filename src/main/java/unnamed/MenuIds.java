/*
 * Holds sixteen unique int constants, 0x7f0f0000 through 0x7f0f0010 with 0x7f0f0008 skipped.
 * Nothing here computes them, so any renumbering must match whatever looks these values up.
 */
package unnamed;

public final class MenuIds {
    public static final int app_setup = 0x7f0f0000;
    public static final int backup_restore = 0x7f0f0001;
    public static final int drivers_list = 0x7f0f0002;
    public static final int expense_list = 0x7f0f0003;
    public static final int expensetype_list = 0x7f0f0004;
    public static final int fillup_list = 0x7f0f0005;
    public static final int form_actionbar_activity = 0x7f0f0006;
    public static final int form_activity = 0x7f0f0007;
    public static final int home = 0x7f0f0009;
    public static final int home_consumption = 0x7f0f000a;
    public static final int home_cost = 0x7f0f000b;
    public static final int home_reminders = 0x7f0f000c;
    public static final int reminder_list = 0x7f0f000d;
    public static final int reminder_list_context_menu = 0x7f0f000e;
    public static final int station_list = 0x7f0f000f;
    public static final int statistics = 0x7f0f0010;
}
