/*
 * Click handler for the gallery button that, only when editing is allowed, focuses the price field
 * and opens the gallery picker, whose result returns as request 101.
 */
package unnamed;

import android.view.View;

class GalleryClickListener implements View.OnClickListener {
    final VehicleEditorFragment editor;

    GalleryClickListener(VehicleEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if(editor.canEdit) {
            // focus the price field
            editor.priceInput.requestFocus();
            // open the gallery
            editor.pickFromGallery();
        }
    }

}
