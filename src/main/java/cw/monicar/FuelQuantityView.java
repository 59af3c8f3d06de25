package cw.monicar;

import android.content.Context;
import android.util.AttributeSet;

import cw.MeasureTextView;

import unnamed.MeasureUnits;

/**
 * Quantity of fuel, followed by the volume unit of the measure system.
 */
public class FuelQuantityView extends MeasureTextView {

	public FuelQuantityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUnit(new MeasureUnits(context).getVolumeUnit());
	}
}
