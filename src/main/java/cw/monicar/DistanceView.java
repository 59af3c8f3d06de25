package cw.monicar;

import android.content.Context;
import android.util.AttributeSet;

import cw.MeasureTextView;

import unnamed.MeasureUnits;

/**
 * Distance, followed by the distance unit of the measure system.
 */
public class DistanceView extends MeasureTextView {

	public DistanceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUnit(new MeasureUnits(context).getDistanceUnit());
	}
}
