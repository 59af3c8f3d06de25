/*
 * Resets the company field's tag to 0 whenever a key is pressed in it or its text changes. This
 * makes edited text count as a new company name rather than as the company picked before.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

class CompanyKeyListener implements View.OnKeyListener, TextWatcher {
	final StationEditorFragment editor;

	CompanyKeyListener(StationEditorFragment editor) {
		this.editor = editor;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		Long id = (Long) v.getTag();
		editor.companyField.setTag(0L);
		// Returning false lets the field still handle the key itself.
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Same reset for typed text; a pick from the list sets its id after this.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		editor.companyField.setTag(0L);
	}
}
