package cw.monicar;

import android.content.Context;
import android.util.AttributeSet;

import cw.MeasureTextView;

import unnamed.MeasureUnits;

/**
 * Fuel efficiency, followed by the consumption or economy unit of the measure system for the
 * fuel type.
 */
public class FuelEfficiencyView extends MeasureTextView {

	private final MeasureUnits	units;

	public FuelEfficiencyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		units = new MeasureUnits(context);
		setUnit(units.getConsumptionUnit());
	}

	/**
	 * The stored consumption, shown as economy (100 / value) in the inverted mode, as
	 * ValueFormatter.formatConsumption does.
	 */
	@Override
	public void setValue(Float f) {
		super.setValue(f != null && f != 0.0f && units.isInverted() ? Float.valueOf(100.0f / f) : f);
	}

	public void setFuelType(long fuelType) {
		units.setFuelType(fuelType);
		setUnit(units.getConsumptionUnit());
	}
}
