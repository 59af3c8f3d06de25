// Replaces the file chooser of the cloud drive library, which is not served: a folder or file picked
// in the local folder that stands in for the drive is handed on as a DriveId.
package unnamed;

import com.elvedex.android.monicar.core.app.BackupRestoreActivity;

import com.google.android.gms.drive.DriveId;

import java.io.File;

/**
 * Takes the folder (backup) or file (restore) picked in the local folder that stands in for Drive
 * as a DriveId: its path inside that folder.
 */
public class DriveChoiceListener implements FileSelectionListener {
    final BackupRestoreActivity activity;
    final boolean source;

    public DriveChoiceListener(BackupRestoreActivity activity, boolean source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onFileSelected(String directory, String fileName) {
        File chosen = fileName == null ? new File(directory) : new File(directory, fileName);
        String root = Drive.getLocalFolder(activity).getAbsolutePath();
        BackupRestoreActivity.setDriveChoice(activity,
                new DriveId(chosen.getAbsolutePath().substring(root.length())), source);
    }
}
