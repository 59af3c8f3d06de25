/*
 * Handles the answer to the delete confirmation. On the positive button it deletes the editor's
 * vehicle row by id through the content resolver, then closes the host activity with RESULT_OK or
 * shows a database warning.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.net.Uri;

import com.elvedex.android.monicar.core.content.provider.VehiclesProvider;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final VehicleEditorFragment editor;

    DeleteConfirmListener(VehicleEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Uri vehicleUri = ContentUris.withAppendedId(VehiclesProvider.vehiclesUri, editor.vehicleId);
            int rows = editor.resolver.delete(vehicleUri, null, null);

            // Exactly one deleted row counts as success. Zero rows, or several, keeps the activity
            // open and shows the warning; any other dialog button does nothing.
            if (rows == 1) {
                ((Activity)editor.context).setResult(Activity.RESULT_OK);
                ((Activity)editor.context).finish();
            } else {
                editor.showMessage(StringIds.WarnDatabaseError);
            }
        }
    }

}
