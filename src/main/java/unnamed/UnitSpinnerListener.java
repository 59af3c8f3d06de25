/*
 * When a fuel type is chosen, sets its id on the editor's unit settings and switches the fuel
 * capacity field to that type's volume unit.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {
    final VehicleEditorFragment editor;

    UnitSpinnerListener(VehicleEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        editor.units.setFuelType(id);
        editor.fuelCapacityInput.setUnit(editor.units.getVolumeUnit());
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {

    }

}
