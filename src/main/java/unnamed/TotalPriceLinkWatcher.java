/*
 * Reacts to edits of the total price field. It recomputes either the quantity or the unit price,
 * but only while the total price field has focus, which keeps the other fields' watchers from
 * writing back. It does not store the total in the fill-up, because getTotalPrice derives it from
 * unit price times quantity.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class TotalPriceLinkWatcher implements TextWatcher {

    final FillUpEditorFragment form;

    TotalPriceLinkWatcher(FillUpEditorFragment form) {
        this.form = form;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        float totalPrice = form.totalPriceEdit.getFloatValue();

        if (form.totalPriceEdit.getEditText().isFocused()) {
            // The tag tells which field is recomputed: 0 quantity, 1 unit price, 2 total price
            switch ((int) form.totalPriceEdit.getEditText().getTag()) {
                // For example, a total of 60 and a unit price of 1.5 give a quantity of 40. A
                // total of 0 clears the target field, and a divisor that is not positive leaves it
                // unchanged.
                case 0:
                    if (totalPrice == 0) {
                        form.quantityEdit.clear();
                    } else if (form.unitPriceEdit.getFloatValue() > 0) {
                        form.quantityEdit.setValue(totalPrice / form.unitPriceEdit.getFloatValue());
                    }
                    break;
                case 1:
                    if (totalPrice == 0) {
                        form.unitPriceEdit.clear();
                    } else if (form.quantityEdit.getFloatValue() > 0) {
                        // For example, a total of 60 and a quantity of 40 give a unit price of
                        // 1.5.
                        form.unitPriceEdit.setValue(totalPrice / form.quantityEdit.getFloatValue());
                    }
                    break;
            }
        }
    }
}
