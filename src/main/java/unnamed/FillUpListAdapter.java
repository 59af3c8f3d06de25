/*
 * Binds fill-up cursor rows to list items, choosing one of four layouts by the fill type code in
 * column 2. newView inflates the layout that matches that code and caches its child views in a
 * holder kept as the view tag. bindView then fills the date, elapsed time, distance, volume and
 * prices, and, for full rows, the icons and highlighted efficiency. Which of these are filled
 * depends on the holder's view type. getView reuses a recycled view only when its holder type
 * matches the row's type. Every column is read by position, so the cursor's projection order must
 * match these indexes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cw.MeasureTextView;

import java.util.Calendar;

public class FillUpListAdapter extends CursorAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ValueFormatter settings;
    private Resources resources;

    private int greenColor;
    private int redColor;

    public FillUpListAdapter(Context context, Cursor cursor) {
        // The third argument is CursorAdapter's auto-requery flag. The green and red colours are
        // resolved once here and reused in highlight.
        super(context, cursor, true);

        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.settings = ValueFormatter.getInstance(context);
        this.resources = this.context.getResources();

        this.greenColor = context.getResources().getColor(ColorResources.green);
        this.redColor = context.getResources().getColor(ColorResources.red);
    }

    @Override
    public int getItemViewType(int position) {
        Cursor cursor = (Cursor) getItem(position);
        // getItem returns the cursor moved to this position. The fill type code in column 2 must
        // lie in 0..3 to fit getViewTypeCount, and for those codes it equals the holder viewType
        // that newView assigns.
        return cursor.getInt(2);
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    // View types: 0 full, 1 partial, 2 missed, 3 initial
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The holder was attached as the tag by newView.
        FillUpViewHolder holder = (FillUpViewHolder) view.getTag();

        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(cursor.getLong(1));

        // Set for each row before getUnits and the consumption formatting below, because all of
        // them go through this shared formatter.
        settings.setFuelType(cursor.getLong(16));

        MeasureUnits measureUnits = settings.getUnits();

        holder.day.setText(DateFormat.format("dd", date));
        holder.month.setText(DateFormat.format("MMM", date));
        holder.year.setText(DateFormat.format("yyyy", date));

        // Only layouts that contain a fuel type label get one. Its text comes from column 15 and
        // its style from the code in column 16.
        if (holder.fuelTypeView != null) {
            holder.fuelTypeView.setText(cursor.getString(15));
            holder.fuelTypeView.setTextAppearance(context, FuelType.fromCode((long) cursor.getInt(16)).getTextAppearance());
        }

        // One day or more shows whole days (2.7 gives 2); between 0 and 1 shows hours from the
        // fraction (0.5 gives 12); zero or less clears the text.
        if (holder.viewType == 0 || holder.viewType == 1) {
            float days = cursor.getFloat(11);
            if (days >= 1) {
                holder.elapsedTime.setText(resources.getQuantityString(Strings.nbDays, (int) days, (int) days));
            } else if (days > 0) {
                Logger.log(" " + (days - (int) days));
                // Only the fractional part counts here. For example, 0.25 days gives 6 hours.
                int hoursCount = (int) ((days - (int) days) * 24);
                holder.elapsedTime.setText(resources.getQuantityString(Strings.nbHours, hoursCount, hoursCount));
            } else {
                holder.elapsedTime.setText(null);
            }
        }

        if (holder.viewType != 1) {
            // Column 4 holds the distance. Its unit was already set in newView.
            holder.distanceView.setValue(cursor.getFloat(4));
        }
        if (holder.viewType != 2) {
            // The volume and unit-price units are reset on every bind, unlike the distance and
            // currency units, which are set once at inflation.
            holder.volumeView.setUnit(measureUnits.getVolumeUnit());
            holder.volumeView.setValue(cursor.getFloat(3));

            holder.unitPriceView.setUnit(measureUnits.getCostPerVolumeUnit());
            holder.unitPriceView.setValue(cursor.getFloat(5));

            holder.totalPriceView.setValue(cursor.getFloat(6));
        }
        if (holder.viewType == 0) {
            // Only full rows show the road, driving style and extras icons (columns 10, 8 and 9)
            // and the efficiency.
            RoadType roadType = RoadType.fromCode(cursor.getInt(10));
            holder.roadsIcon.setImageResource(roadType.getIconRes());

            holder.drivingStyleIcon.setImageResource(DrivingStyle.fromCode(cursor.getInt(8)).getIconRes());

            holder.extrasIcon.setImageResource(ExtraEquipment.fromCode(cursor.getInt(9)).getIconRes());

            // Column 7 holds this row's efficiency. Columns 12 to 14 hold the eco, fast and heavy
            // reference values it is compared against.
            float efficiency = cursor.getFloat(7);
            float ecoEfficiency = cursor.getFloat(12);
            float fastEfficiency = cursor.getFloat(13);
            float heavyEfficiency = cursor.getFloat(14);

            holder.efficiencyUnit.setText(settings.getConsumptionUnit());
            holder.efficiency.setText(settings.formatConsumption(efficiency, false));

            highlight(holder.efficiency, efficiency, ecoEfficiency, fastEfficiency, heavyEfficiency);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view;
        FillUpViewHolder holder = new FillUpViewHolder();
        // Codes 1, 2 and 3 choose the partial, missed and initial layouts. Any other code falls
        // back to the full layout with viewType 0.
        FillUpType fillType = FillUpType.fromCode(cursor.getInt(2));

        switch (fillType.getCode()) {
            case 1:
                view = inflater.inflate(Layouts.fillup_list_item_partial, parent, false);
                holder.viewType = 1;
                break;
            case 2:
                view = inflater.inflate(Layouts.fillup_list_item_missed, parent, false);
                holder.viewType = 2;
                break;
            case 3:
                view = inflater.inflate(Layouts.fillup_list_item_initial, parent, false);
                holder.viewType = 3;
                break;
            default:
                view = inflater.inflate(Layouts.fillup_list_item, parent, false);
                holder.viewType = 0;
                break;
        }

        MeasureUnits measureUnits = settings.getUnits();

        holder.efficiency = (TextView) view.findViewById(ViewIdResources.efficiency);
        holder.efficiencyUnit = (TextView) view.findViewById(ViewIdResources.efficiency_unit);
        holder.day = (TextView) view.findViewById(ViewIdResources.day);
        holder.month = (TextView) view.findViewById(ViewIdResources.month);
        holder.year = (TextView) view.findViewById(ViewIdResources.year);

        holder.elapsedTime = (TextView) view.findViewById(ViewIdResources.elapsed_time);

        holder.distanceView = (MeasureTextView) view.findViewById(ViewIdResources.distance);
        // The distance field is not present in every layout, so its unit is set only when the view
        // exists.
        if (holder.distanceView != null) {
            holder.distanceView.setUnit(measureUnits.getDistanceUnit());
        }
        holder.volumeView = (MeasureTextView) view.findViewById(ViewIdResources.volume);
        holder.unitPriceView = (MeasureTextView) view.findViewById(ViewIdResources.unitPrice);
        holder.totalPriceView = (MeasureTextView) view.findViewById(ViewIdResources.totalPrice);
        // Used without a null check, so every layout must contain the total price field.
        holder.totalPriceView.setUnit(measureUnits.getCurrency(true));

        holder.fuelTypeView = (TextView) view.findViewById(ViewIdResources.fuelType);

        holder.roadsIcon = (ImageView) view.findViewById(ViewIdResources.roads);
        holder.drivingStyleIcon = (ImageView) view.findViewById(ViewIdResources.drivingStyle);
        holder.extrasIcon = (ImageView) view.findViewById(ViewIdResources.extras);

        view.setTag(holder);

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cursor cursor = getCursor();

        if (cursor == null) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        View view;
        if (convertView != null) {
            FillUpViewHolder holder = (FillUpViewHolder) convertView.getTag();

            // Reused only when the layouts match. Otherwise a fresh view is inflated for this
            // row's type.
            if (holder.viewType == getItemViewType(position)) {
                view = convertView;
            } else {
                view = newView(context, cursor, parent);
            }
        } else {
            view = newView(context, cursor, parent);
        }
        bindView(view, context, cursor);
        return view;
    }

    /**
     * Checked in order with exact float equality: equal to fast is min (green), equal to heavy is
     * max (red), then below or above eco. A value equal to eco gets the normal background and the
     * default text appearance. Example: 5.0 against eco 6.0 is better.
     */
    public void highlight(TextView view, float value, float valueEco, float valueFast, float valueHeavy) {
        int resId = DrawableIds2.hilite_normal;

        if (value == valueFast) {
            resId = DrawableIds2.hilite_min;
            view.setTextColor(greenColor);
        } else if (value == valueHeavy) {
            resId = DrawableIds2.hilite_max;
            view.setTextColor(redColor);
        } else {
            if (value < valueEco) {
                resId = DrawableIds2.hilite_better;
            } else if (value > valueEco) {
                resId = DrawableIds2.hilite_worst;
            }
            // Recycled views may still carry the green or red colour from an earlier row, so this
            // branch restores the default text appearance.
            view.setTextAppearance(view.getContext(), android.R.style.TextAppearance_DeviceDefault);
        }

        // The background is always set, including the normal one, so a recycled view does not keep
        // an earlier highlight.
        view.setBackgroundResource(resId);
    }
}
