/*
 * Handles the button press on the restore confirmation dialog. It ignores the negative button;
 * otherwise it builds a parameter object from the position selected in the activity's
 * source-storage spinner and passes it to the application's backup manager. Positions 0 and 1 both
 * restore from a file named in the source file view, and position 1 also takes a directory from
 * that view's tag. Position 2 restores by the file id given to the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.elvedex.android.monicar.core.app.BackupRestoreActivity;

import java.io.File;

public class BackupConfirmListener implements DialogInterface.OnClickListener {
    final BackupRestoreActivity activity;
    final String fileName;

    public BackupConfirmListener(BackupRestoreActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the negative button is ignored, so both positive and neutral presses go on to start
        // the restore.
        if (i == DialogInterface.BUTTON_NEGATIVE) return;
        switch (BackupRestoreActivity.getSrcStorage(activity).getSelectedItemPosition()) {
            case 0: {
                SdCardParams params = new SdCardParams();
                // With no directory, only the typed file name identifies the source, unlike
                // position 1.
                params.dir = null;
                params.filename = BackupRestoreActivity.getSrcFileView(activity).getText().toString();
                ((BaseVehicleModel) activity.getApplicationContext()).getBackupManager()
                        .showFuelDialog(activity, params);
            }
            break;
            case 1: {
                SdCardParams params = new SdCardParams();
                // The tag holds the directory path stored by BackupFileListener; the cast requires
                // a String tag, and a null tag makes the File constructor throw
                // NullPointerException.
                params.dir = new File((String) BackupRestoreActivity.getSrcFileView(activity).getTag());
                params.filename = BackupRestoreActivity.getSrcFileView(activity).getText().toString();
                ((BaseVehicleModel) activity.getApplicationContext()).getBackupManager()
                        .showFuelDialog(activity, params);
            }
            break;
            case 2: {
                BackupParams params = new BackupParams();
                // Position 2 identifies the file only by fileId, which comes from the
                // constructor's fileName; the name and path are left null.
                params.isRestore = true;
                params.filename = null;
                params.path = null;
                params.fileId = fileName;
                ((BaseVehicleModel) activity.getApplicationContext())
                        .getBackupManager()
                        .showFuelDialogEdit((Activity) activity, params);
            }
            break;
            // Any other spinner position leaves the dialog press without effect.
            default:
                break;
        }
    }
}
