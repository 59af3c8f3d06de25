/*
 * Records the file picked in the chooser on the activity's source file view. The path goes into
 * the view's tag and the file name into its text, and BackupConfirmListener later reads both for
 * an SD card restore.
 */
package unnamed;

import com.elvedex.android.monicar.core.app.BackupRestoreActivity;

public class BackupFileListener implements FileSelectionListener {
    final BackupRestoreActivity activity;

    public BackupFileListener(BackupRestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(String path, String fileName) {
        BackupRestoreActivity.getSrcFileView(activity).setTag(path);
        BackupRestoreActivity.getSrcFileView(activity).setText(fileName);
    }
}
