/*
 * Keeps the sort dialog's direction boxes opposite: changing the ascending box sets the descending
 * box to the reverse state.
 */
package unnamed;

import android.widget.CompoundButton;

class AscendingToggleListener implements CompoundButton.OnCheckedChangeListener {
	final SortOptionsDialog dialog;

	AscendingToggleListener(SortOptionsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		dialog.descendingBox.setChecked(!isChecked);
	}
}
