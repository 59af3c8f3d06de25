package unnamed;

import android.content.Context;

import java.util.Currency;
import java.util.Locale;

/**
 * Unit labels for the measure system in the settings (0 imperial, 1 metric) and the current fuel
 * type: electricity is counted in kWh, other fuels in litres or gallons.
 */
public class MeasureUnits {

    private final boolean metric;
    private final boolean inverted;
    private boolean electric;

    public MeasureUnits(Context context) {
        AppSettings settings = AppSettings.getInstance(context);
        this.metric = settings.getMeasureSystem() != 0;
        this.inverted = settings.getFuelEfficiencyExp() == ValueFormatter.MODE_INVERTED;
    }

    public void setFuelType(long fuelType) {
        this.electric = FuelType.fromCode(fuelType).isElectric();
    }

    public boolean isInverted() {
        return inverted;
    }

    public boolean isMetric() {
        return metric;
    }

    public String getDistanceUnit() {
        return metric ? "km" : "mi";
    }

    public String getVolumeUnit() {
        if (electric) return "kWh";
        return metric ? "l" : "gal";
    }

    public String getSpeedUnit() {
        return metric ? "km/h" : "mph";
    }

    /**
     * Consumption per 100 distance units, or distance per volume unit when the settings ask for the
     * economy (inverted) form.
     */
    public String getConsumptionUnit() {
        return inverted
                ? getDistanceUnit() + "/" + getVolumeUnit()
                : getVolumeUnit() + "/100" + getDistanceUnit();
    }

    public String getCostPerVolumeUnit() {
        return getCurrency(true) + "/" + getVolumeUnit();
    }

    /**
     * The currency of the device locale: its symbol, or its ISO code when symbol is false.
     */
    public String getCurrency(boolean symbol) {
        Currency currency = Currency.getInstance(Locale.getDefault());
        return symbol ? currency.getSymbol() : currency.getCurrencyCode();
    }
}
