// Replaces the com.gc.materialdesign library's Slider (not served): a horizontal bar showing a value 0..100.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class Slider extends SeekBar {

	public Slider(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMax(100);
		// Shows progress only: taps go to the list row holding it
		setFocusable(false);
	}

	public void setValue(int value) {
		setProgress(value);
	}
}
