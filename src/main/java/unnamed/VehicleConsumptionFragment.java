/*
 * Shows a vehicle's latest fill-up, its urban, mixed and extra urban consumption totals, and a
 * tank autonomy pie chart, all from one cursor. onCreate takes the vehicle id from the parent
 * VehicleViewFragment. onCreateView caches the views and writes empty totals. onActivityCreated
 * starts a single CursorLoader on the consumption URI for that id, or restarts it after a state
 * restore. When the cursor arrives, bindCursor fills everything from its first row by fixed column
 * index, or hides the fill-up fields and draws a full grey pie when there are no rows. It also
 * sets or clears the parent's fill-up alert icon.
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
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.echo.holographlibrary.PieGraph;
import com.echo.holographlibrary.PieSlice;
import com.elvedex.android.monicar.core.content.provider.VehicleViewProvider;

import cw.CurrencyTextView;
import cw.PercentTextView;
import cw.TimeDifferenceView;
import cw.monicar.DistanceView;
import cw.monicar.FuelEfficiencyView;

/**
 * The parent fragment must be a VehicleViewFragment, because onCreate and bindCursor both cast
 * getParentFragment() to it.
 */
public class VehicleConsumptionFragment extends Fragment implements LoaderCallbacks {
    /**
     * Read once in onCreate, so the loader created later in onActivityCreated already has the id
     * it appends to the URI.
     */
    private long vehicleId;
    private ValueFormatter formatter;
    private TimeDifferenceView lastFillUpElapsedTime;
    private ImageView lastFillUpType;
    private TextView lastFillUpDesc;
    private CurrencyTextView lastFillUpTotal;
    private DistanceView lastFillUpDistance;
    private FuelEfficiencyView lastFillUpFuelEff;
    /**
     * Must hold at least three TextView children in the order urban, mixed, extra urban, because
     * setConsumptionTotals writes children 0, 1 and 2.
     */
    private ViewGroup consumptionGroup;
    private TextView autonomyEstimated;
    private TextView autonomyAverage;
    private PercentTextView autonomyUsedPercent;
    private PieGraph autonomyPie;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before onActivityCreated, since onCreateLoader builds the cursor URI from
        // this id.
        this.vehicleId = ((VehicleViewFragment) this.getParentFragment()).getVehicleId();

        // Initialize fragment's data
        this.formatter = ValueFormatter.getInstance(this.getActivity());
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(Layouts.vehicle_view_fragment_consumption, container, false);

