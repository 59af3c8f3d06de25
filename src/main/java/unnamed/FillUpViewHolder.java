package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cw.MeasureTextView;

/**
 * Views looked up once in newView; any may be null when the layout lacks it.
 */
class FillUpViewHolder {
    /**
     * Layout inflated: 0 full, 1 partial, 2 missed, 3 initial. getView reuses a view only when
     * this matches.
     */
    public int viewType;
    public TextView efficiency;
    public TextView efficiencyUnit;
    public TextView day;
    public TextView month;
    public TextView year;

    // Full and partial fill-ups only
    public TextView elapsedTime;

    // Full fill-up only
    public ImageView roadsIcon;
    public ImageView drivingStyleIcon;
    public ImageView extrasIcon;

    // Not bound for partial fill-ups
    public MeasureTextView distanceView;

    // Not bound for missed fill-ups
    public MeasureTextView volumeView;
    public MeasureTextView unitPriceView;
    public MeasureTextView totalPriceView;

    // Bound whenever the layout has it
    public TextView fuelTypeView;

}
