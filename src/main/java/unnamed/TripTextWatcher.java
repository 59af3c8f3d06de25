/*
 * Mirror of OdometerTextWatcher. While the trip field has focus, it sets the odometer to the base
 * in the odometer's tag plus the typed trip, and it clears the odometer when the trip is emptied.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class TripTextWatcher implements TextWatcher {
    final FillUpEditorFragment fragment;

    TripTextWatcher(FillUpEditorFragment aFragment) {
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
        if (fragment.tripEdit.hasFocus()) {
            if (s.length() > 0) {
                final float tag = (Float) fragment.odometerEdit.getTag();
                // Example: base 12000 and trip 450 set the odometer to 12450; a sum of 0 or less
                // leaves the odometer unchanged.
                final float value = tag + fragment.tripEdit.getFloatValue();
                if (value > 0) fragment.odometerEdit.setValue(value);
            } else {
                // If field is empty, then empty other field
                fragment.odometerEdit.clear();
            }
            fragment.fillUp.setQuantity(fragment.quantityEdit.getFloatValue());
        }
    }

}
