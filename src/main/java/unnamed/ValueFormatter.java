package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.NumberFormat;
import java.util.Date;

/**
 * Formats the app's values for display in the units of the settings (MeasureUnits). Consumptions
 * are stored per 100 distance units; the inverted mode shows them as distance per volume unit.
 * The instance is shared; reinstantiate rebuilds it after the settings change.
 */
public class ValueFormatter {

    /** Fuel efficiency shown as consumption (volume per 100 distance units). */
    public static final int MODE_DEFAULT = 0;
    /** Fuel efficiency shown as economy (distance per volume unit). */
    public static final int MODE_INVERTED = 1;

    private static ValueFormatter instance;

    private final Context context;
    private final MeasureUnits units;

    private ValueFormatter(Context context) {
        this.context = context;
        this.units = new MeasureUnits(context);
    }

    public static synchronized ValueFormatter getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ValueFormatter(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized void reinstantiate(Context context) {
        instance = new ValueFormatter(context.getApplicationContext());
    }

    public void setFuelType(long fuelType) {
        units.setFuelType(fuelType);
    }

    public MeasureUnits getUnits() {
        return units;
    }

    public String getConsumptionUnit() {
        return units.getConsumptionUnit();
    }

    /**
     * The value with the given number of decimals, followed by the unit when one is given.
     */
    public String formatNumber(float value, int digits, String unit) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(digits);
        String text = format.format(value);
        return unit == null ? text : text + " " + unit;
    }

    public String formatDistance(float value, boolean withUnit) {
        return formatNumber(value, 1, withUnit ? units.getDistanceUnit() : null);
    }

    public String formatVolume(float value, boolean withUnit) {
        return formatNumber(value, 2, withUnit ? units.getVolumeUnit() : null);
    }

    public String formatCost(float value, boolean withUnit) {
        return formatNumber(value, 2, withUnit ? units.getCurrency(true) : null);
    }

    /**
     * A price per volume unit.
     */
    public String formatRate(float value, boolean withUnit) {
        return formatNumber(value, 3, withUnit ? units.getCostPerVolumeUnit() : null);
    }

    public String formatConsumption(float value, boolean withUnit) {
        float shown = units.isInverted() && value != 0.0f ? 100.0f / value : value;
        return formatNumber(shown, 2, withUnit ? units.getConsumptionUnit() : null);
    }

    public String formatDateTime(long millis, boolean withTime) {
        Date date = new Date(millis);
        String text = DateFormat.getDateFormat(context).format(date);
        return withTime ? text + " " + DateFormat.getTimeFormat(context).format(date) : text;
    }

    /**
     * A number of days as days, months or years.
     */
    public String formatDuration(int days) {
        return DateUtils.formatDuration(context, days, 0);
    }
}
