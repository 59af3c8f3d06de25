/*
 * When a company is picked from the autocomplete list, stores the picked row's id as the company
 * field's tag, then moves focus to the location field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class CompanyClickListener implements AdapterView.OnItemClickListener {
	final StationEditorFragment editor;

	CompanyClickListener(StationEditorFragment editor) {
		this.editor = editor;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Long companyId = (Long) view.getTag();
		// The editor's value builder reads this tag as the company id.
		editor.companyField.setTag(id);
		editor.locationField.requestFocus();
	}
}
