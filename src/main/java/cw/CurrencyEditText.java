package cw;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.MeasureUnits;

/**
 * Input of an amount of money, followed by the currency of the measure system.
 */
public class CurrencyEditText extends MeasureEditText {

	public CurrencyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUnit(new MeasureUnits(context).getCurrency(true));
	}
}
