/*
 * Text view that shows a percentage followed by a percent sign and keeps the number for
 * getPercentage.
 */
package cw;

import android.content.Context;
import android.util.AttributeSet;

public class PercentTextView extends CTextView {

	private float	percentage;

	public PercentTextView(Context context) {
		super(context);
	}

	public PercentTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPercentage(float percentage) {
		// Whole values take the integer path, so 50.0 shows as 50% while 12.5 shows as 12.50%.
		if (percentage == (int) percentage) {
			setPercentage((int) percentage);
		} else {
			setText(String.format("%.2f%%", percentage));
		}

		this.percentage = percentage;
	}

	public void setPercentage(int percentage) {
		setText(String.format("%d%%", percentage));
		this.percentage = percentage;
	}

	public float getPercentage() {
		return percentage;
	}
}
