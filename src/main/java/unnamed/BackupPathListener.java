/*
 * Shows the chosen destination directory relative to the external storage root by cutting the
 * root's length off the front of the path.
 */
package unnamed;

import android.os.Environment;

import com.elvedex.android.monicar.core.app.BackupRestoreActivity;

public class BackupPathListener implements FileSelectionListener {
    final BackupRestoreActivity activity;

    public BackupPathListener(BackupRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(String path, String fileName) {
        int baseDirLength = Environment.getExternalStorageDirectory().getAbsolutePath().length();
        // With root "/storage/emulated/0" (19 characters), "/storage/emulated/0/backups" becomes
        // "/backups". A path shorter than the root makes substring throw.
        BackupRestoreActivity.getDestDirView(activity).setText(path.substring(baseDirLength, path.length()));
    }
}
