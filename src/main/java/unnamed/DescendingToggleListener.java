/*
 * Mirrors the ascending listener: changing the descending box sets the ascending box to the
 * reverse state.
 */
package unnamed;

import android.widget.CompoundButton;

class DescendingToggleListener implements CompoundButton.OnCheckedChangeListener {
	final SortOptionsDialog dialog;

	DescendingToggleListener(SortOptionsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		dialog.ascendingBox.setChecked(!isChecked);
	}
}
