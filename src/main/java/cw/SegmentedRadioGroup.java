/*
 * Horizontal radio group whose buttons get left, middle, right or single backgrounds by position
 * once inflation finishes.
 */
package cw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import unnamed.DrawableResIds;

public class SegmentedRadioGroup extends RadioGroup {

	public SegmentedRadioGroup(Context context) {
		super(context);
		init();
	}

	public SegmentedRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Backgrounds are set only here, so buttons added after inflation keep their own
		// backgrounds.
		updateBackgrounds();
	}

	public int getCheckedRadioButtonPos() {
		int c = getChildCount();
		for (int i = 0; i < c; i++) {
			// Each child is cast to RadioButton; the result is the checked child's index, or -1
			// when none is checked.
			if (((RadioButton) getChildAt(i)).isChecked())
				return i;
		}
		return -1;
	}

	@Override
	public void setEnabled(boolean enabled) {
		int c = getChildCount();
		for (int i = 0; i < c; ++i) {
			// Only the children change; super.setEnabled is not called, so the group's own enabled
			// flag is left as it was.
			getChildAt(i).setEnabled(enabled);
		}
	}

	private void init() {
		setOrientation(HORIZONTAL);
	}

	/**
	 * Assigne le fond de chaque bouton selon sa position (gauche, milieu, droite ou seul).
	 */
	private void updateBackgrounds() {
		final int childCount = getChildCount();

		// With three children this gives left, middle, right; with two it gives left then right,
		// since the middle loop runs for no index.
		if (childCount > 1) {
			setChildBackground(0, DrawableResIds.sctl_radiobutton_left);

			for (int i = 1; i < (childCount - 1); ++i)
				setChildBackground(i, DrawableResIds.sctl_radiobutton_middle);

			setChildBackground(childCount - 1, DrawableResIds.sctl_radiobutton_right);
		} else if (childCount == 1) {
			setChildBackground(0, DrawableResIds.sctl_radiobutton);
		}
	}

	private void setChildBackground(int position, int resid) {
		View v = getChildAt(position);
		// Children that are not RadioButtons keep their background but still count for positions.
		if (v instanceof RadioButton)
			v.setBackgroundResource(resid);
	}
}
