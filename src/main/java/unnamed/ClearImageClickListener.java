/*
 * Click handler for the editor's clear button that, only when editing is allowed, focuses the
 * price field and resets the picture to the default vehicle icon.
 */
package unnamed;

import android.view.View;

class ClearImageClickListener implements View.OnClickListener {
    final VehicleEditorFragment editor;

    ClearImageClickListener(VehicleEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if(editor.canEdit) {
            // focus the price field
            editor.priceInput.requestFocus();
            // clear the image
            editor.clearPicture();
        }
    }

}
