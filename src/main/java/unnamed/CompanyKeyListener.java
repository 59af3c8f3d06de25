package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Any key press resets the company id to 0, so edited text counts as a new name. Returning false
 * still delivers the key.
 */
class CompanyKeyListener implements View.OnKeyListener {
	final StationEditorFragment editor;

	CompanyKeyListener(StationEditorFragment editor) {
		this.editor = editor;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		Long id = (Long) v.getTag();
		editor.companyField.setTag(0L);
		return false;
	}
}
