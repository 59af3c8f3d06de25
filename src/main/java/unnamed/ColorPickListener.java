/*
 * Receives a chosen color, logs it, and puts it on the editor's color view twice: as the
 * background and as an Integer tag, which buildValues saves.
 */
package unnamed;

class ColorPickListener implements xo {
    final VehicleEditorFragment editor;

    ColorPickListener(VehicleEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void a(int color) {
        Logger.log("VehicleEditor", "COLOR " + color);
        editor.colorView.setBackgroundColor(color);
        editor.colorView.setTag(new Integer(color));
    }

}
