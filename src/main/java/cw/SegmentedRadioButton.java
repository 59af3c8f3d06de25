/*
 * Radio button styled by the SegmentedRadioButtonStyle theme attribute unless a style is passed,
 * and made clickable by every constructor.
 */
package cw;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import unnamed.R;

public class SegmentedRadioButton extends RadioButton {

	public SegmentedRadioButton(Context context) {
		super(context, null, R.attr.SegmentedRadioButtonStyle);

		init();
	}

	public SegmentedRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs, R.attr.SegmentedRadioButtonStyle);
		init();
	}

	public SegmentedRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setClickable(true);
	}
}
