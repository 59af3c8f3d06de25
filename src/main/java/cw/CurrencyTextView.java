package cw;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.MeasureUnits;

/**
 * Amount of money, followed by the currency of the measure system.
 */
public class CurrencyTextView extends MeasureTextView {

	public CurrencyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUnit(new MeasureUnits(context).getCurrency(true));
	}
}
