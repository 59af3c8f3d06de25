/*
 * Reacts to edits of the quantity field. It first pushes the value into the fill-up, which
 * recomputes the remaining quantity for full fill-ups. If the quantity field has focus, it then
 * recomputes the unit price or the total price. Finally it copies the trip distance unless the
 * fill-up is initial. The focus check stops loops: the target field's own watcher runs only when
 * that field has focus, so it does not recompute back.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class QuantityLinkWatcher implements TextWatcher {

    final FillUpEditorFragment form;

    QuantityLinkWatcher(FillUpEditorFragment form) {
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
        form.fillUp.setQuantity(form.quantityEdit.getFloatValue());

        if (form.quantityEdit.getEditText().isFocused()) {
            // The tag tells which field is recomputed: 0 quantity, 1 unit price, 2 total price
            switch ((int) form.quantityEdit.getEditText().getTag()) {
                case 1:
                    if (form.fillUp.getQuantity() == 0) {
                        form.unitPriceEdit.clear();
                    } else if (form.totalPriceEdit.getFloatValue() > 0) {
                        // For example, a total of 60 and a quantity of 40 give a unit price of
                        // 1.5. A total that is not positive leaves the unit price as it is.
                        form.unitPriceEdit.setValue(form.totalPriceEdit.getFloatValue() / form.fillUp.getQuantity());
                    }
                    break;
                case 2:
                    if (form.fillUp.getQuantity() == 0) {
                        form.totalPriceEdit.clear();
                    } else if (form.unitPriceEdit.getFloatValue() > 0) {
                        form.totalPriceEdit.setValue(form.unitPriceEdit.getFloatValue() * form.fillUp.getQuantity());
                    }
                    break;
            }
        }

        if (!form.fillUp.isInitial()) {
            // The trip distance is refreshed on every quantity edit, not only when the trip field
            // changes.
            form.fillUp.distance = form.tripEdit.getFloatValue();
        }
    }
}
