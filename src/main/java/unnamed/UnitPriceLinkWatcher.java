/*
 * Reacts to edits of the unit price field. It stores the unit price in the fill-up on every
 * change, whether or not the field has focus. While the field has focus, it also recomputes the
 * quantity or the total price as chosen by the tag.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class UnitPriceLinkWatcher implements TextWatcher {

    final FillUpEditorFragment form;

    UnitPriceLinkWatcher(FillUpEditorFragment form) {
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
        form.fillUp.unitPrice = form.unitPriceEdit.getFloatValue();

        if (form.unitPriceEdit.getEditText().isFocused()) {
            // The tag tells which field is recomputed: 0 quantity, 1 unit price, 2 total price
            switch ((int) form.unitPriceEdit.getEditText().getTag()) {
                case 0:
                    if (form.fillUp.unitPrice == 0) {
                        form.quantityEdit.clear();
                    } else if (form.totalPriceEdit.getFloatValue() > 0) {
                        // For example, a total of 60 and a unit price of 1.5 give a quantity of
                        // 40. A total that is not positive leaves the quantity unchanged.
                        form.quantityEdit.setValue(form.totalPriceEdit.getFloatValue() / form.fillUp.unitPrice);
                    }
                    break;
                case 2:
                    if (form.fillUp.unitPrice == 0) {
                        form.totalPriceEdit.clear();
                    } else if (form.quantityEdit.getFloatValue() > 0) {
                        // For example, a quantity of 40 and a unit price of 1.5 give a total of
                        // 60. A unit price of 0 clears the total instead.
                        form.totalPriceEdit.setValue(form.quantityEdit.getFloatValue() * form.fillUp.unitPrice);
                    }
                    break;
            }
        }
    }
}
