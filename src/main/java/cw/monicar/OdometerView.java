package cw.monicar;

import android.content.Context;
import android.util.AttributeSet;

import cw.MeasureTextView;

import unnamed.MeasureUnits;

/**
 * Odometer reading, followed by the distance unit of the measure system.
 */
public class OdometerView extends MeasureTextView {

	public OdometerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUnit(new MeasureUnits(context).getDistanceUnit());
	}
}
