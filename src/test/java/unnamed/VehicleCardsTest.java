/*
 * Robolectric tests of the consumption and cost cards on HomeLite's home page. Each test writes
 * fill-ups and expenses through the StatisticsLiteTest helpers and builds the activity with
 * home(). It then polls with waitFor until every card it checks is filled, since the cards fill
 * asynchronously and in no fixed order. The expected figures are derived from the inserted
 * amounts, prices and distances.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.StatisticsLiteTest.expense;
import static unnamed.StatisticsLiteTest.fillUp;
import static com.elvedex.android.monicar.core.app.ExpenseEditorTest.waitFor;

import android.content.ContentUris;
import android.content.ContentValues;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.echo.holographlibrary.BarGraph;
import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;
import com.elvedex.android.monicarlite.app.HomeLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class VehicleCardsTest {

    /**
     * Reference time; every fill-up and expense is placed a few minutes or days before it.
     */
    private final long now = StatisticsLiteTest.recent();

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Both settings flags are stored before the activity is built, so they are already in place
     * when HomeLite starts.
     */
    private HomeLite home() {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setUpgradeDone();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setAppSetUp();
        return Robolectric.buildActivity(HomeLite.class).setup().get();
    }

    @Test
    public void homePageCardsShowTheLastFillUpExpenseAndCosts() {
        // Three fill-ups cost 50 l × 1.5 = 75, 40 l × 1.5 over 500 km = 60 and 30 l × 2 over 600
        // km = 60, making 195, the Fuel figure in the legend; expense 101 is the 50 oil change
        // made now, and the 40 expense falls 45 days earlier.
        fillUp(3, now - 180000, 50, null, 1.5);
        fillUp(0, now - 120000, 40, 500.0, 1.5);
        fillUp(0, now - 60000, 30, 600.0, 2.0);
        expense(101, now, 50);
        expense(1, now - 45 * 86400000L, 40);
        HomeLite home = home();
        waitFor(() -> home.findViewById(ViewIdResources.lastFillUpTotal) != null
                && text(home.findViewById(ViewIdResources.lastFillUpTotal)).length() > 0
                && text(home.findViewById(ViewIdResources.lastExpenseDesc)).length() > 0
                && home.findViewById(ViewIdResources.vehicleUseCostCharts).getVisibility() == View.VISIBLE
                && ((ViewGroup) home.findViewById(ViewIdResources.vehicleUseCostCharts)).getChildAt(1).getContentDescription() != null
                && text(home.findViewById(ViewIdResources.vehiclePieGraphLegend)).length() > 0);

        // consumption card: the last fill-up (30 l at 2, 600 km), averages and autonomy
        assertEquals("60$", text(home.findViewById(ViewIdResources.lastFillUpTotal)));
        assertTrue(text(home.findViewById(ViewIdResources.lastFillUpDesc)).contains("Petrol"));
        // 30 l over 600 km gives 5 l/100 km.
        assertTrue(text(home.findViewById(ViewIdResources.lastFillUpFuelEff)).startsWith("5"));
        ViewGroup cons = (ViewGroup) home.findViewById(ViewIdResources.vehicleCons);
        assertEquals("Urban\n - ", text(cons.getChildAt(0)));
        // 6.5 is the mean of the two fill-up efficiencies: 8 (40 l over 500 km) and 5 (30 l over
        // 600 km).
        assertEquals("Mixed\n6.5", text(cons.getChildAt(1)));
        // Average range is (500 + 600) / 2 = 550; the estimate is a 65 l tank at 6.5 l/100 km =
        // 1000 km; and 550 / 1000 shows as 55%.
        assertTrue(text(home.findViewById(ViewIdResources.vehicleAutonomyAvg)).startsWith("Average 550"));
        assertTrue(text(home.findViewById(ViewIdResources.vehicleAutonomyEstimated)).startsWith("Estimated 1000"));
        assertEquals("55%", text(home.findViewById(ViewIdResources.vehicleAutonomyUsed)));

        // cost card: the last expense, the costs per month, distance and year
        assertEquals("Oil change", text(home.findViewById(ViewIdResources.lastExpenseDesc)));
        assertEquals("50$", text(home.findViewById(ViewIdResources.lastExpenseAmount)));
        ViewGroup totals = (ViewGroup) home.findViewById(ViewIdResources.vehicleUseCost);
        // All costs come to 195 fuel + 90 expenses = 285: 285 over two months is 142.5, 285 / 1100
        // km rounds to 0.26, and 142.5 × 12 = 1710.
        assertTrue(text(totals.getChildAt(0)).endsWith("\n142.5"));
        assertTrue(text(totals.getChildAt(1)).endsWith("\n0.26"));
        assertTrue(text(totals.getChildAt(2)).endsWith("\n1710"));
        assertTrue(text(home.findViewById(ViewIdResources.vehiclePieGraphLegend)).startsWith("Fuel\n\t\t\t195"));

        // bars of the last four months, across a year boundary too
        Calendar month = Calendar.getInstance();
        // The four bars run from three months back to the current month. The current month holds
        // 195 + 50 = 245, the month 45 days back holds 40 when it falls among the first three, and
        // the rest hold 0.
        Calendar older = Calendar.getInstance();
        older.setTimeInMillis(now - 45 * 86400000L);
        month.add(Calendar.MONTH, -3);
        StringBuilder bars = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Comparing the year as well as the month keeps the 45-day-old expense in the right
            // bar when the four months span a year boundary.
            boolean isOlder = month.get(Calendar.YEAR) == older.get(Calendar.YEAR) && month.get(Calendar.MONTH) == older.get(Calendar.MONTH);
            bars.append(i > 0 ? ", " : "").append(DateFormat.format("MMM", month)).append(i == 3 ? " 245" : isOlder ? " 40" : " 0");
            month.add(Calendar.MONTH, 1);
        }
        // The bar graph is the second child of the chart group, and its content description lists
        // the month and amount of each bar.
        BarGraph graph = (BarGraph) ((ViewGroup) home.findViewById(ViewIdResources.vehicleUseCostCharts)).getChildAt(1);
        assertEquals(bars.toString(), graph.getContentDescription().toString());
    }

    @Test
    public void withoutTankCapacityOrExpensesTheCardsShowNoFigures() {
        // A tank capacity of 0 on vehicle 1 leaves nothing to estimate a range from, so the used
        // share shows ' - '.
        ContentValues v = new ContentValues();
        v.put("vehi_fuel_capacity", 0);
        RuntimeEnvironment.getApplication().getContentResolver().update(ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, 1), v, null, null);
        // Costs are 50 × 1.5 + 40 × 1.5 = 135, and only the second fill-up carries a distance, so
        // the average range is 500.
        fillUp(3, now - 120000, 50, null, 1.5);
        fillUp(0, now - 60000, 40, 500.0, 1.5);
        // Inverted mode shows economy instead: 500 km / 40 l = 12.5.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setFuelEfficiencyExp(ValueFormatter.MODE_INVERTED);
        HomeLite home = home();
        // Polls until the range figure and the 'None' elapsed time for the missing last expense
        // are both shown.
        waitFor(() -> home.findViewById(ViewIdResources.vehicleAutonomyAvg) != null
                && text(home.findViewById(ViewIdResources.vehicleAutonomyAvg)).startsWith("Average 500")
                && text(home.findViewById(ViewIdResources.lastExpenseElapsedTime)).equals("None"));
        assertEquals(" - ", text(home.findViewById(ViewIdResources.vehicleAutonomyUsed)));
        assertTrue(text(home.findViewById(ViewIdResources.lastFillUpFuelEff)).startsWith("12.5"));   // economy: 100 / 8 l/100km
        // no expense yet: the cost charts stay hidden whatever loader finishes last
        waitFor(() -> text(((ViewGroup) home.findViewById(ViewIdResources.vehicleUseCost)).getChildAt(0)).endsWith("\n135"));
        assertEquals(View.GONE, home.findViewById(ViewIdResources.vehicleUseCostCharts).getVisibility());
    }
}
