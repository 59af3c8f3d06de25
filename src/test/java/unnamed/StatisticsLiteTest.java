/*
 * Fills the providers with fill-ups and expenses for vehicle 1, opens the lite statistics screen
 * and reads the tabs' figures as text. tab(index) selects a tab through its menu item and finds
 * the page's fragment by the ViewPager's switcher tag. The tests wait for loads to finish before
 * they compare rows joined by texts(). Records are dated relative to now, from recent(), so that
 * today's records fall in the current day, month and year. Some tabs and modes are limited in the
 * lite app and show an upgrade bar.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elvedex.android.monicar.core.VehicleInfo;
import com.elvedex.android.monicar.core.app.ExpenseEditorTest;
import com.elvedex.android.monicar.core.content.provider.ExpensesProvider;
import com.elvedex.android.monicar.core.content.provider.FillUpsProvider;
import com.elvedex.android.monicarlite.app.StatisticsLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;


import cw.ChartViewLayout;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StatisticsLiteTest {

    /**
     * One day in milliseconds.
     */
    private static final long DAY = 86400000L;
    /**
     * Computed once per test instance, so all records of a test share the same reference time.
     */
    private final long now = recent();
    private StatisticsLite activity;

    /**
     * A minute ago, or, in the first minutes of a day, three minutes after its start: records up to
     * three minutes before it stay in today, this month and this year.
     */
    static long recent() {
        Calendar today = Calendar.getInstance();
        long now = today.getTimeInMillis();
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // For example, at 10:00 this gives 09:59. At 00:01, the minute before would be 00:00,
        // while the start of the day plus three minutes is 00:03, so 00:03 wins.
        return Math.max(now - 60000, today.getTimeInMillis() + 180000);
    }

    public static void fillUp(int type, long date, double qty, Double distance, double price) {
        ContentValues v = new ContentValues();
        v.put("fill_vehicle_id", 1);
        v.put("fill_date", date);
        v.put("fill_driver_id", 1);
        v.put("fill_type", type);
        v.put("fill_quantity", qty);
        // A null distance is stored as SQL NULL, which the fuel price tests use for fill-ups
        // without a trip.
        v.put("fill_distance", distance);
        v.put("fill_unit_price", price);
        v.put("fill_fuel_type", 200);
        RuntimeEnvironment.getApplication().getContentResolver().insert(FillUpsProvider.fillUpsUri, v);
    }

    /**
     * Every expense is stored at odometer 12000. Only its type, date and amount vary between
     * tests.
     */
    static void expense(int type, long date, double amount) {
        ContentValues v = new ContentValues();
        v.put("exp_vehicle_id", 1);
        v.put("exp_etype_id", type);
        v.put("exp_date", date);
        v.put("exp_amount", amount);
        v.put("exp_odometer", 12000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ExpensesProvider.contentUri, v);
    }


    private View tab(int index) {
        // Tabs are selected through menu items numbered from stat0, so stat0 + index chooses page
        // index.
        activity.onOptionsItemSelected(new RoboMenuItem(ViewIdResources.stat0 + index));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(index, ((ViewPager) activity.findViewById(ViewIdResources.pager)).getCurrentItem());
        // A FragmentPagerAdapter tags each page's fragment "android:switcher:" followed by the
        // pager id and the page index.
        Fragment f = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + ViewIdResources.pager + ":" + index);
        return f.getView();
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticsLite.class)
                .putExtra("vehicleInfo", new VehicleInfo(RuntimeEnvironment.getApplication(), 1));
        activity = Robolectric.buildActivity(StatisticsLite.class, intent).setup().get();
    }

    /**
     * Joins the text of each direct TextView child, each followed by "|", and skips any other kind
     * of view. An empty row gives "".
     */
    private static String texts(ViewGroup row) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof TextView)
                sb.append(((TextView) row.getChildAt(i)).getText()).append('|');
        return sb.toString();
    }

    @Test
    public void statisticsScreenHasTheLiteTabsAndNeedsAVehicle() {
        open();
        ViewPager pager = (ViewPager) activity.findViewById(ViewIdResources.pager);
        // The lite screen has seven tabs, from "Fuel price" at 0 to "Fill-ups" at 6.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("Fuel price", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Fill-ups", pager.getAdapter().getPageTitle(6).toString());
        tab(6);

        StatisticsLite withoutVehicle = Robolectric.buildActivity(StatisticsLite.class).setup().get();
        // Without a vehicleInfo extra, the activity finishes at once.
        assertTrue(withoutVehicle.isFinishing());
    }

    @Test
    public void fuelPriceTabShowsThePeriodAndAllTimeFigures() {
        fillUp(3, now - 70 * DAY, 30, null, 1.9);   // before the past month, whatever today's date
        fillUp(1, now - 120000, 30, null, 1.2);
        fillUp(1, now - 60000, 30, null, 1.5);
        fillUp(1, now, 30, null, 1.4);
        open();
        View view = tab(0);
        ViewGroup period = (ViewGroup) view.findViewById(ViewIdResources.fuelPricePeriod);
        ViewGroup allTime = (ViewGroup) view.findViewById(ViewIdResources.fuelPrice);
        ChartViewLayout chart = (ChartViewLayout) view.findViewById(ViewIdResources.chartView);
        // The rows show " - " until their data is loaded, so the test waits until the all-time row
        // is filled and the chart is drawn.
        ExpenseEditorTest.waitFor(() -> !texts(allTime).startsWith(" - ") && chart.getChildAt(0) instanceof ChartRenderer);
        // past 30 days (today included): 1.2, 1.5, 1.4; the lowest is found though a higher price came later
        assertEquals("1.37|1.2|1.5|1.4|", texts(period));
        // All time: average (1.9 + 1.2 + 1.5 + 1.4) / 4 = 1.5, lowest 1.2, highest 1.9 and last
        // 1.4.
        assertEquals("1.5|1.2|1.9|1.4|", texts(allTime));

        ((Spinner) view.findViewById(ViewIdResources.period)).setSelection(4);
        ExpenseEditorTest.waitFor(() -> texts(period).startsWith("1.5|"));
        assertEquals("1.5|1.2|1.9|1.4|", texts(period));

        // the past month holds nothing: the period row empties too
        ((Spinner) view.findViewById(ViewIdResources.period)).setSelection(6);
        ExpenseEditorTest.waitFor(() -> texts(period).startsWith(" - "));
        assertEquals(" - | - | - | - |", texts(period));
    }

    @Test
    public void expenseDistributionGroupsTypesAndRefusesTheDetailedMode() {
        fillUp(3, now, 40, null, 1.5);
        expense(101, now, 30);
        expense(1, now, 10);
        open();
        View view = tab(1);
        TableLayout table = (TableLayout) view.findViewById(ViewIdResources.expTable);
        ExpenseEditorTest.waitFor(() -> table.getChildCount() == 2);
        // Fuel is 40 × 1.5 = 60 and the two expenses add 30 + 10 = 40 under Maintenance, which
        // gives 60 % and 40 % of 100.
        assertEquals("Fuel|60$|60%|", texts((TableRow) table.getChildAt(0)));
        assertEquals("Maintenance|40$|40%|", texts((TableRow) table.getChildAt(1)));

        Switch detailed = (Switch) view.findViewById(ViewIdResources.detailed);
        // The detailed switch snaps back off and shows the limited-features toast instead.
        detailed.setChecked(true);
        assertFalse(detailed.isChecked());
        assertEquals(activity.getString(R.string.StatViewLimitedFeaturesMsg), ShadowToast.getTextOfLatestToast());

        // a reload still draws the grouped slices
        Spinner period = (Spinner) view.findViewById(ViewIdResources.period);
        ChartViewLayout chart = (ChartViewLayout) view.findViewById(ViewIdResources.chartView);
        View before = chart.getChildAt(0);
        period.setSelection(0);
        // Waiting for a different chart view proves that the reload finished before the table is
        // read.
        ExpenseEditorTest.waitFor(() -> chart.getChildAt(0) instanceof ChartRenderer && chart.getChildAt(0) != before);
        assertEquals(2, table.getChildCount());
        assertEquals("Maintenance|40$|40%|", texts((TableRow) table.getChildAt(1)));

        // the past month holds nothing
        period.setSelection(7);
        // An empty period leaves no table rows, and the chart area holds a text view instead of a
        // chart.
        ExpenseEditorTest.waitFor(() -> table.getChildCount() == 0 && chart.getChildAt(0) instanceof TextView);
    }

    @Test
    public void expensesPerTypeAreLockedToThePast30Days() {
        expense(101, now, 30);
        // Only the first two expenses fall in the past 30 days. The one 45 days back is left out
        // of the rows, the total of 30 + 10 = 40 and the count of 2.
        expense(1, now - 5 * DAY, 10);
        expense(101, now - 45 * DAY, 100);
        open();
        View view = tab(2);
        TableLayout table = (TableLayout) view.findViewById(ViewIdResources.expTable);
        ExpenseEditorTest.waitFor(() -> table.getChildCount() == 2);
        assertEquals("Oil change|(1)|30$|", texts((TableRow) table.getChildAt(0)));
        assertEquals("Maintenance|(1)|10$|", texts((TableRow) table.getChildAt(1)));
        assertEquals("40", ((TextView) view.findViewById(ViewIdResources.total)).getText().toString().replaceAll("[^0-9.]", ""));
        assertEquals("(2)", ((TextView) view.findViewById(ViewIdResources.count)).getText().toString());
        Spinner period = (Spinner) view.findViewById(ViewIdResources.period);
        // The period spinner is fixed at position 4 and disabled.
        assertEquals(4, period.getSelectedItemPosition());
        assertFalse(period.isEnabled());
    }

    @Test
    public void fuelEfficiencyShowsValuesButFuelTypesOnlyByName() {
        fillUp(3, now - 20 * DAY, 50, null, 1.5);
        // The second fill-up covers 500 over 40, which gives 500 / 40 = 12.5 per unit and 40 / 500
        // × 100 = 8 per hundred, as matched below.
        fillUp(0, now - 10 * DAY, 40, 500.0, 1.5);
        open();
        View view = tab(3);
        ViewGroup overall = (ViewGroup) view.findViewById(ViewIdResources.overall);
        ViewGroup fuelTypes = (ViewGroup) view.findViewById(ViewIdResources.fuelTypes);
        ExpenseEditorTest.waitFor(() -> overall.getChildCount() == 3 && fuelTypes.getChildCount() > 0);
        String row = texts(overall);
        assertTrue(row, row.matches("Mixed\\|8 \\S+\\|12\\.5 \\S+\\|"));
        // Fuel types list their names but show " - " instead of values.
        assertTrue(texts(fuelTypes), texts(fuelTypes).contains("Petrol| - | - |"));

        // the upgrade bar leads to the store
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.StatViewLimitedFeaturesMsg),
                ((TextView) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).getText().toString());
        bar.getChildAt(0).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store link opens the details page of a different package from the one used by the
        // rating intents.
        assertEquals("market://details?id=com.elvedex.android.monicar", store.getDataString());
    }

    @Test
    public void unavailableTabsShowTheUpgradeBarInsteadOfData() {
        fillUp(3, now, 40, null, 1.5);
        open();
        for (int index : new int[] {4, 5}) {
            // Tabs 4 and 5 put the not-available bar first in their content.
            ViewGroup content = (ViewGroup) ((ViewGroup) tab(index)).getChildAt(0);
            ViewGroup bar = (ViewGroup) content.getChildAt(0);
            assertEquals(activity.getString(R.string.StatViewNotAvailableMessage),
                    ((TextView) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).getText().toString());
        }
        ChartViewLayout chart = (ChartViewLayout) tab(4).findViewById(ViewIdResources.chartView);
        // The unavailable tab draws no chart, and its consumption row shows only " - ".
        assertEquals(0, chart.getChildCount());
        assertEquals(" - ", ((TextView) ((ViewGroup) tab(4).findViewById(ViewIdResources.fuelCons)).getChildAt(0)).getText().toString());
    }
}
