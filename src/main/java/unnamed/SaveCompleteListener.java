/*
 * Runs when the asynchronous image scaling ends, reporting the saved vehicle id to the editor and
 * then hiding the progress indicator.
 */
package unnamed;

class SaveCompleteListener implements ImageScaleListener {
    final VehicleEditorFragment editor;
    final long vehicleId;

    SaveCompleteListener(VehicleEditorFragment editor, long vehicleId) {
        this.editor = editor;
        this.vehicleId = vehicleId;
    }

    @Override
    public void onComplete() {
        editor.onSaved(vehicleId);
        editor.showProgress(false);
    }

}
