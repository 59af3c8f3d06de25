package cw.monicar;

import android.content.Context;
import android.util.AttributeSet;

import cw.MeasureTextView;

import unnamed.MeasureUnits;

/**
 * Price, followed by the currency of the measure system.
 */
public class PriceView extends MeasureTextView {

	public PriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUnit(new MeasureUnits(context).getCurrency(true));
	}
}
