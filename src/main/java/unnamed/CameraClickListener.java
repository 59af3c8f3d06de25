/*
 * Click handler for the editor's camera button that, only when the editor allows editing, moves
 * focus to the price field and then starts the editor's camera capture.
 */
package unnamed;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final VehicleEditorFragment editor;

    CameraClickListener(VehicleEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (editor.canEdit) {
            // focus the price field
            editor.priceInput.requestFocus();
            // open the camera
            editor.takePicture();
        }
    }

}
