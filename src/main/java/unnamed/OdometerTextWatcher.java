/*
 * Keeps the trip field in step while the user types an odometer reading. The trip is the typed
 * odometer minus the base stored in the odometer's tag. Work happens only while the odometer field
 * has focus, so text set on it by TripTextWatcher does not come back here.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class OdometerTextWatcher implements TextWatcher {
    final FillUpEditorFragment fragment;

    OdometerTextWatcher(FillUpEditorFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.odometerEdit.hasFocus()) {
            if (s.length() > 0) {
                // The tag must hold a Float, which populateFields always stores. Example: 12450
                // typed over a 12000 base sets the trip to 450.
                float value = fragment.odometerEdit.getFloatValue() - (Float) fragment.odometerEdit.getTag();
                // A reading at or below the base leaves the trip field unchanged.
                if (value > 0) fragment.tripEdit.setValue(value);
            } else {
                // if field is empty, then empty other field
                fragment.tripEdit.clear();
            }
            fragment.fillUp.setQuantity(fragment.quantityEdit.getFloatValue());
        }
    }

}
