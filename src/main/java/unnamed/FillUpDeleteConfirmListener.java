/*
 * Handles the answer to the fill-up editor's delete confirmation. Only the positive button does
 * anything: it deletes the edited fill-up by its id URI through the fragment's content resolver.
 * It closes the activity when exactly one row was removed, and otherwise shows a warning dialog.
 */
package unnamed;

import android.content.ContentUris;
import android.content.DialogInterface;

import com.elvedex.android.monicar.core.content.provider.FillUpsProvider;

class FillUpDeleteConfirmListener implements DialogInterface.OnClickListener {
    final FillUpEditorFragment fragment;

    FillUpDeleteConfirmListener(FillUpEditorFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                int result = fragment.contentResolver.delete(
                        ContentUris.withAppendedId(FillUpsProvider.fillUpsUri, fragment.fillUp.id),
                        null, null);
                // Zero rows and more than one row are both treated as a failed delete.
                if (result == 1) {
                    fragment.activity.finish();
                } else {
                    // Notify delete operation anomaly
                    Dialogs.message(fragment.activity,
                            StringIds.WarnDelResultError).show();
                }
                break;
            default:
                // Nothing to do !
                break;
        }
    }
}
