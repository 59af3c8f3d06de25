// Replaces the com.gc.materialdesign library's ProgressBarCircularIndeterminate (not served): a spinning circle.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarCircularIndeterminate extends ProgressBar {

	public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIndeterminate(true);
	}
}
