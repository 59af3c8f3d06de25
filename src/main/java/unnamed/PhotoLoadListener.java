/*
 * Tracks picture loading for the editor so that save() waits while a bitmap loads and a deferred
 * save request is run once after loading ends.
 */
package unnamed;

class PhotoLoadListener implements LoadBitmapListener {
    final VehicleEditorFragment editor;

    PhotoLoadListener(VehicleEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onLoadStarted() {
        editor.bitmapLoading = true;
    }

    @Override
    public void onLoadFinished() {
        // The loading flag is cleared before the replay so that save() submits at once instead of
        // deferring again.
        editor.bitmapLoading = false;
        if(editor.submitPending){
            editor.save();
            editor.submitPending = false;
        }
    }

}