        // Keep references to controls
        this.lastFillUpElapsedTime = (TimeDifferenceView) view.findViewById(ViewIdResources.lastFillUpElapsedTime);
        this.lastFillUpType = (ImageView) view.findViewById(ViewIdResources.lastFillUpType);
        this.lastFillUpDesc = (TextView) view.findViewById(ViewIdResources.lastFillUpDesc);
        this.lastFillUpTotal = (CurrencyTextView) view.findViewById(ViewIdResources.lastFillUpTotal);
        this.lastFillUpDistance = (DistanceView) view.findViewById(ViewIdResources.lastFillUpDistance);
        this.lastFillUpFuelEff = (FuelEfficiencyView) view.findViewById(ViewIdResources.lastFillUpFuelEff);
        this.consumptionGroup = (ViewGroup) view.findViewById(ViewIdResources.vehicleCons);
        // Placed after consumptionGroup is assigned, because it writes into that group's children.
        // With all three totals at zero, every cell shows the " - " placeholder until data
        // arrives.
        this.setConsumptionTotals(0, 0, 0);
        this.autonomyUsedPercent = (PercentTextView) view.findViewById(ViewIdResources.vehicleAutonomyUsed);
        this.autonomyAverage = (TextView) view.findViewById(ViewIdResources.vehicleAutonomyAvg);
        this.autonomyEstimated = (TextView) view.findViewById(ViewIdResources.vehicleAutonomyEstimated);
        this.autonomyPie = (PieGraph) view.findViewById(ViewIdResources.vehicleAutonomyPie);
        this.autonomyPie.setStartingAngle(270);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            // Initialize required loaders
            this.getLoaderManager().initLoader(5131655, null, this);
        } else {
            // Restart loaders (to make sure cursors are re-created)
            this.getLoaderManager().restartLoader(5131655, null, this);
        }
    }

    /*
     * Loaders
     */

    @Override
    public Loader onCreateLoader(int loaderId, Bundle args) {
        // Ignores loaderId and args because this fragment creates only loader 5131655. The vehicle
        // id becomes the last path segment, so id 42 gives the consumption URI followed by /42.
        // The fillupColumns projection fixes the column order that bindCursor reads by index.
        Loader loader;
        final Uri consUri;
        consUri = Uri.withAppendedPath(VehicleViewProvider.consumptionUri, String.valueOf(this.vehicleId));
        loader = new CursorLoader(this.getActivity(), consUri, VehicleViewProvider.fillupColumns, null, null, null);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw LoaderCallbacks type hands the result over as Object, so it is cast back to the
        // Cursor the CursorLoader produced.
        this.bindCursor(loader, (Cursor) data);
    }

    /**
     * Reads only the first row. The columns are used as follows: 1 fill-up time, 2 fill-up type
     * code, 3 distance, 4 volume, 5 efficiency, 6 fuel type code, 7 fuel name, 8 unit price, 9
     * alert threshold in days, 10 remaining autonomy, 11 capacity, and 14, 12 and 15 the urban,
     * mixed and extra urban totals.
     */
    public void bindCursor(Loader loader, Cursor cursor) {
        float totalUrban;
        float totalMixed;
        float totalExtra;
        float remain;
        float capacity;

        if (cursor.moveToFirst()) {
            this.setFieldsVisibility(View.VISIBLE);

            // Set last fill up elapsed time
            this.lastFillUpElapsedTime.setTimeUntilNow(cursor.getLong(1));
            // The alert appears once elapsed days reach the threshold in column 9 (>=), so equal
            // counts already alert. Without an average interval (NULL) there is no alert.
            if (!cursor.isNull(9) && this.lastFillUpElapsedTime.getElapsedTimeInDays() >= cursor.getFloat(9)) {
                ((VehicleViewFragment) this.getParentFragment()).setAlertIcon(DrawableIds2.ic_alert_fillup);
            } else {
                ((VehicleViewFragment) this.getParentFragment()).setAlertIcon(0);
            }

            // Set last fill up type
            this.lastFillUpType.setImageResource(FillUpType.fromCode(cursor.getInt(2))
                    .getIconRes());

            // Set last fill up text description
            String fuelName = cursor.getString(7);
            // The string resource receives, in order, the formatted volume with its unit, the fuel
            // name and the formatted unit price with its unit.
            String desc = this.getString(StringIds.RefuelQtyOfFuelTypeAtUnitPrice,
                    this.formatter.formatVolume(cursor.getFloat(4), true),
                    fuelName,
                    this.formatter.formatCost(cursor.getFloat(8), true));
            SpannableString descEmph = new SpannableString(desc);
            // The fuel-type text appearance covers the first occurrence of the fuel name in the
            // formatted description, so that occurrence gets the fuel's styling.
            int fuelStart = desc.indexOf(fuelName);
            descEmph.setSpan(new TextAppearanceSpan(getActivity(), FuelType.fromCode(cursor.getLong(6))
                    .getTextAppearance()), fuelStart, fuelStart + fuelName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.lastFillUpDesc.setText(descEmph);

            // Set last fill up total
            this.lastFillUpTotal.setValue(cursor.getFloat(4) * cursor.getFloat(8));

            // Set last fill up distance
            this.lastFillUpDistance.setValue(Float.valueOf(cursor.getFloat(3)));

            // Set last fill up fuel efficiency
            this.lastFillUpFuelEff.setFuelType(cursor.getLong(6));
            // The fill-up total above is volume times unit price; for example, 40 in column 4 and
            // 1.5 in column 8 give 60. The efficiency view receives the fuel type before its
            // value.
            this.lastFillUpFuelEff.setValue(Float.valueOf(cursor.getFloat(5)));

            // Set consumption totals
            totalUrban = cursor.getFloat(14);
            // The column order differs from the argument order: urban comes from 14, mixed from 12
            // and extra urban from 15.
            totalMixed = cursor.getFloat(12);
            totalExtra = cursor.getFloat(15);
            this.setConsumptionTotals(totalUrban, totalMixed, totalExtra);

            // Autonomy chart
            remain = cursor.getFloat(10);
            // Both values are read even when column 10 is NULL, because the percentage and
            // distance texts below use them in either branch.
            capacity = cursor.getFloat(11);
            this.autonomyPie.a();

            // With column 10 present, the chart gets two slices. For example, capacity 600 and
            // remain 150 give a grey slice of 450 and a green slice of 150. With column 10 NULL, a
            // single full grey slice is drawn instead.
            if (!cursor.isNull(10)) {
                PieSlice sliceRemain = new PieSlice();
                sliceRemain.setColor(getResources().getColor(ColorResources.monicar_light_grey));
                sliceRemain.setValue(capacity - remain);
                this.autonomyPie.a(sliceRemain);

                PieSlice sliceUsed = new PieSlice();
                sliceUsed.setColor(getResources().getColor(ColorResources.monicar_green));
                sliceUsed.setValue(remain);
                this.autonomyPie.a(sliceUsed);
            } else {
                this.showFullAutonomy();
            }

            // Set autonomy texts; without an estimated autonomy (no tank capacity) no percentage
            if (capacity > 0) {
                // The capacity check avoids dividing by zero. For example, remain 150 and capacity
                // 600 give Math.round(25.0), which shows as 25.
                this.autonomyUsedPercent.setPercentage(Math.round(remain * 100f / capacity));
            } else {
                this.autonomyUsedPercent.setText(" - ");
            }
            // The Average line shows the column 10 value and the Estimated line shows the column
            // 11 value, each formatted as a distance with its unit.
            this.autonomyAverage.setText(this.getString(StringIds.Average)
                    + " " + this.formatter.formatDistance(remain, true));
            this.autonomyEstimated.setText(this.getString(StringIds.Estimated)
                    + " " + this.formatter.formatDistance(capacity, true));
        } else {
            // With no fill-up row, the elapsed-time view stays visible and shows None, while
            // setFieldsVisibility hides the other fill-up views.
            this.lastFillUpElapsedTime.setText(StringIds.None);
            this.setFieldsVisibility(View.GONE);
            this.autonomyPie.a();
            this.showFullAutonomy();
            this.autonomyAverage.setText(this.getString(StringIds.Average));
            this.autonomyEstimated.setText(this.getString(StringIds.Estimated));
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Leaves lastFillUpElapsedTime out, so that it can still show the None text when there is no
     * fill-up.
     */
    private void setFieldsVisibility(int visibility) {
        this.lastFillUpType.setVisibility(visibility);
        this.lastFillUpTotal.setVisibility(visibility);
        this.lastFillUpDesc.setVisibility(visibility);
        this.lastFillUpDistance.setVisibility(visibility);
        this.lastFillUpFuelEff.setVisibility(visibility);
    }

    /**
     * A single grey slice of value 100 is the only slice added here, so the chart shows one full
     * grey slice.
     */
    private void showFullAutonomy() {
        PieSlice sliceRemain = new PieSlice();
        sliceRemain.setColor(getResources().getColor(ColorResources.monicar_light_grey));
        sliceRemain.setValue(100f);
        this.autonomyPie.a(sliceRemain);
    }

    /**
     * Each of the three cells is built the same way: the label and a newline, then the value or "
     * - " when the value is exactly zero. The first six characters get bold italic and dark grey,
     * and everything from offset 6 to the end gets a size factor (1.5 for the sides, 2.2 for the
     * middle). The offset 6 is fixed, so a label of exactly five characters puts the style change
     * right after the newline. A label plus newline shorter than six characters leaves offset 6
     * past the text for the first two spans.
     */
    private void setConsumptionTotals(float totalUrban, float totalMixed, float totalExtra) {
        TextView tv;
        SpannableStringBuilder sb;

        // Urban display
        sb = new SpannableStringBuilder();
        // Child 0 receives the urban cell, child 1 the mixed cell and child 2 the extra urban
        // cell.
        sb.append(this.getString(StringIds.Urban) + "\n");
        sb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(this.getResources().getColor(ColorResources.grey_darker)), 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(totalUrban == 0 ? " - " : this.formatter.formatConsumption(totalUrban, false));
        sb.setSpan(new RelativeSizeSpan(1.5f), 6, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv = (TextView) this.consumptionGroup.getChildAt(0);
        tv.setText(sb);

        // Mixed display
        sb = new SpannableStringBuilder();
        sb.append(this.getString(StringIds.Mixed) + "\n");
        sb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(this.getResources().getColor(ColorResources.grey_darker)), 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(totalMixed == 0 ? " - " : this.formatter.formatConsumption(totalMixed, false));
        // The mixed cell in the middle uses the larger 2.2 factor, against 1.5 for the two side
        // cells.
        sb.setSpan(new RelativeSizeSpan(2.2f), 6, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv = (TextView) this.consumptionGroup.getChildAt(1);
        tv.setText(sb);

        // Extra urban display
        sb = new SpannableStringBuilder();
        sb.append(this.getString(StringIds.ExtraUrbanShort) + "\n");
        sb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(this.getResources().getColor(ColorResources.grey_darker)), 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(totalExtra == 0 ? " - " : this.formatter.formatConsumption(totalExtra, false));
        sb.setSpan(new RelativeSizeSpan(1.5f), 6, sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv = (TextView) this.consumptionGroup.getChildAt(2);
        tv.setText(sb);
    }

}
