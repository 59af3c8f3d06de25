/*
 * Shows a vehicle's last expense, three cost totals, a monthly fuel-versus-expenses pie chart with
 * a legend, and a bar chart of the current and three previous months. onActivityCreated starts
 * four CursorLoaders with ids 124650 to 124653, and onCreateLoader maps each id to a provider URI
 * with the vehicle id appended. bindCursor then routes each finished cursor, by loader id, to the
 * views it fills. The loaders finish independently, so each branch updates only its own views.
 * Only the last-expense loader switches the expense fields, charts and legend between visible and
 * gone. The vehicle id comes from the parent VehicleViewFragment in onCreate, before any loader is
 * created.
 */
package unnamed;

import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.echo.holographlibrary.BarGraph;
import com.echo.holographlibrary.BarValue;
import com.echo.holographlibrary.PieGraph;
import com.echo.holographlibrary.PieSlice;
import com.elvedex.android.monicar.core.content.provider.VehicleViewProvider;

import cw.CurrencyTextView;
import cw.DateTimeView;
import cw.TimeDifferenceView;
import cw.monicar.DistanceView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class VehicleCostFragment extends Fragment implements LoaderCallbacks {
    private long vehicleId;
    private ValueFormatter formatter;
    private TimeDifferenceView lastExpenseElapsedTime;
    private TextView lastExpenseDesc;
    private CurrencyTextView lastExpenseAmount;
    private DateTimeView lastExpenseDate;
    private DistanceView lastExpenseOdometer;
    /**
     * Children 0, 1 and 2 must be TextViews for the per-month, per-distance-unit and per-year
     * cells, in that order.
     */
    private ViewGroup costTotalsGroup;
    /**
     * Child 0 must be the PieGraph used by setCostPieGraph, and child 1 the BarGraph used by
     * setPastMonthsBars.
     */
    private ViewGroup costChartsGroup;
    private TextView pieLegend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before onActivityCreated, because all four URIs built in onCreateLoader end
        // with this id.
        this.vehicleId = ((VehicleViewFragment) this.getParentFragment()).getVehicleId();

        // Initialize fragment's data
        this.formatter = ValueFormatter.getInstance(this.getActivity());
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(Layouts.vehicle_view_fragment_cost, container, false);

        // Keep references to controls
        this.lastExpenseElapsedTime = (TimeDifferenceView) view.findViewById(ViewIdResources.lastExpenseElapsedTime);
        this.lastExpenseDesc = (TextView) view.findViewById(ViewIdResources.lastExpenseDesc);
        this.lastExpenseAmount = (CurrencyTextView) view.findViewById(ViewIdResources.lastExpenseAmount);
        this.lastExpenseDate = (DateTimeView) view.findViewById(ViewIdResources.lastExpenseDate);
        this.lastExpenseOdometer = (DistanceView) view.findViewById(ViewIdResources.lastExpenseOdometer);
        this.costTotalsGroup = (ViewGroup) view.findViewById(ViewIdResources.vehicleUseCost);
        this.costChartsGroup = (ViewGroup) view.findViewById(ViewIdResources.vehicleUseCostCharts);
        this.pieLegend = (TextView) view.findViewById(ViewIdResources.vehiclePieGraphLegend);
        // Runs after costTotalsGroup is assigned. The zero values make all three cells show " - "
        // until loader 124652 delivers data.
        this.setCostTotals(0, 0, 0);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The four ids serve the last expense (124650), past months (124651), use costs (124652)
        // and the current month's fuel and expense split (124653).
        if (savedInstanceState == null) {
            // Initialize required loaders
            this.getLoaderManager().initLoader(124650, null, this);
            this.getLoaderManager().initLoader(124651, null, this);
            this.getLoaderManager().initLoader(124652, null, this);
            this.getLoaderManager().initLoader(124653, null, this);
        } else {
            // Restart loaders (to make sure cursors are re-created)
            this.getLoaderManager().restartLoader(124650, null, this);
            this.getLoaderManager().restartLoader(124651, null, this);
            this.getLoaderManager().restartLoader(124652, null, this);
            this.getLoaderManager().restartLoader(124653, null, this);
        }
    }

    /*
     * Loaders
     */

    @Override
    public Loader onCreateLoader(int loaderId, Bundle args) {
        // Any id other than 124651, 124650 or 124653 gets useCostUri, and 124652 reaches it
        // through that final branch. A null projection returns every column the provider offers,
        // so the indices read in bindCursor follow the provider's own column order.
        Loader loader;
        final Uri costUri;
        if (loaderId == 124651) {
            costUri = Uri.withAppendedPath(VehicleViewProvider.pastMonthsUri, String.valueOf(this.vehicleId));
        } else if (loaderId == 124650) {
            costUri = Uri.withAppendedPath(VehicleViewProvider.lastExpUri, String.valueOf(this.vehicleId));
        } else if (loaderId == 124653) {
            costUri = Uri.withAppendedPath(VehicleViewProvider.currentUseCostUri, String.valueOf(this.vehicleId));
        } else {
            costUri = Uri.withAppendedPath(VehicleViewProvider.useCostUri, String.valueOf(this.vehicleId));
        }
        loader = new CursorLoader(this.getActivity(), costUri, null, null, null, null);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        this.bindCursor(loader, (Cursor) data);
    }

    public void bindCursor(Loader loader, Cursor cursor) {
        // The past-months cursor skips the null and empty checks here, because setPastMonthsBars
        // does its own moveToFirst. Empty results from loaders 124652 and 124653 leave their views
        // as they were; only an empty 124650 result changes the screen.
        if (loader.getId() == 124651) {
            this.setPastMonthsBars(cursor);
        } else if (cursor != null && cursor.moveToFirst()) {
            if (loader.getId() == 124650) {
                // A last expense makes the expense fields and charts visible.
                this.setFieldsVisibility(View.VISIBLE);

                // Last expense data
                // Set last expense elapsed time
                this.lastExpenseElapsedTime.setTimeUntilNow(cursor.getLong(1));
                // Set last expense description
                this.lastExpenseDesc.setText(cursor.getString(4));
                // Set last expense amount
                this.lastExpenseAmount.setValue(cursor.getFloat(2));
                // Set last expense odometer
                this.lastExpenseOdometer.setValue(cursor.getInt(3));
                // Set last expense date
                this.lastExpenseDate.setTimeInMillis(cursor.getLong(1));
            } else if (loader.getId() == 124653) {
                // Column 0 feeds the fuel slice and column 1 the expenses slice.
                this.setCostPieGraph(cursor.getFloat(0), cursor.getFloat(1));
            } else if (loader.getId() == 124652) {
                // The first argument fills the per-distance-unit cell. The per-year value is
                // column 1 times 12, so 85 gives 1020.
                this.setCostTotals(cursor.getFloat(0),
                        cursor.getFloat(1),
                        cursor.getFloat(1) * 12);
            }
        } else if (loader.getId() == 124650) {
            // Without any expense the fields are hidden and None is shown.
            this.lastExpenseElapsedTime.setText(StringIds.None);
            // The elapsed-time view is left visible by setFieldsVisibility, so the None text stays
            // on screen.
            this.setFieldsVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Also hides or shows the whole chart group and the pie legend, so the charts are visible only
     * while a last expense exists. lastExpenseElapsedTime is not included.
     */
    private void setFieldsVisibility(int visibility) {
        this.lastExpenseDesc.setVisibility(visibility);
        this.lastExpenseAmount.setVisibility(visibility);
        this.lastExpenseOdometer.setVisibility(visibility);
        this.lastExpenseDate.setVisibility(visibility);
        this.costChartsGroup.setVisibility(visibility);
        this.pieLegend.setVisibility(visibility);
    }

    /**
     * Each cell is built from a currency symbol, a slash, a period or distance unit and a newline,
     * followed by the value, or " - " when the value is exactly zero. Here start records the
     * label's real length, so the label styles and the size factor split at the newline whatever
     * the label length is.
     */
    private void setCostTotals(float costForDist, float costPerMonth, float costPerYear) {
        TextView tv;
        SpannableStringBuilder sb;
        int start;

        // The symbol comes from the default locale's currency, not from the formatter.
        final String nowSymbol = NumberFormat.getCurrencyInstance().getCurrency().getSymbol();

        // Cost for month display
        sb = new SpannableStringBuilder();
        sb.append(nowSymbol + "/" + this.getString(StringIds.month) + "\n");
        start = sb.length();
        sb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(this.getResources().getColor(ColorResources.grey_darker)), 0, start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(costPerMonth == 0 ? " - " : this.formatter.formatCost(costPerMonth, false));
        sb.setSpan(new RelativeSizeSpan(1.5f), start, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv = (TextView) this.costTotalsGroup.getChildAt(0);
        tv.setText(sb);

        // Cost for distance unit display
        sb = new SpannableStringBuilder();
        sb.append(nowSymbol + "/" + this.formatter.getUnits().getDistanceUnit() + "\n");
        start = sb.length();
        // The end sb.length() equals start at this point, so this span covers the same range as
        // the others.
        sb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(this.getResources().getColor(ColorResources.grey_darker)), 0, start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(costForDist == 0 ? " - " : this.formatter.formatCost(costForDist, false));
        // The middle per-distance cell uses the larger 2.2 factor, against 1.5 for the month and
        // year cells.
        sb.setSpan(new RelativeSizeSpan(2.2f), start, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv = (TextView) this.costTotalsGroup.getChildAt(1);
        tv.setText(sb);

        // Cost for year display
        sb = new SpannableStringBuilder();
        sb.append(nowSymbol + "/" + this.getString(StringIds.year) + "\n");
        start = sb.length();
        sb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(this.getResources().getColor(ColorResources.grey_darker)), 0,
                start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(costPerYear == 0 ? " - " : this.formatter.formatCost(costPerYear, false));
        sb.setSpan(new RelativeSizeSpan(1.5f), start, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv = (TextView) this.costTotalsGroup.getChildAt(2);
        tv.setText(sb);
    }

    /**
     * When both amounts are zero, a single grey slice of value 1 gives the chart something to
     * draw. Otherwise an orange fuel slice and a green expenses slice are sized by the two
     * amounts, for example 60 and 40. The legend is rebuilt in both cases and shows both amounts
     * formatted, including zeros.
     */
    private void setCostPieGraph(float costSpentFuelForMonth, float costSpentExpensesForMonth) {
        PieGraph graph;
        PieSlice slice;
        final String fuelLabel = this.getString(StringIds.Fuel);
        final String expensesLabel = this.getString(StringIds.Expenses);

        graph = (PieGraph) this.costChartsGroup.getChildAt(0);
        graph.a();

        if (costSpentFuelForMonth == 0 && costSpentExpensesForMonth == 0) {
            slice = new PieSlice();
            slice.setColor(getResources().getColor(ColorResources.monicar_light_grey));
            slice.setValue(1f);
            graph.a(slice);

        } else {
            slice = new PieSlice();
            slice.setTitle(fuelLabel);
            slice.setColor(getResources().getColor(ColorResources.monicar_orange));
            slice.setValue(costSpentFuelForMonth);
            graph.a(slice);

            slice = new PieSlice();
            slice.setTitle(expensesLabel);
            slice.setColor(getResources().getColor(ColorResources.monicar_green));
            slice.setValue(costSpentExpensesForMonth);
            graph.a(slice);
        }

        // Build legend
        SpannableStringBuilder sb = new SpannableStringBuilder(fuelLabel);
        int start = sb.length();
        sb.setSpan(new ForegroundColorSpan(this.getResources().getColor(ColorResources.monicar_orange)), 0,
                start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append("\n\t\t\t"
                + this.formatter.formatCost(costSpentFuelForMonth, true)
                + "\n");
        // The position is taken before the expenses label is appended, so the green span covers
        // exactly that label.
        start = sb.length();
        sb.append(expensesLabel);
        sb.setSpan(new ForegroundColorSpan(this.getResources().getColor(ColorResources.monicar_green)),
                start, start + expensesLabel.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append("\n\t\t\t"
                + this.formatter.formatCost(costSpentExpensesForMonth, true));
        this.pieLegend.setText(sb);
    }

    /**
     * Builds one bar per month for the current month and the three before it. Rows (month, amount,
     * year) must be in ascending year and month order.
     */
    private void setPastMonthsBars(Cursor cursor) {
        Logger.logCursor("VehicleViewFragment", cursor, "PAST MONTHS");
        BarGraph graph;
        int monthsToDraw;
        ArrayList<BarValue> bars;
        BarValue bar;
        Calendar cal;
        boolean canMove;

        graph = (BarGraph) this.costChartsGroup.getChildAt(1);
        monthsToDraw = 4;
        bars = new ArrayList<BarValue>(monthsToDraw);

        // We will show only the last four months
        cal = Calendar.getInstance();
        // Starting three months back makes the four bars end at the current month; in May, for
        // example, the bars are February, March, April and May. Calendar.add rolls the year when
        // it crosses January.
        cal.add(Calendar.MONTH, -3);
        
        // Setup graphic
        graph.setShowAxis(false);
        graph.setShowAxisLabel(true);
        graph.setShowBarText(true);
        // When the cursor has no rows, the loop is skipped and setBars receives an empty list
        // rather than four zero bars.
        canMove = cursor.moveToFirst();
        if (canMove) {
            // Rows are compared through a month key of year × 12 + month − 1, because the cursor's
            // month in column 0 counts from 1 while Calendar.MONTH counts from 0. For example,
            // year Y and month 3 give 12Y + 2, the same key Calendar gives for March of Y.
            for (int i = 0; i < monthsToDraw; i++) {
                bar = new BarValue();
                bar.setLabel(DateFormat.format("MMM", cal).toString());
                bar.setColor(this.getResources().getColor(ColorResources.monicar_primary));
                
                // Try to find if the month has data otherwise set the bar to 0
                while(canMove && (cursor.getInt(2) * 12 + cursor.getInt(0) - 1 < cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH))){
                    // Rows older than the current bar's month are skipped. Since rows come in
                    // ascending order, the cursor never has to go back.
                    canMove = cursor.moveToNext();
                }
                // An exact key match takes the amount from column 1 and leaves the cursor on that
                // row. A later row or an exhausted cursor gives this month a 0 bar.
                if(canMove && (cursor.getInt(2) * 12 + cursor.getInt(0) - 1 == cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH))){
                    bar.setValue(cursor.getFloat(1));
                } else {
                    bar.setValue(0f);
                }
                bars.add(bar);
                cal.add(Calendar.MONTH, 1);
            }
        }
        graph.setBars(bars);

    }

}
