/*
 * Click handler for the color swatch that passes the swatch's Integer tag to b on the supplied
 * dialog, then shows that same dialog.
 */
package unnamed;

import android.view.View;

class ColorPickerClickListener implements View.OnClickListener {
    final VehicleEditorFragment editor;
    final xh colorDialog;

    ColorPickerClickListener(VehicleEditorFragment editor, xh colorDialog) {
        this.editor = editor;
        this.colorDialog = colorDialog;
    }

    @Override
    public void onClick(View v) {
        colorDialog.b((Integer) v.getTag());
        colorDialog.show();
    }

}
