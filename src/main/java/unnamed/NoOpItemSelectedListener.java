/*
 * Selection listener for the vehicle type spinner that ignores every event; buildValues reads the
 * chosen type straight from the spinner position when saving.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class NoOpItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final VehicleEditorFragment editor;

    NoOpItemSelectedListener(VehicleEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // do nothing
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        // do nothing
    }

}
